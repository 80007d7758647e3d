/*
 * Holds an audit flow definition for one domain and an optional business type, and converts it,
 * with its ordered task definitions, into a SimpleFlowDefinition. The definition key joins the
 * domain and the business type id with a fixed infix. getDomainAndBizType splits such a key back
 * into its two parts, so both static methods must keep using the same infix. Tasks are added
 * through addTaskDef or setTaskDefList before conversion.
 */
package com.mirario.eams.auditflow.domain.model;

import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.infras.simpleflow.bpmn.SimpleFlowDefinition;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.javatuples.Pair;

/**
 * 审核工作流
 */
public class AuditFlowDef extends RootModel implements RootEntity<AuditFlowDef> {

    private static final long serialVersionUID = 3203741142983727467L;
    /**
     * Separator inside definition keys; if it changes, keys built with the old value no longer
     * split into domain and business type.
     */
    private static final String BIZ_TYPE_INFIX = "-bizType-";
    
    private String domain;
    private BizTypeAssoc bizType;
    private String name;
    private String completeListenerBean;
    private List<AuditFlowTaskDef> taskDefList = new ArrayList<>();

    public void setName(String name) {
        this.name = name;
    }

    public void setBizType(BizTypeAssoc bizType) {
        this.bizType = bizType;
    }

    public void setCompleteListenerBean(String completeListenerBean) {
        this.completeListenerBean = completeListenerBean;
    }

    public void setTaskDefList(List<AuditFlowTaskDef> taskDefList) {
        this.taskDefList = taskDefList;
    }

    public void addTaskDef(AuditFlowTaskDef taskDef){
        taskDefList.add(taskDef);
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public BizTypeAssoc getBizType() {
        return bizType;
    }

    public String getName() {
        return name;
    }

    public String getCompleteListenerBean() {
        return completeListenerBean;
    }

    public List<AuditFlowTaskDef> getTaskDefList() {
        return taskDefList;
    }
    
    public SimpleFlowDefinition convertToSimpleFlowDefinition(){
        SimpleFlowDefinition simpleFlowDefinition = new SimpleFlowDefinition();
        // The key comes only from domain and bizType, so two definitions with the same pair get
        // the same key.
        simpleFlowDefinition.setKey(getSimpleFlowDefinitionKey(domain, bizType));
        simpleFlowDefinition.setName(name);
        simpleFlowDefinition.setCompleteListenerBean(completeListenerBean);

        // Task definitions are appended in list order, each converted by AuditFlowTaskDef.
        for(AuditFlowTaskDef auditFlowTaskDef : taskDefList){
            simpleFlowDefinition.getTaskDefinitions().add(auditFlowTaskDef.convertToSimpleFlowTaskDefinition());
        }
        return simpleFlowDefinition;
    }

    /**
     * 获取流程唯一Key
     * @param domain 流程域
     * @param bizType 业务类型
     * @return 流程定义Key
     */
    public static String getSimpleFlowDefinitionKey(String domain, BizTypeAssoc bizType){
        // Without a business type the key is the bare domain, e.g. "leave"; with business type id
        // 12 it becomes "leave-bizType-12".
        if (bizType == null) {
            return domain;
        }
        return domain + BIZ_TYPE_INFIX + bizType.getId();
    }

    /**
     * 获取流程域和业务类型
     * @param simpleFlowDefinitionKey 流程定义Key字符串
     * @return 流程域和业务类型的数据对
     */
    public static Pair<String, BizTypeAssoc> getDomainAndBizType(String simpleFlowDefinitionKey){
        // The key is split at the first occurrence of the infix.
        int i = simpleFlowDefinitionKey.indexOf(BIZ_TYPE_INFIX);
        // 无业务类型的Key只包含流程域
        if (i < 0) {
            return new Pair<>(simpleFlowDefinitionKey, null);
        }
        String domain = simpleFlowDefinitionKey.substring(0, i);
        // "leave-bizType-12" splits into "leave" and "12".
        String bizType = simpleFlowDefinitionKey.substring(i + BIZ_TYPE_INFIX.length());
        // A key that ends in the infix, like "leave-bizType-", gives a null business type; a
        // non-numeric tail makes Long.valueOf throw NumberFormatException.
        if (StringUtils.isBlank(bizType)) {
            return new Pair<>(domain, null);
        } else {
            return new Pair<>(domain, new BizTypeAssoc(Long.valueOf(bizType)));
        }
    }

}
