/*
 * Contract for creating and persisting teaching order records, combining the model factory with
 * root-entity operations addressed by TeachingOrderRecordAssoc. It declares no methods of its own.
 */
package com.mirario.eams.teachingorderrecord.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecord;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;

public interface TeachingOrderRecordRepository extends RootModelFactory<TeachingOrderRecord>,
        RootEntityRepository<TeachingOrderRecord, TeachingOrderRecordAssoc> {
}
