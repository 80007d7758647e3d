/*
 * Holds the two associations needed to save table category info, one to a table category and one
 * to a data warehouse. Each getter and setter reads or writes its field directly, and no value is
 * checked for null.
 */
package com.mirario.eams.tablecategoryinfo.app.command;

import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.tablecategory.domain.model.TableCategoryAssoc;

public class TableCategoryInfoSaveCmd {
	
	protected TableCategoryAssoc tableCategoryAssoc;
	
	protected DatawarehouseAssoc datawarehouseAssoc;

	public TableCategoryAssoc getTableCategoryAssoc() {
		return tableCategoryAssoc;
	}

	public void setTableCategoryAssoc(TableCategoryAssoc tableCategoryAssoc) {
		this.tableCategoryAssoc = tableCategoryAssoc;
	}

	public DatawarehouseAssoc getDatawarehouseAssoc() {
		return datawarehouseAssoc;
	}

	public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc) {
		this.datawarehouseAssoc = datawarehouseAssoc;
	}
	
}
