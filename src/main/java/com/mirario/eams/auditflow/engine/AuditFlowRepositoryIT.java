/*
 * Integration tests for the audit flow repository and engine, run against a Flyway-prepared
 * database. testDeploy stores and deploys a two-task flow definition, then writes its diagram and
 * BPMN XML under target; the later tests run in the order their dependsOnMethods chain sets and
 * share the domain, bizType and modelId fields to start that flow, query its tasks and complete
 * them. testComplete deploys a second flow whose task completions are recorded by the listener
 * bean this class also declares, then checks the recorded text.
 */
package com.mirario.eams.auditflow.engine;

import com.mirario.eams.auditflow.domain.model.AuditFlowDef;
import com.mirario.eams.auditflow.domain.model.AuditFlowTaskDef;
import com.mirario.eams.auditflow.domain.repo.AuditFlowDefRepository;
import com.mirario.eams.auditflow.engine.task.AuditTask;
import com.mirario.eams.auditflow.ext.TestTaskCompleteListener;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.basecodes.domain.model.GenderAssoc;
import com.mirario.eams.system.basecodes.domain.model.IdCardTypeAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.repo.PersonRepository;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * {@link AuditFlowRepository}的实现类的测试。
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups="AuditFlowRepositoryIT")
@Configuration
public class AuditFlowRepositoryIT extends FlywayIntegrationTests {

	@Autowired
	private AuditFlowRepository simpleFlowRepository;
	
	@Autowired
	private AuditFlowDefRepository simpleFlowDefRepository;

	@Autowired
	private AuditFlowEngine simpleFlowEngine;
	@Autowired
	private PersonRepository personRepository;
	@Autowired
	private DepartmentRepository departmentRepository;

	/**
	 * The flow deployed in testDeploy is looked up again by this business type and domain pair in
	 * getProcessDiagram, getProcessBpmnXml and the later tests.
	 */
	private final BizTypeAssoc bizType = new BizTypeAssoc(1L);
	private final String domain = "AuditFlowRepositoryImplTest-domain";
	
	// 模型ID仅用角色关联代替，并非真实的模型数据
	private RoleAssoc modelId = new RoleAssoc(1L);
	
	/**
	 * Inserts a person and a department first so that the candidate sets can hold their generated
	 * ids as well as the fixed id 1.
	 */
	@Test
	public void testDeploy() throws IOException {
		// 准备个人数据
		Person person = personRepository.newModel();
		person.setNameZh("AuditFlowRepositoryImplTest-setNameZh");
		person.setNameEn("AuditFlowRepositoryImplTest-setNameEn");
		person.setBirthday(new LocalDate());
		person.setGenderAssoc(new GenderAssoc(1L));
		person.setIdentityCard(new IdCardTypeAssoc(1L), "AuditFlowRepositoryImplTest-setIdentityCard");
		personRepository.insert(person);

		// 准备部门数据
		Department department = new Department();
		department.setNameZh("AuditFlowRepositoryImplTest-setNameZh");
		department.setNameEn("AuditFlowRepositoryImplTest-setNameEn");
		department.setCode("AuditFlowRepositoryImplTest-setCode");
		departmentRepository.insert(department);
		
		// 准备候选者
		HashSet<PersonAssoc> personAssocs = new HashSet<>();
		// person.getId() is read after insert, so it holds the id the repository assigned.
		personAssocs.add(new PersonAssoc(1L));
		personAssocs.add(new PersonAssoc(person.getId()));
		
		HashSet<DepartmentAssoc> departmentAssocs = new HashSet<>();
		departmentAssocs.add(new DepartmentAssoc(1L));
		departmentAssocs.add(new DepartmentAssoc(department.getId()));
		
		HashSet<RoleAssoc> roleAssocs = new HashSet<>();
		roleAssocs.add(new RoleAssoc(1L));
		roleAssocs.add(new RoleAssoc(2L));
		
		// 准备流程定义
		AuditFlowDef flowDef = new AuditFlowDef();
		flowDef.setBizType(bizType);
		flowDef.setDomain(domain);
		flowDef.setName("AuditFlowRepositoryImplTest-name");
		
		// 建立任务1
		AuditFlowTaskDef taskDef = new AuditFlowTaskDef();
		taskDef.setKey("taskDef-1-key");
		taskDef.setNameZh("taskDef-1-setNameZh");
		taskDef.setNameEn("taskDef-1-setNameEn");
		taskDef.setUrl("taskDef-1-url");
		// Task 1 gets only department and role candidates, while task 2 below also gets person
		// candidates.
		taskDef.setCandidateDeparts(departmentAssocs);
		taskDef.setCandidateRoles(roleAssocs);
		flowDef.addTaskDef(taskDef);
		
		// 建立任务2
		AuditFlowTaskDef taskDef2 = new AuditFlowTaskDef();
		taskDef2.setKey("taskDef-2-key");
		taskDef2.setNameZh("taskDef-2-setNameZh");
		taskDef2.setNameEn("taskDef-2-setNameEn");
		taskDef2.setUrl("taskDef-2-url");
		taskDef2.setCandidatePersons(personAssocs);
		taskDef2.setCandidateDeparts(departmentAssocs);
		taskDef2.setCandidateRoles(roleAssocs);
		flowDef.addTaskDef(taskDef2);
		
		// 保存定义
		simpleFlowDefRepository.insert(flowDef);
		
		// 部署
		simpleFlowRepository.deploy(flowDef);
		
		// 输出流程图到图片
		InputStream processDiagram = simpleFlowRepository.getProcessDiagram(flowDef.getDomain(), flowDef.getBizType());
		// Relative path, so the PNG lands in the target folder of the working directory the tests
		// run from.
		File destination = new File("target/eams-simple-flow-test-diagram.png");
		FileUtils.copyInputStreamToFile(processDiagram,destination);
		
		// 输出流程图到bpmn模型
		InputStream ProcessBpmnXml= simpleFlowRepository.getProcessBpmnXml(flowDef.getDomain(), flowDef.getBizType());
		File destination1 = new File("target/eams-simple-flow-test-diagram.bpmn");
		FileUtils.copyInputStreamToFile(ProcessBpmnXml,destination1);
	}

