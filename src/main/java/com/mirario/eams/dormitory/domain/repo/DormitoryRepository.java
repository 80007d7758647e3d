/*
 * Declares the dormitory repository contract. It combines a model factory with root-entity
 * persistence and adds batch insert, id allocation, lookup by record, and the distinct years or
 * batch listing.
 */
package com.mirario.eams.dormitory.domain.repo;

import com.mirario.eams.dormitory.domain.model.Dormitory;
import com.mirario.eams.dormitory.domain.model.DormitoryAssoc;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

import java.util.List;

public interface DormitoryRepository extends RootModelFactory<Dormitory>, RootEntityRepository<Dormitory, DormitoryAssoc> {

    int insertBatch(List<Dormitory> dormitoryList);

    /**
     * Gives an id that can be assigned before insert, for example to rows in a batch.
     */
    Long nextId();

    List<Dormitory>getByDormitoryRecordId(DormitoryRecordAssoc dormitoryRecordAssoc);

    /**
     * The type argument chooses which list is returned, as shown in the implementation.
     */
    List<String>getYearsOrBatch(int type);
}
