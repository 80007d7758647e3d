/*
 * Translates audit-flow calls, keyed by domain, business type and model, into calls on the
 * SimpleFlowEngine. Each flow-scoped method turns domain and bizType into a definition key with
 * AuditFlowDef.getSimpleFlowDefinitionKey and uses the model id's string form as the business key,
 * so start, delete, activate, suspend and task lookups for one model all pass the same pair of
 * keys. Starting a flow seeds each task's Chinese and English names as variables. The complete
 * methods that take a person record that person under an AUDIT_PERSON_ variable tied to the task
 * id, and AuditFlowDelegateTask reads both kinds of variable back under the same names.
 */
package com.mirario.eams.auditflow.engine;

import com.mirario.eams.auditflow.domain.model.AuditFlowDef;
import com.mirario.eams.auditflow.domain.model.AuditFlowTaskDef;
import com.mirario.eams.auditflow.domain.repo.AuditFlowDefRepository;
import com.mirario.eams.auditflow.engine.exception.AuditFlowException;
import com.mirario.eams.auditflow.engine.task.AuditTask;
import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.simpleflow.engine.SimpleFlowEngine;
import com.mirario.eams.infras.simpleflow.engine.SimpleFlowHelper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Engine Delegate
 *
 */
@Service
public class AuditFlowEngineImpl implements AuditFlowEngine {

    /**
     * Prefix of the per-task variable that holds who completed a task;
     * AuditFlowDelegateTask.getPerson builds the same name from its own literal, so the two must
     * change together.
     */
    private static final String AUDIT_PERSON_PREFIX = "AUDIT_PERSON_";

    @Autowired private SimpleFlowEngine simpleFlowEngine;

    @Autowired private AuditFlowDefRepository auditFlowDefRepository;

    public AuditFlowEngineImpl() {

    }

    /**
     * 启动工作流
     */
    @Override
    public void startFlow(String domain, BizTypeAssoc bizType, Association modelId) {

        // Delegates with null variables, so only the task-name variables are set.
        startFlow(domain, bizType, modelId, null);

    }

    /**
     * 启动工作流
     */
    @Override
    public void startFlow(String domain, BizTypeAssoc bizType, Association modelId, Map<String, Object> variables) {

        // The stored definition supplies the task names; it is looked up by the same domain and
        // bizType that form the definition key passed to the engine below.
        final AuditFlowDef flowDef = auditFlowDefRepository.getByDomainAndBizType(domain, bizType);

        // With no stored definition there is nothing to start, so an AuditFlowException names the
        // domain and the bizType id, writing null when bizType is null so that building the
        // message does not itself throw.
        if (flowDef == null) {
            if (bizType != null) {
                throw new AuditFlowException("数据库中没有对应的AuditFlow数据, domain[" + domain + "], bizType[" + bizType.getId() + "]");
            } else {
                throw new AuditFlowException("数据库中没有对应的AuditFlow数据, domain[" + domain + "], bizType[null]");
            }
        }

        List<AuditFlowTaskDef> taskDefList = flowDef.getTaskDefList();

        final Map<String, Object> builtInVariables = new HashMap<>();

        // Each task definition adds two variables: for key review, getVariableName is applied to
        // review_ZH and review_EN, holding the Chinese and English names that
        // AuditFlowDelegateTask.getNameZh and getNameEn later read.
        for (AuditFlowTaskDef taskDef : taskDefList) {

            builtInVariables.put(SimpleFlowHelper.getVariableName(taskDef.getKey() + "_ZH"), taskDef.getNameZh());
            builtInVariables.put(SimpleFlowHelper.getVariableName(taskDef.getKey() + "_EN"), taskDef.getNameEn());
        }

        // Caller variables go in last, so any with the same name replace the built-in ones; a null
        // map adds nothing.
        if (variables != null) {
            builtInVariables.putAll(variables);
        }

        // The model id's string form becomes the business key, which the delegate wrappers parse
        // back with Long.valueOf.
        simpleFlowEngine.startFlow(AuditFlowDef.getSimpleFlowDefinitionKey(domain, bizType), modelId.getId().toString(), builtInVariables);

    }

    /**
     * Execution 删除
     */
    @Override public void deleteFlow(String domain, BizTypeAssoc bizType, Association modelId, String reason) {

        // A null reason is refused before the engine is called; an empty string still passes.
        if (reason == null) {

            throw new AuditFlowException("删除原因不能为null");
        }

        simpleFlowEngine.deleteFlow(AuditFlowDef.getSimpleFlowDefinitionKey(domain, bizType), modelId.getId().toString(), reason);
    }

