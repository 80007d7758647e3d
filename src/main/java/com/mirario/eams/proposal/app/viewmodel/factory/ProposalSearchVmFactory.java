/*
 * Declares the factory that turns Proposal entities, addressed by ProposalAssoc, into
 * ProposalSearchVm objects; all operations come from ViewModelFactory.
 */
package com.mirario.eams.proposal.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.proposal.app.viewmodel.ProposalSearchVm;
import com.mirario.eams.proposal.domain.model.Proposal;
import com.mirario.eams.proposal.domain.model.ProposalAssoc;

public interface ProposalSearchVmFactory
        extends ViewModelFactory<Proposal, ProposalAssoc, ProposalSearchVm> {
}
