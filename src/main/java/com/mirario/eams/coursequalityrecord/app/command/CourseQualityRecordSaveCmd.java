/*
 * Carries the fields of a course quality record save form as plain get/set properties: order,
 * year, year-month, type and attachment name, plus the uploaded file as a Spring MultipartFile.
 * Nothing here validates, trims or converts the values, so any checks must happen where the
 * command is consumed.
 */
package com.mirario.eams.coursequalityrecord.app.command;

import org.springframework.web.multipart.MultipartFile;

public class CourseQualityRecordSaveCmd {
    protected Long orders;
    protected String years;
    protected String yearsMonth;
    protected String types;
    protected String attachmentName;
    /**
     * Holds the uploaded file itself; attachmentName is a separate string, and nothing in this
     * class fills it from the file.
     */
    protected MultipartFile multipartFile;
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
    public String getTypes() {
        return types;
    }
    public void setTypes(String types) {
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
