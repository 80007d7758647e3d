/*
 * Factory contract that turns teaching order records, typed with their association class, into
 * info view models. The implementation in this package builds them on top of the search view model
 * factory.
 */
package com.mirario.eams.teachingorderrecord.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.teachingorderrecord.app.viewmodel.TeachingOrderRecordInfoVm;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecord;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;

public interface TeachingOrderRecordInfoVmFactory extends ViewModelFactory<
        TeachingOrderRecord,
        TeachingOrderRecordAssoc,
        TeachingOrderRecordInfoVm> {
}
