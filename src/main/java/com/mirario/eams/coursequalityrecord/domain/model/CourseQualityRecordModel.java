/*
 * Holds one course quality record's values and persists itself through a repository. The
 * repository's newModel creates the instance and sets the repository, and after that saveOrUpdate
 * and delete pass this object on to it.
 */
package com.mirario.eams.coursequalityrecord.domain.model;

import com.mirario.eams.coursequalityrecord.domain.repo.CourseQualityRecordRepository;
import com.mirario.eams.infras.domain.RootModel;

public class CourseQualityRecordModel extends RootModel implements CourseQualityRecord {
    protected Long orders;
    protected String years;
    protected String yearsMonth;
    protected Long types;
    protected String attachmentName;

    /**
     * Transient, so Java serialization skips it and a deserialized model has a null repository
     * until the setter is called again.
     */
    protected transient CourseQualityRecordRepository courseQualityRecordRepository;

    /**
     * The repository must be set first; on a model built with new and never wired, this line
     * throws NullPointerException.
     */
    public void saveOrUpdate() { courseQualityRecordRepository.insertOrUpdate(this); }


    public void delete() {
        assertPersisted();
        courseQualityRecordRepository.delete(this);
    }

    @Override
    public Long getOrders(){
        return orders;
    }

    @Override
    public void setOrders(Long orders){
        this.orders = orders;
    }

    @Override
    public String getYears(){
        return years;
    }

    @Override
    public void setYears(String years){
        this.years = years;
    }

    @Override
    public String getYearsMonth(){
        return yearsMonth;
    }

    @Override
    public void setYearsMonth(String yearsMonth){
        this.yearsMonth = yearsMonth;
    }

    @Override
    public Long getTypes(){
        return types;
    }

    @Override
    public void setTypes(Long types){
        this.types = types;
    }

    @Override
    public String getAttachmentName(){
        return attachmentName;
    }

    @Override
    public void setAttachmentName(String attachmentName){
        this.attachmentName = attachmentName;
    }


    public void setCourseQualityRecordRepository(CourseQualityRecordRepository courseQualityRecordRepository) { this.courseQualityRecordRepository = courseQualityRecordRepository; }
}
