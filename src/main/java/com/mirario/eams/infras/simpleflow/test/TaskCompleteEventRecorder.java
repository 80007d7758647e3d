/*
 * Records each pass or fail callback as one line of text, in the form outcome, flow key, business
 * key and task key, separated by commas. The line has no trailing space.
 */
package com.mirario.eams.infras.simpleflow.test;

import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateTask;
import com.mirario.eams.infras.simpleflow.ext.SimpleFlowTaskCompleteListener;

public class TaskCompleteEventRecorder implements SimpleFlowTaskCompleteListener {

  /**
   * Holds the lines in callback order until getRecordText reads and clears them.
   */
  private StringBuilder sb = new StringBuilder();

  public String getRecordText() {
    String str = sb.toString();
    // Emptying the buffer after the read means each call returns only the callbacks made since the
    // previous call.
    sb.delete(0, sb.length());
    return str;
  }

  @Override
  public void taskPassed(SimpleFlowDelegateTask delegateTask) {
    // For example, a pass on user-task1 of flow TaskCompleteEventDelegateTest with key 123456
    // appends "taskPassed,TaskCompleteEventDelegateTest,123456,user-task1" followed by a newline.
    sb.append("taskPassed")
        .append(',')
        .append(delegateTask.getSimpleFlowDefKey())
        .append(',')
        .append(delegateTask.getBusinessKey())
        .append(',')
        .append(delegateTask.getTaskDefinitionKey())
        .append('\n');
  }

  @Override
  public void taskFailed(SimpleFlowDelegateTask delegateTask) {
    sb.append("taskFailed")
        .append(',')
        .append(delegateTask.getSimpleFlowDefKey())
        .append(',')
        .append(delegateTask.getBusinessKey())
        .append(',')
        .append(delegateTask.getTaskDefinitionKey())
        .append('\n');
  }
}
