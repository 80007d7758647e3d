/*
 * Evaluates placeholders that refer to columns of list records. A single column reference returns
 * that column's value, and anything else is treated as a formula: its parts are substituted and it
 * is computed with Spring Expression Language. Scalar evaluation returns null for list keys, so
 * list placeholders are resolved only record by record.
 */
package com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.data.redis.core.RedisOperations;
import org.springframework.expression.ExpressionParser;
import org.springframework.expression.spel.standard.SpelExpressionParser;
import org.springframework.stereotype.Component;

/**
 * 列表替换处理
*/
@Component("listDataReplaceHandler")
public class ListDataReplaceHandler extends AbstractDataReplaceHandler {

	@Override
	public Object caculateValue(RedisOperations<String, String> redisOperations,String statisticTime, String key, String... args) {
		// Any key containing the list prefix yields null here instead of being evaluated as a
		// single value.
		if(key.contains(listPrefix)){return null;}
		return super.caculateValue(redisOperations,statisticTime,key,args);
	}

	@Override
	public String caculateListValue(Map<String,Object> valueMap, Map<String, Object> otherValueMap , String key) {
		Pattern p = Pattern.compile(getListMatch());
		Matcher m = p.matcher(key);
		List<String> subKeyList = new ArrayList<>();
		int size = 0;
		while (m.find()) {
			String subKey = m.group();
			subKeyList.add(subKey);
			size++;
		}
		// Exactly one list reference and no scalar prefix means the key is a plain column
		// reference; its column name is the part after the split separator. No list reference and
		// no prefix yields null.
		if(size==1 && !key.contains(prefix)){
			return caculateColumnValue(valueMap, getKeyCode(key).split(split)[1]);
		}else if(size<=1 && !key.contains(prefix)){
			return null;
		}else{
			String keyTemp = key;
			// Each resolved value gets an f suffix so SpEL reads it as a float literal. For
			// example, column values 3 and 4 in a division become 3f/4f, which gives 0.75 and
			// formats as 0.75. A null entry leaves its placeholder in the text.
			for(String otherKey:otherValueMap.keySet()) {
				if(null != otherValueMap.get(otherKey)){
					keyTemp = keyTemp.replace(otherKey,otherValueMap.get(otherKey).toString()+"f");
				}
			}
			for(String subKey:subKeyList){
				String subValue = caculateColumnValue(valueMap,getKeyCode(subKey).split(split)[1]);
				if(null != subValue){
					keyTemp = keyTemp.replace(subKey,subValue+"f");
				}
			}
			ExpressionParser parser = new SpelExpressionParser();
			try{
				// A placeholder left unreplaced, any other parse or evaluation error, and a NaN
				// result such as 0f/0f all return null.
				Double fValue = parser.parseExpression(keyTemp).getValue(Double.class);
				if(fValue.isNaN()){
					return null;
				}
				DecimalFormat decimalFormat=new DecimalFormat("0.00");
				return decimalFormat.format(fValue);
			}catch (Exception e){
				return null;
			}
		}
	}

	@Override
	public String caculateListSumValue(List<Map<String,Object>> valueMapList, Map<String, Object> otherValueMap , String key){
		// Works like caculateListValue but across all records. Sum markers are stripped, and the
		// column after the split separator is totalled over the list by caculateSumColumnValue.
		Pattern p = Pattern.compile(sumMatch);
		Matcher m = p.matcher(key);
		List<String> subKeyList = new ArrayList<>();
		int size = 0;
		while (m.find()) {
			String subKey = m.group();
			subKeyList.add(subKey);
			size++;
		}
		if(size==1 && !key.contains(prefix)){
			return caculateSumColumnValue(valueMapList,key.replace(sumPrefix,"").replace(sumSuffix,"").split(split)[1]);
		}else if(size<=1 && !key.contains(prefix)){
			return null;
		}else{
			String keyTemp = key;
			for(String otherKey:otherValueMap.keySet()) {
				if(null != otherValueMap.get(otherKey)){
					keyTemp = keyTemp.replace(otherKey,otherValueMap.get(otherKey).toString()+"f");
				}
			}
			for(String subKey:subKeyList){
				String subValue = caculateSumColumnValue(valueMapList,subKey.replace(sumPrefix,"").replace(sumSuffix,"").split(split)[1]);
				if(null != subValue){
					keyTemp = keyTemp.replace(subKey,subValue+"f");
				}
			}
			ExpressionParser parser = new SpelExpressionParser();
			try{
				Double fValue = parser.parseExpression(keyTemp).getValue(Double.class);
				if(fValue.isNaN()){
					return null;
				}
				DecimalFormat decimalFormat=new DecimalFormat("0.00");
				return decimalFormat.format(fValue);
			}catch (Exception e){
				return null;
			}
		}
	}
}
