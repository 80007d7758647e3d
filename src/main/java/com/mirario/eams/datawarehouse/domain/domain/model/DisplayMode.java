package com.mirario.eams.datawarehouse.domain.domain.model;

/**
 * Input control used to edit a field; SINGLE_SELECT and MUL_SELECT differ by multiplicity.
 */
public enum DisplayMode {
	SINGLE_INPUT,//单行输入
	
	MUL_INPUT,//多行输入
	
	RICH_TEXT,//富文本
	
	DATE_CONTROL,//日期控件
	
	SINGLE_SELECT,//下拉控件
	
	MUL_SELECT,//多选下拉
	
	FIEL_CONTROL,//上传控件
}
