/*
 * Declares the application service for custom authority settings on three kinds of target: table
 * molds, datawarehouses and data fields. One call supplies data for the index query page. Each
 * target then has a pair of calls: one takes the target's association and returns a map of page
 * data, and one takes a command object plus a Boolean flag and returns nothing. No implementation
 * is declared here.
 */
package com.mirario.eams.tablemoldauthority.app;

import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.tablemoldauthority.app.command.DataFieldAuthorityCmd;
import com.mirario.eams.tablemoldauthority.app.command.DatawarehouseAuthorityCmd;
import com.mirario.eams.tablemoldauthority.app.command.TableMoldAuthorityCmd;

import java.util.Map;

/**
 * Results are untyped string-keyed maps, so implementations and callers must agree on key names
 * and value types that this interface does not fix.
 */
public interface AuthoritySettingApp {

	/**
	 * 初始化定制权限设置查询页面数据
	 */
	public Map<String,Object> getIndexPageDatum();

	/**
	 * 新增或修改表模板权限
	 */
	public Map<String,Object> settingTableMoldAuthority(TableMoldAssoc tableMoldId);

	/**
	 * 保存表模板权限
	 */
	public void saveTableMoldAuthority(TableMoldAuthorityCmd tableMoldAuthority,Boolean isAuthorizationExistAssoc);

	/**
	 * 新增或修改自定义库权限
	 */
	public Map<String,Object> settingDatawarehouseAuthority(DatawarehouseAssoc datawarehouseId);

	/**
	 * 保存自定义库权限
	 */
	public void saveDatawarehouseAuthority(DatawarehouseAuthorityCmd datawarehouseAuthority,Boolean isAuthorizationExistAssoc);

	/**
	 * 新增或修改自定义字段权限
	 */
	public Map<String,Object> settingDataFieldAuthority(DataFieldAssoc dataFieldId);

	/**
	 * 保存自定义字段权限
	 */
	public void saveDataFieldAuthority(DataFieldAuthorityCmd  dataFieldAuthority,Boolean isAuthorizationExistAssoc);

}
