/*
 * Holds optional filter values for querying white paper reports, extending the shared query
 * command. Each text property of the report has a plain field and a Like-suffixed companion, and
 * each date has a plain field plus Gte and Lte companions. Instances are plain mutable holders:
 * setters store whatever they receive, null included, and getters return it unchanged.
 */
package com.mirario.eams.whitereport.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

import org.joda.time.LocalDate;

public class WhitePaperReportQueryCmd extends QueryCommand {

    protected String catalogue;
    protected String catalogueLike;

    protected String attachment;
    protected String attachmentLike;

    /**
     * These are Joda LocalDate values, so any date or bound set here is a whole calendar day with
     * no time of day.
     */
    protected LocalDate createDate;
    protected LocalDate createDateGte;
    protected LocalDate createDateLte;

    protected LocalDate updateDate;
    protected LocalDate updateDateGte;
    protected LocalDate updateDateLte;

    protected String ext;
    protected String extLike;


    public String getCatalogue() {
        return catalogue;
    }

    public void setCatalogue(String catalogue) {
        this.catalogue = catalogue;
    }

    public String getCatalogueLike() {
        return catalogueLike;
    }

    public void setCatalogueLike(String catalogueLike) {
        this.catalogueLike = catalogueLike;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getAttachmentLike() {
        return attachmentLike;
    }

    public void setAttachmentLike(String attachmentLike) {
        this.attachmentLike = attachmentLike;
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

    public String getExtLike() {
        return extLike;
    }

    public void setExtLike(String extLike) {
        this.extLike = extLike;
    }

}
