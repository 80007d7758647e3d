package com.mirario.eams.collectiontaskmanager.domain.model;

import com.mirario.eams.auditstepmanager.domain.model.AuditStepManagerAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

import org.joda.time.LocalDate;

/**
 * A data collection task: its name, the date its data is collected for, and the audit process its
 * gathered data goes through.
 */
public interface CollectionTaskManager extends PersistableEntity, RootEntity<CollectionTaskManager> {

    String getTaskName();

    void setTaskName(String taskName);

    /**
     * A date only, with no time of day. The repository reports these values as "yyyy-MM-dd"
     * strings.
     */
    LocalDate getCollectionTime();

    void setCollectionTime(LocalDate collectionTime);

    /**
     * Held as an association, a reference by id, not a loaded audit step.
     */
    AuditStepManagerAssoc getCustomAuditAssoc();

    void setCustomAuditAssoc(AuditStepManagerAssoc customAuditAssoc);
}
