/*
 * Turns the PersonAssoc candidates chosen by a subclass into the string user ids expected by the
 * simple-flow candidate-users callback. The execution is wrapped in an AuditFlowDelegateExecution
 * first, and each person is converted via AuditFlowAdaptUtils.convert.
 */
package com.mirario.eams.auditflow.ext;

import com.mirario.eams.auditflow.domain.model.AuditFlowAdaptUtils;
import com.mirario.eams.auditflow.engine.delegate.AuditFlowDelegateExecution;
import com.mirario.eams.infras.simpleflow.engine.delegate.SimpleFlowDelegateExecution;
import com.mirario.eams.infras.simpleflow.ext.SimpleFlowTaskCandidateUsersGetter;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;

public abstract class AuditFlowTaskCandidatePersonsGetter implements SimpleFlowTaskCandidateUsersGetter {
    @Override
    public Collection<String> getCandidateUsers(SimpleFlowDelegateExecution execution, String taskDefKey) {
        Set<PersonAssoc> candidatePersons = getCandidatePersons(new AuditFlowDelegateExecution(execution), taskDefKey);
        // A HashSet collapses persons whose converted ids coincide and gives no defined order.
        Set<String> candidateUsers = new HashSet<>();
        // A null or empty result from the hook yields an empty set, never null.
        if (CollectionUtils.isNotEmpty(candidatePersons)) {
            candidatePersons.stream()
                            .map(personAssoc -> AuditFlowAdaptUtils.convert(personAssoc))
                            .forEach(p -> candidateUsers.add(p));
        }
        return candidateUsers;
    }

    public abstract Set<PersonAssoc> getCandidatePersons(AuditFlowDelegateExecution execution, String taskDefKey);
}
