/*
 * Flat view model of a teaching order's own columns. TeachingOrderVmFactoryImpl produces it, and
 * the search and info view models extend it with the nested record. Search and detail pages
 * receive those subclasses rather than this class directly.
 */
package com.mirario.eams.teachingorder.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

public class TeachingOrderVm extends RootDto {

    /**
     * These are primitive counterparts of the command's Long and Integer fields. Whatever the
     * mapper does with a null source value, these fields cannot hold null, and they default to 0
     * when never set. Templates can therefore render them without null checks, but a missing count
     * and a real zero look the same.
     */
    protected long orderNumber;
    protected String years;
    protected String batch;
    protected String departmentCode;
    protected String departmentName;
    protected int studentNumber;
    protected int realNumber;
    protected int lateNumber;

    public long getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(long orderNumber) {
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

    public int getStudentNumber() {
        return studentNumber;
    }

    public void setStudentNumber(int studentNumber) {
        this.studentNumber = studentNumber;
    }

    public int getRealNumber() {
        return realNumber;
    }

    public void setRealNumber(int realNumber) {
        this.realNumber = realNumber;
    }

    public int getLateNumber() {
        return lateNumber;
    }

    public void setLateNumber(int lateNumber) {
        this.lateNumber = lateNumber;
    }
}
