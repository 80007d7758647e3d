/*
 * Persistent teaching order row: it links to its teaching order record through an assoc and holds
 * the term, department and three headcounts. Writes go only through the transient repository. That
 * repository is set with setTeachingOrderRepository, so it must be set before saveOrUpdate or
 * delete, or those calls throw NullPointerException. Accessors implement TeachingOrder and only
 * read or write fields, with no checks.
 */
package com.mirario.eams.teachingorder.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.teachingorder.domain.repo.TeachingOrderRepository;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;

/**
 * Persistent teaching order row; the repository must be set before saveOrUpdate or delete.
 */
public class TeachingOrderModel extends RootModel implements TeachingOrder {

    /**
     * Assoc of the parent teaching order record; null until set, and nothing here checks that it
     * names an existing record.
     */
    protected TeachingOrderRecordAssoc teachingOrderRecordAssoc;
    /**
     * A primitive long, so a new model starts at 0 rather than null, and "not set" cannot be told
     * apart from 0.
     */
    protected long orderNumber;
    protected String years;
    protected String batch;
    protected String departmentCode;
    protected String departmentName;
    /**
     * Like realNumber and lateNumber, a primitive int that starts at 0. No rule here ties the
     * three counts together, so realNumber may exceed studentNumber.
     */
    protected int studentNumber;
    protected int realNumber;
    protected int lateNumber;

    /**
     * transient, so it is left out of the serialized form and is null after deserialization until
     * set again.
     */
    protected transient TeachingOrderRepository teachingOrderRepository;

    /**
     * Performs no persisted check, so it serves both new and existing rows, and the repository
     * chooses between insert and update.
     */
    public void saveOrUpdate() { teachingOrderRepository.insertOrUpdate(this); }

    public void delete() {
        // Runs before the repository call, so a model this check rejects never reaches delete.
        assertPersisted();
        teachingOrderRepository.delete(this);
    }

    @Override
    public TeachingOrderRecordAssoc getTeachingOrderRecordAssoc() {
        return teachingOrderRecordAssoc;
    }

    @Override
    public void setTeachingOrderRecordAssoc(TeachingOrderRecordAssoc teachingOrderRecordAssoc) {
        this.teachingOrderRecordAssoc = teachingOrderRecordAssoc;
    }

    @Override
    public long getOrderNumber() {
        return orderNumber;
    }

    @Override
    public void setOrderNumber(long orderNumber) {
        this.orderNumber = orderNumber;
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
    public int getStudentNumber() {
        return studentNumber;
    }

    @Override
    public void setStudentNumber(int studentNumber) {
        this.studentNumber = studentNumber;
    }

    @Override
    public int getRealNumber() {
        return realNumber;
    }

    @Override
    public void setRealNumber(int realNumber) {
        this.realNumber = realNumber;
    }

    @Override
    public int getLateNumber() {
        return lateNumber;
    }

    @Override
    public void setLateNumber(int lateNumber) {
        this.lateNumber = lateNumber;
    }

    public void setTeachingOrderRepository(TeachingOrderRepository teachingOrderRepository) {
        this.teachingOrderRepository = teachingOrderRepository;
    }
}
