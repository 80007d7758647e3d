/*
 * Points to a ProposalRecord by id alone; the constructor hands the Long id to AssociationBase.
 */
package com.mirario.eams.proposalrecord.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

/** 上报情况表 */
public class ProposalRecordAssoc extends AssociationBase implements Association<ProposalRecord>{
	
	public ProposalRecordAssoc(Long id) {
		super(id);
	}

}
