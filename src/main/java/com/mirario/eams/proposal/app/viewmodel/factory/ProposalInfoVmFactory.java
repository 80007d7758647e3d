/*
 * Declares the factory that turns Proposal entities, addressed by ProposalAssoc, into
 * ProposalInfoVm objects; all operations come from ViewModelFactory.
 */
package com.mirario.eams.proposal.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.proposal.app.viewmodel.ProposalInfoVm;
import com.mirario.eams.proposal.domain.model.Proposal;
import com.mirario.eams.proposal.domain.model.ProposalAssoc;

public interface ProposalInfoVmFactory
    extends ViewModelFactory<Proposal, ProposalAssoc, ProposalInfoVm> {
}
