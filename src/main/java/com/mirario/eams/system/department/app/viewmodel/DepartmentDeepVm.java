/*
 * Extends the flat department view with a parent view, a type held as a String and a set of
 * business-type views. DepartmentDeepVmFactoryImpl fills bizTypes and parent.
 */
package com.mirario.eams.system.department.app.viewmodel;

import com.mirario.eams.system.biztype.app.viewmodel.BizTypeVm;

import java.util.HashSet;
import java.util.Set;

public class DepartmentDeepVm extends DepartmentVm {

    private static final long serialVersionUID = -2050511557741867404L;

    /**
     * The parent is a plain DepartmentVm, which has no parent field, so the chain stops after one
     * level.
     */
    private DepartmentVm parent;
    private String type;
    /**
     * Defaults to an empty set, so a department with no business types still yields a non-null
     * set.
     */
    private Set<BizTypeVm> bizTypes = new HashSet<>();


    public DepartmentVm getParent() {
        return parent;
    }

    public void setParent(DepartmentVm parent) {
        this.parent = parent;
    }

    public Set<BizTypeVm> getBizTypes() {
        return bizTypes;
    }

    public void setBizTypes(Set<BizTypeVm> bizTypes) {
        this.bizTypes = bizTypes;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
