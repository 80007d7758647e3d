/*
 * Mutable domain model of a collection task that stores and removes itself through its repository.
 * CollectionTaskManagerRepositoryImpl sets that repository in newModel and wireSpringBeans, so
 * instances built there can call saveOrUpdate and delete directly. Its data is a task name, a Joda
 * LocalDate collection time and an audit step reference held by id.
 */
package com.mirario.eams.collectiontaskmanager.domain.model;

import com.mirario.eams.auditstepmanager.domain.model.AuditStepManagerAssoc;
import com.mirario.eams.collectiontaskmanager.domain.repo.CollectionTaskManagerRepository;
import com.mirario.eams.infras.domain.RootModel;

import org.joda.time.LocalDate;

public class CollectionTaskManagerModel extends RootModel implements CollectionTaskManager {

    private static final long serialVersionUID = 1L;

    protected String taskName;
    protected LocalDate collectionTime;
    /**
     * Holds only the audit step's id; the repository test fills it with a random id, not one from
     * a stored audit step.
     */
    protected AuditStepManagerAssoc customAuditAssoc;

    /**
     * transient, so a serialized copy comes back with this null and cannot save or delete until it
     * is wired again.
     */
    protected transient CollectionTaskManagerRepository collectionTaskManagerRepository;

    /**
     * Delegates to insertOrUpdate. The repository test calls this on a fresh model and again on
     * one read back by id.
     */
    @Override
    public void saveOrUpdate() {
        this.collectionTaskManagerRepository.insertOrUpdate(this);
    }

    @Override
    public void delete() {
        // The persisted check runs before the repository call, so a model it rejects never reaches
        // delete.
        this.assertPersisted();
        this.collectionTaskManagerRepository.delete(this);
    }

    @Override
    public String getTaskName() {
        return taskName;
    }

    @Override
    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    @Override
    public LocalDate getCollectionTime() {
        return collectionTime;
    }

    @Override
    public void setCollectionTime(LocalDate collectionTime) {
        this.collectionTime = collectionTime;
    }

    @Override
    public AuditStepManagerAssoc getCustomAuditAssoc() {
        return customAuditAssoc;
    }

    @Override
    public void setCustomAuditAssoc(AuditStepManagerAssoc customAuditAssoc) {
        this.customAuditAssoc = customAuditAssoc;
    }

    public void setCollectionTaskManagerRepository(CollectionTaskManagerRepository collectionTaskManagerRepository) {
        this.collectionTaskManagerRepository = collectionTaskManagerRepository;
    }
}
