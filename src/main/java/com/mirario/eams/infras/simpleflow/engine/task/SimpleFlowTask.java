/*
 * Wraps an Activiti Task, exposing its id, name, definition key and form key, plus the flow
 * definition and business keys read from its process variables.
 */
package com.mirario.eams.infras.simpleflow.engine.task;

import org.activiti.engine.task.Task;

public class SimpleFlowTask {

  public SimpleFlowTask(Task actTask) {
    this.actTask = actTask;
  }

  public String getSimpleFlowDefKey() {
    // Null if the variable is absent; a non-String value throws ClassCastException.
    return (String) actTask.getProcessVariables().get("SIMPLE_FLOW_DEFINITION_KEY");
  }

  public String getActTaskId() {
    return actTask.getId();
  }

  public String getName() {
    return actTask.getName();
  }

  public String getKey() {
    return actTask.getTaskDefinitionKey();
  }

  public String getFormKey() {
    return actTask.getFormKey();
  }

  public String getBusinessKey() {
    return (String) actTask.getProcessVariables().get("SIMPLE_FLOW_BUSINESS_KEY");
  }

  public Task getActTask() {
    return actTask;
  }

  private Task actTask;

}
