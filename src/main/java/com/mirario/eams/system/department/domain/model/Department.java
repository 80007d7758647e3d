/*
 * Mutable department model that extends RootI18nCodeModel with two abbreviations, a parent link,
 * child links, business-type links, two flags, a DepartmentType and an isTeaching value. Related
 * departments and business types are held as id-only associations, not loaded objects.
 * getBizTypeIds derives a plain id set from the business-type links for callers that need ids
 * only.
 */
package com.mirario.eams.system.department.domain.model;

import com.mirario.eams.infras.domain.AssociationBase;
import com.mirario.eams.infras.domain.RootI18nCodeEntity;
import com.mirario.eams.infras.domain.RootI18nCodeModel;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Department 领域模型 <br>
 *
 */
public class Department extends RootI18nCodeModel implements RootI18nCodeEntity<Department> {
    private static final long serialVersionUID = -2364845009134080944L;
    private String abbrZh;
    private String abbrEn;

    /**
     * Null when no parent is set; children are likewise kept as DepartmentAssoc references, not
     * Departments.
     */
    private DepartmentAssoc parentAssoc;

    private Set<DepartmentAssoc> childrenAssocs = new HashSet<>();

    /**
     * Starts empty so getBizTypeIds can iterate it; after setBizTypeAssocs(null), getBizTypeIds
     * throws NullPointerException at size().
     */
    private Set<BizTypeAssoc> bizTypeAssocs = new HashSet<>();

    private boolean college;

    private boolean openCourse;

    private DepartmentType type;

    /**
     * A nullable Long rather than a boolean; this class defines no meaning for its values.
     */
    private Long isTeaching;

    public String getAbbrZh() {
        return abbrZh;
    }

    public void setAbbrZh(String abbrZh) {
        this.abbrZh = abbrZh;
    }

    public String getAbbrEn() {
        return abbrEn;
    }

    public void setAbbrEn(String abbrEn) {
        this.abbrEn = abbrEn;
    }

    public DepartmentAssoc getParentAssoc() {
        return parentAssoc;
    }

    public void setParentAssoc(DepartmentAssoc parentAssoc) {
        this.parentAssoc = parentAssoc;
    }

    public Set<DepartmentAssoc> getChildrenAssocs() {
        return childrenAssocs;
    }

    public void setChildrenAssocs(Set<DepartmentAssoc> childrenAssocs) {
        this.childrenAssocs = childrenAssocs;
    }

    public boolean isCollege() {
        return college;
    }

    public void setCollege(boolean college) {
        this.college = college;
    }

    public boolean isOpenCourse() {
        return openCourse;
    }

    public void setOpenCourse(boolean openCourse) {
        this.openCourse = openCourse;
    }

    public Set<BizTypeAssoc> getBizTypeAssocs() {
        return bizTypeAssocs;
    }

    public void setBizTypeAssocs(Set<BizTypeAssoc> bizTypeAssocs) {
        this.bizTypeAssocs = bizTypeAssocs;
    }

    public DepartmentType getType() {
        return type;
    }

    public void setType(DepartmentType type) {
        this.type = type;
    }

    public Long getIsTeaching() {
        return isTeaching;
    }

    public void setIsTeaching(Long isTeaching) {
        this.isTeaching = isTeaching;
    }

    /**
     * Builds a new set on each call, so editing the result leaves bizTypeAssocs untouched; equal
     * ids collapse, for example links with ids 3, 3 and 5 give {3, 5}.
     */
    public Set<Long> getBizTypeIds() {
        Set<Long> bizTypeIds = new HashSet<>(bizTypeAssocs.size());
        bizTypeIds.addAll(bizTypeAssocs.stream().map(AssociationBase::getId).collect(Collectors.toList()));
        return bizTypeIds;
    }
}
