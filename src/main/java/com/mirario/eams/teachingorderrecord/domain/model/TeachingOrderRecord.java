/*
 * Contract for a persisted root entity described by a school year and a batch, which teaching
 * orders reference through TeachingOrderRecordAssoc.
 */
package com.mirario.eams.teachingorderrecord.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

public interface TeachingOrderRecord extends PersistableEntity, RootEntity<TeachingOrderRecord> {

    String getSchoolYear();

    void setSchoolYear(String schoolYear);

    String getBatch();

    void setBatch(String batch);

}
