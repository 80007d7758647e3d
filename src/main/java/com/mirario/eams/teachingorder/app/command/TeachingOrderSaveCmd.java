/*
 * Carries the form input for creating a teaching order. TeachingOrderAppImpl.executeSave copies it
 * onto a new TeachingOrder with the object mapper, so the property names here are the ones the
 * mapper matches. It holds the year and batch strings, the department code and name, an order
 * number, three head counts and a link to a teaching-order record.
 */
package com.mirario.eams.teachingorder.app.command;

import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;

public class TeachingOrderSaveCmd {

    /**
     * Refers to the linked record by its association, not by a loaded object; for search and
     * detail views, the search view-model factory later resolves the entity's record association
     * into a nested view model.
     */
    protected TeachingOrderRecordAssoc teachingOrderRecordAssoc;
    protected Long orderNumber;
    protected String years;
    protected String batch;
    protected String departmentCode;
    protected String departmentName;
    /**
     * The counts and the order number are boxed types, unlike the primitives in TeachingOrderVm. A
     * value that is left out therefore stays null here instead of becoming 0.
     */
    protected Integer studentNumber;
    protected Integer realNumber;
    protected Integer lateNumber;

    public TeachingOrderRecordAssoc getTeachingOrderRecordAssoc() {
        return teachingOrderRecordAssoc;
    }

    public void setTeachingOrderRecordAssoc(TeachingOrderRecordAssoc teachingOrderRecordAssoc) {
        this.teachingOrderRecordAssoc = teachingOrderRecordAssoc;
    }

    public Long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(Long orderNumber) {
        this.orderNumber = orderNumber;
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

    public Integer getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(Integer studentNumber) {
        this.studentNumber = studentNumber;
    }

    public Integer getRealNumber() {
        return realNumber;
    }

    public void setRealNumber(Integer realNumber) {
        this.realNumber = realNumber;
    }

    public Integer getLateNumber() {
        return lateNumber;
    }

    public void setLateNumber(Integer lateNumber) {
        this.lateNumber = lateNumber;
    }
}
