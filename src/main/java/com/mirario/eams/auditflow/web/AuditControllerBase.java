/*
 * Abstract base for audit controllers that holds the Spring-injected AuditFlowEngine and makes
 * each subclass name its domain, which subclasses pass to engine queries.
 */
package com.mirario.eams.auditflow.web;

import com.mirario.eams.auditflow.engine.AuditFlowEngine;
import com.mirario.eams.security.web.SecuritySupportController;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * 申请控制器基类
 *
 */
public abstract class AuditControllerBase extends SecuritySupportController {

    /**
     * Set through setter injection, so it stays null until Spring calls setAuditFlowEngine.
     */
    protected AuditFlowEngine auditFlowEngine;

    /**
     * 获取域名
     * @return
     */
    protected abstract String getDomain();

    @Autowired
    public void setAuditFlowEngine(AuditFlowEngine auditFlowEngine) {
        this.auditFlowEngine = auditFlowEngine;
    }

}
