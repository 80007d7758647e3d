package com.mirario.eams.datawarehousedatalog.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;

/**
 * The logs of one row (dataIds) and/or one data table; a null filter adds no condition.
 */
public class DatawarehouseDataLogQueryCmd extends QueryCommand {

    private static final long serialVersionUID = 1L;

    /**
     * This is one row id in text form, the same form the logs store.
     */
    private String dataIds;
    /**
     * A null table adds no table condition, so only dataIds filters.
     */
    private DatawarehouseAssoc datawarehouseAssoc;

    public String getDataIds() {
        return dataIds;
    }

    public void setDataIds(String dataIds) {
        this.dataIds = dataIds;
    }

    public DatawarehouseAssoc getDatawarehouseAssoc() {
        return datawarehouseAssoc;
    }

    public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc) {
        this.datawarehouseAssoc = datawarehouseAssoc;
    }
}
