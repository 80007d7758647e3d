package com.mirario.eams.datawarehouse.domain.domain.model;

/**
 * Known format values; DataField keeps its format as a plain string.
 */
public enum FormatType {

	WEBBSITE,//网址
	
	MOBILE,//手机
	
	ID_CARD_NO,//身份证号
	
	EMAIL//邮箱

}