	/**
	 * Needs the definition deployed by testDeploy, since it starts the flow by the same domain and
	 * business type.
	 */
	@Test(dependsOnMethods = {"testDeploy"})
	public void testStartFlow() {
		simpleFlowEngine.startFlow(domain, bizType, modelId);
	}
	
	@Test(dependsOnMethods = {"testStartFlow"})
	public void testGetTasksByBusinessKey() {
		List<AuditTask> taskList = simpleFlowEngine.getTasksByModelId(domain, bizType, modelId);
		
		// Right after startFlow the test expects only one open task, the one keyed taskDef-1-key,
		// which was the first task definition added.
		Assert.assertEquals(taskList.size(), 1);
		Assert.assertEquals(taskList.get(0).getKey(), "taskDef-1-key");
		// The task carries the id of the RoleAssoc passed to startFlow, so the two are compared by
		// id.
		Assert.assertEquals(taskList.get(0).getModelId(), modelId.getId());
		Assert.assertEquals(taskList.get(0).getNameEn(), "taskDef-1-setNameEn");
		Assert.assertEquals(taskList.get(0).getNameZh(), "taskDef-1-setNameZh");
		Assert.assertEquals(taskList.get(0).getUrl(), "taskDef-1-url");
	}
		
	@Test(dependsOnMethods = {"testStartFlow"})
	public void testGetTasksByUser() {
		// Looks up open tasks by domain, business type and the person with id 1, and the test
		// expects exactly one.
		List<AuditTask> taskList = simpleFlowEngine.getTasksByUser(domain, 
				bizType, 
				new PersonAssoc(1L));
		
		Assert.assertEquals(taskList.size(), 1);
	}
		
	@Test(dependsOnMethods = {"testGetTasksByBusinessKey"})
	public void testComplete() {
		// The suffixed domain gives this test its own flow definition and instance, so its tasks
		// are not mixed with the flow started in testStartFlow.
		String domain = this.domain + "-1";

		// 准备流程定义
		AuditFlowDef flowDef = new AuditFlowDef();
		flowDef.setBizType(bizType);
		flowDef.setDomain(domain);
		flowDef.setName("AuditFlowRepositoryImplTest-name");
		
		AuditFlowTaskDef taskDef = new AuditFlowTaskDef();
		taskDef.setKey("taskDef-1-key");
		taskDef.setNameZh("taskDef-1-setNameZh");
		taskDef.setNameEn("taskDef-1-setNameEn");
		taskDef.setUrl("taskDef-1-url");
		// This name matches the @Bean method at the end of this class, so both tasks report
		// completions to the same listener instance.
		taskDef.setCompleteListenerBean("testTaskCreateListener");
		flowDef.addTaskDef(taskDef);
		
		AuditFlowTaskDef taskDef2 = new AuditFlowTaskDef();
		taskDef2.setKey("taskDef-2-key");
		taskDef2.setNameZh("taskDef-2-setNameZh");
		taskDef2.setNameEn("taskDef-2-setNameEn");
		taskDef2.setUrl("taskDef-2-url");
		taskDef2.setCompleteListenerBean("testTaskCreateListener");
		flowDef.addTaskDef(taskDef2);
		
		// 保存定义
		simpleFlowDefRepository.insert(flowDef);
		
		// 部署
		simpleFlowRepository.deploy(flowDef);
		
		// 启动流程
		simpleFlowEngine.startFlow(domain, bizType, modelId);
		
		String actTaskId;
		List<AuditTask> taskList = simpleFlowEngine.getTasksByModelId(domain, bizType, modelId);
		
		// get(0) needs the query to return at least one task; right after start it should be task
		// 1.
		actTaskId = taskList.get(0).getActTaskId();
		simpleFlowEngine.completeTaskPass(actTaskId, new PersonAssoc(2L));

		// Queried again after task 1 is passed, so get(0) below should be task 2.
		taskList = simpleFlowEngine.getTasksByModelId(domain, bizType, modelId);

		actTaskId = taskList.get(0).getActTaskId();
		simpleFlowEngine.completeTaskFail(actTaskId, new PersonAssoc(3L));

		TestTaskCompleteListener testTaskCompleteListener = applicationContext.getBean("testTaskCreateListener", TestTaskCompleteListener.class);
		// Person 2 passed task 1 and person 3 failed task 2, giving one line per completion in
		// that order, as "event,personId" followed by a newline.
		Assert.assertEquals(testTaskCompleteListener.getRecordText(), "taskPassed,2\ntaskFailed,3\n");
	}

	@Bean
	public TestTaskCompleteListener testTaskCreateListener() {
		return new TestTaskCompleteListener();
	}
	
}
