/*
 * Persistent form of a course quality row: it stores the row's fields, including a
 * CourseQualityRecordAssoc link, and saves or removes itself through a CourseQualityRepository
 * handed in by setCourseQualityRepository. saveOrUpdate passes the whole object to insertOrUpdate.
 * delete first runs the inherited assertPersisted check and only then calls the repository, so
 * both methods require the repository to be set beforehand. Every other method is a plain accessor
 * required by the CourseQuality interface, with no checks or conversions.
 */
package com.mirario.eams.coursequality.domain.model;

import com.mirario.eams.coursequality.domain.repo.CourseQualityRepository;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecordAssoc;
import com.mirario.eams.infras.domain.RootModel;

/**
 * Persistent course quality row; the repository must be set before saveOrUpdate or delete.
 */
public class CourseQualityModel extends RootModel implements CourseQuality {

    protected Long orders;
    protected String years;
    protected String batch;
    protected String types;
    protected String courseAttr;
    protected String jsgh;
    /**
     * The only non-scalar field besides the repository; the setter stores the given object itself
     * and the getter returns that same reference, with no lookup.
     */
    protected CourseQualityRecordAssoc courseQualityRecordAssoc;
    protected String departmentCode;
    protected String departmentName;
    protected String courseCode;
    protected String courseName;
    protected String teacher;
    protected Long score;
    protected String ext;

    /**
     * Transient, so Java serialization leaves it out; a model restored that way needs
     * setCourseQualityRepository again before saveOrUpdate or delete.
     */
    protected transient CourseQualityRepository courseQualityRepository;

    /**
     * No persisted check here, unlike delete, so one call serves both a new row and an existing
     * one; insertOrUpdate receives the object with whatever fields are set at that moment.
     */
    public void saveOrUpdate() { courseQualityRepository.insertOrUpdate(this); }

    public void delete() {
        // Checked before the repository is touched, so delete on a model that fails the check
        // never reaches the repository.
        assertPersisted();
        courseQualityRepository.delete(this);
    }

    @Override
    public Long getOrders() {
        return orders;
    }

    @Override
    public void setOrders(Long orders) {
        this.orders = orders;
    }

    @Override
    public String getYears() {
        return years;
    }

    @Override
    public void setYears(String years) {
        this.years = years;
    }

    @Override
    public String getBatch() {
        return batch;
    }

    @Override
    public void setBatch(String batch) {
        this.batch = batch;
    }

    @Override
    public String getTypes() {
        return types;
    }

    @Override
    public void setTypes(String types) {
        this.types = types;
    }

    @Override
    public String getCourseAttr() {
        return courseAttr;
    }

    @Override
    public void setCourseAttr(String courseAttr) {
        this.courseAttr = courseAttr;
    }

    @Override
    public String getJsgh() {
        return jsgh;
    }

    @Override
    public void setJsgh(String jsgh) {
        this.jsgh = jsgh;
    }

    @Override
    public CourseQualityRecordAssoc getCourseQualityRecordAssoc() {
        return courseQualityRecordAssoc;
    }

    @Override
    public void setCourseQualityRecordAssoc(CourseQualityRecordAssoc courseQualityRecordAssoc) {
        this.courseQualityRecordAssoc = courseQualityRecordAssoc;
    }

    @Override
    public String getDepartmentCode() {
        return departmentCode;
    }

    @Override
    public void setDepartmentCode(String departmentCode) {
        this.departmentCode = departmentCode;
    }

    @Override
    public String getDepartmentName() {
        return departmentName;
    }

    @Override
    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    @Override
    public String getCourseCode() {
        return courseCode;
    }

    @Override
    public void setCourseCode(String courseCode) {
        this.courseCode = courseCode;
    }

    @Override
    public String getCourseName() {
        return courseName;
    }

    @Override
    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    @Override
    public String getTeacher() {
        return teacher;
    }

    @Override
    public void setTeacher(String teacher) {
        this.teacher = teacher;
    }

    @Override
    public Long getScore() {
        return score;
    }

    @Override
    public void setScore(Long score) {
        this.score = score;
    }

    @Override
    public String getExt() {
        return ext;
    }

    @Override
    public void setExt(String ext) {
        this.ext = ext;
    }

    /**
     * Only setter for the repository in this class; until it is called, saveOrUpdate and delete
     * throw a NullPointerException.
     */
    public void setCourseQualityRepository(CourseQualityRepository courseQualityRepository) {
        this.courseQualityRepository = courseQualityRepository;
    }
}
