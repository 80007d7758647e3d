/*
 * Integration tests for SimpleFlowEngineImpl on the shared in-memory engine. Setup deploys a
 * three-step definition, and the tests start instances with business key "123456", query the open
 * tasks by business key, user and id, and complete them with pass or fail. The tests share engine
 * state and run in the order fixed by dependsOnMethods, so each one relies on the instances,
 * deployments and identities left by earlier tests. Extra tests deploy definitions under suffixed
 * keys, so the same business key can be reused without their tasks being counted under the default
 * flow.
 */
package com.mirario.eams.infras.simpleflow.engine;

import com.mirario.eams.infras.activiti.ActivitiStandaloneTestBase;
import com.mirario.eams.infras.simpleflow.bpmn.SimpleFlowDefinition;
import com.mirario.eams.infras.simpleflow.bpmn.SimpleFlowTaskDefinition;
import com.mirario.eams.infras.simpleflow.engine.task.SimpleFlowTask;

import java.util.ArrayList;
import java.util.List;

import org.activiti.engine.impl.persistence.entity.GroupEntity;
import org.activiti.engine.impl.persistence.entity.UserEntity;
import org.testng.Assert;
import org.testng.annotations.BeforeClass;
import org.testng.annotations.Test;

public class SimpleFlowEngineImplIT extends ActivitiStandaloneTestBase {

  private SimpleFlowRepository simpleFlowRepository;

  private SimpleFlowEngine simpleFlowEngine;

  /**
   * Other tests append "-1", "-2" and "-3" to this key so each deploys its own definition.
   */
  private final String defaultFlowKey = "SimpleFlowEngineTest";

  /**
   * Depends on the base class setup so that repositoryService, taskService and runtimeService are
   * set before they are injected through setters.
   */
  @BeforeClass(dependsOnMethods = "prepareActivitiEngine")
  public void prepareService() {
    SimpleFlowRepositoryImpl simpleFlowRepository = new SimpleFlowRepositoryImpl();
    simpleFlowRepository.setRepositoryService(repositoryService);
    this.simpleFlowRepository = simpleFlowRepository;

    SimpleFlowEngineImpl simpleFlowEngine = new SimpleFlowEngineImpl();
    simpleFlowEngine.setTaskService(taskService);
    simpleFlowEngine.setRuntimeService(runtimeService);
    this.simpleFlowEngine = simpleFlowEngine;

    SimpleFlowDefinition simpleFlowDefinition = new SimpleFlowDefinition();
    simpleFlowDefinition.setKey(defaultFlowKey);
    simpleFlowDefinition.setName("Simple Audit Flow");
    List<SimpleFlowTaskDefinition> tasks = new ArrayList<>();
    simpleFlowDefinition.setTaskDefinitions(tasks);
    // Three sequential steps, each with a single assignee and a form key;
    // testGetTasksByBusinessKey checks the first step's form key.
    SimpleFlowTaskDefinition taskDefinition = new SimpleFlowTaskDefinition();
    taskDefinition.setKey("user-task1");
    taskDefinition.setName("User Task");
    taskDefinition.setAssignee("assignee1");
    taskDefinition.setFormKey("form-key-1");
    tasks.add(taskDefinition);
    SimpleFlowTaskDefinition taskDefinition1 = new SimpleFlowTaskDefinition();
    taskDefinition1.setKey("user-task2");
    taskDefinition1.setName("User Task2");
    taskDefinition1.setAssignee("assignee2");
    taskDefinition1.setFormKey("form-key-2");
    tasks.add(taskDefinition1);
    SimpleFlowTaskDefinition taskDefinition2 = new SimpleFlowTaskDefinition();
    taskDefinition2.setKey("user-task3");
    taskDefinition2.setName("User Task3");
    taskDefinition2.setAssignee("assignee3");
    taskDefinition2.setFormKey("form-key-3");
    tasks.add(taskDefinition2);
    // The definition must be deployed here because every test that starts this flow looks it up
    // only by defaultFlowKey.
    simpleFlowRepository.deploy(simpleFlowDefinition);
  }

