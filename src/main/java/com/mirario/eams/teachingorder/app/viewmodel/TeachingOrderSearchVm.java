/*
 * Adds the teaching-order record, as its own view model, to the flat fields.
 * TeachingOrderSearchVmFactoryImpl.assembleProperty fills it in; until then it is null.
 */
package com.mirario.eams.teachingorder.app.viewmodel;

import com.mirario.eams.teachingorderrecord.app.viewmodel.TeachingOrderRecordVm;

public class TeachingOrderSearchVm extends TeachingOrderVm {

    private TeachingOrderRecordVm teachingOrderRecord;

    public TeachingOrderRecordVm getTeachingOrderRecord() {
        return teachingOrderRecord;
    }

    public void setTeachingOrderRecord(TeachingOrderRecordVm teachingOrderRecord) {
        this.teachingOrderRecord = teachingOrderRecord;
    }
}
