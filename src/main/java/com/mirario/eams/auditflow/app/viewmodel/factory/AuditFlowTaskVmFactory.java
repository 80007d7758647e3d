package com.mirario.eams.auditflow.app.viewmodel.factory;

import com.mirario.eams.auditflow.app.viewmodel.AuditFlowTaskVm;
import com.mirario.eams.auditflow.domain.model.AuditFlowTaskDef;

/**
 * Builds the view model of one task of a flow definition.
 */
public interface AuditFlowTaskVmFactory {

    /**
     * Reads a stored task back in the shape the flow form posts.
     */
    AuditFlowTaskVm create(AuditFlowTaskDef taskDef);
}
