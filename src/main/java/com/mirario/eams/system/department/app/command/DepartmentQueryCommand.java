/*
 * Carries optional filter values for a department query on top of QueryCommand. Every field is a
 * wrapper or reference type, so each one can be left null. This differs from
 * DepartmentSaveCommand, which holds college and openCourse as primitive booleans.
 */
package com.mirario.eams.system.department.app.command;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentType;

public class DepartmentQueryCommand extends QueryCommand {

    /**
     * Fixing the serial version keeps serialized instances readable after compatible changes to
     * the class.
     */
    private static final long serialVersionUID = -7597860859615542530L;
    private String code;
    private String nameZh;
    private String nameEn;
    private String abbrZh;
    private String abbrEn;
    private DepartmentAssoc parent;
    /**
     * A single business-type reference is held here, while DepartmentSaveCommand holds a set of
     * them.
     */
    private BizTypeAssoc bizType;
    private Boolean college;
    private Boolean openCourse;
    private DepartmentType type;
    /**
     * Held as a Long, matching DepartmentSaveCommand, while DepartmentVm holds the same name as a
     * String.
     */
    private Long isTeaching;

    /**
     * The result may be null, so unboxing it into a boolean throws NullPointerException when the
     * filter was never set.
     */
    public Boolean getCollege() {
        return college;
    }

    public void setCollege(Boolean college) {
        this.college = college;
    }

    public Boolean getOpenCourse() {
        return openCourse;
    }

    public void setOpenCourse(Boolean openCourse) {
        this.openCourse = openCourse;
    }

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

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public BizTypeAssoc getBizType() {
        return bizType;
    }

    public void setBizType(BizTypeAssoc bizType) {
        this.bizType = bizType;
    }

    public DepartmentType getType() {
        return type;
    }

    public void setType(DepartmentType type) {
        this.type = type;
    }

    public Long getIsTeaching() {return isTeaching;}

    public void setIsTeaching(Long isTeaching) {this.isTeaching = isTeaching;}
}
