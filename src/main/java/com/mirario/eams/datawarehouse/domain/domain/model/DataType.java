package com.mirario.eams.datawarehouse.domain.domain.model;

/**
 * The stored value type of a field; BOOLEAN_TYPE is shown as a drop-down.
 */
public enum DataType {
	STRING_TYPE,//字符串类型
	
	CLOB_TYPE,//长字符串类型
	
	LONG_TYPE,//数字类型
	
	DECIMAL_TYPE,//小数类型
	
	DATE_TYPE,//日期类型
	
	BOOLEAN_TYPE//下拉类型
}
