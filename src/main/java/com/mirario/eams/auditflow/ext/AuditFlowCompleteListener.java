/*
 * Adapts the simple-flow completion callbacks to audit-flow types. Each overriding method wraps
 * the SimpleFlowDelegateExecution in a new AuditFlowDelegateExecution and forwards it to the
 * abstract overload of the same name, which a subclass implements.
 */
package com.mirario.eams.auditflow.ext;

import com.mirario.eams.auditflow.engine.delegate.AuditFlowDelegateExecution;
import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateExecution;
import com.mirario.eams.infras.simpleflow.ext.SimpleFlowCompleteListener;

public abstract class AuditFlowCompleteListener implements SimpleFlowCompleteListener {
    @Override
    public void flowPassed(SimpleFlowDelegateExecution delegateExecution) {
        flowPassed(new AuditFlowDelegateExecution(delegateExecution));
    }

    @Override
    public void flowFailed(SimpleFlowDelegateExecution delegateExecution) {
        flowFailed(new AuditFlowDelegateExecution(delegateExecution));
    }

    /**
     * These are overloads, not overrides: Java resolves them by the argument's static type, so the
     * bridge methods reach them without recursing.
     */
    public abstract void flowPassed(AuditFlowDelegateExecution delegateExecution);

    public abstract void flowFailed(AuditFlowDelegateExecution delegateExecution);
}
