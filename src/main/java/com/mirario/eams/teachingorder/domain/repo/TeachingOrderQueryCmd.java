/*
 * Optional filter criteria for querying teaching orders, extending QueryCommand. Each criterion
 * uses a wrapper type (Long, Integer) rather than TeachingOrder's primitives, so a field can be
 * null, whereas a primitive zero is always a value. Exact fields sit beside Gte and Lte companions
 * for the numbers and Like companions for the department fields. How set fields combine is decided
 * by the mapped SQL that reads them.
 */
package com.mirario.eams.teachingorder.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;

public class TeachingOrderQueryCmd extends QueryCommand {

    /**
     * Restricts results to orders of one record; the association carries only the record's Long
     * id.
     */
    protected TeachingOrderRecordAssoc teachingOrderRecordAssoc;

    /**
     * Long wrapper mirroring TeachingOrder's long orderNumber; orderNumberGte and orderNumberLte
     * below are separate fields, so an exact value and both bounds can all be set at once.
     */
    protected Long orderNumber;

    protected Long orderNumberGte;

    protected Long orderNumberLte;

    /**
     * Exact department code; departmentCodeLike is a separate field, so both may be set together.
     */
    protected String departmentCode;

    protected String departmentCodeLike;

    /**
     * Exact department name, with departmentNameLike as its independent pattern counterpart.
     */
    protected String departmentName;

    protected String departmentNameLike;

    /**
     * Matches TeachingOrder's years string; years and batch have no range or Like variants, only
     * exact fields.
     */
    protected String years;

    protected String batch;

    /**
     * Integer wrappers mirror TeachingOrder's int counts; studentNumber, realNumber and lateNumber
     * each have an exact field plus Gte and Lte companions.
     */
    protected Integer studentNumber;

    protected Integer studentNumberGte;

    protected Integer studentNumberLte;

    protected Integer realNumber;

    protected Integer realNumberGte;

    protected Integer realNumberLte;

    protected Integer lateNumber;

    protected Integer lateNumberGte;

    protected Integer lateNumberLte;

    /**
     * Leaves every field declared here null until a setter is called.
     */
    public TeachingOrderQueryCmd() {

    }

    /**
     * The accessors below store and return values unchanged with no checks, so a Gte larger than
     * its Lte, or an exact value alongside a range, is kept as given.
     */
    public TeachingOrderRecordAssoc getTeachingOrderRecordAssoc() {
        return teachingOrderRecordAssoc;
    }

    public void setTeachingOrderRecordAssoc(TeachingOrderRecordAssoc teachingOrderRecordAssoc) {
        this.teachingOrderRecordAssoc = teachingOrderRecordAssoc;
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

    public Long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
    }

    public Long getOrderNumberGte() {
        return orderNumberGte;
    }

    public void setOrderNumberGte(Long orderNumberGte) {
        this.orderNumberGte = orderNumberGte;
    }

    public Long getOrderNumberLte() {
        return orderNumberLte;
    }

    public void setOrderNumberLte(Long orderNumberLte) {
        this.orderNumberLte = orderNumberLte;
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

    public Integer getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(Integer studentNumber) {
        this.studentNumber = studentNumber;
    }

    public Integer getStudentNumberGte() {
        return studentNumberGte;
    }

    public void setStudentNumberGte(Integer studentNumberGte) {
        this.studentNumberGte = studentNumberGte;
    }

    public Integer getStudentNumberLte() {
        return studentNumberLte;
    }

    public void setStudentNumberLte(Integer studentNumberLte) {
        this.studentNumberLte = studentNumberLte;
    }

    public Integer getRealNumber() {
        return realNumber;
    }

    public void setRealNumber(Integer realNumber) {
        this.realNumber = realNumber;
    }

    public Integer getRealNumberGte() {
        return realNumberGte;
    }

    public void setRealNumberGte(Integer realNumberGte) {
        this.realNumberGte = realNumberGte;
    }

    public Integer getRealNumberLte() {
        return realNumberLte;
    }

    public void setRealNumberLte(Integer realNumberLte) {
        this.realNumberLte = realNumberLte;
    }

    public Integer getLateNumber() {
        return lateNumber;
    }

    public void setLateNumber(Integer lateNumber) {
        this.lateNumber = lateNumber;
    }

    public Integer getLateNumberGte() {
        return lateNumberGte;
    }

    public void setLateNumberGte(Integer lateNumberGte) {
        this.lateNumberGte = lateNumberGte;
    }

    public Integer getLateNumberLte() {
        return lateNumberLte;
    }

    public void setLateNumberLte(Integer lateNumberLte) {
        this.lateNumberLte = lateNumberLte;
    }
}
