/*
 * Typed contract for building plain ProposalRecordVm objects from ProposalRecord entities with
 * ProposalRecordAssoc, adding no methods.
 */
package com.mirario.eams.proposalrecord.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.proposalrecord.app.viewmodel.ProposalRecordVm;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecord;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecordAssoc;

public interface ProposalRecordVmFactory extends ViewModelFactory<ProposalRecord, ProposalRecordAssoc, ProposalRecordVm> {
        
}
