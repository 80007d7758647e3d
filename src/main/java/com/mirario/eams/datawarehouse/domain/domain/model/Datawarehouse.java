/*
 * Declares a data warehouse table definition: its business and physics table names, a table type
 * and table template from other modules, a statistical time type, a list of references to other
 * Datawarehouse entries and a remark. Being both PersistableEntity and RootEntity over itself, an
 * implementation can be stored and loaded as a root object.
 */
package com.mirario.eams.datawarehouse.domain.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.basecodes.domain.model.TableTypeAssoc;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;

import java.util.List;

public interface Datawarehouse extends PersistableEntity, RootEntity<Datawarehouse>{

	
	/**
	 * 业务表名
	 * @return
	 */
	String getBusinessTableName();
	
	/**
	 * @param 业务表名
	 */
	void setBusinessTableName(String businessTableName);

	/**
	 * 物理表名
	 * @return
	 */
	String getPhysicsTableName();

	/**
	 * @param 物理表名
	 */
	void setPhysicsTableName(String physicsTableName);

	/**
	 * 表类型
	 * @return
	 */
	TableTypeAssoc getTableTypeAssoc();

	/**
	 * @param 表类型
	 */
	void setTableTypeAssoc(TableTypeAssoc tableTypeAssoc);

	/**
	 * References to other Datawarehouse entries by id; nothing here rules out duplicates or a
	 * reference back to the same table.
	 */
	List<DatawarehouseAssoc> getDatawarehouseAssocs();

	void setDatawarehouseAssocs(List<DatawarehouseAssoc> datawarehouseAssocs);

	/**
	 * 统计时点类型：时点、年、学年
	 * @return
	 */
	StatisticalTimeType getStatisticalTime();

	/**
	 * @param 统计时点类型
	 */
	void setStatisticalTime(StatisticalTimeType statisticalTime);

	/**
	 * 表模版
	 * @return
	 */
	TableMoldAssoc getTableMoldAssoc();

	/**
	 * @param 表模板
	 */
	void setTableMoldAssoc(TableMoldAssoc tableMoldAssoc);
	
	/**
	 * Boxed Boolean, so callers must allow for null as well as true and false; getFormType is the
	 * same.
	 */
	Boolean getBlank();
	
	void setBlank(Boolean blank);

	String getRemark();


	void setRemark(String remark);

	Boolean getFormType();

	void setFormType(Boolean formType);
}
