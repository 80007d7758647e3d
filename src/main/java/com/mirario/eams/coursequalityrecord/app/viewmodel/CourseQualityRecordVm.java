/*
 * Base view model of a course quality record that extends RootDto and holds order, year,
 * year-month, type and attachment name as plain get/set properties. The search and info view
 * models inherit it without adding fields, so a property added here reaches all three.
 */
package com.mirario.eams.coursequalityrecord.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

public class CourseQualityRecordVm extends RootDto {
    protected Long orders;
    protected String years;
    protected String yearsMonth;
    /**
     * Typed Long here, whereas CourseQualityRecordSaveCmd carries types as a String.
     */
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
