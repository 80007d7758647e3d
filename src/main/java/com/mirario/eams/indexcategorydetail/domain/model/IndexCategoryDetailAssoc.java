/*
 * Id-only reference to an IndexCategoryDetail, used as the repository's key type in place of a
 * loaded entity.
 */
package com.mirario.eams.indexcategorydetail.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class IndexCategoryDetailAssoc extends AssociationBase implements Association<IndexCategoryDetail> {

    public IndexCategoryDetailAssoc(Long id) {
        super(id);
    }
}
