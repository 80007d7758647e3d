/*
 * Factory contract that turns teaching order records, typed with their association class, into
 * search view models. The info factory calls it first before mapping into its own type.
 */
package com.mirario.eams.teachingorderrecord.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.teachingorderrecord.app.viewmodel.TeachingOrderRecordSearchVm;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecord;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;

public interface TeachingOrderRecordSearchVmFactory extends ViewModelFactory<
        TeachingOrderRecord,
        TeachingOrderRecordAssoc,
        TeachingOrderRecordSearchVm> {
}
