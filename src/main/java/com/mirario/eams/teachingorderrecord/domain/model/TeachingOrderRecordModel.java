/*
 * Persistent teaching order record, holding a school year and a batch, to which teaching order
 * rows link through an assoc. saveOrUpdate and delete go through the transient repository, which
 * must be set with its setter first, or those calls throw NullPointerException.
 */
package com.mirario.eams.teachingorderrecord.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.teachingorderrecord.domain.repo.TeachingOrderRecordRepository;

/**
 * Persistent teaching order record; the repository must be set before saveOrUpdate or delete.
 */
public class TeachingOrderRecordModel extends RootModel implements TeachingOrderRecord {

    protected String schoolYear;
    protected String batch;

    /**
     * transient, so it is null after deserialization and must be set again before any write.
     */
    protected transient TeachingOrderRecordRepository teachingOrderRecordRepository;

    public void saveOrUpdate() { teachingOrderRecordRepository.insertOrUpdate(this); }

    /**
     * Checks the persisted state before deleting, so the check always runs before the repository
     * delete call.
     */
    public void delete() {
        assertPersisted();
        teachingOrderRecordRepository.delete(this);
    }

    @Override
    public String getSchoolYear() {
        return schoolYear;
    }

    @Override
    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    @Override
    public String getBatch() {
        return batch;
    }

    @Override
    public void setBatch(String batch) {
        this.batch = batch;
    }

    public void setTeachingOrderRecordRepository(TeachingOrderRecordRepository teachingOrderRecordRepository) {
        this.teachingOrderRecordRepository = teachingOrderRecordRepository;
    }
}
