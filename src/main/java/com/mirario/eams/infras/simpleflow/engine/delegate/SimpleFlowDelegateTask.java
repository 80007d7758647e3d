/*
 * Wraps an Activiti DelegateTask, exposing the simple-flow definition key and business key
 * variables along with the task's definition key and its engine task id.
 */
package com.mirario.eams.infras.simpleflow.engine.delegate;

import org.activiti.engine.delegate.DelegateTask;

/**
 * 回传给开发者的包装对象
 *
 */
public class SimpleFlowDelegateTask {
    private DelegateTask actDelegateTask;

    public SimpleFlowDelegateTask(DelegateTask delegateTask) {
        this.actDelegateTask = delegateTask;
    }

    public String getSimpleFlowDefKey() {
        // Reads the same variable names as SimpleFlowDelegateExecution, so renaming a variable
        // means changing both wrappers.
        return actDelegateTask.getVariable("SIMPLE_FLOW_DEFINITION_KEY", String.class);
    }

    public String getBusinessKey() {
        return actDelegateTask.getVariable("SIMPLE_FLOW_BUSINESS_KEY", String.class);
    }

    public String getTaskDefinitionKey() {
        return actDelegateTask.getTaskDefinitionKey();
    }

    public String getActTaskId() {
        return actDelegateTask.getId();
    }

    public DelegateTask getActDelegateTask() {
        return this.actDelegateTask;
    }
}
