/*
 * Loads the indexs rules for an export and turns them into search view models through the factory.
 * It then rewrites each model's JSON assessment rule string into a readable label before returning
 * the list. The exporter factory sets the repository and the view-model factory through the
 * setters, and both must be set before query runs.
 */
package com.mirario.eams.indexsrules.app.exporter;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.mirario.eams.indexsrules.app.viewmodel.IndexsRulesSearchVm;
import com.mirario.eams.indexsrules.app.viewmodel.factory.IndexsRulesSearchVmFactory;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesRepository;
import com.mirario.eams.infras.excel.exporter.ExportVmQueryer;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class IndexsRulesExportVmQueryer implements ExportVmQueryer<IndexsRulesExportCmd, IndexsRulesSearchVm> {
	
	private IndexsRulesRepository indexsRulesRepository;
	
	private IndexsRulesSearchVmFactory indexsRulesSearchVmFactory;

	@Override
	public List<IndexsRulesSearchVm> query(IndexsRulesExportCmd exportCmd) {
		
		List<IndexsRules> indexsRuless;
		
		// ArrayUtils treats null and an empty array alike, so either one falls through to the
		// filtered advanceQuery; any selected ids bypass the filters entirely.
		if (ArrayUtils.isNotEmpty(exportCmd.getIds())) {
			indexsRuless = indexsRulesRepository.getByAssocs(exportCmd.getIds());
		} else {
			indexsRuless = indexsRulesRepository.advanceQuery(exportCmd);
		}
		
		List<IndexsRulesSearchVm> indexsRulesSearchVms= indexsRulesSearchVmFactory.create(indexsRuless);
		// 将评估规则的JSON字符串转换为可读文本：数组为区间设置，对象为最值设置
		for (IndexsRulesSearchVm vm : indexsRulesSearchVms) {
			if (vm.getAssessRuleString() != null) {
				String dataStr = vm.getAssessRuleString();
				String val = "";
				// Any '[' anywhere in the text picks the range branch. For
				// [{"start":0,"end":60,"value":1}] the result is the range label followed by
				// 0-60:1;.
				if (dataStr.indexOf("[") > -1) {
					val = "设置的区间 ";
					JSONArray ruleArray = JSONObject.parseArray(dataStr);
					// An empty array leaves only the label.
					if (ruleArray != null && ruleArray.size() > 0) {
						for (Object ruleObject : ruleArray) {
							JSONObject ruleStr = JSONObject.parseObject(ruleObject.toString());
							String startValue = ruleStr.getString("start");
							String endValue = ruleStr.getString("end");
							String value = ruleStr.getString("value");
							val = val + startValue + "-" + endValue + ":" + value + ";";
						}
					}
				} else {
					val = "设置的最值 ";
					JSONObject ruleStr = JSONObject.parseObject(dataStr);
					// maxCode fills the highest-score slot and minCode fills the lowest. A missing
					// key prints as null, and malformed JSON throws out of query.
					String minValue = ruleStr.getString("maxCode");
					String minCode = ruleStr.getString("minCode");
					val = val + "最高得分值：" + minValue + "; 最低得分值：" + minCode + ";";
				}
				vm.setAssessRuleString(val);
			}
		}
		return indexsRulesSearchVms;
	}
	public void setIndexsRulesRepository(IndexsRulesRepository indexsRulesRepository) {
		this.indexsRulesRepository = indexsRulesRepository;
	}
	
	public void setIndexsRulesSearchVmFactory(IndexsRulesSearchVmFactory indexsRulesSearchVmFactory) {
		this.indexsRulesSearchVmFactory = indexsRulesSearchVmFactory;
	}
}
