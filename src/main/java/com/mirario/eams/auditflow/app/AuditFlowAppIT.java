/*
 * Runs against a Flyway-seeded database, and the class is also a Spring configuration that
 * supplies the listener and assignee-getter beans the saved definitions name. Each flow test loops
 * over a definition without a bizType and one with bizType 1, both stored under the same domain.
 * testSaveAndDeploy has to run first, because testPassAndFail and testSuspendActivateDelete start
 * flows from the definitions it saves and deploys.
 */
package com.mirario.eams.auditflow.app;

import com.mirario.eams.auditflow.app.viewmodel.AuditFlowTaskVm;
import com.mirario.eams.auditflow.app.viewmodel.AuditFlowVm;
import com.mirario.eams.auditflow.app.viewmodel.factory.AuditFlowTaskVmFactory;
import com.mirario.eams.auditflow.domain.model.AuditFlowDef;
import com.mirario.eams.auditflow.domain.repo.AuditFlowDefRepository;
import com.mirario.eams.auditflow.engine.AuditFlowEngine;
import com.mirario.eams.auditflow.engine.AuditFlowRepository;
import com.mirario.eams.auditflow.engine.delegate.AuditFlowDelegateExecution;
import com.mirario.eams.auditflow.engine.exception.AuditFlowException;
import com.mirario.eams.auditflow.engine.task.AuditTask;
import com.mirario.eams.auditflow.errorview.ActivitiExceptionErrorViewResolver;
import com.mirario.eams.auditflow.ext.AuditFlowCompleteListener;
import com.mirario.eams.auditflow.ext.AuditFlowTaskAssigneeGetter;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTestConfig;
import com.mirario.eams.infras.test.integration.FlywayIntegrationTests;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.activiti.engine.ActivitiException;
import org.apache.commons.io.IOUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.http.HttpStatus;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;
import org.testng.Assert;
import org.testng.annotations.Test;

/**
 * The audit flow jobs as the program joins them: save and read back a definition, deploy it, start,
 * find, complete, suspend, activate and delete flows, and the error view of a flow with no definition.
 * Person 1 holds role 1 and 2 and department 1 through the seeded accounts; person 2 has no account.
 */
@SpringBootTest(classes = FlywayIntegrationTestConfig.class)
@Test(groups = "AuditFlowAppIT")
@Configuration
public class AuditFlowAppIT extends FlywayIntegrationTests {

    /**
     * The domain is the test's own name, so it shows up in the recorded listener lines, e.g.
     * "passed,AuditFlowAppIT,null,11".
     */
    private static final String DOMAIN = "AuditFlowAppIT";

    private final BizTypeAssoc bizType = new BizTypeAssoc(1L);

    @Autowired
    private AuditFlowApp auditFlowApp;
    @Autowired
    private AuditFlowDefRepository auditFlowDefRepository;
    @Autowired
    private AuditFlowTaskVmFactory auditFlowTaskVmFactory;
    @Autowired
    private AuditFlowRepository auditFlowRepository;
    @Autowired
    private AuditFlowEngine auditFlowEngine;
    @Autowired
    private ActivitiExceptionErrorViewResolver errorViewResolver;
    /**
     * This is injected by type; its field name matches the bean name "auditFlowAppItListener" that
     * flowVm stores as the complete listener.
     */
    @Autowired
    private Recorder auditFlowAppItListener;

    /**
     * Task "check" goes to person 1 (by the getter bean with a bizType), task "approve" to role 2
     * (without a bizType) or department 1 (with one).
     */
    private AuditFlowVm flowVm(BizTypeAssoc bizType) {
        AuditFlowVm vm = new AuditFlowVm();
        vm.setDomain(DOMAIN);
        vm.setBizType(bizType);
        vm.setName("审核");
        vm.setCompleteListenerBean("auditFlowAppItListener");
        // Without a bizType, "check" names person 1 directly. With one, it names only a getter
        // bean, which is why the saved assignee reads back null below.
        vm.getTaskList().add(task("check", t -> {
            if (bizType == null) {
                t.setAssignee(new PersonAssoc(1L));
            } else {
                t.setAssigneeGetterBean("auditFlowAppItAssigneeGetter");
            }
        }));
        // Either way, "approve" has exactly one candidate, a role or a department, and person 1
        // reaches it through both by way of the seeded accounts.
        vm.getTaskList().add(task("approve", bizType == null ? t -> t.getCandidateRoles().add(new RoleAssoc(2L))
                : t -> t.getCandidateDeparts().add(new DepartmentAssoc(1L))));
        return vm;
    }

