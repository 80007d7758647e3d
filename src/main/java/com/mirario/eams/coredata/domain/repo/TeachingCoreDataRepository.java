/*
 * Domain-facing repository for TeachingCoreData that both creates new models and stores them. It
 * adds lookups by type and by core type, taking the statistic date as a Joda LocalDate rather than
 * the string the mapper takes.
 */
package com.mirario.eams.coredata.domain.repo;

import com.mirario.eams.coredata.domain.model.TeachingCoreData;
import com.mirario.eams.coredata.domain.model.TeachingCoreDataAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

import java.util.List;

import org.joda.time.LocalDate;

public interface TeachingCoreDataRepository extends RootModelFactory<TeachingCoreData>, RootEntityRepository<TeachingCoreData,TeachingCoreDataAssoc> {

    List<TeachingCoreData> getAllByType(int type);

    TeachingCoreData getByIndexsId(Long id, int coreType, LocalDate statisticTime);

    List<TeachingCoreData> getDatasByIndexsId(int coreType, LocalDate statisticTime);
}
