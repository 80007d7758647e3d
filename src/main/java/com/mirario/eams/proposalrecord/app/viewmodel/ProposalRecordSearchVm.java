/*
 * Declares no members, so it carries exactly ProposalRecordVm's fields under its own type.
 */
package com.mirario.eams.proposalrecord.app.viewmodel;

public class ProposalRecordSearchVm extends ProposalRecordVm {
}
