package com.mirario.eams.indexsrules.app;

import com.mirario.eams.indexsrules.app.command.IndexsRulesSaveCmd;
import com.mirario.eams.indexsrules.app.command.IndexsRulesUpdateCmd;
import com.mirario.eams.indexsrules.domain.model.IndexsRules;
import com.mirario.eams.indexsrules.domain.model.IndexsRulesAssoc;
import com.mirario.eams.indexsrules.domain.repo.IndexsRulesQueryCmd;
import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystemAssoc;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.List;
import java.util.Map;

/**
 * 指标规则(IndexsRules)应用层接口,定义该聚合支持的服务
 */
public interface IndexsRulesApp {

     /**
     * 获取指标体系下的指标规则(IndexsRules)信息
     */
	Map<String, Object> getIndexPageDatum(IndexsRulesSystemAssoc rulesSystemAssoc);


     /**
      * 获取考核规则体系(AssessRuleSystem)信息
      */
	Map<String, Object> getAssessRuleSystem();

	  /**
     * 获取指标规则(IndexsRules)的搜索页面信息
     */
    Map<String, Object> getSearchPageDatum(IndexsRulesQueryCmd queryCmd);

    /**
     * 获取编辑指标规则(IndexsRules)所需的数据
     */
    Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, IndexsRulesAssoc modelAssoc);

    /**
     * 获取指标规则(IndexsRules)的详情信息
     */
    Map<String, Object> getInfoPageDatum(IndexsRulesAssoc modelAssoc);

    /**
     * 执行保存指标规则(IndexsRules)
     */
    void executeSave(IndexsRulesSaveCmd saveCmd);

    /**
     * 执行更新指标规则(IndexsRules)
     */
    void executeUpdate(IndexsRulesUpdateCmd updateCmd);

    /**
     * 执行删除指标规则(IndexsRules)
     */
    void executeDelete(IndexsRulesAssoc[] modelAssocs);

    /**
     * 设置考核规则体系
     */
    Message updateAssessRuleSystem(IndexsRules model);

    /**
     * 批量设置指标规则
     */
    Message updateBatchSetRules(List<IndexsRules> models);
}
