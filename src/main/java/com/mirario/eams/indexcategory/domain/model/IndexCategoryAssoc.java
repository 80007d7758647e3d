/*
 * Refers to an IndexCategory by its id alone, handing that id to AssociationBase.
 */
package com.mirario.eams.indexcategory.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class IndexCategoryAssoc extends AssociationBase implements Association<IndexCategory> {

    public IndexCategoryAssoc(Long id) {
        super(id);
    }

}
