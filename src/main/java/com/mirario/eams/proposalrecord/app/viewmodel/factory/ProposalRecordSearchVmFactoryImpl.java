/*
 * Supplies the search-result view models for proposal records, which the info factory also calls
 * as its first step. It only names its repository and result class and overrides the property
 * hook; the conversion itself comes from DeepViewModelFactory.
 */
package com.mirario.eams.proposalrecord.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.proposalrecord.app.viewmodel.ProposalRecordSearchVm;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecord;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecordAssoc;
import com.mirario.eams.proposalrecord.domain.repo.ProposalRecordRepository;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProposalRecordSearchVmFactoryImpl
        extends DeepViewModelFactory<ProposalRecord,ProposalRecordAssoc,ProposalRecordSearchVm>
        implements ProposalRecordSearchVmFactory{

    @Autowired
    protected ProposalRecordRepository proposalRecordRepository;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Override
    public RootEntityRepository<ProposalRecord, ProposalRecordAssoc> getRepository() {
        return proposalRecordRepository;
    }

    /**
     * Gives the base factory the target type for the view models it returns.
     */
    @Override
    public Class<ProposalRecordSearchVm> getVmClass() {
        return ProposalRecordSearchVm.class;
    }

    /**
     * Overrides the inherited hook with an empty body, so no extra properties are attached after
     * the base conversion.
     */
    @Override
    protected void assembleProperty(List<ProposalRecord> domainObjectList, List<ProposalRecordSearchVm> deepVmList) {

    }
}
