/*
 * Declares the factory that turns Proposal entities, addressed by ProposalAssoc, into flat
 * ProposalVm objects, inheriting every operation.
 */
package com.mirario.eams.proposal.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.proposal.app.viewmodel.ProposalVm;
import com.mirario.eams.proposal.domain.model.Proposal;
import com.mirario.eams.proposal.domain.model.ProposalAssoc;

public interface ProposalVmFactory
    extends ViewModelFactory<Proposal, ProposalAssoc, ProposalVm> {
}
