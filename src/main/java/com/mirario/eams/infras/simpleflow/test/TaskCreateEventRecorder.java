/*
 * Records each task-creation callback as one comma-separated line giving the event name, the flow
 * key, the business key and the task key.
 */
package com.mirario.eams.infras.simpleflow.test;

import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateTask;
import com.mirario.eams.infras.simpleflow.ext.SimpleFlowTaskCreateListener;

public class TaskCreateEventRecorder implements SimpleFlowTaskCreateListener {
    
    /**
     * Holds the lines in callback order until getRecordText drains it.
     */
    private StringBuilder sb = new StringBuilder();

    @Override
    public void taskCreated(SimpleFlowDelegateTask delegateTask) {
        sb.append("taskCreated")
          .append(',')
          .append(delegateTask.getSimpleFlowDefKey())
          .append(',')
          .append(delegateTask.getBusinessKey())
          .append(',')
          .append(delegateTask.getTaskDefinitionKey())
          .append('\n');
    }
    
    public String getRecordText() {
        String str = sb.toString();
        // The buffer is cleared after copying, so the next call returns only the creations made
        // since this one.
        sb.delete(0, sb.length());
        return str;
    }
    
}
