/*
 * Id-only reference to a College, for example passed to isUnique, which reads just its id.
 */
package com.mirario.eams.system.college.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class CollegeAssoc extends AssociationBase implements Association<College> {

    public CollegeAssoc(Long id) {
        super(id);
    }

}
