/*
 * View model for a table mold authority that pairs a table mold with an authority item view model.
 * Its parent adds nothing beyond RootDto.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel;

public class TableMoldAuthoritySearchVm extends TableMoldAuthorityVm {
	
	/**
	 * Holds the table mold domain model directly, not a view model as the data field and
	 * datawarehouse versions do.
	 */
	private com.mirario.eams.system.tablemodel.domain.model.TableMold tableMold;//表模板
	/**
	 * Starts null until set.
	 */
	private AuthorityItemSearchVm authorityItem;//权限项
	/**
	 * 表模板
	 */
	public com.mirario.eams.system.tablemodel.domain.model.TableMold getTableMold() {
		return tableMold;
	}
	/**
	 * 表模板
	 */
	public void setTableMold(com.mirario.eams.system.tablemodel.domain.model.TableMold tableMold) {
		this.tableMold = tableMold;
	}
	/**
	 * 权限项
	 */
	public AuthorityItemSearchVm getAuthorityItem() {
		return authorityItem;
	}
	/**
	 * 权限项
	 */
	public void setAuthorityItem(AuthorityItemSearchVm authorityItem) {
		this.authorityItem = authorityItem;
	}
	
}
