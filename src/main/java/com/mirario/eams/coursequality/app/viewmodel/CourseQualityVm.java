/*
 * Read-side bean for one course quality row, extending RootDto and offering a plain getter and
 * setter per field. It carries the same scalar fields as CourseQualityModel and
 * CourseQualitySaveCmd but no CourseQualityRecordAssoc, so a caller that needs the row's record
 * must get it from somewhere other than this view.
 */
package com.mirario.eams.coursequality.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

/**
 * Flat view of a course quality row.
 */
public class CourseQualityVm extends RootDto {

    /**
     * Boxed Long like score, so a row without a value comes through as null instead of zero.
     */
    protected Long orders;
    protected String years;
    protected String batch;
    protected String types;
    protected String courseAttr;
    /**
     * Kept as the same raw string the model holds; this class does no conversion on any of its
     * fields.
     */
    protected String jsgh;
    protected String departmentCode;
    protected String departmentName;
    protected String courseCode;
    protected String courseName;
    protected String teacher;
    protected Long score;
    /**
     * Last field of the view; copying to or from the model by field name lines up because the
     * names here and there are the same.
     */
    protected String ext;

    public Long getOrders() {
        return orders;
    }

    public void setOrders(Long orders) {
        this.orders = orders;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getCourseAttr() {
        return courseAttr;
    }

    public void setCourseAttr(String courseAttr) {
        this.courseAttr = courseAttr;
    }

    public String getJsgh() {
        return jsgh;
    }

    public void setJsgh(String jsgh) {
        this.jsgh = jsgh;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public Long getScore() {
        return score;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
