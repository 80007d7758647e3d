/*
 * Builds the engine's candidate-group strings for a task from two subclass-supplied sources: roles
 * and departments. Each source is queried with its own fresh AuditFlowDelegateExecution wrapping
 * the same execution. Each element is converted by AuditFlowAdaptUtils.convert, and the results
 * are merged into one HashSet, so the returned collection has no duplicates and no defined order.
 */
package com.mirario.eams.auditflow.ext;

import com.mirario.eams.auditflow.domain.model.AuditFlowAdaptUtils;
import com.mirario.eams.auditflow.engine.delegate.AuditFlowDelegateExecution;
import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateExecution;
import com.mirario.eams.infras.simpleflow.ext.SimpleFlowTaskCandidateGroupsGetter;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

public abstract class AuditFlowTaskCandidateGroupsGetter implements SimpleFlowTaskCandidateGroupsGetter {

    public Collection<String> getCandidateGroups(SimpleFlowDelegateExecution execution, String taskDefKey) {
        // Roles are requested before departments, an order visible to subclasses whose two hooks
        // share state.
        Set<RoleAssoc> roleAssocSet = getCandidateRoles(new AuditFlowDelegateExecution(execution), taskDefKey);
        Set<DepartmentAssoc> departmentAssocSet = getCandidateDepartments(new AuditFlowDelegateExecution(execution), taskDefKey);
        Set<String> candidateGroups = new HashSet<>();
        // CollectionUtils.isNotEmpty treats null as empty, so a hook may return null and
        // contribute nothing. If both hooks do, an empty set is returned rather than null.
        if (CollectionUtils.isNotEmpty(roleAssocSet)) {
            roleAssocSet.stream().map(roleAssoc -> AuditFlowAdaptUtils.convert(roleAssoc)).forEach(p -> candidateGroups.add(p));
        }
        if (CollectionUtils.isNotEmpty(departmentAssocSet)) {
            // Should a role and a department convert to the same string, the set keeps a single
            // copy.
            departmentAssocSet.stream().map(departmentAssoc -> AuditFlowAdaptUtils.convert(departmentAssoc)).forEach(p -> candidateGroups.add(p));
        }
        return candidateGroups;
    }

    public abstract Set<RoleAssoc> getCandidateRoles(AuditFlowDelegateExecution execution, String taskDefKey);

    public abstract Set<DepartmentAssoc> getCandidateDepartments(AuditFlowDelegateExecution execution, String taskDefKey);

}