  /**
   * Has no assertion; it passes unless startFlow throws, and the following tests read the instance
   * it creates.
   */
  @Test
  public void testStartFlow() {
    simpleFlowEngine.startFlow(defaultFlowKey, "123456");
  }

  @Test(dependsOnMethods = "testStartFlow")
  public void testGetTasksByBusinessKey() {
    List<SimpleFlowTask> taskList = simpleFlowEngine.getTasksByBusinessKey(defaultFlowKey, "123456");
    printTasks(taskList);
    Assert.assertEquals(taskList.size(), 1);
    Assert.assertEquals(taskList.get(0).getKey(), "user-task1");
    Assert.assertEquals(taskList.get(0).getName(), "User Task");
    Assert.assertEquals(taskList.get(0).getBusinessKey(), "123456");
    Assert.assertEquals(taskList.get(0).getFormKey(), "form-key-1");
  }

  /**
   * Traces one instance to its end: a pass on the first step leaves one open task, and a fail on
   * the second step leaves none.
   */
  @Test(dependsOnMethods = "testGetTasksByBusinessKey")
  public void testComplete() {
    List<SimpleFlowTask> taskList = simpleFlowEngine.getTasksByBusinessKey(defaultFlowKey, "123456");
    // The list must not be empty, or get(0) throws; it holds the task opened by testStartFlow.
    simpleFlowEngine.completeTaskPass(taskList.get(0).getActTaskId());

    taskList = simpleFlowEngine.getTasksByBusinessKey(defaultFlowKey, "123456");
    printTasks(taskList);
    Assert.assertEquals(taskList.size(), 1);

    simpleFlowEngine.completeTaskFail(taskList.get(0).getActTaskId());

    taskList = simpleFlowEngine.getTasksByBusinessKey(defaultFlowKey, "123456");
    printTasks(taskList);
    Assert.assertEquals(taskList.size(), 0);
  }

  @Test(dependsOnMethods = "testComplete")
  public void testComplete2() {
    simpleFlowEngine.startFlow(defaultFlowKey, "123456");

    List<SimpleFlowTask> taskList = simpleFlowEngine.getTasksByBusinessKey(defaultFlowKey, "123456");
    simpleFlowEngine.completeTaskPass(taskList.get(0).getActTaskId());
    taskList = simpleFlowEngine.getTasksByBusinessKey(defaultFlowKey, "123456");
    printTasks(taskList);
    Assert.assertEquals(taskList.size(), 1);
    simpleFlowEngine.completeTaskFail(taskList.get(0).getActTaskId());
    taskList = simpleFlowEngine.getTasksByBusinessKey(defaultFlowKey, "123456");
    printTasks(taskList);
    Assert.assertEquals(taskList.size(), 0);
  }

