/*
 * Carries the values submitted to save a dormitory record (orders, years, yearsMonth, types and
 * attachmentName) together with the uploaded file as a Spring MultipartFile. It is a plain mutable
 * holder with a getter and setter per field and no validation, so any field may be null when it
 * reaches the caller.
 */
package com.mirario.eams.dormitoryrecord.app.command;

import org.springframework.web.multipart.MultipartFile;

public class DormitoryRecordSaveCmd {

    protected Long orders;

    protected String years;

    protected String yearsMonth;

    protected Long types;

    protected String attachmentName;

    /**
     * Unlike the other fields this one is private, so subclasses reach the upload only through the
     * accessors; DormitoryRecordVm has no matching field.
     */
    private MultipartFile multipartFile;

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

    public MultipartFile getMultipartFile() {
        return multipartFile;
    }

    public void setMultipartFile(MultipartFile multipartFile) {
        this.multipartFile = multipartFile;
    }
}
