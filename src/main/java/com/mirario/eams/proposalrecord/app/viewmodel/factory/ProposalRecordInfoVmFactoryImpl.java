/*
 * Builds info-page view models for proposal records by layering on the search factory. Each entity
 * list is first turned into search view models, then every one is mapped into a
 * ProposalRecordInfoVm, and finally a hook receives both lists. The repository and result class it
 * reports feed the inherited DeepViewModelFactory.
 */
package com.mirario.eams.proposalrecord.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.proposalrecord.app.viewmodel.ProposalRecordInfoVm;
import com.mirario.eams.proposalrecord.app.viewmodel.ProposalRecordSearchVm;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecord;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecordAssoc;
import com.mirario.eams.proposalrecord.domain.repo.ProposalRecordRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProposalRecordInfoVmFactoryImpl
        extends DeepViewModelFactory<ProposalRecord, ProposalRecordAssoc, ProposalRecordInfoVm>
        implements ProposalRecordInfoVmFactory {

    @Autowired
    protected ProposalRecordRepository proposalRecordRepository;
    @Autowired
    protected ProposalRecordSearchVmFactory proposalRecordSearchVmFactory;

    @Override
    public RootEntityRepository<ProposalRecord, ProposalRecordAssoc> getRepository() {
        return proposalRecordRepository;
    }

    @Override
    public Class<ProposalRecordInfoVm> getVmClass() {
        return ProposalRecordInfoVm.class;
    }

    @Override
    public List<ProposalRecordInfoVm> create(List<ProposalRecord> domainObjectList) {
        // Reusing the search factory means any property it assembles also reaches the info view
        // models without repeating that work here.
        List<ProposalRecordSearchVm> searchVmList = proposalRecordSearchVmFactory.create(domainObjectList);

        // The stream keeps the search list's order, so position i of the result matches position i
        // of searchVmList.
        List<ProposalRecordInfoVm> deepVmList = searchVmList.stream()
                .map(vm -> {
                    return mapper.map(vm, ProposalRecordInfoVm.class);
                })
                .collect(Collectors.toList());

        assembleProperty(domainObjectList, deepVmList);

        return deepVmList;
    }

    /**
     * Receives the original entities alongside the mapped view models; its body adds nothing, so
     * results hold only what the search step and mapper supplied.
     */
    protected void assembleProperty(List<ProposalRecord> domainObjectList, List<ProposalRecordInfoVm> deepVmList) {
        
    }
}
