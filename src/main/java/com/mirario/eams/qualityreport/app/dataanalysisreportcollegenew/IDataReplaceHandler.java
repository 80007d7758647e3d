package com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew;

import java.util.List;
import java.util.Map;

import org.springframework.data.redis.core.RedisOperations;

public interface IDataReplaceHandler {

	/**
	 * 查询Redis
	 * @param redisOperations:redis服务
	 * @param statisticTime:统计时间
	 * @param collegId:学院id
	 * @param key:查询字段
	 */
	Object findRedis(RedisOperations<String, String> redisOperations, String statisticTime, String collegId, String key);

	/**
	 * 更新Redis
	 * @param redisOperations:redis服务
	 * @param statisticTime:统计时间
	 * @param collegId:学院id
	 * @param key:更新字段
	 * @param value:更新内容
	 */
	void toRedis(RedisOperations<String, String> redisOperations, String statisticTime, String collegId, String key, Object value);

	/**
	 * 通过数据库查询计算值
	 * @param redisOperations:redis服务
	 * @param statisticTime:统计时间
	 * @param collegId:学院id
	 * @param moduleId:模块id
	 * @param key:查询字段
	 */
	Object getSqlValue(RedisOperations<String, String> redisOperations, String statisticTime, String collegId, String moduleId, String key);

	/**
	 * 获取公式
	 * @param varKey：变量字段
	 * @return:公式
	 */
	String getFormula(String varKey);

	/**
	 * 列表内数据计算方法
	 * @param valueMap：单行数据计算基数集合
	 * @param otherValueMap：外链数据
	 * @param key:计算公式
	 * @return:公式计算后的值
	 */
	String caculateListValue(Map<String, Object> valueMap, Map<String, Object> otherValueMap, String key);

	/**
	 * 列表合计计算方法
	 * @param valueMapList：数据集合
	 * @param otherValueMap：外链数据
	 * @param key:计算公式
	 * @return:公式计算后的值
	 */
	String caculateListSumValue(List<Map<String, Object>> valueMapList, Map<String, Object> otherValueMap, String key);
	/**
	 * 计算方法
	 * @param redisOperations:Redis服务
	 * @param statisticTime:学年
	 * @param key:计算字段（可以为公式）
	 * @param args:附加参数（模块id、学院id）
	 */
	Object caculateValue(RedisOperations<String, String> redisOperations, String statisticTime, String key, String... args);

	/**获取前缀*/
    String getPrefix();
    /**获取后缀*/
    String getSuffix();

    /**
     * The separator the key code is split on; index 0 is the list key and index 1 is the column.
     */
    String getSplit();
    
    String getNoSplit();

    String getNoPrefix();

    String getNoSuffix();
    
    String getYearSplit();

    String getSumPrefix();

    String getSumSuffix();

    String getVarSymbol();

    String getMatch();
    
    String getSumMatch();

    String getNullValue();

    String getListSuffix();

    String getListPrefix();

    String getListMatch();
    
    /**
     * Strips the markers from a placeholder so that getSplit can be applied to the result.
     */
    public String getKeyCode(String keyCode);
}
