/*
 * Creates search view models for proposals. DeepViewModelFactory is given the proposal repository
 * and the ProposalSearchVm class through the two getters, and assembleProperty then attaches the
 * linked proposal record to each result. ProposalInfoVmFactoryImpl builds on this factory's
 * output.
 */
package com.mirario.eams.proposal.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.proposal.app.viewmodel.ProposalSearchVm;
import com.mirario.eams.proposal.domain.model.Proposal;
import com.mirario.eams.proposal.domain.model.ProposalAssoc;
import com.mirario.eams.proposal.domain.repo.ProposalRepository;
import com.mirario.eams.proposalrecord.app.viewmodel.factory.ProposalRecordVmFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProposalSearchVmFactoryImpl
        extends DeepViewModelFactory<Proposal, ProposalAssoc, ProposalSearchVm>
        implements ProposalSearchVmFactory {

    @Autowired
    protected ProposalRepository proposalRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected ProposalRecordVmFactory proposalRecordVmFactory;

    @Override
    public RootEntityRepository<Proposal, ProposalAssoc> getRepository() {
        return proposalRepository;
    }

    @Override
    public Class<ProposalSearchVm> getVmClass() {
        return ProposalSearchVm.class;
    }

    @Override
    protected void assembleProperty(List<Proposal> domainObjectList, List<ProposalSearchVm> deepVmList) {

        // Reads each entity's record association. The lambda receives the associations as one
        // collection, propertyAssocSet, and resolves them with a single createByAssoc call instead
        // of one call per proposal. Each resulting record view model is then set on the matching
        // search view model.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList, //
                model -> model.getProposalRecordAssoc(), //
                propertyAssocSet -> proposalRecordVmFactory.createByAssoc(propertyAssocSet), //
                (deepVm, propertyVm) -> deepVm.setProposalRecord(propertyVm));
    }
}
