/*
 * Carries one field change: the field key, its new value and the set of person assocs that receive
 * it. PersonFieldDbUpdater implementations read it.
 */
package com.mirario.eams.system.person.domain.update.dbupdater;

import com.mirario.eams.infras.domain.ValueObject;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import java.util.HashSet;
import java.util.Set;

public class PersonFieldUpdateGroup implements ValueObject {
	
	private static final long serialVersionUID = 6979460888399788365L;
	
	protected String fieldKey;
	
	protected Set<PersonAssoc> personAssocs = new HashSet<>();
	
	protected Object newValue;
	
	public PersonFieldUpdateGroup(String fieldKey, Object newValue, Set<PersonAssoc> personAssocs) {
		super();
		this.fieldKey = fieldKey;
		this.newValue = newValue;
		// The given set replaces the default empty HashSet as is, so a null argument leaves the
		// field null.
		this.personAssocs = personAssocs;
	}
	
	public String getFieldKey() {
		return fieldKey;
	}
	
	public Set<PersonAssoc> getPersonAssocs() {
		return personAssocs;
	}
	
	public Object getNewValue() {
		return newValue;
	}
}
