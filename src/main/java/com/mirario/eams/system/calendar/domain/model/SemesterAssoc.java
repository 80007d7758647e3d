/*
 * Id-only reference to a semester, held in a calendar's semester set and used for repository
 * lookups such as finding the previous semester.
 */
package com.mirario.eams.system.calendar.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class SemesterAssoc extends AssociationBase implements Association<Semester> {

    private static final long serialVersionUID = 8623972317582176333L;

    public SemesterAssoc(Long id) {
        super(id);
    }
}
