/*
 * Test listener that appends one line to a buffer for each passed or failed task, holding the
 * event name and the acting person's id.
 */
package com.mirario.eams.auditflow.ext;

import com.mirario.eams.auditflow.engine.delegate.AuditFlowDelegateTask;

public class TestTaskCompleteListener extends AuditFlowTaskCompleteListener {

    private StringBuilder sb = new StringBuilder();

    @Override
    public void taskPassed(AuditFlowDelegateTask delegateTask) {
        sb.append("taskPassed").append(',').append(delegateTask.getPerson().getId()).append('\n');
    }

    @Override
    public void taskFailed(AuditFlowDelegateTask delegateTask) {
        sb.append("taskFailed").append(',').append(delegateTask.getPerson().getId()).append('\n');
    }

    /**
     * Returns the text recorded so far and empties the buffer, so a second call without new events
     * returns an empty string.
     */
    public String getRecordText() {
        String result = sb.toString();
        sb.delete(0, sb.length());
        return result;
    }
}