  /**
   * Deploys a second definition under "-1" and starts it, so that per-user queries can be checked
   * on an instance with one open step.
   */
  @Test(dependsOnMethods = "testStartFlow")
  public void testGetTasksByUser() {
    SimpleFlowDefinition simpleFlowDefinition = new SimpleFlowDefinition();
    String flowKey = defaultFlowKey + "-1";
    simpleFlowDefinition.setKey(flowKey);
    simpleFlowDefinition.setName("Simple Audit Flow");
    List<SimpleFlowTaskDefinition> tasks = new ArrayList<>();
    simpleFlowDefinition.setTaskDefinitions(tasks);
    SimpleFlowTaskDefinition taskDefinition = new SimpleFlowTaskDefinition();
    taskDefinition.setKey("user-task1");
    taskDefinition.setName("User Task");
    taskDefinition.setAssignee("assignee1");
    tasks.add(taskDefinition);
    SimpleFlowTaskDefinition taskDefinition1 = new SimpleFlowTaskDefinition();
    taskDefinition1.setKey("user-task2");
    taskDefinition1.setName("User Task2");
    taskDefinition1.setAssignee("assignee2");
    tasks.add(taskDefinition1);
    SimpleFlowTaskDefinition taskDefinition2 = new SimpleFlowTaskDefinition();
    taskDefinition2.setKey("user-task3");
    taskDefinition2.setName("User Task3");
    taskDefinition2.setAssignee("assignee3");
    tasks.add(taskDefinition2);
    simpleFlowRepository.deploy(simpleFlowDefinition);

    simpleFlowEngine.startFlow(flowKey, "123456");

    // Only the first step is open, so only its assignee, assignee1, gets a task; assignee2 and
    // assignee3 get none because their steps do not exist yet.
    List<SimpleFlowTask> assignee1 = simpleFlowEngine.getTasksByUser(flowKey, "assignee1");
    Assert.assertEquals(assignee1.size(), 1);

    List<SimpleFlowTask> assignee2 = simpleFlowEngine.getTasksByUser(flowKey, "assignee2");
    Assert.assertEquals(assignee2.size(), 0);
    List<SimpleFlowTask> assignee3 = simpleFlowEngine.getTasksByUser(flowKey, "assignee3");
    Assert.assertEquals(assignee3.size(), 0);
  }

  @Test(dependsOnMethods = "testGetTasksByUser")
  public void testGetTasksByUser2() {
    SimpleFlowDefinition simpleFlowDefinition = new SimpleFlowDefinition();
    String flowKey = defaultFlowKey + "-2";
    simpleFlowDefinition.setKey(flowKey);
    simpleFlowDefinition.setName("Simple Audit Flow");
    List<SimpleFlowTaskDefinition> tasks = new ArrayList<>();
    simpleFlowDefinition.setTaskDefinitions(tasks);
    SimpleFlowTaskDefinition taskDefinition = new SimpleFlowTaskDefinition();
    taskDefinition.setKey("user-task1");
    taskDefinition.setName("User Task");
    taskDefinition.setCandidateUsers(new String[] { "userId1", "userId2" });
    taskDefinition.setCandidateGroups(new String[] { "groupId1", "groupId2" });
    tasks.add(taskDefinition);
    SimpleFlowTaskDefinition taskDefinition1 = new SimpleFlowTaskDefinition();
    taskDefinition1.setKey("user-task2");
    taskDefinition1.setName("User Task2");
    taskDefinition1.setCandidateUsers(new String[] { "userId2", "userId3" });
    taskDefinition1.setCandidateGroups(new String[] { "groupId2", "groupId3" });
    tasks.add(taskDefinition1);
    SimpleFlowTaskDefinition taskDefinition2 = new SimpleFlowTaskDefinition();
    taskDefinition2.setKey("user-task3");
    taskDefinition2.setName("User Task3");
    taskDefinition2.setCandidateUsers(new String[] { "userId3", "userId4" });
    taskDefinition2.setCandidateGroups(new String[] { "groupId3", "groupId4" });
    tasks.add(taskDefinition2);
    simpleFlowRepository.deploy(simpleFlowDefinition);

    simpleFlowEngine.startFlow(flowKey, "123456");

    // userId1 and userId2 are candidate users of the open first step and get one task each;
    // userId3 and userId4 are candidates only of later steps and get none.
    List<SimpleFlowTask> userId1 = simpleFlowEngine.getTasksByUser(flowKey, "userId1");
    Assert.assertEquals(userId1.size(), 1);

    List<SimpleFlowTask> userId2 = simpleFlowEngine.getTasksByUser(flowKey, "userId2");
    Assert.assertEquals(userId2.size(), 1);
    List<SimpleFlowTask> userId3 = simpleFlowEngine.getTasksByUser(flowKey, "userId3");
    Assert.assertEquals(userId3.size(), 0);
    List<SimpleFlowTask> userId4 = simpleFlowEngine.getTasksByUser(flowKey, "userId4");
    Assert.assertEquals(userId4.size(), 0);

    // register groups and memberships so candidate groups resolve to users
    identityService.saveGroup(new GroupEntity("groupId1"));
    identityService.saveGroup(new GroupEntity("groupId2"));
    identityService.saveGroup(new GroupEntity("groupId3"));
    identityService.saveGroup(new GroupEntity("groupId4"));
    // userId3 joins groupId1 and groupId2, both candidate groups of the open first step, while
    // userId4 joins groupId3 and groupId4, which only later steps name.
    identityService.saveUser(new UserEntity("userId3"));
    identityService.createMembership("userId3", "groupId1");
    identityService.createMembership("userId3", "groupId2");
    identityService.saveUser(new UserEntity("userId4"));
    identityService.createMembership("userId4", "groupId3");
    identityService.createMembership("userId4", "groupId4");

    // Both of these queries use userId3 and expect one task, reached through its groups on the
    // first step, although userId3 is not a candidate user there.
    List<SimpleFlowTask> groupId1 = simpleFlowEngine.getTasksByUser(flowKey, "userId3");
    Assert.assertEquals(groupId1.size(), 1);

    List<SimpleFlowTask> groupId2 = simpleFlowEngine.getTasksByUser(flowKey, "userId3");
    Assert.assertEquals(groupId2.size(), 1);
    // Both of these queries use userId4 and expect none, since its groups only match steps that
    // are not open.
    List<SimpleFlowTask> groupId3 = simpleFlowEngine.getTasksByUser(flowKey, "userId4");
    Assert.assertEquals(groupId3.size(), 0);
    List<SimpleFlowTask> groupId4 = simpleFlowEngine.getTasksByUser(flowKey, "userId4");
    Assert.assertEquals(groupId4.size(), 0);
  }

