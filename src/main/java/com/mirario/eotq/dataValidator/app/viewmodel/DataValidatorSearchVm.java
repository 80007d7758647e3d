/*
 * Search-level view model for a data validator, extending the base validator view model with one
 * nested data warehouse view model.
 */
package com.mirario.eotq.dataValidator.app.viewmodel;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseVm;

public class DataValidatorSearchVm extends DataValidatorVm {
    /**
     * 数据仓库
     */
    private DatawarehouseVm datawarehouse;

    public DatawarehouseVm getDatawarehouse() {
        return datawarehouse;
    }

    public void setDatawarehouse(DatawarehouseVm datawarehouse) {
        this.datawarehouse = datawarehouse;
    }
}
