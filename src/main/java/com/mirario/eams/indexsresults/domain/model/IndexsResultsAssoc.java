/*
 * Typed reference to an IndexsResults record by its Long id; all of its behaviour is inherited
 * from AssociationBase.
 */
package com.mirario.eams.indexsresults.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class IndexsResultsAssoc extends AssociationBase implements Association<IndexsResults> {

    public IndexsResultsAssoc(Long id) {
        super(id);
    }
}
