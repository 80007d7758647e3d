/*
 * Supplies ShallowViewModelFactory with the proposal repository and the ProposalVm class, so the
 * base class builds flat proposal view models. Unlike the search and info factories, it adds no
 * assembly of linked records.
 */
package com.mirario.eams.proposal.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.proposal.app.viewmodel.ProposalVm;
import com.mirario.eams.proposal.domain.model.Proposal;
import com.mirario.eams.proposal.domain.model.ProposalAssoc;
import com.mirario.eams.proposal.domain.repo.ProposalRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ProposalVmFactoryImpl
    extends ShallowViewModelFactory<Proposal, ProposalAssoc, ProposalVm>
    implements ProposalVmFactory
{

    @Autowired
    protected ProposalRepository proposalRepository;

    @Override
    public RootEntityRepository<Proposal, ProposalAssoc> getRepository() {
        return proposalRepository;
    }

    @Override
    public Class<ProposalVm> getVmClass() {
        return ProposalVm.class;
    }

}
