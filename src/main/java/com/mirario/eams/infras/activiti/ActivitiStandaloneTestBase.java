/*
 * Builds a standalone Activiti process engine on an in-memory database and exposes its task,
 * runtime, repository and identity services as static fields for subclasses. Subclasses make their
 * own setup depend on prepareActivitiEngine so the fields are filled before they wire services.
 * Because the fields are static, each run of the setup replaces the services seen by every
 * subclass.
 */
package com.mirario.eams.infras.activiti;

import com.mirario.eams.infras.simpleflow.engine.task.SimpleFlowTask;

import java.util.List;

import org.activiti.engine.IdentityService;
import org.activiti.engine.ProcessEngine;
import org.activiti.engine.ProcessEngineConfiguration;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.RuntimeService;
import org.activiti.engine.TaskService;
import org.testng.annotations.BeforeClass;

public class ActivitiStandaloneTestBase {

  protected static TaskService taskService;

  protected static RuntimeService runtimeService;

  protected static RepositoryService repositoryService;

  protected static IdentityService identityService;

  @BeforeClass
  public static void prepareActivitiEngine() {
    // The "true" schema setting makes the engine create its tables on the empty database when it
    // is built.
    ProcessEngine processEngine = ProcessEngineConfiguration.createStandaloneInMemProcessEngineConfiguration()
        .setDatabaseSchemaUpdate("true")
        .buildProcessEngine();
    taskService = processEngine.getTaskService();
    runtimeService = processEngine.getRuntimeService();
    repositoryService = processEngine.getRepositoryService();
    identityService = processEngine.getIdentityService();
  }


  /**
   * Prints the engine task id and the step key of each task; each task must carry an engine task,
   * or getActTask() throws.
   */
  public void printTasks(List<SimpleFlowTask> taskList) {
    for (SimpleFlowTask task : taskList) {
      System.out.println(task.getActTask().getId());
      System.out.println(task.getKey());
    }
  }

}
