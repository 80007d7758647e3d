/*
 * Integration test that checks AuditFlowDef persistence through an insert, update and delete cycle
 * against a Spring context built from FlywayIntegrationTestConfig. testInsert first inserts a
 * person and a department so their ids can be used as candidates, then saves a flow definition
 * with two task definitions, reads it back by id and compares every task field. testUpdate reloads
 * the same definition, changes every task field, shrinks the candidate sets, saves again and
 * repeats the comparison. testDelete removes the definition and expects a lookup by its id to
 * return null. The three methods share state through instance fields, so they must run in the
 * order fixed by dependsOnMethods on a single test instance.
 */
package com.mirario.eams.auditflow.domain.repo;

import com.mirario.eams.auditflow.domain.model.AuditFlowDef;
import com.mirario.eams.auditflow.domain.model.AuditFlowTaskDef;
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

import java.util.HashSet;

import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * TestNG uses one instance of the class for all of its test methods, which is what lets the fields
 * below carry values from one test to the next.
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = "AuditFlowDefRepositoryIT")
public class AuditFlowDefRepositoryIT extends FlywayIntegrationTests {
    @Autowired
    private AuditFlowDefRepository auditFlowDefRepository;

    @Autowired
    private PersonRepository personRepository;

    @Autowired
    private DepartmentRepository departmentRepository;

    /**
     * Set by testInsert and read by testUpdate and testDelete; if testInsert fails, the dependent
     * tests are skipped rather than run with a null id.
     */
    private Long flowDefId;

    /**
     * The same set object is given to both task definitions and also serves as the expected value
     * in the assertions. Because testUpdate changes it in place, its expectations follow
     * automatically.
     */
    private HashSet<PersonAssoc> personAssocs;

    private HashSet<DepartmentAssoc> departmentAssocs;

    private HashSet<RoleAssoc> roleAssocs;


