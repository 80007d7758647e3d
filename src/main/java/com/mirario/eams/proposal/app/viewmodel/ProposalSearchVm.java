/*
 * Extends the flat proposal view model with the resolved proposal record, which
 * ProposalSearchVmFactoryImpl fills from each entity's record association.
 */
package com.mirario.eams.proposal.app.viewmodel;

import com.mirario.eams.proposalrecord.app.viewmodel.ProposalRecordVm;

public class ProposalSearchVm
    extends ProposalVm
{
    // 科目名称
    private ProposalRecordVm proposalRecord;



	public ProposalRecordVm getProposalRecord() {
		return proposalRecord;
	}

	public void setProposalRecord(ProposalRecordVm proposalRecord) {
		this.proposalRecord = proposalRecord;
	}
}
