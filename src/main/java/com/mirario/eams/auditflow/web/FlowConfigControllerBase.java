/*
 * Holds the shared controller logic for setting up one audit flow per domain and optional business
 * type. Subclasses use it to view the saved definition with its people, roles and departments
 * looked up, to edit it, to list its task definitions, to save and deploy it, and to serve the
 * deployed diagram and BPMN XML. Subclasses supply the domain, flow name, completion listener bean
 * and URI infix, and every link placed in the views is built by createUri from that infix.
 * Definitions are looked up in flowDefRepository by domain and business type, while diagram and
 * XML streams come from flowRepository; a null diagram stream is treated as not deployed.
 */
package com.mirario.eams.auditflow.web;

import com.mirario.eams.auditflow.app.AuditFlowApp;
import com.mirario.eams.auditflow.app.viewmodel.AuditFlowTaskVm;
import com.mirario.eams.auditflow.app.viewmodel.AuditFlowVm;
import com.mirario.eams.auditflow.app.viewmodel.factory.AuditFlowTaskVmFactory;
import com.mirario.eams.auditflow.domain.model.AuditFlowDef;
import com.mirario.eams.auditflow.domain.model.AuditFlowTaskDef;
import com.mirario.eams.auditflow.domain.repo.AuditFlowDefRepository;
import com.mirario.eams.auditflow.engine.AuditFlowRepository;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.http.ResponseUtils;
import com.mirario.eams.security.web.SecuritySupportController;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.person.domain.model.Person;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.person.domain.repo.PersonRepository;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.role.domain.repo.RoleRepository;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.servlet.ModelAndView;
import org.springframework.web.servlet.mvc.support.RedirectAttributes;

/**
 * 审核申请配置控制器基类
 *
 */
public abstract class FlowConfigControllerBase extends SecuritySupportController {

    /**
     * All of these collaborators are set through the Autowired setters below and stay null until
     * Spring calls them.
     */
    protected AuditFlowDefRepository flowDefRepository;
    protected AuditFlowRepository flowRepository;
    protected AuditFlowApp auditFlowApp;
    protected DepartmentRepository departmentRepository;
    protected RoleRepository roleRepository;
    protected PersonRepository personRepository;
    protected AuditFlowTaskVmFactory auditFlowTaskVmFactory;

    /**
     * Together with the business type, this domain key picks the flow definition, the deployed
     * diagram and the XML.
     */
    protected abstract String getDomain();

    /**
     * Used as the page title, and written onto the save command as the flow name.
     */
    protected abstract String getFlowName();

    /**
     * Bean name written onto the save command as its completion listener.
     */
    protected abstract String getFlowCompleteListenerBean();

    /**
     * Path segment placed after the optional business-type prefix in every URL built here.
     */
    protected abstract String getUriInfix();

    protected String indexUrl(BizTypeAssoc bizType) {
        return createUri(bizType, getUriInfix(), "");
    }

    protected String saveUrl(BizTypeAssoc bizType) {
        return createUri(bizType, getUriInfix(), "save");
    }

    protected String editUrl(BizTypeAssoc bizType) {
        return createUri(bizType, getUriInfix(), "edit");
    }

    protected String diagramUrl(BizTypeAssoc bizType) {
        return createUri(bizType, getUriInfix(), "diagram");
    }

    protected String downloadXmlUrl(BizTypeAssoc bizType) {
        return createUri(bizType, getUriInfix(), "xml");
    }

    protected String taskListUrl(BizTypeAssoc bizType) {
        return createUri(bizType, getUriInfix(), "taskList");
    }

    protected String deployUrl(BizTypeAssoc bizType) {
        return createUri(bizType, getUriInfix(), "deploy");
    }

    /**
     * Builds '/bizType/{id}/{infix}/{postfix}', leaving out the business-type part when bizType is
     * null and the postfix part when it is blank. For id 7, infix 'leave' and postfix 'edit' it
     * gives '/bizType/7/leave/edit'; with a null bizType and the empty postfix used by indexUrl it
     * gives '/leave'.
     */
    protected static String createUri(BizTypeAssoc bizType, String infix, String postfix) {
        StringBuilder sb = new StringBuilder();
        if (bizType != null) {
            sb.append('/').append("bizType").append('/').append(bizType.getId());
        }
        sb.append('/').append(infix);
        if (StringUtils.isNotBlank(postfix)) {
            sb.append('/').append(postfix).toString();
        }
        return sb.toString();
    }

