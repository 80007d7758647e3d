/*
 * Holds the dormitory record values handed to views (orders, years, yearsMonth, types and
 * attachmentName) on top of whatever RootDto supplies. The fields are protected and match
 * DormitoryRecordSaveCmd by name and type, apart from the uploaded file, so the search and info
 * subclasses inherit them unchanged and a name-based mapper can copy values between these levels.
 */
package com.mirario.eams.dormitoryrecord.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

public class DormitoryRecordVm extends RootDto {

    protected Long orders;

    protected String years;

    protected String yearsMonth;

    protected Long types;

    protected String attachmentName;

    public Long getOrders() {
        return orders;
    }

    public void setOrders(Long orders) {
        this.orders = orders;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getYearsMonth() {
        return yearsMonth;
    }

    public void setYearsMonth(String yearsMonth) {
        this.yearsMonth = yearsMonth;
    }

    public Long getTypes() {
        return types;
    }

    public void setTypes(Long types) {
        this.types = types;
    }

    public String getAttachmentName() {
        return attachmentName;
    }

    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }
}
