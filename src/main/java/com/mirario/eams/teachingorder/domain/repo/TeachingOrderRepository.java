/*
 * Domain contract for teaching orders, combining the model factory with root-entity persistence
 * addressed by TeachingOrderAssoc. It adds deletion by record, batch insert, and a years-or-batch
 * lookup.
 */
package com.mirario.eams.teachingorder.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.teachingorder.domain.model.TeachingOrder;
import com.mirario.eams.teachingorder.domain.model.TeachingOrderAssoc;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;

import java.util.List;

public interface TeachingOrderRepository
        extends RootModelFactory<TeachingOrder>, RootEntityRepository<TeachingOrder, TeachingOrderAssoc> {
    void deleteByRecord(TeachingOrderRecordAssoc teachingOrderRecordAssoc);

    void insertBatch(List<TeachingOrder> orderList);

    /**
     * In the implementation, type 1 returns years; any other value returns batch values.
     */
    List<String> getYearsOrBatch(int type);
}
