/*
 * One task's settings, mapped field by field to and from AuditFlowTaskDef. A task gets its handler
 * either as a fixed value or as the name of a getter bean.
 */
package com.mirario.eams.auditflow.app.viewmodel;

import com.mirario.eams.infras.dto.I18nDto;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.util.HashSet;
import java.util.Set;

import lombok.Getter;
import lombok.Setter;

/**
 * One task of an audit flow definition, as the flow form reads and posts it; the fields of AuditFlowTaskDef.
 */
@Getter
@Setter
public class AuditFlowTaskVm extends I18nDto {

    /**
     * The class is serializable through I18nDto, and this fixes its stream version.
     */
    private static final long serialVersionUID = 4471325260929187143L;

    /**
     * The key identifies the task within its flow, e.g. "check", and is what engine tasks and
     * assignee getters receive.
     */
    private String key;
    private String url;
    private PersonAssoc assignee;
    private String assigneeGetterBean;
    /**
     * The sets start empty, never null, so callers and the mapper can add members directly.
     */
    private Set<PersonAssoc> candidatePersons = new HashSet<>();
    private String candidatePersonsGetterBean;
    private Set<DepartmentAssoc> candidateDeparts = new HashSet<>();
    private Set<RoleAssoc> candidateRoles = new HashSet<>();
    private String candidateGroupsGetterBean;
    private String createListenerBean;
    private String completeListenerBean;
}
