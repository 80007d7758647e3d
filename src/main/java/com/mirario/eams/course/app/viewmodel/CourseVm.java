/*
 * Flat course view that carries both addTime and its text form addTimeVm. Nothing here derives one
 * from the other, so whatever fills the view must set both, or the list shows an empty time.
 */
package com.mirario.eams.course.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

import java.time.LocalDateTime;

/**
 * Flat view of a course; addTimeVm is addTime as text for the list.
 */
public class CourseVm extends RootDto {

    /**
     * Same text fields as CourseSaveCmd, copied as stored with no formatting here.
     */
    protected String years;
    protected String batch;
    protected String name;
    protected String credit;
    protected String cid;
    protected String teachname;
    protected String teachid;
    /**
     * The raw timestamp; a LocalDateTime with no zone.
     */
    protected LocalDateTime addTime;
    /**
     * Display text for addTime. It is independent of addTime, so setting only addTime leaves this
     * null.
     */
    protected String addTimeVm;
    /**
     * The user name saved with the course; CourseUpdateCmd cannot change it.
     */
    protected String userName;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getTeachname() {
        return teachname;
    }

    public void setTeachname(String teachname) {
        this.teachname = teachname;
    }

    public String getTeachid() {
        return teachid;
    }

    public void setTeachid(String teachid) {
        this.teachid = teachid;
    }

    public LocalDateTime getAddTime() {
        return addTime;
    }

    public void setAddTime(LocalDateTime addTime) {
        this.addTime = addTime;
    }

    public String getAddTimeVm() {
        return addTimeVm;
    }

    /**
     * Setting this does not touch addTime, and setAddTime does not touch this.
     */
    public void setAddTimeVm(String addTimeVm) {
        this.addTimeVm = addTimeVm;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
