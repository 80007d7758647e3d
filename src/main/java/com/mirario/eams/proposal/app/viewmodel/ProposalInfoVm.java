/*
 * Adds no fields; the info page reuses every search view-model property.
 */
package com.mirario.eams.proposal.app.viewmodel;

public class ProposalInfoVm
    extends ProposalSearchVm
{
}
