/*
 * Lightweight reference to a TableMold by id alone, used as the repository's association type.
 */
package com.mirario.eams.system.tablemodel.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class TableMoldAssoc extends AssociationBase implements Association<TableMold> {

    public TableMoldAssoc(Long id) {
        super(id);
    }

}
