/*
 * Checks that a task-create listener fires once for each task as the flow moves forward. The test
 * deploys a three-task definition in which each task names "taskCreateEventRecorder" as its create
 * listener. It starts a flow for business key "123456" and completes the open task three times,
 * passing the first two and failing the last. It then compares the recorder's text with three
 * taskCreated lines. The recorder bean is declared in this same class under the name the
 * definition uses.
 */
package com.mirario.eams.infras.simpleflow.test;

import com.mirario.eams.infras.simpleflow.bpmn.SimpleFlowDefinition;
import com.mirario.eams.infras.simpleflow.bpmn.SimpleFlowTaskDefinition;
import com.mirario.eams.infras.simpleflow.engine.SimpleFlowEngine;
import com.mirario.eams.infras.simpleflow.engine.SimpleFlowRepository;
import com.mirario.eams.infras.simpleflow.engine.task.SimpleFlowTask;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.testng.Assert;
import org.testng.annotations.Test;

@SpringBootTest(classes=FlywayIntegrationTestConfig.class)
@Configuration
public class TaskCreateEventDelegateIT extends FlywayIntegrationTests {
    
    @Autowired
    private SimpleFlowRepository simpleFlowRepository;
    
    @Autowired
    private SimpleFlowEngine simpleFlowEngine;
    
    /**
     * This key appears as the second field of every expected taskCreated line.
     */
    private final String defaultFlowKey = "TaskCreateEventDelegateTest";
    
    @Test
    public void test() {
        
        SimpleFlowDefinition simpleFlowDefinition = new SimpleFlowDefinition();
        simpleFlowDefinition.setKey(defaultFlowKey);
        simpleFlowDefinition.setName("Simple Audit Flow");
        
        List<SimpleFlowTaskDefinition> tasks = new ArrayList<>();
        simpleFlowDefinition.setTaskDefinitions(tasks);
        
        SimpleFlowTaskDefinition taskDefinition = new SimpleFlowTaskDefinition();
        taskDefinition.setKey("user-task1");
        taskDefinition.setName("User Task");
        taskDefinition.setAssignee("assignee1");
        // This must equal the bean name that getBean resolves below, which is taken from the @Bean
        // method name.
        taskDefinition.setCreateListenerBean("taskCreateEventRecorder");
        tasks.add(taskDefinition);
        
        SimpleFlowTaskDefinition taskDefinition1 = new SimpleFlowTaskDefinition();
        taskDefinition1.setKey("user-task2");
        taskDefinition1.setName("User Task2");
        taskDefinition1.setAssignee("assignee2");
        taskDefinition1.setCreateListenerBean("taskCreateEventRecorder");
        tasks.add(taskDefinition1);
        
        SimpleFlowTaskDefinition taskDefinition2 = new SimpleFlowTaskDefinition();
        taskDefinition2.setKey("user-task3");
        taskDefinition2.setName("User Task3");
        taskDefinition2.setAssignee("assignee3");
        taskDefinition2.setCreateListenerBean("taskCreateEventRecorder");
        tasks.add(taskDefinition2);
        
        // Deployment must come before startFlow, since the flow is started only by its key.
        simpleFlowRepository.deploy(simpleFlowDefinition);

        String businessKey = "123456";
        
        simpleFlowEngine.startFlow(defaultFlowKey, businessKey);

        List<SimpleFlowTask> taskList = simpleFlowEngine.getTasksByBusinessKey(defaultFlowKey, businessKey);

        // The expected user-task2 line depends on this completion. Each created task is recorded
        // once, so the text can only ever name the three defined tasks.
        simpleFlowEngine.completeTaskPass(taskList.get(0).getActTaskId());
        
        taskList = simpleFlowEngine.getTasksByBusinessKey(defaultFlowKey, businessKey);

        simpleFlowEngine.completeTaskPass(taskList.get(0).getActTaskId());

        taskList = simpleFlowEngine.getTasksByBusinessKey(defaultFlowKey, businessKey);

        // Failing user-task3 adds no line here, because this recorder only implements the create
        // callback. The expected text still ends with user-task3, which was recorded when that
        // task was created.
        simpleFlowEngine.completeTaskFail(taskList.get(0).getActTaskId());
        
        // Reading the text empties the recorder, so this assertion sees every creation made since
        // the bean was built.
        TaskCreateEventRecorder taskCreateEventRecorder = applicationContext.getBean("taskCreateEventRecorder", TaskCreateEventRecorder.class);
        String recordStr = taskCreateEventRecorder.getRecordText();
        Assert.assertEquals(recordStr, "taskCreated,TaskCreateEventDelegateTest,123456,user-task1\n" + 
                "taskCreated,TaskCreateEventDelegateTest,123456,user-task2\n" + 
                "taskCreated,TaskCreateEventDelegateTest,123456,user-task3\n");
    }
    
    /**
     * The default bean name is this method's name, taskCreateEventRecorder.
     */
    @Bean
    public TaskCreateEventRecorder taskCreateEventRecorder() {
        return new TaskCreateEventRecorder();
    }
    
}
