/*
 * Declares deploying a simple flow definition and reading a process's diagram and BPMN XML as
 * streams by process definition key.
 */
package com.mirario.eams.infras.simpleflow.engine;

import com.mirario.eams.infras.simpleflow.bpmn.SimpleFlowDefinition;

import java.io.InputStream;

public interface SimpleFlowRepository {

    void deploy(SimpleFlowDefinition simpleFlowDefinition);
    InputStream getProcessDiagram(String processDefinitionKey);
    InputStream getProcessBpmnXml(String processDefinitionKey);

}
