/*
 * Carries a white paper section to the pages as a plain DTO: its catalogue entry, attachment, ext
 * value and created and updated dates, the same five fields as WhitePaperReportModel. The search
 * and info view models extend it, and WhitePaperReportVmFactoryImpl names it as its target class.
 */
package com.mirario.eams.whitereport.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

import org.joda.time.LocalDate;

public class WhitePaperReportVm extends RootDto {

    protected String catalogue;

    protected String attachment;

    /**
     * Joda LocalDate holds only the day, so no time of day or zone reaches the page.
     */
    protected LocalDate createDate;

    protected LocalDate updateDate;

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
