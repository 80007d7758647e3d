/*
 * Carries an upload request for a filing record: the ordering number, year, year-month and
 * attachment name that the record view models also hold, plus the uploaded file itself. It is a
 * plain mutable bean with no validation of its own, so any field may arrive null.
 */
package com.mirario.eams.proposalrecord.app.command;

import org.springframework.web.multipart.MultipartFile;

/**
 * 备案表上传实体类
 */
public class ProposalRecordSaveCmd {

    protected Long orders;
    protected String years;
    protected String yearsMonth;
    protected String attachmentName;
    /**
     * Kept private, unlike the other fields, so subclasses reach the uploaded file only through
     * its accessors.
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
