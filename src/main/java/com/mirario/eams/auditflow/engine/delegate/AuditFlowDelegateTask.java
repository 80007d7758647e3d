/*
 * Wraps a SimpleFlowDelegateTask for task listeners, recovering model id, domain and bizType from
 * the business and definition keys. It reads back variables that AuditFlowEngineImpl wrote: the
 * task's names, set per task key at flow start, and the completing person, set per task id on
 * completion.
 */
package com.mirario.eams.auditflow.engine.delegate;

import com.mirario.eams.auditflow.domain.model.AuditFlowDef;
import com.mirario.eams.infras.simpleflow.engine.SimpleFlowHelper;
import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateTask;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import org.activiti.engine.delegate.DelegateTask;

/**
 * Task listener
 */
public class AuditFlowDelegateTask {

    private SimpleFlowDelegateTask simpleFlowDelegateTask;

    public AuditFlowDelegateTask(SimpleFlowDelegateTask simpleFlowDelegateTask) {
        this.simpleFlowDelegateTask = simpleFlowDelegateTask;
    }

    public Long getModelId() {
        return Long.valueOf(simpleFlowDelegateTask.getBusinessKey());
    }

    public String getDomain() {
        return AuditFlowDef.getDomainAndBizType(simpleFlowDelegateTask.getSimpleFlowDefKey()).getValue0();
    }

    public BizTypeAssoc getBizType() {
        return AuditFlowDef.getDomainAndBizType(simpleFlowDelegateTask.getSimpleFlowDefKey()).getValue1();
    }

    public String getTaskDefinitionKey() {
        return simpleFlowDelegateTask.getTaskDefinitionKey();
    }

    /**
     * 中文名称
     */
    public String getNameZh() {

        // Reads the variable named from this task's definition key plus _ZH, matching the name set
        // in startFlow; the result is null if no such variable exists.
        return (String) simpleFlowDelegateTask.getActDelegateTask().getVariable(SimpleFlowHelper.getVariableName(getTaskDefinitionKey() + "_ZH"));
    }

    /**
     * 英文名称
     */
    public String getNameEn() {

        return (String) simpleFlowDelegateTask.getActDelegateTask().getVariable(SimpleFlowHelper.getVariableName(getTaskDefinitionKey() + "_EN"));
    }

    public PersonAssoc getPerson() {

        // The AUDIT_PERSON_ literal must match the prefix in AuditFlowEngineImpl. The id is read
        // as a Long, and a task completed without a person yields null rather than a PersonAssoc.
        final Long id = getActDelegateTask().getVariable(SimpleFlowHelper.getVariableName("AUDIT_PERSON_" + getActTaskId()), Long.class);

        return id == null ? null : new PersonAssoc(id);
    }

    public String getActTaskId() {
        return simpleFlowDelegateTask.getActDelegateTask().getId();
    }

    public DelegateTask getActDelegateTask() {
        return simpleFlowDelegateTask.getActDelegateTask();
    }

}
