package com.mirario.eams.datawarehouse.domain.domain.model;

/**
 * Only ENTITY_COLUMN is described as a real stored column; the others are virtual or computed.
 */
public enum FieldType {
	ENTITY_COLUMN,//实体字段
	
	VIRTUAL_COLUMN,//虚拟字段
	
	CALCULATION_COLUMN//计算字段
}
