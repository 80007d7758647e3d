/*
 * Refers to a Person only by id; PersonRepositoryImpl.isUnique builds one from a found person's id
 * to compare with the caller's.
 */
package com.mirario.eams.system.person.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class PersonAssoc extends AssociationBase implements Association<Person> {

    private static final long serialVersionUID = -41253983474266044L;

    public PersonAssoc(Long id) {
        super(id);
    }
}
