/*
 * Builds a straight-line Activiti BPMN process from a simple flow definition, deploys it, and
 * reads back the diagram or BPMN XML of the newest deployed version for a key. deploy() first
 * lists the elements in order: the start event, then a user task plus an exclusive gateway for
 * each task definition, then the pass end event and, when tasks exist, the fail end event. A
 * second pass over that ordered list adds the sequence flows; each gateway branches on a pass
 * variable derived from the id of the task before it. Assignment getters and listeners become
 * delegate expressions that call dispatcher beans and pass them the configured bean name. The
 * repository service must be injected through the setter before any method runs.
 */
package com.mirario.eams.infras.simpleflow.engine;

import com.mirario.eams.infras.activiti.ActivitiModelFactory;
import com.mirario.eams.infras.simpleflow.bpmn.SimpleFlowDefinition;
import com.mirario.eams.infras.simpleflow.bpmn.SimpleFlowTaskDefinition;
import com.mirario.eams.infras.simpleflow.engine.dispatcher.SimpleFlowCompleteEventDelegate;
import com.mirario.eams.infras.simpleflow.engine.dispatcher.SimpleFlowTaskAssigneeGetterDelegate;
import com.mirario.eams.infras.simpleflow.engine.dispatcher.SimpleFlowTaskCandidateGroupsGetterDelegate;
import com.mirario.eams.infras.simpleflow.engine.dispatcher.SimpleFlowTaskCandidateUsersGetterDelegate;
import com.mirario.eams.infras.simpleflow.engine.dispatcher.SimpleFlowTaskCompleteEventDelegate;
import com.mirario.eams.infras.simpleflow.engine.dispatcher.SimpleFlowTaskCreateEventDelegate;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.activiti.bpmn.BpmnAutoLayout;
import org.activiti.bpmn.model.BpmnModel;
import org.activiti.bpmn.model.EndEvent;
import org.activiti.bpmn.model.ExclusiveGateway;
import org.activiti.bpmn.model.ExtensionElement;
import org.activiti.bpmn.model.FlowElement;
import org.activiti.bpmn.model.SequenceFlow;
import org.activiti.bpmn.model.StartEvent;
import org.activiti.bpmn.model.UserTask;
import org.activiti.engine.RepositoryService;
import org.activiti.engine.repository.Deployment;
import org.activiti.engine.repository.ProcessDefinition;
import org.activiti.engine.repository.ProcessDefinitionQuery;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Spring repository bean whose only state is the injected Activiti RepositoryService, so one
 * instance can serve concurrent calls to deploy and the lookup methods.
 */
@Repository
public class SimpleFlowRepositoryImpl implements SimpleFlowRepository {

    private static final Logger LOGGER = LoggerFactory.getLogger(SimpleFlowRepositoryImpl.class);

    /**
     * Fixed event ids; sequence flows point at these events by id string, not by object, so the
     * gateway fail branches and the no-task shortcut depend on these exact values.
     */
    public static final String START_EVENT_ID = "__START__"; // 放2个前导_下划线
    public static final String PASS_END_EVENT_ID = "__PASS_END__";
    public static final String FAIL_END_EVENT_ID = "__FAIL_END__";

    /**
     * Null until setRepositoryService is called by Spring; every public method dereferences it.
     */
    private RepositoryService repositoryService;

