/*
 * A DataPermission over department associations that adds no behaviour. The no-argument form
 * starts with no items and allowAll false, so isEmpty() is true.
 */
package com.mirario.eams.system.account.domain.model;

import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.Set;

public class DepartmentPermission extends DataPermission<DepartmentAssoc> {

    private static final long serialVersionUID = 4681393227893118932L;

    public DepartmentPermission() {

    }

    public DepartmentPermission(Set<DepartmentAssoc> items, boolean allowAll) {
        super(items, allowAll);
    }

}
