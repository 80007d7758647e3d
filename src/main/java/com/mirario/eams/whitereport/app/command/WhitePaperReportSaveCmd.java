/*
 * Carries the fields of one white-paper catalogue entry and its attachment, as bound from a
 * request.
 */
package com.mirario.eams.whitereport.app.command;

import org.joda.time.LocalDate;
import org.springframework.format.annotation.DateTimeFormat;

public class WhitePaperReportSaveCmd {

    //目录
    protected String catalogue;

    //附件名
    protected String attachment;

    /**
     * Binds request text such as "2019-09-30" to a Joda LocalDate; text in another format fails
     * binding for this field, and an absent value leaves it null.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    protected LocalDate createDate;

    /**
     * Uses the same yyyy-MM-dd pattern as createDate, and nothing here requires it to be on or
     * after createDate.
     */
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    protected LocalDate updateDate;

    //附件在服务器上的路径
    protected String ext;

    public String getCatalogue() {
        return catalogue;
    }

    public void setCatalogue(String catalogue) {
        this.catalogue = catalogue;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public LocalDate getCreateDate() {
        return createDate;
    }

    public void setCreateDate(LocalDate createDate) {
        this.createDate = createDate;
    }

    public LocalDate getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(LocalDate updateDate) {
        this.updateDate = updateDate;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
