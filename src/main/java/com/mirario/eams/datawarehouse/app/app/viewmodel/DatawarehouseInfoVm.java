/*
 * Detail view of a warehouse table that adds a table category view to everything the search view
 * and plain table view carry.
 */
package com.mirario.eams.datawarehouse.app.app.viewmodel;

import com.mirario.eams.tablecategory.app.viewmodel.TableCategoryVm;

/**
 * 数据管理-数据仓库-数据仓库表-详情Dto
 */
public class DatawarehouseInfoVm extends DatawarehouseSearchVm {

	/**
	 * 表分类
	 */
	private TableCategoryVm tableCategoryVm;

	public TableCategoryVm getTableCategoryVm() {
		return tableCategoryVm;
	}

	public void setTableCategoryVm(TableCategoryVm tableCategoryVm) {
		this.tableCategoryVm = tableCategoryVm;
	}
}
