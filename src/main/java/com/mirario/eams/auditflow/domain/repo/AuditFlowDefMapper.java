/*
 * MyBatis statements for audit flow definitions and their task rows: a lookup by domain and
 * business type id, plus task statements the repository pairs, taking an id from nextTaskId for
 * each insertTask call.
 */
package com.mirario.eams.auditflow.domain.repo;

import com.mirario.eams.auditflow.domain.model.AuditFlowDef;
import com.mirario.eams.auditflow.domain.model.AuditFlowTaskDef;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface AuditFlowDefMapper extends RootEntityMapper<AuditFlowDef> {
    AuditFlowDef getByDomainAndBizType(@Param("domain") String domain, @Param("bizTypeId") Long bizTypeId);

    long nextTaskId();

    /**
     * The order argument is bound under the name order_ and receives the task's zero-based index
     * in the definition's list.
     */
    int insertTask(@Param("flowDefId") Long flowDefId, @Param("id") Long id, @Param("order_") int order, @Param("taskDef") AuditFlowTaskDef taskDef);

    int deleteTasksByFlowDefId(@Param("flowDefId") Long flowDefId);
}
