/*
 * Declares one operation that refills a chart's data from values resolved through a data replace
 * handler and Redis.
 */
package com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew;

import org.springframework.data.redis.core.RedisOperations;

public interface IChartHandler {
	void refreshChart(IDataReplaceHandler dataReplaceHandler,RedisOperations<String, String> redisOperations,
					  String statisticTime, String... args)throws Exception;
}
