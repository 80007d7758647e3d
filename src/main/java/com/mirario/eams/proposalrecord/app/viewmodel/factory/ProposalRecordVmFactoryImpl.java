/*
 * Produces the flat ProposalRecordVm through ShallowViewModelFactory, unlike the search and info
 * factories, which extend DeepViewModelFactory. It provides only the repository and result class
 * the base type asks for, with no property hook of its own.
 */
package com.mirario.eams.proposalrecord.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.proposalrecord.app.viewmodel.ProposalRecordVm;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecord;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecordAssoc;
import com.mirario.eams.proposalrecord.domain.repo.ProposalRecordRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProposalRecordVmFactoryImpl
        extends ShallowViewModelFactory<ProposalRecord, ProposalRecordAssoc, ProposalRecordVm>
        implements ProposalRecordVmFactory {

    @Autowired
    protected ProposalRecordRepository proposalRecordRepository;

    /**
     * Returns the same repository bean type that the other two record factories inject.
     */
    @Override
    public RootEntityRepository<ProposalRecord, ProposalRecordAssoc> getRepository() {
        return proposalRecordRepository;
    }

    @Override
    public Class<ProposalRecordVm> getVmClass() {
        return ProposalRecordVm.class;
    }
}