    private AuditFlowTaskVm task(String key, Consumer<AuditFlowTaskVm> assign) {
        AuditFlowTaskVm task = new AuditFlowTaskVm();
        task.setKey(key);
        task.setNameZh(key + "-zh");
        task.setNameEn(key + "-en");
        task.setUrl("/" + key);
        assign.accept(task);
        return task;
    }

    /**
     * Reduces tasks to their keys, so an assertion compares plain lists such as ["check"].
     */
    private List<String> keys(List<AuditTask> tasks) {
        return tasks.stream().map(AuditTask::getKey).collect(Collectors.toList());
    }

    @Test
    public void testSaveAndDeploy() throws IOException {
        // The same definition is saved twice per bizType. Reading back exactly two tasks shows
        // that the second save replaced the stored definition and its tasks rather than adding to
        // them.
        for (BizTypeAssoc b : new BizTypeAssoc[] { null, bizType }) {
            auditFlowApp.executeSave(flowVm(b));
            auditFlowApp.executeSave(flowVm(b));
            AuditFlowDef flowDef = auditFlowDefRepository.getByDomainAndBizType(DOMAIN, b);
            Assert.assertEquals(flowDef.getBizType(), b);
            Assert.assertEquals(flowDef.getCompleteListenerBean(), "auditFlowAppItListener");
            List<AuditFlowTaskVm> tasks = flowDef.getTaskDefList().stream().map(auditFlowTaskVmFactory::create)
                    .collect(Collectors.toList());
            Assert.assertEquals(tasks.size(), 2);
            Assert.assertEquals(tasks.get(0).getKey(), "check");
            Assert.assertEquals(tasks.get(0).getNameZh(), "check-zh");
            Assert.assertEquals(tasks.get(1).getUrl(), "/approve");
            // With bizType 1, the assignee comes from the getter bean at run time, so the stored
            // task has no fixed assignee.
            Assert.assertEquals(tasks.get(0).getAssignee(), b == null ? new PersonAssoc(1L) : null);
            Assert.assertEquals(tasks.get(1).getCandidateRoles().size() + tasks.get(1).getCandidateDeparts().size(), 1);

            auditFlowApp.deploy(DOMAIN, b);
            byte[] png = IOUtils.toByteArray(auditFlowRepository.getProcessDiagram(DOMAIN, b));
            // Bytes 1 to 3 of any PNG file spell "PNG", so this checks that the diagram really is
            // an image.
            Assert.assertEquals(new String(png, 1, 3, "ISO-8859-1"), "PNG");
            String xml = IOUtils.toString(auditFlowRepository.getProcessBpmnXml(DOMAIN, b), "UTF-8");
            // The whole XML is passed as the failure message, so a mismatch prints what was
            // actually deployed.
            Assert.assertTrue(xml.contains("__PASS_END__"), xml);
        }
    }

    @Test(dependsOnMethods = "testSaveAndDeploy")
    public void testPassAndFail() {
        // The RoleAssoc only serves as the flow's model. Its id 11 is what getModelId reports in
        // the recorded lines.
        RoleAssoc model = new RoleAssoc(11L);
        for (BizTypeAssoc b : new BizTypeAssoc[] { null, bizType }) {
            auditFlowEngine.startFlow(DOMAIN, b, model);
            // Right after the start, only "check" is open, whether it is looked up by model or by
            // user.
            Assert.assertEquals(keys(auditFlowEngine.getTasksByModelId(DOMAIN, b, model)), Collections.singletonList("check"));
            Assert.assertEquals(keys(auditFlowEngine.getTasksByUser(DOMAIN, b, new PersonAssoc(1L))), Collections.singletonList("check"));
            auditFlowEngine.completeTaskPass(auditFlowEngine.getTasksByModelId(DOMAIN, b, model).get(0).getActTaskId(), new PersonAssoc(1L));
            // Passing "check" opens "approve", which person 1 sees through role 2 or department 1.
            Assert.assertEquals(keys(auditFlowEngine.getTasksByUser(DOMAIN, b, new PersonAssoc(1L))), Collections.singletonList("approve"));
            // Person 2 has no account, so no role or department makes them a candidate.
            Assert.assertTrue(auditFlowEngine.getTasksByUser(DOMAIN, b, new PersonAssoc(2L)).isEmpty());
            AuditTask approve = auditFlowEngine.getTasksByUser(DOMAIN, b, new PersonAssoc(1L)).get(0);
            // The flow without a bizType is passed and the one with bizType 1 is failed, so the
            // listener sees one end of each kind.
            if (b == null) {
                auditFlowEngine.completeTaskPass(approve.getActTaskId(), new PersonAssoc(1L));
            } else {
                auditFlowEngine.completeTaskFail(approve.getActTaskId(), new PersonAssoc(1L));
            }
            // Either ending leaves the model with no open task.
            Assert.assertTrue(auditFlowEngine.getTasksByModelId(DOMAIN, b, model).isEmpty());
        }
        // The Recorder bean keeps its list for the whole context, and the order follows the loop:
        // null bizType first, then id 1.
        Assert.assertEquals(auditFlowAppItListener.records, Arrays.asList("passed,AuditFlowAppIT,null,11", "failed,AuditFlowAppIT,1,11"));
    }

