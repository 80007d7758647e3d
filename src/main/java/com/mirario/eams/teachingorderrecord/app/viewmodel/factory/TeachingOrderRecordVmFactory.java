/*
 * Factory contract that turns teaching order records, typed with their association class, into the
 * plain base view model that holds only school year and batch.
 */
package com.mirario.eams.teachingorderrecord.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.teachingorderrecord.app.viewmodel.TeachingOrderRecordVm;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecord;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;

public interface TeachingOrderRecordVmFactory extends ViewModelFactory<
        TeachingOrderRecord,
        TeachingOrderRecordAssoc,
        TeachingOrderRecordVm> {
}
