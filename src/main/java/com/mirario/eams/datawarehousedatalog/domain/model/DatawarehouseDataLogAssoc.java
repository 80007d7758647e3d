/*
 * Refers to one data-write log by id only. Its Association type argument ties it to
 * DatawarehouseDataLog, matching the repository's second type argument.
 */
package com.mirario.eams.datawarehousedatalog.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class DatawarehouseDataLogAssoc extends AssociationBase implements Association<DatawarehouseDataLog> {

    private static final long serialVersionUID = 1L;

    public DatawarehouseDataLogAssoc(Long id) {
        super(id);
    }
}
