/*
 * Deploys a three-step definition that sets listener bean names, candidate getter beans and form
 * keys, then reads back the deployed process diagram and BPMN XML by flow key. Both are written to
 * files under target for inspection by hand. The test has no assertions, so it fails only if
 * deploying, reading back or copying throws an exception. It depends on the shared engine services
 * being set by the base class setup.
 */
package com.mirario.eams.infras.simpleflow.engine;

import com.mirario.eams.infras.activiti.ActivitiStandaloneTestBase;
import com.mirario.eams.infras.simpleflow.bpmn.SimpleFlowDefinition;
import com.mirario.eams.infras.simpleflow.bpmn.SimpleFlowTaskDefinition;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class SimpleFlowRepositoryIT extends ActivitiStandaloneTestBase {

  private SimpleFlowRepository simpleFlowRepository;

  private final String defaultFlowKey = "SimpleFlowRepositoryTest";

  /**
   * Runs after the base class setup, so repositoryService is set before it is injected.
   */
  @BeforeClass(dependsOnMethods = "prepareActivitiEngine")
  public void prepareService() {
    SimpleFlowRepositoryImpl simpleFlowRepository = new SimpleFlowRepositoryImpl();
    simpleFlowRepository.setRepositoryService(repositoryService);
    this.simpleFlowRepository = simpleFlowRepository;
  }

  @Test
  public void testDeploy() throws IOException {
    SimpleFlowDefinition simpleFlowDefinition = new SimpleFlowDefinition();
    simpleFlowDefinition.setKey(defaultFlowKey);
    simpleFlowDefinition.setName("Simple Audit Flow");
    // The flow-level and step-level listener and getter settings are bean names only, so
    // deployment has to accept the names without calling any bean.
    simpleFlowDefinition.setCompleteListenerBean("listenerBean");
    List<SimpleFlowTaskDefinition> tasks = new ArrayList<>();
    simpleFlowDefinition.setTaskDefinitions(tasks);
    SimpleFlowTaskDefinition taskDefinition = new SimpleFlowTaskDefinition();
    taskDefinition.setKey("user-task1");
    taskDefinition.setName("User Task");
    taskDefinition.setAssignee("assignee1");
    taskDefinition.setCompleteListenerBean("someBean");
    taskDefinition.setFormKey("form-key-1");
    tasks.add(taskDefinition);
    SimpleFlowTaskDefinition taskDefinition1 = new SimpleFlowTaskDefinition();
    taskDefinition1.setKey("user-task2");
    taskDefinition1.setName("User Task2");
    // The second step has no assignee or candidate list, only a getter bean for candidate users;
    // the third step uses a getter bean for candidate groups instead.
    taskDefinition1.setCandidateUsersGetterBean("bean");
    taskDefinition1.setCreateListenerBean("someBean2");
    taskDefinition1.setFormKey("form-key-2");
    tasks.add(taskDefinition1);
    SimpleFlowTaskDefinition taskDefinition2 = new SimpleFlowTaskDefinition();
    taskDefinition2.setKey("user-task3");
    taskDefinition2.setName("User Task3");
    taskDefinition2.setCandidateGroupsGetterBean("bean");
    taskDefinition2.setCompleteListenerBean("someBean");
    taskDefinition2.setCreateListenerBean("someBean2");
    taskDefinition2.setFormKey("form-key-3");
    tasks.add(taskDefinition2);
    simpleFlowRepository.deploy(simpleFlowDefinition);

    // The diagram and XML are looked up by the definition key, not by a deployment id, and each
    // copy replaces any file left at that path by an earlier run.
    InputStream processDiagram = simpleFlowRepository.getProcessDiagram(simpleFlowDefinition.getKey());
    File destination = new File("target/simple-flow-test-diagram.png");
    FileUtils.copyInputStreamToFile(processDiagram, destination);

    InputStream processBpmnXml = simpleFlowRepository.getProcessBpmnXml(simpleFlowDefinition.getKey());
    File destination1 = new File("target/simple-flow-test-diagram.bpmn");
    FileUtils.copyInputStreamToFile(processBpmnXml, destination1);
  }

}
