/*
 * View model linking a datawarehouse view model to an authority item view model, built on RootDto.
 * Both references stay null until their setters are called.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseVm;
import com.mirario.eams.infras.dto.RootDto;

public class DatawarehouseAuthorityVm extends RootDto {
	
	private DatawarehouseVm datawarehouseVm;//自定义库
	/**
	 * Typed as the base AuthorityItemVm, so it accepts the search and info subclasses as well.
	 */
	private AuthorityItemVm authorityItemVm;//权限项
	
	/**
	 * 自定义库
	 */
	public DatawarehouseVm getDatawarehouseVm() {
		return datawarehouseVm;
	}
	/**
	 * 自定义库
	 */
	public void setDatawarehouseVm(DatawarehouseVm datawarehouseVm) {
		this.datawarehouseVm = datawarehouseVm;
	}
	/**
	 * 权限项
	 */
	public AuthorityItemVm getAuthorityItemVm() {
		return authorityItemVm;
	}
	/**
	 * 权限项
	 */
	public void setAuthorityItemVm(AuthorityItemVm authorityItemVm) {
		this.authorityItemVm = authorityItemVm;
	}
	
}
