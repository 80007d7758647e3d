/*
 * Holds a white paper section as a domain object and saves or deletes it through a
 * WhitePaperReportRepository. The repository has a setter but no getter, and
 * setWhitePaperReportRepository must be called before saveOrUpdate or delete, since neither checks
 * for a null repository. The fields match WhitePaperReportVm one for one.
 */
package com.mirario.eams.whitereport.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.whitereport.domain.repo.WhitePaperReportRepository;

import org.joda.time.LocalDate;

/**
 * A white paper section: its catalogue entry and the attachment merged into the exported paper
 * (attachment is the uploaded file's name, ext its path on the server).
 */
@SuppressWarnings("serial")
public class WhitePaperReportModel extends RootModel implements WhitePaperReport {

    protected String catalogue;

    protected String attachment;

    protected LocalDate createDate;

    protected LocalDate updateDate;

    protected String ext;

    /**
     * This field is transient, so Java serialization leaves it out. A deserialized model therefore
     * has a null repository and needs it set again before saving or deleting.
     */
    protected transient WhitePaperReportRepository whitePaperReportRepository;

    /**
     * The repository decides between insert and update. Unlike delete, no persisted check is made
     * first.
     */
    public void saveOrUpdate() {
        whitePaperReportRepository.insertOrUpdate(this);
    }

    /**
     * assertPersisted, inherited from RootModel, runs before the repository is reached, so any
     * failure it raises stops the delete.
     */
    public void delete() {
        assertPersisted();
        whitePaperReportRepository.delete(this);
    }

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

    public void setWhitePaperReportRepository(WhitePaperReportRepository whitePaperReportRepository) {
        this.whitePaperReportRepository = whitePaperReportRepository;
    }
}
