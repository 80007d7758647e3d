/*
 * Id-only reference to a calendar, which a semester uses to point at its calendar without loading
 * it.
 */
package com.mirario.eams.system.calendar.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class CalendarAssoc extends AssociationBase implements Association<Calendar> {

    private static final long serialVersionUID = 9125136364058787644L;

    public CalendarAssoc(Long id) {
        super(id);
    }
}
