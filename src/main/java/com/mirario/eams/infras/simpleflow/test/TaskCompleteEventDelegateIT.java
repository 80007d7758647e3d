/*
 * Checks that a task-complete listener sees pass and fail outcomes in order. The test deploys a
 * three-task flow definition in which every task names the listener bean
 * "taskCompleteEventRecorder", and starts one flow instance for business key "123456". It passes
 * the first two tasks and fails the third, each time re-fetching the task list. It then reads the
 * recorder's accumulated text and compares it with the exact expected lines. The same class also
 * declares the recorder bean, so the listener name and the looked-up bean share one name.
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
public class TaskCompleteEventDelegateIT extends FlywayIntegrationTests {
    
    @Autowired
    private SimpleFlowRepository simpleFlowRepository;
    
    @Autowired
    private SimpleFlowEngine simpleFlowEngine;
    
    /**
     * This key is written into each recorded line as the second comma-separated field, so changing
     * it means changing the expected text as well.
     */
    private final String defaultFlowKey = "TaskCompleteEventDelegateTest";
    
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
        // This must match the bean name used in getBean below, which defaults to the @Bean method
        // name taskCompleteEventRecorder.
        taskDefinition.setCompleteListenerBean("taskCompleteEventRecorder");
        tasks.add(taskDefinition);
        
        SimpleFlowTaskDefinition taskDefinition1 = new SimpleFlowTaskDefinition();
        taskDefinition1.setKey("user-task2");
        taskDefinition1.setName("User Task2");
        taskDefinition1.setAssignee("assignee2");
        taskDefinition1.setCompleteListenerBean("taskCompleteEventRecorder");
        tasks.add(taskDefinition1);
        
        SimpleFlowTaskDefinition taskDefinition2 = new SimpleFlowTaskDefinition();
        taskDefinition2.setKey("user-task3");
        taskDefinition2.setName("User Task3");
        taskDefinition2.setAssignee("assignee3");
        taskDefinition2.setCompleteListenerBean("taskCompleteEventRecorder");
        tasks.add(taskDefinition2);
        
        // Deploying has to come before startFlow, which refers to the definition only by this key.
        simpleFlowRepository.deploy(simpleFlowDefinition);
        
        String businessKey = "123456";
        simpleFlowEngine.startFlow(defaultFlowKey, businessKey);
        
        // get(0) throws if the list is empty, so the test fails early when no task is open for the
        // business key.
        List<SimpleFlowTask> taskList = simpleFlowEngine.getTasksByBusinessKey(defaultFlowKey, businessKey);

        simpleFlowEngine.completeTaskPass(taskList.get(0).getActTaskId());
        
        // The list is fetched again after each completion because the expected text requires the
        // next first element to be the following task: user-task2, then user-task3.
        taskList = simpleFlowEngine.getTasksByBusinessKey(defaultFlowKey, businessKey);

        simpleFlowEngine.completeTaskPass(taskList.get(0).getActTaskId());

        taskList = simpleFlowEngine.getTasksByBusinessKey(defaultFlowKey, businessKey);

        // Only this last step takes the fail path, which produces the single taskFailed line at
        // the end of the expected text.
        simpleFlowEngine.completeTaskFail(taskList.get(0).getActTaskId());
        
        // getRecordText also clears the buffer, so a second read in this test would return an
        // empty string.
        TaskCompleteEventRecorder taskCompleteEventRecorder = applicationContext.getBean("taskCompleteEventRecorder", TaskCompleteEventRecorder.class);
        String recordStr = taskCompleteEventRecorder.getRecordText();
        Assert.assertEquals(recordStr, "taskPassed,TaskCompleteEventDelegateTest,123456,user-task1\n" + 
                "taskPassed,TaskCompleteEventDelegateTest,123456,user-task2\n" + 
                "taskFailed,TaskCompleteEventDelegateTest,123456,user-task3\n");
    }
    
    @Bean
    public TaskCompleteEventRecorder taskCompleteEventRecorder() {
        return new TaskCompleteEventRecorder();
    }
    
}
