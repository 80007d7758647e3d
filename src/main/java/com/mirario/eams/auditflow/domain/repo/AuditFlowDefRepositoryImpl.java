/*
 * Stores audit flow definitions through AuditFlowDefMapper, which also serves the base class for
 * the root row, and keeps each definition's ordered task list as separate rows. Task rows are
 * written after the root write and keyed by auditFlowDef.getId(). Update rewrites the root and
 * then replaces every task row. The returned count reflects only the root write.
 */
package com.mirario.eams.auditflow.domain.repo;

import com.mirario.eams.auditflow.domain.model.AuditFlowDef;
import com.mirario.eams.auditflow.domain.model.AuditFlowDefAssoc;
import com.mirario.eams.auditflow.domain.model.AuditFlowTaskDef;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.log.annotation.Loggable;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class AuditFlowDefRepositoryImpl extends AbstractRootEntityRepository<AuditFlowDef, AuditFlowDefAssoc>
        implements AuditFlowDefRepository {
    @Autowired
    private AuditFlowDefMapper auditFlowDefMapper;

    @Override
    protected RootEntityMapper<AuditFlowDef> getRootEntityMapper() {
        return auditFlowDefMapper;
    }

    @Override
    public AuditFlowDef getByDomainAndBizType(String domain, BizTypeAssoc bizTypeAssoc) {
        // A null bizTypeAssoc is passed on as a null id instead of being dereferenced.
        return auditFlowDefMapper.getByDomainAndBizType(domain, bizTypeAssoc == null ? null : bizTypeAssoc.getId());
    }

    @Override
    @Loggable
    public int insert(AuditFlowDef auditFlowDef) {
        int result = super.insert(auditFlowDef);
        // Each task gets a fresh id from nextTaskId and its list index as its order, so three
        // tasks are stored with orders 0, 1 and 2.
        for (int i = 0; i < auditFlowDef.getTaskDefList().size(); i++) {
            AuditFlowTaskDef auditFlowTaskDef = auditFlowDef.getTaskDefList().get(i);
            auditFlowDefMapper.insertTask(auditFlowDef.getId(), auditFlowDefMapper.nextTaskId(), i, auditFlowTaskDef);
        }
        return result;
    }

    @Override
    @Loggable
    public int update(AuditFlowDef auditFlowDef) {
        int result = super.update(auditFlowDef);
        //删除原有的数据，然后重新插入
        auditFlowDefMapper.deleteTasksByFlowDefId(auditFlowDef.getId());
        for (int i = 0; i < auditFlowDef.getTaskDefList().size(); i++) {
            AuditFlowTaskDef auditFlowTaskDef = auditFlowDef.getTaskDefList().get(i);
            auditFlowDefMapper.insertTask(auditFlowDef.getId(), auditFlowDefMapper.nextTaskId(), i, auditFlowTaskDef);
        }
        return result;
    }
}
