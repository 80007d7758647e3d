/*
 * Typed contract for building ProposalRecordSearchVm objects from ProposalRecord entities with
 * ProposalRecordAssoc, declaring no methods of its own.
 */
package com.mirario.eams.proposalrecord.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.proposalrecord.app.viewmodel.ProposalRecordSearchVm;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecord;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecordAssoc;

public interface ProposalRecordSearchVmFactory extends ViewModelFactory<ProposalRecord, ProposalRecordAssoc,ProposalRecordSearchVm> {
    
}
