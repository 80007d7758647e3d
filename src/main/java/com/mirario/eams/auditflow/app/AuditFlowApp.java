package com.mirario.eams.auditflow.app;

import com.mirario.eams.auditflow.app.viewmodel.AuditFlowVm;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

/**
 * Saves and deploys the audit flow definition of a domain (and bizType).
 */
public interface AuditFlowApp {

    /**
     * Stores the definition of the vm's domain and bizType, replacing the stored one and its tasks.
     */
    void executeSave(AuditFlowVm vm);

    /**
     * Deploys the stored definition to the flow engine as a new version.
     */
    void deploy(String domain, BizTypeAssoc bizType);
}
