package com.mirario.eams.datawarehouseaudit.domain.model;

import com.mirario.eams.infras.domain.AssociationBase;

/**
 * Reference by id to the audit of gathered data.
 */
public class DatawarehouseAuditAssoc extends AssociationBase {

    private static final long serialVersionUID = 1L;

    /**
     * AssocIdTypeHandler needs this public Long constructor to build the association from a
     * column.
     */
    public DatawarehouseAuditAssoc(Long id) {
        super(id);
    }
}
