/*
 * Carries the field values for saving a department. Bean Validation @NotNull constraints are
 * placed on code, nameZh and isTeaching, and they take effect only when a validator checks the
 * instance. Business types come as a set of references, and the parent as a single reference.
 * toString renders most fields for logging or debugging.
 */
package com.mirario.eams.system.department.app.command;

import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentType;

import java.util.HashSet;
import java.util.Set;

import javax.validation.constraints.NotNull;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class DepartmentSaveCommand {

    @NotNull
    private String code;
    @NotNull
    private String nameZh;
    private String nameEn;
    private String abbrZh;
    private String abbrEn;
    private DepartmentAssoc parent;
    /**
     * Starts as an empty set, so getBizTypes is non-null unless setBizTypes is later given null.
     */
    private Set<BizTypeAssoc> bizTypes = new HashSet<>();
    /**
     * Primitive flags default to false when not set, so a missing value cannot be told apart from
     * an explicit false.
     */
    private boolean college;
    private boolean openCourse;
    private DepartmentType type;
    @NotNull
    private Long isTeaching;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNameZh() {
        return nameZh;
    }

    public void setNameZh(String nameZh) {
        this.nameZh = nameZh;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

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

    public DepartmentAssoc getParent() {
        return parent;
    }

    public void setParent(DepartmentAssoc parent) {
        this.parent = parent;
    }

    /**
     * Returns the held set itself, so a caller that adds to or removes from it changes this
     * command.
     */
    public Set<BizTypeAssoc> getBizTypes() {
        return bizTypes;
    }

    /**
     * Stores the given reference as is; passing null makes getBizTypes return null.
     */
    public void setBizTypes(Set<BizTypeAssoc> bizTypes) {
        this.bizTypes = bizTypes;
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

    public DepartmentType getType() {
        return type;
    }

    public void setType(DepartmentType type) {
        this.type = type;
    }

    public Long getIsTeaching() {return isTeaching;}

    public void setIsTeaching(Long isTeaching) {this.isTeaching = isTeaching;}

    /**
     * abbrZh and abbrEn are not appended, so they do not appear in the rendered string.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this)
            .append("code", code)
            .append("nameZh", nameZh)
            .append("nameEn", nameEn)
            .append("parent", parent)
            .append("bizTypes", bizTypes)
            .append("college", college)
            .append("openCourse", openCourse)
            .append("type", type)
            .append("isTeaching",isTeaching)
            .toString();
    }
}
