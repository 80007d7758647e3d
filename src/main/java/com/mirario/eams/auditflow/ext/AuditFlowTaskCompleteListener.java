/*
 * Task-level counterpart of AuditFlowCompleteListener. taskPassed and taskFailed each wrap the
 * SimpleFlowDelegateTask in a new AuditFlowDelegateTask and hand it to the abstract overload a
 * subclass implements.
 */
package com.mirario.eams.auditflow.ext;

import com.mirario.eams.auditflow.engine.delegate.AuditFlowDelegateTask;
import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateTask;
import com.mirario.eams.infras.simpleflow.ext.SimpleFlowTaskCompleteListener;

public abstract class AuditFlowTaskCompleteListener implements SimpleFlowTaskCompleteListener {
    @Override
    public void taskPassed(SimpleFlowDelegateTask delegateTask) {
        taskPassed(new AuditFlowDelegateTask(delegateTask));
    }

    @Override
    public void taskFailed(SimpleFlowDelegateTask delegateTask) {
        taskFailed(new AuditFlowDelegateTask(delegateTask));
    }

    /**
     * Overload resolution on the static argument type routes the bridge calls here, so subclasses
     * implement only these two.
     */
    public abstract void taskPassed(AuditFlowDelegateTask delegateTask);

    public abstract void taskFailed(AuditFlowDelegateTask delegateTask);
}