    @Test
    public void testInsert() throws Exception {
        // The person has to be inserted before it is put into personAssocs, because person.getId()
        // is only read after insert, so insert must fill in the id.
        Person person = personRepository.newModel();
        person.setNameZh("AuditFlowDefRepositoryImplTest-setNameZh");
        person.setNameEn("AuditFlowDefRepositoryImplTest-setNameEn");
        person.setBirthday(LocalDate.now());
        person.setGenderAssoc(new GenderAssoc(1L));
        person.setIdentityCard(new IdCardTypeAssoc(1L),"AuditFlowDefRepositoryImplTest-setIdentityCard");
        personRepository.insert(person);

        Department department = new Department();
        department.setNameZh("AuditFlowDefRepositoryImplTest-setNameZh");
        department.setNameEn("AuditFlowDefRepositoryImplTest-setNameEn");
        department.setCode("AuditFlowDefRepositoryImplTest-setCode");
        departmentRepository.insert(department);

        // Each candidate set mixes the fixed id 1 with the newly inserted id, so it starts with
        // two entries. Values are added and later removed through fresh assoc objects, which only
        // works if assocs compare by value.
        personAssocs = new HashSet<>();
        personAssocs.add(new PersonAssoc(1L));
        personAssocs.add(new PersonAssoc(person.getId()));

        departmentAssocs = new HashSet<>();
        departmentAssocs.add(new DepartmentAssoc(1L));
        departmentAssocs.add(new DepartmentAssoc(department.getId()));

        // Unlike persons and departments, the role set uses only the fixed ids 1 and 2 and inserts
        // no role of its own.
        roleAssocs = new HashSet<>();
        roleAssocs.add(new RoleAssoc(1L));
        roleAssocs.add(new RoleAssoc(2L));

        AuditFlowDef flowDef = new AuditFlowDef();
        flowDef.setBizType(new BizTypeAssoc(1L));
        flowDef.setDomain("AuditFlowDefRepositoryImplTest-domain");
        flowDef.setName("AuditFlowDefRepositoryImplTest-name");

        flowDef.setCompleteListenerBean("some bean");

        AuditFlowTaskDef taskDef = new AuditFlowTaskDef();
        taskDef.setKey("taskDef-1-key");
        taskDef.setNameZh("taskDef-1-setNameZh");
        taskDef.setNameEn("taskDef-1-setNameEn");
        taskDef.setAssignee(new PersonAssoc(1L));
        taskDef.setAssigneeGetterBean("taskDef-1-setAssigneeGetterBean");
        // Both task definitions receive the same set instances, so the expected candidates for
        // task 0 and task 1 are identical.
        taskDef.setCandidatePersons(personAssocs);
        taskDef.setCandidatePersonsGetterBean("taskDef-1-setCandidatePersonsGetterBean");
        taskDef.setCandidateDeparts(departmentAssocs);
        taskDef.setCandidateRoles(roleAssocs);
        taskDef.setCandidateGroupsGetterBean("taskDef-1-setCandidateGroupsGetterBean");
        taskDef.setCreateListenerBean("taskDef-1-setCreateListenerBean");
        taskDef.setCompleteListenerBean("taskDef-1-setCompleteListenerBean");
        // The task definitions are added in a fixed order, and the assertions below expect
        // getTaskDefList to return them in that order at index 0 and 1.
        flowDef.addTaskDef(taskDef);

        AuditFlowTaskDef taskDef1 = new AuditFlowTaskDef();
        taskDef1.setKey("taskDef-2-key");
        taskDef1.setNameZh("taskDef-2-setNameZh");
        taskDef1.setNameEn("taskDef-2-setNameEn");
        taskDef1.setAssignee(new PersonAssoc(1L));
        taskDef1.setAssigneeGetterBean("taskDef-2-setAssigneeGetterBean");
        taskDef1.setCandidatePersons(personAssocs);
        taskDef1.setCandidatePersonsGetterBean("taskDef-2-setCandidatePersonsGetterBean");
        taskDef1.setCandidateDeparts(departmentAssocs);
        taskDef1.setCandidateRoles(roleAssocs);
        taskDef1.setCandidateGroupsGetterBean("taskDef-2-setCandidateGroupsGetterBean");
        taskDef1.setCreateListenerBean("taskDef-2-setCreateListenerBean");
        taskDef1.setCompleteListenerBean("taskDef-2-setCompleteListenerBean");
        flowDef.addTaskDef(taskDef1);

        // The insert must assign the definition's id, since flowDefId is read straight after and
        // every later lookup depends on it.
        auditFlowDefRepository.insert(flowDef);
        flowDefId = flowDef.getId();

        // The definition is reloaded from the repository instead of reusing flowDef, so the checks
        // test what was stored and not the object held in memory.
        AuditFlowDef testDef = auditFlowDefRepository.getById(flowDefId);
        Assert.assertEquals(testDef.getTaskDefList().size(),2);
        Assert.assertEquals(testDef.getTaskDefList().get(0).getKey(), "taskDef-1-key");
        Assert.assertEquals(testDef.getTaskDefList().get(0).getNameZh(), "taskDef-1-setNameZh");
        Assert.assertEquals(testDef.getTaskDefList().get(0).getNameEn(), "taskDef-1-setNameEn");
        Assert.assertEquals(testDef.getTaskDefList().get(0).getAssignee(), new PersonAssoc(1L));
        Assert.assertEquals(testDef.getTaskDefList().get(0).getAssigneeGetterBean(), "taskDef-1-setAssigneeGetterBean");
        // Set equality ignores order, so the check passes whenever the stored candidates match {1,
        // inserted person id}, however they come back.
        Assert.assertEquals(testDef.getTaskDefList().get(0).getCandidatePersons(), personAssocs);
        Assert.assertEquals(testDef.getTaskDefList().get(0).getCandidatePersonsGetterBean(), "taskDef-1-setCandidatePersonsGetterBean");
        Assert.assertEquals(testDef.getTaskDefList().get(0).getCandidateDeparts(), departmentAssocs);
        Assert.assertEquals(testDef.getTaskDefList().get(0).getCandidateRoles(), roleAssocs);
        Assert.assertEquals(testDef.getTaskDefList().get(0).getCandidateGroupsGetterBean(), "taskDef-1-setCandidateGroupsGetterBean");
        Assert.assertEquals(testDef.getTaskDefList().get(0).getCreateListenerBean(), "taskDef-1-setCreateListenerBean");
        Assert.assertEquals(testDef.getTaskDefList().get(0).getCompleteListenerBean(), "taskDef-1-setCompleteListenerBean");

        Assert.assertEquals(testDef.getTaskDefList().get(1).getKey(), "taskDef-2-key");
        Assert.assertEquals(testDef.getTaskDefList().get(1).getNameZh(), "taskDef-2-setNameZh");
        Assert.assertEquals(testDef.getTaskDefList().get(1).getNameEn(), "taskDef-2-setNameEn");
        Assert.assertEquals(testDef.getTaskDefList().get(1).getAssignee(), new PersonAssoc(1L));
        Assert.assertEquals(testDef.getTaskDefList().get(1).getAssigneeGetterBean(), "taskDef-2-setAssigneeGetterBean");
        Assert.assertEquals(testDef.getTaskDefList().get(1).getCandidatePersons(), personAssocs);
        Assert.assertEquals(testDef.getTaskDefList().get(1).getCandidatePersonsGetterBean(), "taskDef-2-setCandidatePersonsGetterBean");
        Assert.assertEquals(testDef.getTaskDefList().get(1).getCandidateDeparts(), departmentAssocs);
        Assert.assertEquals(testDef.getTaskDefList().get(1).getCandidateRoles(), roleAssocs);
        Assert.assertEquals(testDef.getTaskDefList().get(1).getCandidateGroupsGetterBean(), "taskDef-2-setCandidateGroupsGetterBean");
        Assert.assertEquals(testDef.getTaskDefList().get(1).getCreateListenerBean(), "taskDef-2-setCreateListenerBean");
        Assert.assertEquals(testDef.getTaskDefList().get(1).getCompleteListenerBean(), "taskDef-2-setCompleteListenerBean");
    }