    /**
     * Renders the read-only page: it loads the definition, turns every person, role and department
     * named by its tasks into an entity, adds the action links, and sets a flag for whether a
     * diagram exists.
     */
    public ModelAndView index(
            BizTypeAssoc bizType,
            ModelAndView modelAndView
    ) throws IOException {

        AuditFlowDef flowDef = flowDefRepository.getByDomainAndBizType(getDomain(), bizType);
        // A flow that has never been saved is shown as a new, empty definition instead of failing.
        if (flowDef == null) {
            flowDef = new AuditFlowDef();
        }

        // Sets merge equal associations, so each repository gets one batch call with no repeated
        // entries.
        Set<PersonAssoc> personAssocSet = new HashSet<>();
        Set<RoleAssoc> roleAssocSet = new HashSet<>();
        Set<DepartmentAssoc> departmentAssocSet = new HashSet<>();
        List<AuditFlowTaskDef> taskDefList = flowDef.getTaskDefList();
        for (AuditFlowTaskDef taskDef : taskDefList) {
            // The single assignee is optional and is checked for null; the candidate collections
            // are added without a check.
            if (taskDef.getAssignee() != null) {
                personAssocSet.add(taskDef.getAssignee());
            }
            personAssocSet.addAll(taskDef.getCandidatePersons());
            departmentAssocSet.addAll(taskDef.getCandidateDeparts());
            roleAssocSet.addAll(taskDef.getCandidateRoles());
        }
        List<Person> personList = personRepository.getByAssocs(personAssocSet);
        List<Role> roleList = roleRepository.getByAssocs(roleAssocSet);
        List<Department> departmentList = departmentRepository.getByAssocs(departmentAssocSet);

        // Keys are rebuilt from each entity's id, so the view can look up an entity with the
        // association values held in the task definitions.
        Map<PersonAssoc, Person> assocPersonMap = new HashMap<>();
        Map<RoleAssoc, Role> assocRoleMap = new HashMap<>();
        Map<DepartmentAssoc, Department> assocDepartmentMap = new HashMap<>();

        personList.stream().forEach(entity -> {
            // The previous value returned by put is not used; when an id repeats, the last entity
            // is kept.
            Person person = assocPersonMap.put(new PersonAssoc(entity.getId()), entity);
        });

        roleList.stream().forEach(entity -> {
            Role role = assocRoleMap.put(new RoleAssoc(entity.getId()), entity);
        });

        departmentList.stream().forEach(entity -> {
            Department department = assocDepartmentMap.put(new DepartmentAssoc(entity.getId()), entity);
        });

        modelAndView.addObject("flowDef", flowDef);
        modelAndView.addObject("assocPersonMap", assocPersonMap);
        modelAndView.addObject("assocRoleMap", assocRoleMap);
        modelAndView.addObject("assocDepartmentMap", assocDepartmentMap);
        modelAndView.addObject("title", getFlowName());
        modelAndView.addObject("editUrl", editUrl(bizType));
        modelAndView.addObject("diagramUrl", diagramUrl(bizType));
        modelAndView.addObject("downloadXmlUrl", downloadXmlUrl(bizType));
        modelAndView.addObject("deployUrl", deployUrl(bizType));

        // The diagram is fetched only to test whether the flow is deployed, and the stream is
        // closed as soon as that is known.
        InputStream processDiagram = flowRepository.getProcessDiagram(
                getDomain(),
                bizType
        );
        modelAndView.addObject("deployed", processDiagram != null);
        if (processDiagram != null) {
            processDiagram.close();
        }

        modelAndView.setViewName("auditflow/index");
        return modelAndView;
    }

    /**
     * Prepares the edit form with the current or empty definition, plus the departments and roles
     * to pick from: all of them when bizType is null, otherwise only those of that business type.
     */
    public ModelAndView edit(BizTypeAssoc bizType, ModelAndView modelAndView) {
        AuditFlowDef flowDef = flowDefRepository.getByDomainAndBizType(
                getDomain(),
                bizType
        );
        if (flowDef == null) {
            flowDef = new AuditFlowDef();
        }
        List<Department> departmentList = bizType == null ? departmentRepository.getAll() : departmentRepository.getByBizType(bizType);
        List<Role> roleList = bizType == null ? roleRepository.getAll() : roleRepository.getByBizType(bizType);
        modelAndView.addObject("departmentList", departmentList);
        modelAndView.addObject("roleList", roleList);
        modelAndView.addObject("flowDef", flowDef);
        modelAndView.addObject("indexUrl", indexUrl(bizType));
        modelAndView.addObject("saveUrl", saveUrl(bizType));
        modelAndView.addObject("taskListUrl", taskListUrl(bizType));
        modelAndView.addObject("title", getFlowName());
        modelAndView.setViewName("auditflow/form");
        return modelAndView;
    }

