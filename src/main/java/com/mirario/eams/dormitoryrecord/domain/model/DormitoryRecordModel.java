/*
 * Implements a dormitory record as a model that saves and deletes itself through a repository. The
 * repository must be injected through the setter before either call. The plain fields are read and
 * written through the interface accessors.
 */
package com.mirario.eams.dormitoryrecord.domain.model;

import com.mirario.eams.dormitoryrecord.domain.repo.DormitoryRecordRepository;
import com.mirario.eams.infras.domain.RootModel;

public class DormitoryRecordModel extends RootModel implements DormitoryRecord {

    protected Long orders;

    protected String years;

    protected String yearsMonth;

    protected Long types;

    protected String attachmentName;

    /**
     * Marked transient so the repository is left out when the model is serialized. It is null
     * until setDormitoryRecordRepository is called, so saveOrUpdate and delete depend on that call
     * having been made.
     */
    protected transient DormitoryRecordRepository dormitoryRecordRepository;


    public void saveOrUpdate() {
        // The repository decides whether to insert or update this model.
        dormitoryRecordRepository.insertOrUpdate(this);
    }

    public void delete() {
        // The persisted check runs before the repository is called, so delete stops there if the
        // check fails.
        assertPersisted();
        dormitoryRecordRepository.delete(this);
    }

    @Override
    public Long getOrders() {
        return orders;
    }

    @Override
    public void setOrders(Long orders) {
        this.orders = orders;
    }

    @Override
    public String getYears() {
        return years;
    }

    @Override
    public void setYears(String years) {
        this.years = years;
    }

    @Override
    public String getYearsMonth() {
        return yearsMonth;
    }

    @Override
    public void setYearsMonth(String yearsMonth) {
        this.yearsMonth = yearsMonth;
    }

    @Override
    public Long getTypes() {
        return types;
    }

    @Override
    public void setTypes(Long types) {
        this.types = types;
    }

    @Override
    public String getAttachmentName() {
        return attachmentName;
    }

    @Override
    public void setAttachmentName(String attachmentName) {
        this.attachmentName = attachmentName;
    }

    /**
     * This setter is the only place the repository is assigned.
     */
    public void setDormitoryRecordRepository(DormitoryRecordRepository dormitoryRecordRepository) {
        this.dormitoryRecordRepository = dormitoryRecordRepository;
    }
}