    @Test(dependsOnMethods = "testSaveAndDeploy")
    public void testSuspendActivateDelete() {
        // Model 12 keeps this flow apart from the flows of model 11 in testPassAndFail.
        RoleAssoc model = new RoleAssoc(12L);
        auditFlowEngine.startFlow(DOMAIN, null, model);
        // The task id is taken before suspending, so the same task can be tried both while
        // suspended and after activation.
        String taskId = auditFlowEngine.getTasksByModelId(DOMAIN, null, model).get(0).getActTaskId();
        auditFlowEngine.suspendFlow(DOMAIN, null, model);
        // The engine refuses to complete a task of a suspended flow and throws ActivitiException.
        Assert.assertThrows(ActivitiException.class, () -> auditFlowEngine.completeTaskPass(taskId, new PersonAssoc(1L)));
        auditFlowEngine.activeFlow(DOMAIN, null, model);
        // Once the flow is activated again, the same task id completes and the flow moves on to
        // "approve".
        auditFlowEngine.completeTaskPass(taskId, new PersonAssoc(1L));
        Assert.assertEquals(keys(auditFlowEngine.getTasksByModelId(DOMAIN, null, model)), Collections.singletonList("approve"));
        // Deleting the flow with a reason removes the "approve" task that is still open.
        auditFlowEngine.deleteFlow(DOMAIN, null, model, "withdrawn");
        Assert.assertTrue(auditFlowEngine.getTasksByModelId(DOMAIN, null, model).isEmpty());
    }

    @Test
    public void testNoDefinition() {
        // No definition was saved for the "-none" domain, so startFlow fails with
        // AuditFlowException.
        AuditFlowException error = Assert.expectThrows(AuditFlowException.class,
                () -> auditFlowEngine.startFlow(DOMAIN + "-none", null, new RoleAssoc(13L)));
        MockHttpServletRequest request = new MockHttpServletRequest();
        // This is the servlet error-exception request attribute, set the way the container sets it
        // when it forwards to the error page.
        request.setAttribute("javax.servlet.error.exception", error);
        ModelAndView view = errorViewResolver.resolveErrorView(request, HttpStatus.INTERNAL_SERVER_ERROR,
                Collections.singletonMap("message", error.getMessage()));
        // The resolver picks the "error-activiti" view for this exception instead of the generic
        // error page.
        Assert.assertEquals(view.getViewName(), "error-activiti");
    }

    /**
     * The bean name comes from the method name and must equal the string saved in flowVm.
     */
    @Bean
    public Recorder auditFlowAppItListener() {
        return new Recorder();
    }

    @Bean
    public AuditFlowTaskAssigneeGetter auditFlowAppItAssigneeGetter() {
        return new AuditFlowTaskAssigneeGetter() {
            @Override
            public PersonAssoc getAssignee(AuditFlowDelegateExecution execution, String taskDefKey) {
                // Only "check" asks this getter, because "approve" uses candidate groups. Any
                // other key gets null.
                return "check".equals(taskDefKey) ? new PersonAssoc(1L) : null;
            }
        };
    }

    /**
     * Records each flow end as a line of the form event,domain,bizType id,model id, in the order
     * the flows end.
     */
    public static class Recorder extends AuditFlowCompleteListener {

        private final List<String> records = new ArrayList<>();

        @Override
        public void flowPassed(AuditFlowDelegateExecution execution) {
            record("passed", execution);
        }

        @Override
        public void flowFailed(AuditFlowDelegateExecution execution) {
            record("failed", execution);
        }

        private void record(String event, AuditFlowDelegateExecution execution) {
            BizTypeAssoc bizType = execution.getBizType();
            // A flow failed with bizType 1 and model 11 gives "failed,AuditFlowAppIT,1,11". A
            // missing bizType is written as "null".
            records.add(event + "," + execution.getDomain() + "," + (bizType == null ? null : bizType.getId()) + "," + execution.getModelId());
        }
    }
}
