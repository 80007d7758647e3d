/*
 * Defines a white paper report root entity: catalogue, attachment and extension text plus creation
 * and update dates, on top of the shared persistable and root-entity contracts.
 */
package com.mirario.eams.whitereport.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

import org.joda.time.LocalDate;

public interface WhitePaperReport extends
        PersistableEntity,
        RootEntity<WhitePaperReport> {

    public String getCatalogue();

    public void setCatalogue(String catalogue);

    public String getAttachment();

    public void setAttachment(String attachment);

    /**
     * Dates are Joda LocalDate values, which hold a calendar day with no time or zone.
     */
    public LocalDate getCreateDate();

    public void setCreateDate(LocalDate createDate);

    public LocalDate getUpdateDate();

    public void setUpdateDate(LocalDate updateDate);

    public String getExt();

    public void setExt(String ext);



}
