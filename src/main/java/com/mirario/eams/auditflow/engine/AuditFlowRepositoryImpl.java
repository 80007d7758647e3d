/*
 * Implements the audit-flow repository on top of the simple-flow layer: deploy hands over the
 * result of AuditFlowDef.convertToSimpleFlowDefinition, and both readers turn domain and bizType
 * into a definition key with AuditFlowDef.getSimpleFlowDefinitionKey, the same key
 * AuditFlowEngineImpl uses to start and query flows.
 */
package com.mirario.eams.auditflow.engine;

import com.mirario.eams.auditflow.domain.model.AuditFlowDef;
import com.mirario.eams.infras.simpleflow.engine.SimpleFlowRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.io.InputStream;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * AuditFlow 仓储 Delegate
 */
@Service
public class AuditFlowRepositoryImpl implements AuditFlowRepository {

    @Autowired
    private SimpleFlowRepository simpleFlowRepository;

    public AuditFlowRepositoryImpl() {
    }

    @Override
    public void deploy(AuditFlowDef auditFlowDef) {

        simpleFlowRepository.deploy(auditFlowDef.convertToSimpleFlowDefinition());

    }

    @Override
    public InputStream getProcessDiagram(String domain, BizTypeAssoc bizType) {

        // The stream from SimpleFlowRepository is returned unchanged.
        return simpleFlowRepository.getProcessDiagram(AuditFlowDef.getSimpleFlowDefinitionKey(domain, bizType));
    }

    @Override
    public InputStream getProcessBpmnXml(String domain, BizTypeAssoc bizType) {

        return simpleFlowRepository.getProcessBpmnXml(AuditFlowDef.getSimpleFlowDefinitionKey(domain, bizType));
    }

}
