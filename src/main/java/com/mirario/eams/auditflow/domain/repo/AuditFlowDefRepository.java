/*
 * Repository contract for audit flow definitions that adds a lookup by domain and business type to
 * the generic root-entity operations.
 */
package com.mirario.eams.auditflow.domain.repo;

import com.mirario.eams.auditflow.domain.model.AuditFlowDef;
import com.mirario.eams.auditflow.domain.model.AuditFlowDefAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

public interface AuditFlowDefRepository extends RootEntityRepository<AuditFlowDef, AuditFlowDefAssoc> {
    AuditFlowDef getByDomainAndBizType(String domain, BizTypeAssoc bizTypeAssoc);
}
