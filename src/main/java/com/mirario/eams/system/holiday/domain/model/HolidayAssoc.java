/*
 * Association to a Holiday that is known only by its id, which is passed to the base class as
 * given.
 */
package com.mirario.eams.system.holiday.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class HolidayAssoc extends AssociationBase implements Association<Holiday> {

    private static final long serialVersionUID = -97138847301695615L;

    public HolidayAssoc(Long id) {
        super(id);
    }

}
