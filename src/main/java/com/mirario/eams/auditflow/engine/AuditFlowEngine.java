package com.mirario.eams.auditflow.engine;

import com.mirario.eams.auditflow.engine.task.AuditTask;
import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import java.util.List;
import java.util.Map;

/**
 * Engine Delegate
 *
 */
public interface AuditFlowEngine {

    /**
     * 启动工作流
     */
    void startFlow(String domain, BizTypeAssoc bizType, Association modelId);

    /**
     * 启动工作流
     */
    void startFlow(String domain, BizTypeAssoc bizType, Association modelId, Map<String, Object> variables);

    /**
     * Execution 删除
     */
    void deleteFlow(String domain, BizTypeAssoc bizType, Association modelId, String reason);

    /**
     * Execution 激活
     */
    void activeFlow(String domain, BizTypeAssoc bizType, Association modelId);

    /**
     * Execution 挂起
     */
    void suspendFlow(String domain, BizTypeAssoc bizType, Association modelId);

    /**
     * 以任务ID检索 com.mirario.eams.infras.simpleflow.engine.task.SimpleFlowTask
     */
    AuditTask getTaskById(String actTaskId);

    /**
     * 检索 com.mirario.eams.infras.simpleflow.engine.task.SimpleFlowTask
     */
    List<AuditTask> getTasksByModelId(String domain, BizTypeAssoc bizType, Association modelId);

    /**
     * 某用户的 com.mirario.eams.infras.simpleflow.engine.task.SimpleFlowTask
     */
    List<AuditTask> getTasksByUser(String domain, BizTypeAssoc bizType, PersonAssoc personAssoc);

    /**
     * 完成 Task
     */
    void completeTaskPass(String actTaskId);

    /**
     * 完成 Task
     */
    void completeTaskFail(String actTaskId);

    /**
     * 完成 Task
     */
    void completeTaskPass(String actTaskId, PersonAssoc personAssoc);

    /**
     * 完成 Task
     */
    void completeTaskFail(String actTaskId, PersonAssoc personAssoc);

    /**
     * 完成 Task
     */
    void completeTaskPass(String actTaskId, PersonAssoc personAssoc, Map<String, Object> variables);

    /**
     * 完成 Task
     */
    void completeTaskFail(String actTaskId, PersonAssoc personAssoc, Map<String, Object> variables);
}
