/*
 * Carries search parameters for courses as a bean that extends QueryCommand. Each Course string
 * property appears twice: once as an exact value and once in a separate Like-suffixed field. Add
 * time is the only Course property with no field here. All fields start null and change only
 * through their setters, so a filter stays unset until a caller sets it.
 */
package com.mirario.eams.course.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

/**
 * Course 查询命令.
 */
public class CourseQueryCmd extends QueryCommand  {

    /**
     * The exact and Like fields for years are independent: setting one leaves the other null, and
     * nothing here stops a query from carrying both.
     */
    protected String years;
    protected String yearsLike;

    /**
     * Years and batch together also key the bulk delete and the uniqueness count in CourseMapper.
     */
    protected String batch;
    protected String batchLike;

    protected String name;
    protected String nameLike;

    /**
     * Credit is a String, as on Course, so this class has no numeric range fields for it, unlike
     * the score bounds on the quality query.
     */
    protected String credit;
    protected String creditLike;

    /**
     * The pair of fields for cid follows the same exact and Like pattern as the others, with no
     * extra handling.
     */
    protected String cid;
    protected String cidLike;

    /**
     * Teacher name and teacher id are separate filters, so a query can set either one without the
     * other.
     */
    protected String teachname;
    protected String teachnameLike;

    protected String teachid;
    protected String teachidLike;

    /**
     * Filters on the stored user name. It has nothing to do with the caller issuing the query.
     */
    protected String userName;
    protected String userNameLike;

    /**
     * Each accessor below only reads or writes its field, with no trimming or validation. A blank
     * string is kept as given and is not turned into null.
     */
    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getYearsLike() {
        return yearsLike;
    }

    public void setYearsLike(String yearsLike) {
        this.yearsLike = yearsLike;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public String getBatchLike() {
        return batchLike;
    }

    public void setBatchLike(String batchLike) {
        this.batchLike = batchLike;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameLike() {
        return nameLike;
    }

    public void setNameLike(String nameLike) {
        this.nameLike = nameLike;
    }

    public String getCredit() {
        return credit;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCreditLike() {
        return creditLike;
    }

    public void setCreditLike(String creditLike) {
        this.creditLike = creditLike;
    }

    public String getCid() {
        return cid;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public String getCidLike() {
        return cidLike;
    }

    public void setCidLike(String cidLike) {
        this.cidLike = cidLike;
    }

    public String getTeachname() {
        return teachname;
    }

    public void setTeachname(String teachname) {
        this.teachname = teachname;
    }

    public String getTeachnameLike() {
        return teachnameLike;
    }

    public void setTeachnameLike(String teachnameLike) {
        this.teachnameLike = teachnameLike;
    }

    public String getTeachid() {
        return teachid;
    }

    public void setTeachid(String teachid) {
        this.teachid = teachid;
    }

    public String getTeachidLike() {
        return teachidLike;
    }

    public void setTeachidLike(String teachidLike) {
        this.teachidLike = teachidLike;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNameLike() {
        return userNameLike;
    }

    public void setUserNameLike(String userNameLike) {
        this.userNameLike = userNameLike;
    }
}