    /**
     * Execution 激活
     */
    @Override public void activeFlow(String domain, BizTypeAssoc bizType, Association modelId) {

        simpleFlowEngine.activeFlow(AuditFlowDef.getSimpleFlowDefinitionKey(domain, bizType), modelId.getId().toString());
    }

    /**
     * Execution 挂起
     */
    @Override public void suspendFlow(String domain, BizTypeAssoc bizType, Association modelId) {

        simpleFlowEngine.suspendFlow(AuditFlowDef.getSimpleFlowDefinitionKey(domain, bizType), modelId.getId().toString());
    }


    /**
     * 以ID检索
     */
    @Override
    public AuditTask getTaskById(String actTaskId) {

        return new AuditTask(simpleFlowEngine.getTaskById(actTaskId));
    }

    /**
     * 检索 com.mirario.eams.infras.simpleflow.engine.task.SimpleFlowTask
     */
    @Override
    public List<AuditTask> getTasksByModelId(String domain, BizTypeAssoc bizType, Association modelId) {

        // Each SimpleFlowTask from the business-key lookup is wrapped in an AuditTask, and an
        // empty lookup gives an empty list.
        return simpleFlowEngine.getTasksByBusinessKey(AuditFlowDef.getSimpleFlowDefinitionKey(domain, bizType), modelId.getId().toString())
                               .stream().map(AuditTask::new).collect(Collectors.toList());
    }

    /**
     * 某用户的 com.mirario.eams.infras.simpleflow.engine.task.SimpleFlowTask
     */
    @Override
    public List<AuditTask> getTasksByUser(String domain, BizTypeAssoc bizType, PersonAssoc personAssoc) {

        // The user is queried as P followed by the person id, for example P7 for person 7.
        return simpleFlowEngine.getTasksByUser(AuditFlowDef.getSimpleFlowDefinitionKey(domain, bizType), "P" + personAssoc.getId().toString())
                               .stream().map(AuditTask::new).collect(Collectors.toList());
    }

    /**
     * 完成 Task
     */
    @Override
    public void completeTaskPass(String actTaskId) {

        // Sets no AUDIT_PERSON_ variable, unlike the overloads that take a person.
        simpleFlowEngine.completeTaskPass(actTaskId);

    }

    /**
     * 完成 Task
     */
    @Override
    public void completeTaskFail(String actTaskId) {

        simpleFlowEngine.completeTaskFail(actTaskId);

    }

    /**
     * 完成 Task
     */
    @Override
    public void completeTaskPass(String actTaskId, PersonAssoc personAssoc) {

        final Map<String, Object> builtInVariables = new HashMap<>();

        // The person is stored under a name built from the task id, e.g. getVariableName of
        // AUDIT_PERSON_42 for task 42, so each task keeps its own completer.
        builtInVariables.put(SimpleFlowHelper.getVariableName(AUDIT_PERSON_PREFIX + actTaskId), personAssoc.getId());

        simpleFlowEngine.completeTaskPass(actTaskId, builtInVariables);
    }

    /**
     * 完成 Task
     */
    @Override
    public void completeTaskFail(String actTaskId, PersonAssoc personAssoc) {

        final Map<String, Object> builtInVariables = new HashMap<>();
        builtInVariables.put(SimpleFlowHelper.getVariableName(AUDIT_PERSON_PREFIX + actTaskId), personAssoc.getId());

        simpleFlowEngine.completeTaskFail(actTaskId, builtInVariables);
    }

    /**
     * 完成 Task
     */
    @Override
    public void completeTaskPass(String actTaskId, PersonAssoc personAssoc, Map<String, Object> variables) {

        final Map<String, Object> builtInVariables = new HashMap<>();
        builtInVariables.put(SimpleFlowHelper.getVariableName(AUDIT_PERSON_PREFIX + actTaskId), personAssoc.getId());

        // Caller variables are added after the person entry and overwrite it if they use the same
        // name.
        if (variables != null) {
            builtInVariables.putAll(variables);
        }

        simpleFlowEngine.completeTaskPass(actTaskId, builtInVariables);
    }

    /**
     * 完成 Task
     */
    @Override
    public void completeTaskFail(String actTaskId, PersonAssoc personAssoc, Map<String, Object> variables) {

        final Map<String, Object> builtInVariables = new HashMap<>();
        builtInVariables.put(SimpleFlowHelper.getVariableName(AUDIT_PERSON_PREFIX + actTaskId), personAssoc.getId());

        if (variables != null) {
            builtInVariables.putAll(variables);
        }

        simpleFlowEngine.completeTaskFail(actTaskId, builtInVariables);

    }
}
