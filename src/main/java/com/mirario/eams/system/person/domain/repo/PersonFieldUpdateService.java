/*
 * Sets one column to one value for every person in a set of assocs.
 */
package com.mirario.eams.system.person.domain.repo;

import com.mirario.eams.system.person.domain.model.PersonAssoc;

import java.util.Set;

public interface PersonFieldUpdateService {
    void updateStudentField(String columnName, Object newValue, Set<PersonAssoc> assocs);
}
