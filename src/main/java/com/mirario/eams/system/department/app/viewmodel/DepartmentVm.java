/*
 * Holds the display fields of a department on top of RootI18nCodeDto, covering order number,
 * abbreviations, flags and a teaching value. Flags are Boolean and the teaching value is a String.
 * The type therefore differs from the Long used for isTeaching in both command classes.
 * DepartmentDeepVm extends it with associations.
 */
package com.mirario.eams.system.department.app.viewmodel;

import com.mirario.eams.infras.dto.RootI18nCodeDto;

public class DepartmentVm extends RootI18nCodeDto {

    /**
     * Fixed so serialized instances stay compatible across compatible class changes.
     */
    private static final long serialVersionUID = 8618461603286716685L;
    /**
     * A primitive int, so an unset order number reads as 0, not null.
     */
    private int orderNo;
    /**
     * Kept as a String, not a date type, so any formatting happens before it is set.
     */
    private String colletionTime;
    private String abbrZh;
    private String abbrEn;
    /**
     * Boolean wrappers let college and openCourse stay null when unknown; unboxing a null throws
     * NullPointerException.
     */
    private Boolean college;
    private Boolean openCourse;
    /**
     * String here, while the command classes carry isTeaching as a Long.
     */
    private String isTeaching;

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    public String getColletionTime() {
        return colletionTime;
    }

    public void setColletionTime(String colletionTime) {
        this.colletionTime = colletionTime;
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

    public String getIsTeaching() {
        return isTeaching;
    }

    public void setIsTeaching(String isTeaching) {
        this.isTeaching = isTeaching;
    }
}
