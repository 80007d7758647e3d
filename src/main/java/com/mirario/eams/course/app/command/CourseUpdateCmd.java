/*
 * Edited fields of an existing course, found by id. It does not extend CourseSaveCmd; it repeats
 * that class's fields except addTime and userName, so an update carries nothing for those two.
 */
package com.mirario.eams.course.app.command;

/**
 * Edited course fields; addTime and userName stay as they were saved.
 */
public class CourseUpdateCmd {

    /**
     * A boxed Long, so it is null when the caller never sets it.
     */
    protected Long id;
    /**
     * The same fields as CourseSaveCmd minus addTime and userName; a field added there has to be
     * added here by hand, because the two classes share no parent.
     */
    protected String years;
    protected String batch;
    protected String name;
    protected String credit;
    protected String cid;
    protected String teachname;
    protected String teachid;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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
}
