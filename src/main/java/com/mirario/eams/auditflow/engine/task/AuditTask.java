/*
 * Wraps a SimpleFlowTask and re-exposes its data under audit-flow names. The form key is returned
 * as the URL, the business key as a numeric model id, and the Chinese and English names are read
 * from the underlying Activiti task's process variables.
 */
package com.mirario.eams.auditflow.engine.task;

import com.mirario.eams.infras.simpleflow.engine.SimpleFlowHelper;
import com.mirario.eams.infras.simpleflow.engine.task.SimpleFlowTask;

import org.activiti.engine.task.Task;

public class AuditTask {

    private SimpleFlowTask simpleFlowTask;

    public AuditTask(SimpleFlowTask simpleFlowTask) {
        this.simpleFlowTask = simpleFlowTask;
    }

    public String getActTaskId() {
        return simpleFlowTask.getActTaskId();
    }

    public String getKey() {
        return simpleFlowTask.getKey();
    }

    public String getUrl() {
        return simpleFlowTask.getFormKey();
    }

    /**
     * Long.valueOf parses on each call and throws NumberFormatException when the business key is
     * null or not a decimal long.
     */
    public Long getModelId() {
        return Long.valueOf(simpleFlowTask.getBusinessKey());
    }

    public Task getActTask() {
        return simpleFlowTask.getActTask();
    }

    public String getNameZh() {
        // The variable name comes from SimpleFlowHelper applied to the task key plus "_ZH". The
        // result is null when no such variable is present, and the cast throws if the stored value
        // is not a String.
        return (String) simpleFlowTask.getActTask().getProcessVariables().get(SimpleFlowHelper.getVariableName(getKey() + "_ZH"));
    }

    public String getNameEn() {
        return (String) simpleFlowTask.getActTask().getProcessVariables().get(SimpleFlowHelper.getVariableName(getKey() + "_EN"));
    }

}
