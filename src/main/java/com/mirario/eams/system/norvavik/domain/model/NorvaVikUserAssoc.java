package com.mirario.eams.system.norvavik.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

/**
 * Reference to a NorvaVikUser by id alone, for use where the full entity need not be loaded.
 */
public class NorvaVikUserAssoc extends AssociationBase implements Association<NorvaVikUser> {

    public NorvaVikUserAssoc(Long id) {
        super(id);
    }
}
