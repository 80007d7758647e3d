/*
 * Defines the contract for a course quality record: an ordering number, year and year-month
 * strings, a numeric type code and an attachment name. It is persisted as a root entity and
 * exposed through getter and setter pairs.
 */
package com.mirario.eams.coursequalityrecord.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

public interface CourseQualityRecord extends  PersistableEntity, RootEntity<CourseQualityRecord>  {
    Long getOrders();
    void setOrders(Long orders);

    String getYears();
    void setYears(String years);

    String getYearsMonth();
    void setYearsMonth(String yearsMonth);

    Long getTypes();
    void setTypes(Long types);

    String getAttachmentName();
    void setAttachmentName(String attachmentName);

}
