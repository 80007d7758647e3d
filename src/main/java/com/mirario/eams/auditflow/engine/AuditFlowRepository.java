/*
 * Deploys audit flow definitions and fetches the process diagram or BPMN XML of a flow, located by
 * domain and business type.
 */
package com.mirario.eams.auditflow.engine;

import com.mirario.eams.auditflow.domain.model.AuditFlowDef;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.io.InputStream;

/**
 * AuditFlow 仓储 Delegate
 */
public interface AuditFlowRepository {

    void deploy(AuditFlowDef auditFlowDef);

    InputStream getProcessDiagram(String domain, BizTypeAssoc bizType);

    InputStream getProcessBpmnXml(String domain, BizTypeAssoc bizType);
}