    @Test(dependsOnMethods = { "testInsert" })
    public void testUpdate() throws Exception {
        // flowDefId comes from testInsert, which dependsOnMethods guarantees has passed.
        AuditFlowDef flowDef = auditFlowDefRepository.getById(flowDefId);

        // The business type is set to the same id 1, so it stays unchanged while the other header
        // fields get a "-mod" suffix.
        flowDef.setBizType(new BizTypeAssoc(1L));
        flowDef.setDomain("AuditFlowDefRepositoryImplTest-domain-mod");
        flowDef.setName("AuditFlowDefRepositoryImplTest-name-mod");
        flowDef.setCompleteListenerBean("some bean-mod");

        // Removing the id-1 entries leaves one entry in each shared set: personAssocs goes from
        // {1, new person} to {new person}, roleAssocs from {1, 2} to {2}, and departmentAssocs
        // keeps only the new department. The update therefore has to remove candidates, not just
        // add them.
        personAssocs.remove(new PersonAssoc(1L));
        roleAssocs.remove(new RoleAssoc(1L));
        departmentAssocs.remove(new DepartmentAssoc(1L));

        // Index 0 is the task first added in testInsert, provided the repository returns tasks in
        // their stored order.
        AuditFlowTaskDef taskDef = flowDef.getTaskDefList().get(0);

        taskDef.setKey("taskDef-1-key-mod");
        taskDef.setNameZh("taskDef-1-setNameZh-mod");
        taskDef.setNameEn("taskDef-1-setNameEn-mod");
        // The assignee stays at person 1, so this field is checked for persistence but not for
        // change.
        taskDef.setAssignee(new PersonAssoc(1L));
        taskDef.setAssigneeGetterBean("taskDef-1-setAssigneeGetterBean-mod");
        taskDef.setCandidatePersons(personAssocs);
        taskDef.setCandidatePersonsGetterBean("taskDef-1-setCandidatePersonsGetterBean-mod");
        taskDef.setCandidateDeparts(departmentAssocs);
        taskDef.setCandidateRoles(roleAssocs);
        taskDef.setCandidateGroupsGetterBean("taskDef-1-setCandidateGroupsGetterBean-mod");
        taskDef.setCreateListenerBean("taskDef-1-setCreateListenerBean-mod");
        taskDef.setCompleteListenerBean("taskDef-1-setCompleteListenerBean-mod");

        AuditFlowTaskDef taskDef1 = flowDef.getTaskDefList().get(1);

        taskDef1.setKey("taskDef-2-key-mod");
        taskDef1.setNameZh("taskDef-2-setNameZh-mod");
        taskDef1.setNameEn("taskDef-2-setNameEn-mod");
        taskDef1.setAssignee(new PersonAssoc(1L));
        taskDef1.setAssigneeGetterBean("taskDef-2-setAssigneeGetterBean-mod");
        taskDef1.setCandidatePersons(personAssocs);
        taskDef1.setCandidatePersonsGetterBean("taskDef-2-setCandidatePersonsGetterBean-mod");
        taskDef1.setCandidateDeparts(departmentAssocs);
        taskDef1.setCandidateRoles(roleAssocs);
        taskDef1.setCandidateGroupsGetterBean("taskDef-2-setCandidateGroupsGetterBean-mod");
        taskDef1.setCreateListenerBean("taskDef-2-setCreateListenerBean-mod");
        taskDef1.setCompleteListenerBean("taskDef-2-setCompleteListenerBean-mod");

        // One update call on the definition must carry through to both nested task definitions and
        // their reduced candidate sets.
        auditFlowDefRepository.update(flowDef);

        AuditFlowDef testDef = auditFlowDefRepository.getById(flowDefId);
        // A size of 2 confirms that the update changed the existing task definitions and did not
        // add new ones next to them.
        Assert.assertEquals(testDef.getTaskDefList().size(), 2);
        Assert.assertEquals(testDef.getTaskDefList().get(0).getKey(), "taskDef-1-key-mod");
        Assert.assertEquals(testDef.getTaskDefList().get(0).getNameZh(), "taskDef-1-setNameZh-mod");
        Assert.assertEquals(testDef.getTaskDefList().get(0).getNameEn(), "taskDef-1-setNameEn-mod");
        Assert.assertEquals(testDef.getTaskDefList().get(0).getAssignee(), new PersonAssoc(1L));
        Assert.assertEquals(testDef.getTaskDefList().get(0).getAssigneeGetterBean(), "taskDef-1-setAssigneeGetterBean-mod");
        // The expected set now holds only the new person, so any leftover id-1 row would make this
        // assertion fail.
        Assert.assertEquals(testDef.getTaskDefList().get(0).getCandidatePersons(), personAssocs);
        Assert.assertEquals(testDef.getTaskDefList().get(0).getCandidatePersonsGetterBean(), "taskDef-1-setCandidatePersonsGetterBean-mod");
        Assert.assertEquals(testDef.getTaskDefList().get(0).getCandidateDeparts(), departmentAssocs);
        Assert.assertEquals(testDef.getTaskDefList().get(0).getCandidateRoles(), roleAssocs);
        Assert.assertEquals(testDef.getTaskDefList().get(0).getCandidateGroupsGetterBean(), "taskDef-1-setCandidateGroupsGetterBean-mod");
        Assert.assertEquals(testDef.getTaskDefList().get(0).getCreateListenerBean(), "taskDef-1-setCreateListenerBean-mod");
        Assert.assertEquals(testDef.getTaskDefList().get(0).getCompleteListenerBean(), "taskDef-1-setCompleteListenerBean-mod");

        Assert.assertEquals(testDef.getTaskDefList().get(1).getKey(), "taskDef-2-key-mod");
        Assert.assertEquals(testDef.getTaskDefList().get(1).getNameZh(), "taskDef-2-setNameZh-mod");
        Assert.assertEquals(testDef.getTaskDefList().get(1).getNameEn(), "taskDef-2-setNameEn-mod");
        Assert.assertEquals(testDef.getTaskDefList().get(1).getAssignee(), new PersonAssoc(1L));
        Assert.assertEquals(testDef.getTaskDefList().get(1).getAssigneeGetterBean(), "taskDef-2-setAssigneeGetterBean-mod");
        Assert.assertEquals(testDef.getTaskDefList().get(1).getCandidatePersons(), personAssocs);
        Assert.assertEquals(testDef.getTaskDefList().get(1).getCandidatePersonsGetterBean(), "taskDef-2-setCandidatePersonsGetterBean-mod");
        Assert.assertEquals(testDef.getTaskDefList().get(1).getCandidateDeparts(), departmentAssocs);
        Assert.assertEquals(testDef.getTaskDefList().get(1).getCandidateRoles(), roleAssocs);
        Assert.assertEquals(testDef.getTaskDefList().get(1).getCandidateGroupsGetterBean(), "taskDef-2-setCandidateGroupsGetterBean-mod");
        Assert.assertEquals(testDef.getTaskDefList().get(1).getCreateListenerBean(), "taskDef-2-setCreateListenerBean-mod");
        Assert.assertEquals(testDef.getTaskDefList().get(1).getCompleteListenerBean(), "taskDef-2-setCompleteListenerBean-mod");
    }

    @Test(dependsOnMethods = { "testUpdate" })
    public void testDelete() {
        // The definition is deleted by the id that both earlier tests used.
        auditFlowDefRepository.deleteById(flowDefId);
        AuditFlowDef testDef = auditFlowDefRepository.getById(flowDefId);
        // The test expects getById to return null for an id that no longer exists, not to throw.
        Assert.assertNull(testDef);
    }

}
