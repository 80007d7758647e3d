/*
 * Runs simple flows on top of Activiti's runtime and task services. Each simple flow definition
 * key is mapped through SimpleFlowHelper to an Activiti process definition key, and an instance is
 * found by that key together with the business key given when it was started. Starting an instance
 * records both keys as process variables. Completing a task sets a pass variable named after the
 * task's definition key. Both services must be injected through the setters before any method is
 * called.
 */
package com.mirario.eams.infras.simpleflow.engine;

import com.mirario.eams.infras.simpleflow.engine.task.SimpleFlowTask;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.activiti.engine.runtime.ProcessInstance;
import org.activiti.engine.task.Task;
import org.activiti.engine.task.TaskQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class SimpleFlowEngineImpl implements SimpleFlowEngine  {

    private TaskService taskService;
    private RuntimeService runtimeService;

    @Override
    public void startFlow(String simpleFlowDefinitionKey, String businessKey) {
        startFlow(simpleFlowDefinitionKey, businessKey, null);
    }

    @Override
    public void startFlow(String simpleFlowDefinitionKey, String businessKey, Map<String, Object> variables) {
        // The built-in keys go in first and the caller's map is applied over them, so a caller
        // variable with the same name replaces a built-in value.
        Map<String, Object> builtInVariables = new HashMap<>();
        builtInVariables.put(VAR_SIMPLE_FLOW_DEF_KEY, simpleFlowDefinitionKey);
        builtInVariables.put(VAR_BUSINESS_KEY, businessKey);
        if (null != variables) {
            builtInVariables.putAll(variables);
        }

        // For definition key leave, this starts the latest process with key SIMPLE-FLOW.leave and
        // also stores businessKey as the instance's business key.
        runtimeService.startProcessInstanceByKey(
                SimpleFlowHelper.convertToProcessDefKey(simpleFlowDefinitionKey),
                businessKey,
                builtInVariables);
    }

    @Override
    public void deleteFlow(String simpleFlowDefinitionKey, String businessKey, String reason) {
        // singleResult returns null when nothing matches, and Activiti throws if more than one
        // instance shares the business key under this process key.
        ProcessInstance processInstance = runtimeService.createProcessInstanceQuery()
                .processInstanceBusinessKey(
                        businessKey,
                        SimpleFlowHelper.convertToProcessDefKey(simpleFlowDefinitionKey))
                .includeProcessVariables()
                .singleResult();

        // A missing instance is ignored, so deleting twice has no effect the second time.
        if (null != processInstance) {
            runtimeService.deleteProcessInstance(processInstance.getProcessInstanceId(), reason);
        }
    }

    @Override
    public void activeFlow(String simpleFlowDefinitionKey, String businessKey) {
        // Only a suspended instance matches, so calling this on an active or missing flow does
        // nothing.
        ProcessInstance processInstance = runtimeService.createProcessInstanceQuery()
                .processInstanceBusinessKey(
                        businessKey,
                        SimpleFlowHelper.convertToProcessDefKey(simpleFlowDefinitionKey))
                .includeProcessVariables()
                .suspended()
                .singleResult();

        if (null != processInstance) {
            runtimeService.activateProcessInstanceById(processInstance.getProcessInstanceId());
        }
    }

    @Override
    public void suspendFlow(String simpleFlowDefinitionKey, String businessKey) {
        // Only an active instance matches, so suspending an already suspended flow does nothing.
        ProcessInstance processInstance = runtimeService.createProcessInstanceQuery()
                .processInstanceBusinessKey(
                        businessKey,
                        SimpleFlowHelper.convertToProcessDefKey(simpleFlowDefinitionKey))
                .active()
                .singleResult();

        if (null != processInstance) {
            runtimeService.suspendProcessInstanceById(processInstance.getProcessInstanceId());
        }
    }

    @Override
    public SimpleFlowTask getTaskById(String actTaskId) {
        // The query result is wrapped as it is, including the case where no task has this id.
        SimpleFlowTask simpleFlowTask = new SimpleFlowTask(taskService.createTaskQuery()
                .taskId(actTaskId)
                .includeProcessVariables()
                .includeTaskLocalVariables()
                .singleResult());

        return simpleFlowTask;
    }

    @Override
    public List<SimpleFlowTask> getTasksByUser(String simpleFlowDefinitionKey, String userId) {
        // Matches tasks the user is assigned to or is a candidate for, in any instance of this
        // flow, and wraps each one as a SimpleFlowTask.
        List<SimpleFlowTask> tasks = taskService.createTaskQuery()
                .processDefinitionKey(SimpleFlowHelper.convertToProcessDefKey(simpleFlowDefinitionKey))
                .taskCandidateOrAssigned(userId)
                .includeProcessVariables()
                .includeTaskLocalVariables()
                .list()
                .stream()
                .map(SimpleFlowTask::new)
                .collect(Collectors.toList());

        return tasks;
    }

    @Override
    public List<SimpleFlowTask> getTasksByBusinessKey(String simpleFlowDefinitionKey, String businessKey) {
        // Returns the open tasks of the one instance that carries this business key, or an empty
        // list once the flow has ended or was never started.
        List<SimpleFlowTask> tasks = taskService.createTaskQuery()
                .processDefinitionKey(SimpleFlowHelper.convertToProcessDefKey(simpleFlowDefinitionKey))
                .processInstanceBusinessKey(businessKey)
                .includeProcessVariables()
                .includeTaskLocalVariables()
                .list()
                .stream()
                .map(SimpleFlowTask::new)
                .collect(Collectors.toList());

        return tasks;
    }

    @Override
    public void completeTaskPass(String actTaskId) {
        completeTask(actTaskId, Boolean.TRUE, null);
    }

    @Override
    public void completeTaskFail(String actTaskId) {
        completeTask(actTaskId, Boolean.FALSE, null);
    }

    @Override
    public void completeTaskPass(String actTaskId, Map<String, Object> variables) {
        completeTask(actTaskId, Boolean.TRUE, variables);
    }

    @Override
    public void completeTaskFail(String actTaskId, Map<String, Object> variables) {
        completeTask(actTaskId, Boolean.FALSE, variables);
    }

    private void completeTask(String actTaskId, boolean pass, Map<String, Object> variables) {
        // A task id that matches nothing leaves task null, and the next statement fails with a
        // NullPointerException.
        Task task = taskService.createTaskQuery()
                .taskId(actTaskId)
                .includeProcessVariables()
                .includeTaskLocalVariables()
                .singleResult();

        Map<String, Object> builtInVariables =  new HashMap<>();
        // For a task whose definition key is approve.1, the variable is VAR_PASS_APPROVE_1 set to
        // true or false.
        builtInVariables.put(
                SimpleFlowHelper.getPassVariableName(task.getTaskDefinitionKey()),
                pass);

        // Caller variables are applied after the pass flag, so they can overwrite it.
        if (null != variables) {
            builtInVariables.putAll(variables);
        }

        taskService.complete(task.getId(), builtInVariables);
    }


    /**
     * Setter injection fills the services used by every method in this class.
     */
    @Autowired
    public void setTaskService(TaskService taskService) {
        this.taskService = taskService;
    }

    @Autowired
    public void setRuntimeService(RuntimeService runtimeService) {
        this.runtimeService = runtimeService;
    }

}
