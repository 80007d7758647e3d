/*
 * Defines one task of an audit flow: its key, its form URL, a fixed assignee or candidate persons,
 * roles and departments, the names of beans that compute these at runtime, and listener bean
 * names. convertToSimpleFlowTaskDefinition copies all of this into a SimpleFlowTaskDefinition.
 * Along the way it turns each association into a prefixed id string through AuditFlowAdaptUtils
 * and merges roles and departments into one candidate group list.
 * AuditFlowDef.convertToSimpleFlowDefinition calls it once for each task, in list order.
 */
package com.mirario.eams.auditflow.domain.model;

import com.mirario.eams.infras.domain.Entity;
import com.mirario.eams.infras.domain.I18nEntity;
import com.mirario.eams.infras.domain.I18nModel;
import com.mirario.eams.infras.simpleflow.bpmn.SimpleFlowTaskDefinition;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

/**
 * 审核工作流任务
 */
public class AuditFlowTaskDef extends I18nModel implements I18nEntity, Entity<AuditFlowDef> {

    private static final long serialVersionUID = -4821794618052583508L;
    
    private String key;
    private String url;

    private PersonAssoc assignee; //设定单任务负责人
    private String assigneeGetterBean; //设定单任务负责人获取器

    /**
     * The candidate sets start empty rather than null, but the setters store whatever they are
     * given; conversion accepts both null and empty sets.
     */
    private Set<PersonAssoc> candidatePersons = new HashSet<>(); //设定候选人
    private String candidatePersonsGetterBean; //设定候选人获取器

    private Set<DepartmentAssoc> candidateDeparts = new HashSet<>(); //设定候选部门
    private Set<RoleAssoc> candidateRoles = new HashSet<>(); //设定候选角色

    private String candidateGroupsGetterBean; //设置候选组获取器

    private String createListenerBean;
    private String completeListenerBean;


    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getAssigneeGetterBean() {
        return assigneeGetterBean;
    }

    public void setAssigneeGetterBean(String assigneeGetterBean) {
        this.assigneeGetterBean = assigneeGetterBean;
    }

    public String getCandidatePersonsGetterBean() {
        return candidatePersonsGetterBean;
    }

    public void setCandidatePersonsGetterBean(String candidatePersonsGetterBean) {
        this.candidatePersonsGetterBean = candidatePersonsGetterBean;
    }

    public String getCandidateGroupsGetterBean() {
        return candidateGroupsGetterBean;
    }

    public void setCandidateGroupsGetterBean(String candidateGroupsGetterBean) {
        this.candidateGroupsGetterBean = candidateGroupsGetterBean;
    }

    public String getCreateListenerBean() {
        return createListenerBean;
    }

    public void setCreateListenerBean(String createListenerBean) {
        this.createListenerBean = createListenerBean;
    }

    public String getCompleteListenerBean() {
        return completeListenerBean;
    }

    public void setCompleteListenerBean(String completeListenerBean) {
        this.completeListenerBean = completeListenerBean;
    }

    public PersonAssoc getAssignee() {
        return assignee;
    }

    public void setAssignee(PersonAssoc assignee) {
        this.assignee = assignee;
    }

    public Set<PersonAssoc> getCandidatePersons() {
        return candidatePersons;
    }

    public void setCandidatePersons(Set<PersonAssoc> candidatePersons) {
        this.candidatePersons = candidatePersons;
    }

    public Set<DepartmentAssoc> getCandidateDeparts() {
        return candidateDeparts;
    }

    public void setCandidateDeparts(Set<DepartmentAssoc> candidateDeparts) {
        this.candidateDeparts = candidateDeparts;
    }

    public Set<RoleAssoc> getCandidateRoles() {
        return candidateRoles;
    }

    public void setCandidateRoles(Set<RoleAssoc> candidateRoles) {
        this.candidateRoles = candidateRoles;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public SimpleFlowTaskDefinition convertToSimpleFlowTaskDefinition(){
        SimpleFlowTaskDefinition simpleFlowTaskDefinition = new SimpleFlowTaskDefinition();

        // The task key and the url, which becomes the form key, are copied as they are.
        simpleFlowTaskDefinition.setKey(key);
        simpleFlowTaskDefinition.setFormKey(url);
        // The task name comes only from the nameZh field inherited from I18nModel.
        simpleFlowTaskDefinition.setName(nameZh);

        // With no fixed assignee, setAssignee is skipped and the target keeps whatever default it
        // has.
        if (assignee != null) {
            simpleFlowTaskDefinition.setAssignee(AuditFlowAdaptUtils.convert(assignee));
        }

        // A null or empty candidatePersons set gives an empty array, not null; persons 4 and 9
        // give "P4" and "P9" in HashSet iteration order, which is unspecified.
        List<String> candidateUsers = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(candidatePersons)) {
            candidatePersons.stream().map(personAssoc -> AuditFlowAdaptUtils.convert(personAssoc)).forEach(s -> candidateUsers.add(s));
        }
        simpleFlowTaskDefinition.setCandidateUsers(candidateUsers.toArray(new String[0]));

        // Roles and departments share one group list, roles first and then departments, so roles
        // {3} and departments {5} give ["R3", "D5"].
        List<String> candidateGroups = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(candidateRoles)) {
            candidateRoles.stream().map(roleAssoc -> AuditFlowAdaptUtils.convert(roleAssoc)).forEach(s -> candidateGroups.add(s));
        }
        if (CollectionUtils.isNotEmpty(candidateDeparts)) {
            candidateDeparts.stream().map(departmentAssoc -> AuditFlowAdaptUtils.convert(departmentAssoc)).forEach(s -> candidateGroups.add(s));
        }
        // Both candidate arrays are set even when they are empty.
        simpleFlowTaskDefinition.setCandidateGroups(candidateGroups.toArray(new String[0]));
        // Getter and listener bean names are passed on unchanged, null included; the candidate
        // persons getter becomes the candidate users getter.
        simpleFlowTaskDefinition.setAssigneeGetterBean(assigneeGetterBean);
        simpleFlowTaskDefinition.setCandidateUsersGetterBean(candidatePersonsGetterBean);
        simpleFlowTaskDefinition.setCandidateGroupsGetterBean(candidateGroupsGetterBean);
        simpleFlowTaskDefinition.setCompleteListenerBean(completeListenerBean);
        simpleFlowTaskDefinition.setCreateListenerBean(createListenerBean);
        return simpleFlowTaskDefinition;
    }


}
