/*
 * Domain-facing contract for dormitory records, combining the factory for new models with the
 * root-entity repository keyed by DormitoryRecordAssoc, plus three extra queries.
 */
package com.mirario.eams.dormitoryrecord.domain.repo;

import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecord;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

import java.util.List;

public interface DormitoryRecordRepository extends
    RootModelFactory<DormitoryRecord>,
    RootEntityRepository<DormitoryRecord, DormitoryRecordAssoc> {

    List<String> getYearsByDistinct(Integer type);

    List<String> getBatchByDistinct(Integer type);

    /**
     * Turns the mapper's int result into a boolean.
     */
    boolean isUnique(String addTypes, String addYears, String addyearsMonth);
}
