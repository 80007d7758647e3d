/*
 * Wraps a SimpleFlowDelegateExecution so service-task code works in audit-flow terms: the business
 * key is parsed back into the model id, and AuditFlowDef.getDomainAndBizType splits the definition
 * key into domain and bizType. Nothing is cached; each getter recomputes from the wrapped
 * execution.
 */
package com.mirario.eams.auditflow.engine.delegate;

import com.mirario.eams.auditflow.domain.model.AuditFlowDef;
import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateExecution;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import org.activiti.engine.delegate.DelegateExecution;

/**
 * flow service task
 */
public class AuditFlowDelegateExecution {

    private SimpleFlowDelegateExecution simpleFlowDelegateExecution;

    public AuditFlowDelegateExecution(SimpleFlowDelegateExecution simpleFlowDelegateExecution) {
        this.simpleFlowDelegateExecution = simpleFlowDelegateExecution;
    }

    public Long getModelId() {
        // Long.valueOf throws NumberFormatException if the business key is not numeric.
        return Long.valueOf(simpleFlowDelegateExecution.getBusinessKey());
    }

    public String getDomain() {
        return AuditFlowDef.getDomainAndBizType(simpleFlowDelegateExecution.getSimpleFlowDefKey()).getValue0();
    }

    public BizTypeAssoc getBizType() {
        return AuditFlowDef.getDomainAndBizType(simpleFlowDelegateExecution.getSimpleFlowDefKey()).getValue1();
    }

    public DelegateExecution getActExecution() {
        return simpleFlowDelegateExecution.getActExecution();
    }

}
