/*
 * Declares no members, so it carries exactly ProposalRecordSearchVm's fields under its own type.
 */
package com.mirario.eams.proposalrecord.app.viewmodel;

public class ProposalRecordInfoVm extends ProposalRecordSearchVm {
}
