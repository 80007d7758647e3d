/*
 * View model for a data field authority: it holds the field's view model and an authority item
 * view model. Its parent adds nothing beyond RootDto, and the info subclass inherits both
 * references.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldVm;

public class DataFieldAuthoritySearchVm extends DataFieldAuthorityVm{
	/**
	 * Both references start null until set.
	 */
	private DataFieldVm dataField;//字段
	private AuthorityItemSearchVm authorityItem;//权限项
	/**
	 * 字段
	 */
	public DataFieldVm getDataField() {
		return dataField;
	}
	/**
	 * 字段
	 */
	public void setDataField(DataFieldVm dataField) {
		this.dataField = dataField;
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
