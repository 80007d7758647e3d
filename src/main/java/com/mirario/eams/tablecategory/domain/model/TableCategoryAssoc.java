/*
 * Refers to a TableCategory by its Long id only, handing that id to AssociationBase.
 */
package com.mirario.eams.tablecategory.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class TableCategoryAssoc extends AssociationBase implements Association<TableCategory> {

    public TableCategoryAssoc(Long id) {
        super(id);
    }
}