  @Test(dependsOnMethods = "testGetTasksByUser2")
  public void testGetTasksById() {
    SimpleFlowDefinition simpleFlowDefinition = new SimpleFlowDefinition();
    String flowKey = defaultFlowKey + "-3";
    simpleFlowDefinition.setKey(flowKey);
    simpleFlowDefinition.setName("Simple Audit Flow");
    List<SimpleFlowTaskDefinition> tasks = new ArrayList<>();
    simpleFlowDefinition.setTaskDefinitions(tasks);
    SimpleFlowTaskDefinition taskDefinition = new SimpleFlowTaskDefinition();
    taskDefinition.setKey("user-task1");
    taskDefinition.setName("User Task");
    taskDefinition.setCandidateUsers(new String[] { "userId1", "userId2" });
    taskDefinition.setCandidateGroups(new String[] { "groupId1", "groupId2" });
    tasks.add(taskDefinition);
    SimpleFlowTaskDefinition taskDefinition1 = new SimpleFlowTaskDefinition();
    taskDefinition1.setKey("user-task2");
    taskDefinition1.setName("User Task2");
    taskDefinition1.setCandidateUsers(new String[] { "userId2", "userId3" });
    taskDefinition1.setCandidateGroups(new String[] { "groupId2", "groupId3" });
    tasks.add(taskDefinition1);
    SimpleFlowTaskDefinition taskDefinition2 = new SimpleFlowTaskDefinition();
    taskDefinition2.setKey("user-task3");
    taskDefinition2.setName("User Task3");
    taskDefinition2.setCandidateUsers(new String[] { "userId3", "userId4" });
    taskDefinition2.setCandidateGroups(new String[] { "groupId3", "groupId4" });
    tasks.add(taskDefinition2);
    simpleFlowRepository.deploy(simpleFlowDefinition);

    simpleFlowEngine.startFlow(flowKey, "123456");

    List<SimpleFlowTask> userId1 = simpleFlowEngine.getTasksByUser(flowKey, "userId1");

    // The user query must return at least one task, or get(0) throws before getTaskById is
    // reached.
    SimpleFlowTask taskById = simpleFlowEngine.getTaskById(userId1.get(0).getActTaskId());

    Assert.assertEquals(taskById.getActTaskId(),userId1.get(0).getActTaskId());
  }
}
