/*
 * Defines the operations on simple flows: start, delete, activate and suspend an instance named by
 * definition key and business key, and query and complete its tasks. A task is completed as either
 * pass or fail.
 */
package com.mirario.eams.infras.simpleflow.engine;

import com.mirario.eams.infras.simpleflow.engine.task.SimpleFlowTask;

import java.util.List;
import java.util.Map;

public interface SimpleFlowEngine {

    /**
     * These names are stored as process variables on each started instance, holding the definition
     * key and the business key.
     */
    String VAR_SIMPLE_FLOW_DEF_KEY = "SIMPLE_FLOW_DEFINITION_KEY";
    String VAR_BUSINESS_KEY = "SIMPLE_FLOW_BUSINESS_KEY";

    void startFlow(String simpleFlowDefinitionKey, String businessKey);
    void startFlow(String simpleFlowDefinitionKey, String businessKey, Map<String, Object> variables);
    void deleteFlow(String simpleFlowDefinitionKey, String businessKey, String reason);
    void activeFlow(String simpleFlowDefinitionKey, String businessKey);
    void suspendFlow(String simpleFlowDefinitionKey, String businessKey);

    SimpleFlowTask getTaskById(String actTaskId);
    List<SimpleFlowTask> getTasksByBusinessKey(String simpleFlowDefinitionKey, String businessKey);
    List<SimpleFlowTask> getTasksByUser(String simpleFlowDefinitionKey, String userId);

    /**
     * The pass and fail variants differ only in the pass flag recorded for the completed task.
     */
    void completeTaskPass(String actTaskId);
    void completeTaskFail(String actTaskId);
    void completeTaskPass(String actTaskId, Map<String, Object> variables);
    void completeTaskFail(String actTaskId, Map<String, Object> variables);

}
