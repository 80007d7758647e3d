/*
 * A lightweight reference to a TableCategoryInfo by its Long id, which is passed unchanged to
 * AssociationBase.
 */
package com.mirario.eams.tablecategoryinfo.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class TableCategoryInfoAssoc extends AssociationBase implements Association<TableCategoryInfo> {

    public TableCategoryInfoAssoc(Long id) {
        super(id);
    }

}
