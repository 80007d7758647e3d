package com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.springframework.data.redis.core.RedisOperations;

/**
 * Fills placeholders in a Word document for one module and college.
 */
public interface IWordReplaceHandler{

	/**
	 * 替换开始处理
	 * @param doc：word对象
	 * @param statisticTime：学年
	 * @param abbreNumg：附加参数（模块id、学院id）
	 * @throws Exception
	 */
	void handleReplaceStart(XWPFDocument doc, String statisticTime,String... abbreNumg) throws Exception;

	/**
	 * 替换结束处理
	 * @param redisOperations：redis服务
	 * @param doc：word对象
	 * @param statisticTime：学年
	 * @param abbreNumg：附加参数（模块id、学院id）
	 * @throws Exception
	 */
	void handleReplaceEnd(RedisOperations<String, String> redisOperations, XWPFDocument doc,
						  String statisticTime, String... abbreNumg) throws Exception;
}
