/*
 * Extends the base table category info view model with two nested view models, a table category
 * and a data warehouse search view. Each is stored in a field with a plain getter and setter and
 * stays null until it is set.
 */
package com.mirario.eams.tablecategoryinfo.app.viewmodel;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseSearchVm;
import com.mirario.eams.tablecategory.app.viewmodel.TableCategoryVm;

public class TableCategoryInfoSearchVm extends TableCategoryInfoVm {

	/**
	 * Fixes the serialization version, so serialized forms stay compatible while this value is
	 * unchanged.
	 */
	private static final long serialVersionUID = 6472084662658868046L;

    private TableCategoryVm tableCategory;

    public TableCategoryVm getTableCategory() {
        return tableCategory;
    }

    public void setTableCategory(TableCategoryVm tableCategory) {
        this.tableCategory = tableCategory;
    }

    private DatawarehouseSearchVm datawarehouse;

    public DatawarehouseSearchVm getDatawarehouse() {
        return datawarehouse;
    }

    public void setDatawarehouse(DatawarehouseSearchVm datawarehouse) {
        this.datawarehouse = datawarehouse;
    }
	
}
