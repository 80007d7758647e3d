/*
 * Id-only reference to a Department, used in Department for the parent and child links instead of
 * holding full objects.
 */
package com.mirario.eams.system.department.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

/**
 * DepartmentAssoc 领域模型 <br>
 *
 */
public class DepartmentAssoc extends AssociationBase implements Association<Department> {

    private static final long serialVersionUID = 1732518794535363959L;

    public DepartmentAssoc(Long id) {
        super(id);
    }
}