    @Override
    public void deploy(SimpleFlowDefinition simpleFlowDefinition) {

        // One generator per deploy call supplies the ids of every gateway and sequence flow built
        // for this process.
        FlowElementIdGenerator idGenerator = new FlowElementIdGenerator();

        // 任务和分支网关串
        List<FlowElement> flowElements = new ArrayList<>();

        // The process id is the converted definition key, and the two lookup methods query by the
        // same conversion, so a deployed flow is found again by its simple key.
        org.activiti.bpmn.model.Process process = new org.activiti.bpmn.model.Process();
        process.setId(SimpleFlowHelper.convertToProcessDefKey(simpleFlowDefinition.getKey()));
        process.setName(simpleFlowDefinition.getName());

        // The start event must be the first list entry, because the wiring loop links it to
        // whatever follows it.
        StartEvent startEvent = createStartEvent(); // __START__
        process.addFlowElement(startEvent);
        flowElements.add(startEvent);

        // Iterated directly and checked with isEmpty further down, so getTaskDefinitions must not
        // return null.
        List<SimpleFlowTaskDefinition> taskDefinitions = simpleFlowDefinition.getTaskDefinitions();
        Iterator<SimpleFlowTaskDefinition> iter = taskDefinitions.iterator();
        while (iter.hasNext()) {
            SimpleFlowTaskDefinition taskDefinition = iter.next();
            // The task id is the definition key; the gateway after it reads this id to build the
            // pass variable name.
            UserTask userTask = createUserTask(taskDefinition);
            flowElements.add(userTask);
            process.addFlowElement(userTask);

            // Each task gets its own gateway right after it, e.g. tasks A and B give the order
            // START, A, gateway, B, gateway, PASS_END, FAIL_END.
            ExclusiveGateway exclusiveGateway = createExclusiveGateway(idGenerator);
            process.addFlowElement(exclusiveGateway);
            flowElements.add(exclusiveGateway);
        }

        // Added straight after the last gateway so that gateway's pass branch, which targets the
        // next list entry, ends here.
        EndEvent passEndEvent = new EndEvent(); // 通过
        passEndEvent.setId(PASS_END_EVENT_ID);
        passEndEvent.setName("成功");
        process.addFlowElement(passEndEvent);
        flowElements.add(passEndEvent);

        // Only needed when gateways exist to send rejections here; it is appended after the pass
        // end so no gateway ever sees it as its next element.
        if (CollectionUtils.isNotEmpty(simpleFlowDefinition.getTaskDefinitions())) {
            EndEvent failEndEvent = new EndEvent(); // 不通过
            failEndEvent.setId(FAIL_END_EVENT_ID);
            failEndEvent.setName("失败");
            process.addFlowElement(failEndEvent);
            flowElements.add(failEndEvent);
        }

        // 流程结束监听事件
        if (StringUtils.isNotBlank(simpleFlowDefinition.getCompleteListenerBean())) {
            // Registers an "end" execution listener on the process that calls the complete-event
            // dispatcher bean and passes the configured bean name as a field.
            process.addExtensionElement(createExecutionListenerElement("end",
                    getBeanName(SimpleFlowCompleteEventDelegate.class),
                    simpleFlowDefinition.getCompleteListenerBean()));
        }

        // With no tasks there are no gateways, so one unconditional flow joins the start to the
        // pass end and the process finishes as soon as it starts.
        if (taskDefinitions.isEmpty()) {
            // 没有任何审批，直接走通过实例结束
            process.addFlowElement(createSequenceFlow(START_EVENT_ID, PASS_END_EVENT_ID, null, idGenerator));
        } else {
            // nextFlowElement is null only for the last entry, which is always an end event, so
            // the start, task and gateway branches below always have a successor.
            for (int i = 0; i < flowElements.size(); i++) {
                FlowElement prevFlowElement = i > 0 ? flowElements.get(i - 1) : null;
                FlowElement currentFlowElement = flowElements.get(i);
                FlowElement nextFlowElement = i < flowElements.size() - 1 ? flowElements.get(i + 1) : null;
                // The start event's successor is the first user task.
                if (StartEvent.class.isAssignableFrom(currentFlowElement.getClass())) {
                    SequenceFlow sequenceFlow = createSequenceFlow(currentFlowElement.getId(), nextFlowElement.getId(), null, idGenerator);
                    process.addFlowElement(sequenceFlow);
                } else if (UserTask.class.isAssignableFrom(currentFlowElement.getClass())) {
                    // A user task always flows unconditionally into its own gateway.
                    SequenceFlow sequenceFlow = createSequenceFlow(currentFlowElement.getId(), nextFlowElement.getId(), null, idGenerator);
                    process.addFlowElement(sequenceFlow);
                } else if (ExclusiveGateway.class.isAssignableFrom(currentFlowElement.getClass())) {
                    // prevFlowElement is the task this gateway follows; with task key A, the fail
                    // branch carries the negated expression on the pass variable derived from A,
                    // and the pass branch carries the plain one.
                    SequenceFlow failSeqFlow = createSequenceFlow(currentFlowElement.getId(), FAIL_END_EVENT_ID, "不通过", idGenerator);

                    failSeqFlow.setConditionExpression(falseExpression(SimpleFlowHelper.getPassVariableName(prevFlowElement.getId())));
                    process.addFlowElement(failSeqFlow);

                    // The pass branch targets the next list entry: the next task, or the pass end
                    // after the last gateway.
                    SequenceFlow passSeqFlow = createSequenceFlow(currentFlowElement.getId(), nextFlowElement.getId(), "通过", idGenerator);

                    passSeqFlow.setConditionExpression(trueExpression(SimpleFlowHelper.getPassVariableName(prevFlowElement.getId())));
                    process.addFlowElement(passSeqFlow);
                } else if (EndEvent.class.isAssignableFrom(currentFlowElement.getClass())) {
                    // END NOTHING
                }
            }
        }

        // The model wraps the single process; auto-layout needs the model, not just the process.
        BpmnModel model = new BpmnModel();
        model.addProcess(process);

        // 自动排版
        BpmnAutoLayout bpmnAutoLayout = new BpmnAutoLayout(model);
        // Adds position data for every element and flow to the model before deployment.
        bpmnAutoLayout.execute();

        // The resource name ends in .bpmn, the suffix Activiti parses as a process definition;
        // redeploying the same key adds a new process definition version rather than replacing the
        // old one.
        Deployment deployment = repositoryService.createDeployment()
                .addBpmnModel(generateBpmnResourceName(simpleFlowDefinition.getKey()), model)
                .name(generateDeploymentName(simpleFlowDefinition.getKey())) // 流程部署名称
                .deploy(); // 完成部署

        // The extra query runs only when debug logging is on; singleResult fits because each
        // deployment here holds exactly one process.
        if (LOGGER.isDebugEnabled()) {
            ProcessDefinition processDefinition = repositoryService.createProcessDefinitionQuery().deploymentId(deployment.getId()).singleResult();
            LOGGER.debug("Deploy simple flow to activiti. Process Deploy Key: {}, Process Def Id: {}, Bpmn: {}, Diagram: {}, Deploy Name: {}, Deploy Id: {}.",
                    processDefinition.getKey(),
                    processDefinition.getId(),
                    processDefinition.getResourceName(),
                    processDefinition.getDiagramResourceName(),
                    deployment.getName(),
                    deployment.getId());
        }

    }

