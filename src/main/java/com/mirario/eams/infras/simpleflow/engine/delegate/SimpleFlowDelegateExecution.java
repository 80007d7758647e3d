/*
 * Wraps an Activiti DelegateExecution so callers can read the simple-flow definition key and
 * business key from process variables and still reach the raw execution.
 */
package com.mirario.eams.infras.simpleflow.engine.delegate;

import org.activiti.engine.delegate.DelegateExecution;

/**
 * 回传给开发者的包装对象
 *
 */
public class SimpleFlowDelegateExecution {

    DelegateExecution actExecution;

    public SimpleFlowDelegateExecution(DelegateExecution actExecution) {
        this.actExecution = actExecution;
    }

    public String getSimpleFlowDefKey() {
        // The value is stored under SIMPLE_FLOW_DEFINITION_KEY, the same name
        // SimpleFlowDelegateTask reads, so both wrappers must change together.
        return actExecution.getVariable("SIMPLE_FLOW_DEFINITION_KEY", String.class);
    }

    public String getBusinessKey() {
        return actExecution.getVariable("SIMPLE_FLOW_BUSINESS_KEY", String.class);
    }

    public DelegateExecution getActExecution() {
        return actExecution;
    }
}
