/*
 * Contract for a persisted root entity that carries one set of per-department counts (student,
 * real and late numbers) with an order number, a years value and a batch. It links to a teaching
 * order record through an id-only association.
 */
package com.mirario.eams.teachingorder.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;

public interface TeachingOrder extends PersistableEntity, RootEntity<TeachingOrder> {

    /**
     * Id-only link to a TeachingOrderRecord; the repository's deleteByRecord takes this same
     * association type to remove orders.
     */
    TeachingOrderRecordAssoc getTeachingOrderRecordAssoc();

    void setTeachingOrderRecordAssoc(TeachingOrderRecordAssoc teachingOrderRecordAssoc);

    long getOrderNumber();

    void setOrderNumber(long orderNumber);

    String getYears();

    void setYears(String years);

    String getBatch();

    void setBatch(String batch);

    String getDepartmentCode();

    void setDepartmentCode(String departmentCode);

    String getDepartmentName();

    void setDepartmentName(String departmentName);

    int getStudentNumber();

    void setStudentNumber(int studentNumber);

    int getRealNumber();

    void setRealNumber(int realNumber);

    int getLateNumber();

    void setLateNumber(int lateNumber);

}
