/*
 * Wraps each task-created callback's SimpleFlowDelegateTask in a new AuditFlowDelegateTask and
 * passes it to the abstract taskCreated overload, so subclasses handle new tasks through
 * audit-flow types alone.
 */
package com.mirario.eams.auditflow.ext;

import com.mirario.eams.auditflow.engine.delegate.AuditFlowDelegateTask;
import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateTask;
import com.mirario.eams.infras.simpleflow.ext.SimpleFlowTaskCreateListener;

public abstract class AuditFlowTaskCreateListener implements SimpleFlowTaskCreateListener {
    @Override
    public void taskCreated(SimpleFlowDelegateTask delegateTask) {
        taskCreated(new AuditFlowDelegateTask(delegateTask));
    }

    public abstract void taskCreated(AuditFlowDelegateTask delegateTask);
}