    /**
     * JUEL expression that is true when the variable is true, e.g. variable x gives "${x}".
     */
    private String trueExpression(String variableName) {
        return "${" + variableName + "}";
    }

    /**
     * Negated form for the fail branch, e.g. variable x gives "${!x}".
     */
    private String falseExpression(String variableName) {
        return "${!" + variableName + "}";
    }

    /**
     * For key leave the resource is named SIMPLE-FLOW.leave.bpmn, which getProcessBpmnXml later
     * reads back through the process definition.
     */
    private String generateBpmnResourceName(String simpleFlowDefinitionKey) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SIMPLE-FLOW.")
                .append(simpleFlowDefinitionKey)
                .append(".bpmn");
        return stringBuilder.toString();
    }

    private String generateDeploymentName(String simpleFlowDefinitionKey) {
        // Created on each call because SimpleDateFormat is not thread-safe; the timestamp in the
        // name has one-second resolution and uses the server's default time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SIMPLE FLOW[")
                .append(simpleFlowDefinitionKey)
                .append("]-")
                .append(simpleDateFormat.format(new Date()));

        return stringBuilder.toString();
    }

    @Override
    public InputStream getProcessDiagram(String simpleFlowDefinitionKey) {

        // Sorting all versions of the key by version descending puts the newest deployment first.
        List<ProcessDefinition> list = repositoryService.createProcessDefinitionQuery()
                .processDefinitionKey(SimpleFlowHelper.convertToProcessDefKey(simpleFlowDefinitionKey))
                .orderByProcessDefinitionVersion().desc().list();

        // Returns null when nothing has been deployed under this key.
        if (CollectionUtils.isEmpty(list)) {
            return null;
        }

        ProcessDefinition processDefinition = list.get(0);
        if (processDefinition == null) {
            return null;
        }

        // Returns the engine's diagram stream for that newest definition id.
        return repositoryService.getProcessDiagram(processDefinition.getId());
    }

    @Override
    public InputStream getProcessBpmnXml(String simpleFlowDefinitionKey) {
        // Same newest-version lookup as getProcessDiagram.
        List<ProcessDefinition> list = repositoryService.createProcessDefinitionQuery()
                .processDefinitionKey(SimpleFlowHelper.convertToProcessDefKey(simpleFlowDefinitionKey))
                .orderByProcessDefinitionVersion().desc().list();

        if (CollectionUtils.isEmpty(list)) {
            return null;
        }

        ProcessDefinition processDefinition = list.get(0);
        if (processDefinition == null) {
            return null;
        }

        // Reads the raw resource stored by deploy, found by the definition's deployment id and
        // resource name.
        return repositoryService.getResourceAsStream(processDefinition.getDeploymentId(), processDefinition.getResourceName());
    }

    private UserTask createUserTask(SimpleFlowTaskDefinition taskDefinition) {
        UserTask userTask = new UserTask();
        userTask.setId(taskDefinition.getKey());
        userTask.setName(taskDefinition.getName());
        userTask.setFormKey(taskDefinition.getFormKey());
        // Static assignee and candidates are set first; a matching getter bean below replaces
        // them, so a getter bean wins when both are configured.
        if (StringUtils.isNotBlank(taskDefinition.getAssignee())) {
            userTask.setAssignee(taskDefinition.getAssignee());
        }
        if (taskDefinition.getCandidateUsers() != null && taskDefinition.getCandidateUsers().length > 0) {
            userTask.setCandidateUsers(Arrays.asList(taskDefinition.getCandidateUsers()));
        }
        if (taskDefinition.getCandidateGroups() != null && taskDefinition.getCandidateGroups().length > 0) {
            userTask.setCandidateGroups(Arrays.asList(taskDefinition.getCandidateGroups()));
        }
        if (StringUtils.isNotBlank(taskDefinition.getAssigneeGetterBean())) {
            // With getter bean myBean the assignee becomes
            // ${simpleFlowTaskAssigneeGetterDelegate.delegate(execution, "myBean")}, which the
            // engine evaluates at runtime.
            userTask.setAssignee(getDelegateExpression(SimpleFlowTaskAssigneeGetterDelegate.class, taskDefinition.getAssigneeGetterBean()));
        }
        if (StringUtils.isNotBlank(taskDefinition.getCandidateUsersGetterBean())) {
            // The candidate list then holds one entry, the expression string, not literal user
            // ids.
            userTask.setCandidateUsers(Arrays.asList(getDelegateExpression(SimpleFlowTaskCandidateUsersGetterDelegate.class, taskDefinition.getCandidateUsersGetterBean())));
        }
        if (StringUtils.isNotBlank(taskDefinition.getCandidateGroupsGetterBean())) {
            userTask.setCandidateGroups(Arrays.asList(getDelegateExpression(SimpleFlowTaskCandidateGroupsGetterDelegate.class, taskDefinition.getCandidateGroupsGetterBean())));
        }
        if (StringUtils.isNotBlank(taskDefinition.getCreateListenerBean())) {

            // Create and complete task listeners route through their dispatcher beans, each
            // receiving the target bean name as a field.
            ExtensionElement taskListenerElement = createTaskListenerElement("create",
                    getBeanName(SimpleFlowTaskCreateEventDelegate.class), taskDefinition.getCreateListenerBean());

            userTask.addExtensionElement(taskListenerElement);
        }
        if (StringUtils.isNotBlank(taskDefinition.getCompleteListenerBean())) {

            ExtensionElement taskListenerElement = createTaskListenerElement("complete",
                    getBeanName(SimpleFlowTaskCompleteEventDelegate.class), taskDefinition.getCompleteListenerBean());

            userTask.addExtensionElement(taskListenerElement);
        }
        return userTask;
    }

    /**
     * Builds a method call on the dispatcher bean that passes the current execution and the bean
     * name as a string literal.
     */
    private String getDelegateExpression(Class delegateClass, String beanName) {

        StringBuilder sb = new StringBuilder();

        sb.append("${").append(getBeanName(delegateClass)).append(".delegate(execution, ")
                .append("\"").append(beanName).append("\")")
                .append("}");

        return sb.toString();
    }

    /**
     * Uncapitalized simple class name, e.g. SimpleFlowTaskCreateEventDelegate gives
     * simpleFlowTaskCreateEventDelegate; the expressions resolve only if the dispatcher beans are
     * registered under these names.
     */
    private String getBeanName(Class clazz) {
        return StringUtils.uncapitalize(clazz.getSimpleName());
    }

    private ExtensionElement createTaskListenerElement(String eventType, String eventDelegateBean, String beanName) {
        return createListenerElement("taskListener", eventType, eventDelegateBean, beanName);
    }

    private ExtensionElement createExecutionListenerElement(String eventType, String eventDelegateBean, String beanName) {
        return createListenerElement("executionListener", eventType, eventDelegateBean, beanName);
    }

    /**
     * Produces an element of the given listener type with the event and ${eventDelegateBean}
     * attributes and one child field element named beanName.
     */
    private ExtensionElement createListenerElement(String listenerType, String eventType, String eventDelegateBean, String beanName) {
        ExtensionElement listenerElement = ActivitiModelFactory.createExtensionElement(listenerType);

        listenerElement.addAttribute(ActivitiModelFactory.createExtensionAttribute("event", eventType));
        listenerElement.addAttribute(ActivitiModelFactory.createExtensionAttribute("delegateExpression", "${" + eventDelegateBean + "}"));

        // <activiti:field name="beanName" stringValue="{beanName}" />
        ExtensionElement fieldElement = ActivitiModelFactory.createExtensionElement("field");
        fieldElement.addAttribute(ActivitiModelFactory.createExtensionAttribute("name", "beanName"));
        fieldElement.addAttribute(ActivitiModelFactory.createExtensionAttribute("stringValue", beanName));

        listenerElement.addChildElement(fieldElement);

        return listenerElement;
    }

    /**
     * The gateway's name is set to its generated id.
     */
    private ExclusiveGateway createExclusiveGateway(FlowElementIdGenerator idGenerator) {
        ExclusiveGateway exclusiveGateway = new ExclusiveGateway();
        String gatewayId = idGenerator.next("exclusiveGateway");
        exclusiveGateway.setId(gatewayId);
        exclusiveGateway.setName(gatewayId);
        return exclusiveGateway;
    }

    /**
     * Unconditional flows get a null name; only the gateway branches are labeled.
     */
    private SequenceFlow createSequenceFlow(String from, String to, String name, FlowElementIdGenerator idGenerator) {
        SequenceFlow flow = new SequenceFlow();
        flow.setId(idGenerator.next("sequenceFlow"));
        flow.setSourceRef(from);
        flow.setTargetRef(to);
        flow.setName(name);
        return flow;
    }

    /**
     * The start event gets the fixed id that the wiring and the no-task shortcut refer to.
     */
    private StartEvent createStartEvent() {
        StartEvent startEvent = new StartEvent();
        startEvent.setId(START_EVENT_ID);
        return startEvent;
    }

    /**
     * Setter injection fills the service that every public method uses.
     */
    @Autowired
    public void setRepositoryService(RepositoryService repositoryService) {
        this.repositoryService = repositoryService;
    }
}
