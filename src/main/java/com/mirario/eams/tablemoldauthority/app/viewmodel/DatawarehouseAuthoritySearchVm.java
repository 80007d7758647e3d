package com.mirario.eams.tablemoldauthority.app.viewmodel;

/**
 * Adds a datawarehouse reference and an authority item reference. These are separate from the
 * parent's datawarehouseVm and authorityItemVm fields, so an instance holds two independent pairs.
 */
public class DatawarehouseAuthoritySearchVm extends DatawarehouseAuthorityVm{
	/**
	 * Setting this field does not set the inherited datawarehouseVm, and the reverse also holds.
	 */
	private com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseVm datawarehouse;//自定义库
	private AuthorityItemSearchVm authorityItem;//权限项
	/**
	 * 自定义库
	 */
	public com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseVm getDatawarehouse() {
		return datawarehouse;
	}
	/**
	 * 自定义库
	 */
	public void setDatawarehouse(com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseVm datawarehouse) {
		this.datawarehouse = datawarehouse;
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