    /**
     * Returns one view model per task definition in list order, or an empty list when no
     * definition is saved.
     */
    public List<AuditFlowTaskVm> taskList(BizTypeAssoc bizType) {
        AuditFlowDef flowDef = flowDefRepository.getByDomainAndBizType(getDomain(), bizType);
        if (flowDef == null) {
            return new ArrayList<>();
        }
        List<AuditFlowTaskVm> result = new ArrayList<>();
        flowDef.getTaskDefList().stream().forEach(p -> {
            result.add(auditFlowTaskVmFactory.create(p));
        });
        return result;
    }

    /**
     * Overwrites the business type, name, domain and listener bean on the submitted command with
     * this controller's values, so any submitted values for these fields are ignored. It then
     * passes the command to AuditFlowApp, and the success message is returned only if executeSave
     * returns without throwing.
     */
    public Message save(BizTypeAssoc bizType, AuditFlowVm saveCommand) {
        saveCommand.setBizType(bizType);
        saveCommand.setName(getFlowName());
        saveCommand.setDomain(getDomain());
        saveCommand.setCompleteListenerBean(getFlowCompleteListenerBean());
        auditFlowApp.executeSave(saveCommand);
        return new Message(true, "success", "保存成功");
    }

    /**
     * Deploys the saved definition for this domain and business type, stores a flash success
     * message, then redirects to the relative path 'index'.
     */
    public String deploy(BizTypeAssoc bizType, RedirectAttributes redirectAttributes) {
        auditFlowApp.deploy(getDomain(), bizType);
        addSuccessFlashMessage(redirectAttributes, "部署成功");
        return "redirect:index";
    }

    /**
     * Streams the deployed diagram as PNG; when no stream comes back, the response has the
     * image/png type but an empty body.
     */
    public void diagram(BizTypeAssoc bizType, HttpServletResponse response) throws IOException {
        InputStream processDiagram = flowRepository.getProcessDiagram(getDomain(), bizType);
        response.setContentType("image/png");
        if (processDiagram != null) {
            response.setContentType("image/png");
            IOUtils.copy(processDiagram, response.getOutputStream());
        }
    }

    /**
     * Sends the BPMN XML as a file download named from the simple flow definition key plus
     * '.bpmn.xml'; when no stream comes back, no content type, header or body is written.
     */
    public void downloadXml(BizTypeAssoc bizType, HttpServletResponse response) throws IOException {
        InputStream processBpmnXml = flowRepository.getProcessBpmnXml(getDomain(), bizType);
        if (processBpmnXml != null) {
            response.setContentType("text/xml");
            ResponseUtils.setFileDownloadHeader(response, AuditFlowDef.getSimpleFlowDefinitionKey(getDomain(), bizType) + ".bpmn.xml");
            IOUtils.copy(processBpmnXml, response.getOutputStream());
        }
    }

    @Autowired
    public void setFlowRepository(AuditFlowRepository flowRepository) {
        this.flowRepository = flowRepository;
    }

    @Autowired
    public void setFlowDefRepository(AuditFlowDefRepository flowDefRepository) {
        this.flowDefRepository = flowDefRepository;
    }

    @Autowired
    public void setDepartmentRepository(DepartmentRepository departmentRepository) {
        this.departmentRepository = departmentRepository;
    }

    @Autowired
    public void setRoleRepository(RoleRepository roleRepository) {
        this.roleRepository = roleRepository;
    }

    @Autowired
    public void setPersonRepository(PersonRepository personRepository) {
        this.personRepository = personRepository;
    }

    @Autowired
    public void setAuditFlowApp(AuditFlowApp auditFlowApp) {
        this.auditFlowApp = auditFlowApp;
    }

    @Autowired
    public void setAuditFlowTaskVmFactory(AuditFlowTaskVmFactory auditFlowTaskVmFactory) {
        this.auditFlowTaskVmFactory = auditFlowTaskVmFactory;
    }
}
