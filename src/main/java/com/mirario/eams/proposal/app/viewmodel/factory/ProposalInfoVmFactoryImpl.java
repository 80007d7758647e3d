/*
 * Builds info view models in two steps. The search factory runs first, so each item already has
 * its proposal record resolved. Each search view model is then copied into a ProposalInfoVm with
 * the mapper inherited from DeepViewModelFactory. The proposal repository and the info class are
 * supplied to the base class through the getters.
 */
package com.mirario.eams.proposal.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.proposal.app.viewmodel.ProposalInfoVm;
import com.mirario.eams.proposal.app.viewmodel.ProposalSearchVm;
import com.mirario.eams.proposal.domain.model.Proposal;
import com.mirario.eams.proposal.domain.model.ProposalAssoc;
import com.mirario.eams.proposal.domain.repo.ProposalRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProposalInfoVmFactoryImpl
    extends DeepViewModelFactory<Proposal, ProposalAssoc, ProposalInfoVm>
    implements ProposalInfoVmFactory
{

    @Autowired
    protected ProposalRepository proposalRepository;

    @Autowired
    protected ProposalSearchVmFactory proposalSearchVmFactory;

    @Override
    public RootEntityRepository<Proposal, ProposalAssoc> getRepository() {
        return proposalRepository;
    }

    @Override
    public Class<ProposalInfoVm> getVmClass() {
        return ProposalInfoVm.class;
    }

    @Override
    public List<ProposalInfoVm> create(List<Proposal> domainObjectList) {
        // Delegating to the search factory reuses its record assembly instead of repeating it
        // here.
        List<ProposalSearchVm> searchVmList = proposalSearchVmFactory.create(domainObjectList);
        // The stream keeps list order, so the i-th info model comes from the i-th search model and
        // the i-th entity.
        List<ProposalInfoVm> deepVmList = searchVmList.stream().map(vm -> mapper.map(vm, ProposalInfoVm.class))
            .collect(Collectors.toList());

        assembleProperty(domainObjectList, deepVmList);

        return deepVmList;
    }

    /**
     * Does nothing, so info models get exactly what the search factory assembled. Extra properties
     * for them would be set here, after the copy in create.
     */
    protected void assembleProperty(List<Proposal> domainObjectList, List<ProposalInfoVm> deepVmList) {
    }

}
