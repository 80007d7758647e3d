package com.mirario.eams.datawarehouse.domain.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.basecodes.domain.model.EvaFieldLevelAssoc;

/**
 * A field definition within a warehouse table; the business name is what users see and the physics
 * name is the stored column.
 */
public interface DataField extends PersistableEntity, RootEntity<DataField>{


	
	/**
	 * 业务数据字段
	 * @return
	 */
	String getBusinessFieldName();

	/**
	 * @param 业务数据字段
	 */
	void setBusinessFieldName(String businessFieldName);
	
	/**
	 * 物理数据字段
	 * @return
	 */
	String getPhysicsFieldName();

	/**
	 * @param 物理数据字段
	 */
	void setPhysicsFieldName(String physicsFieldName);

	/**
	 * 是否必填
	 * @return
	 */
	Boolean getRequire();

	/**
	 * @param 是否必填
	 */
	void setRequire(Boolean require);

	/**
	 * 排序号
	 * @return
	 */
	Long getOrderNo();

	/**
	 * @param 排序号
	 */
	void setOrderNo(Long orderNo);
	
	/**
	 * 数据类型
	 * @return
	 */
	DataType getDataType();

	/**
	 * @param 数据类型
	 */
	void setDataType(DataType dataType);

	/**
	 * 数据大小
	 * @return
	 */
	Long getDataSize();

	/**
	 * @param 数据大小
	 */
	void setDataSize(Long dataSize);

	/**
	 * 显示模式
	 * @return
	 */
	DisplayMode getDisplayMode();

	/**
	 * @param 显示模式
	 */
	void setDisplayMode(DisplayMode displayMode);

	/**
	 * 是否报表
	 * @return
	 */
	Boolean getIsReport();

	/**
	 * @param 是否报表
	 */
	void setIsReport(Boolean isReport);

	/**
	 * 是否隐藏
	 * @return
	 */
	Boolean getIsHide();

	/**
	 * @param 是否隐藏
	 */
	void setIsHide(Boolean isHide);

	/**
	 * 字段类型
	 * @return
	 */
	FieldType getFieldType();

	/**
	 * @param 字段类型
	 */
	void setFieldType(FieldType fieldType);

	/**
	 * 显示宽度
	 * @return
	 */
	Long getDisplayWidth();

	/**
	 * @param 显示宽度
	 */
	void setDisplayWidth(Long displayWidth);
	
	/**
	 * 数据字段类型
	 * @return
	 */
	DataFieldAssoc getDataFieldAssoc();
	
	/**
	 * @param 数据字段类型
	 */
	void setDataFieldAssoc(DataFieldAssoc dataFieldAssoc);
	
	/**
	 * 数据仓库表
	 * @return
	 */
	DatawarehouseAssoc getDatawarehouseAssoc();
	
	/**
	 * @param 数据仓库表
	 */
	void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc);
	
	/**
	 * No enum type is enforced here, so any string is accepted; FormatType lists the known
	 * formats.
	 */
	String getFormat();

    /**
     * The parameter is stored as the field's format.
     */
    void setFormat(String type);

	/**
	 * 权限等级
	 * @return
	 */
	EvaFieldLevelAssoc getEvaFieldLevelAssoc();

	/**
	 * @param 权限等级
	 */
	void setEvaFieldLevelAssoc(EvaFieldLevelAssoc evaFieldLevelAssoc);
	
	/**
	 * 关联数据仓库表
	 * @return
	 */
	DatawarehouseAssoc getRelateDatawarehouseAssoc();

	/**
	 * @param 关联数据仓库表
	 */
	void setRelateDatawarehouseAssoc(DatawarehouseAssoc relateDatawarehouseAssoc);

	/**
	 * Free text with no constraints from this interface.
	 */
	String getRemark();

	void setRemark(String remark);


}
