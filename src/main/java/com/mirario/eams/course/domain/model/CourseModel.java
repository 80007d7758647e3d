/*
 * Holds the fields of one course and persists itself through a CourseRepository that the model
 * carries but does not create. saveOrUpdate hands the whole object to the repository's
 * insertOrUpdate. delete runs the inherited assertPersisted check before the repository's delete.
 * Both therefore depend on setCourseRepository having been called first, and the getters and
 * setters only read and write the fields the Course interface exposes.
 */
package com.mirario.eams.course.domain.model;

import com.mirario.eams.course.domain.repo.CourseRepository;
import com.mirario.eams.infras.domain.RootModel;

import java.time.LocalDateTime;

/**
 * Persistent course model; the repository must be set before saveOrUpdate or delete.
 */
public class CourseModel extends RootModel implements Course {

    protected String years;
    protected String batch;
    protected String name;
    protected String credit;
    protected String cid;
    protected String teachname;
    protected String teachid;
    protected LocalDateTime addTime;
    protected String userName;

    /**
     * Transient, so Java serialization leaves it out, and a deserialized model needs
     * setCourseRepository again before saving or deleting.
     */
    protected transient CourseRepository courseRepository;

    /**
     * Passes this object as it stands, so every field set before the call is what the repository
     * receives; with no repository set this throws a NullPointerException.
     */
    public void saveOrUpdate() { courseRepository.insertOrUpdate(this); }

    public void delete() {
        // Runs before the repository call, so a model that fails the check is never passed to
        // delete.
        assertPersisted();
        courseRepository.delete(this);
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
    public String getName() {
        return name;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getCredit() {
        return credit;
    }

    @Override
    public void setCredit(String credit) {
        this.credit = credit;
    }

    @Override
    public String getCid() {
        return cid;
    }

    @Override
    public void setCid(String cid) {
        this.cid = cid;
    }

    @Override
    public String getTeachname() {
        return teachname;
    }

    @Override
    public void setTeachname(String teachname) {
        this.teachname = teachname;
    }

    @Override
    public String getTeachid() {
        return teachid;
    }

    @Override
    public void setTeachid(String teachid) {
        this.teachid = teachid;
    }

    @Override
    public LocalDateTime getAddTime() {
        return addTime;
    }

    @Override
    public void setAddTime(LocalDateTime addTime) {
        this.addTime = addTime;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    @Override
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCourseRepository(CourseRepository courseRepository) {
        this.courseRepository = courseRepository;
    }
}
