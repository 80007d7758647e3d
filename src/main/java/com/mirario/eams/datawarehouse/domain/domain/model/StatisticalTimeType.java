package com.mirario.eams.datawarehouse.domain.domain.model;

/**
 * Time basis for a table's statistics: a point in time, a calendar year or a school year.
 */
public enum StatisticalTimeType {
	POINT_OF_TIME,//时点
	
	YEAR,//年
	
	SCHOOL_YAER//学年
	
}
