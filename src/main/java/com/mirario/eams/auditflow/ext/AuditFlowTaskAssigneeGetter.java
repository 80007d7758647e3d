/*
 * Bridges the simple-flow assignee callback to audit-flow types. The execution is wrapped, the
 * subclass picks a PersonAssoc, and AuditFlowAdaptUtils.convert turns it into the string assignee
 * the engine receives.
 */
package com.mirario.eams.auditflow.ext;

import com.mirario.eams.auditflow.domain.model.AuditFlowAdaptUtils;
import com.mirario.eams.auditflow.engine.delegate.AuditFlowDelegateExecution;
import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateExecution;
import com.mirario.eams.infras.simpleflow.ext.SimpleFlowTaskAssigneeGetter;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

public abstract class AuditFlowTaskAssigneeGetter implements SimpleFlowTaskAssigneeGetter {
    @Override
    public String getAssignee(SimpleFlowDelegateExecution execution, String taskDefKey) {
        // A fresh wrapper is built on every call, so nothing carries over between callbacks.
        PersonAssoc personAssoc = getAssignee(new AuditFlowDelegateExecution(execution), taskDefKey);
        return AuditFlowAdaptUtils.convert(personAssoc);
    }

    public abstract PersonAssoc getAssignee(AuditFlowDelegateExecution execution, String taskDefKey);
}
