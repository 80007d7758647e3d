/*
 * Records one changed person field as its PersonFieldConstants key plus the old and new value, all
 * passed to CommonUpdateField.
 */
package com.mirario.eams.system.person.domain.update;

import com.mirario.eams.infras.domain.ValueObject;
import com.mirario.eams.system.commonupdate.CommonUpdateField;

public class PersonUpdateField extends CommonUpdateField implements ValueObject {
    private static final long serialVersionUID = -2348415305533739287L;

    public PersonUpdateField(String key, Object oldValue, Object newValue) {
        super(key, oldValue, newValue);
    }
}
