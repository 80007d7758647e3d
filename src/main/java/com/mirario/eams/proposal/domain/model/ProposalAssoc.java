/*
 * Reference to a proposal by Long id; all its state and behaviour come from AssociationBase.
 */
package com.mirario.eams.proposal.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class ProposalAssoc extends AssociationBase implements Association<Proposal>  {

    public ProposalAssoc(Long id) {
        super(id);
    }

}
