/*
 * Defines the three export columns: the property paths read from each IndexsRulesSearchVm and, in
 * the same order, their Chinese header titles. Neither list depends on the command.
 */
package com.mirario.eams.indexsrules.app.exporter;

import com.mirario.eams.system.excel.exporter.AbstractExportSheetMetaProvider;

public class IndexsRulesExportSheetMetaProvider extends AbstractExportSheetMetaProvider<IndexsRulesExportCmd> {
	
	@Override
	protected String[] getFields(IndexsRulesExportCmd exportCmd) {
    	return new String[] {
    		"indexsSearchVm.name",
    		"assessRuleSystemVm.name",
    		"assessRuleString"
    	};
	}

	@Override
	protected String[] getTitles(IndexsRulesExportCmd exportCmd) {
		return new String[] {
			"指标",
			"评估规则",
			"评估规则值区间"
		};
	}
}
