/*
 * Describes a dormitory record as a persistable root entity. Its fields are order, year,
 * year-month, type and attachment name, and the dormitory rows can be looked up by its id.
 */
package com.mirario.eams.dormitoryrecord.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

public interface DormitoryRecord extends PersistableEntity, RootEntity<DormitoryRecord> {

    Long getOrders();

    void setOrders(Long orders);

    String getYears();

    void setYears(String years);

    String getYearsMonth();

    void setYearsMonth(String yearsMonth);

    /**
     * The type is a Long here, while the query command uses a primitive int for its types field.
     */
    Long getTypes();

    void setTypes(Long types);

    String getAttachmentName();

    void setAttachmentName(String attachmentName);
}
