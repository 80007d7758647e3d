/*
 * Carries search parameters for course quality entries, extending QueryCommand. Fields come in
 * three shapes: exact-only for types, years and batch; exact plus a Like-suffixed field for the
 * department, course, teacher and ext strings; and exact plus Gte and Lte fields for the Long
 * values orders and score. The record association can also be a filter. Course attribute and jsgh
 * have no fields here, so this class offers no filter on them. Every field starts null and is set
 * only through its setter.
 */
package com.mirario.eams.coursequality.domain.repo;

import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecordAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;

/**
 * CourseQuality 查询命令.
 */
public class CourseQualityQueryCmd extends QueryCommand  {

    /**
     * Orders can be given as an exact value or as bounds, and the three fields are independent.
     */
    protected Long orders;
    /**
     * Types, years and batch have no Like variant, so a query can only give them as exact values.
     */
    protected String types;
    /**
     * The two bounds are set separately, and nothing here checks their order. For example,
     * ordersGte 5 with ordersLte 3 is stored as is.
     */
    protected Long ordersGte;
    protected Long ordersLte;

    protected String years;
    protected String batch;

    /**
     * Lets a query be limited to one course quality record by association, matching the link on
     * CourseQuality.
     */
    protected CourseQualityRecordAssoc courseQualityRecordAssoc;

    /**
     * Department code and name each have an exact field and a Like field. Setting one leaves the
     * other null.
     */
    protected String departmentCode;
    protected String departmentCodeLike;

    protected String departmentName;
    protected String departmentNameLike;

    /**
     * Course code and course name follow the same exact-plus-Like pair as the department fields.
     */
    protected String courseCode;
    protected String courseCodeLike;

    protected String courseName;
    protected String courseNameLike;

    protected String teacher;
    protected String teacherLike;

    /**
     * Score has an exact value plus Gte and Lte bounds, all nullable Long. scoreGte 60 with
     * scoreLte 100 is held as two separate values.
     */
    protected Long score;
    protected Long scoreGte;
    protected Long scoreLte;

    /**
     * Ext is a free string with its own exact and Like fields.
     */
    protected String ext;
    protected String extLike;

    /**
     * The accessors below only store and return values, with no validation or normalization.
     */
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

    public Long getOrders() {
        return orders;
    }

    public void setOrders(Long orders) {
        this.orders = orders;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public Long getOrdersGte() {
        return ordersGte;
    }

    public void setOrdersGte(Long ordersGte) {
        this.ordersGte = ordersGte;
    }

    public Long getOrdersLte() {
        return ordersLte;
    }

    public void setOrdersLte(Long ordersLte) {
        this.ordersLte = ordersLte;
    }

    public CourseQualityRecordAssoc getCourseQualityRecordAssoc() {
        return courseQualityRecordAssoc;
    }

    public void setCourseQualityRecordAssoc(CourseQualityRecordAssoc courseQualityRecordAssoc) {
        this.courseQualityRecordAssoc = courseQualityRecordAssoc;
    }

    public String getDepartmentCode() {
        return departmentCode;
    }

    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    public String getDepartmentCodeLike() {
        return departmentCodeLike;
    }

    public void setDepartmentCodeLike(String departmentCodeLike) {
        this.departmentCodeLike = departmentCodeLike;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public String getDepartmentNameLike() {
        return departmentNameLike;
    }

    public void setDepartmentNameLike(String departmentNameLike) {
        this.departmentNameLike = departmentNameLike;
    }

    public String getCourseCode() {
        return courseCode;
    }

    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    public String getCourseCodeLike() {
        return courseCodeLike;
    }

    public void setCourseCodeLike(String courseCodeLike) {
        this.courseCodeLike = courseCodeLike;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getCourseNameLike() {
        return courseNameLike;
    }

    public void setCourseNameLike(String courseNameLike) {
        this.courseNameLike = courseNameLike;
    }

    public String getTeacher() {
        return teacher;
    }

    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    public String getTeacherLike() {
        return teacherLike;
    }

    public void setTeacherLike(String teacherLike) {
        this.teacherLike = teacherLike;
    }

    public Long getScore() {
        return score;
    }

    public void setScore(Long score) {
        this.score = score;
    }

    public Long getScoreGte() {
        return scoreGte;
    }

    public void setScoreGte(Long scoreGte) {
        this.scoreGte = scoreGte;
    }

    public Long getScoreLte() {
        return scoreLte;
    }

    public void setScoreLte(Long scoreLte) {
        this.scoreLte = scoreLte;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getExtLike() {
        return extLike;
    }

    public void setExtLike(String extLike) {
        this.extLike = extLike;
    }
}
