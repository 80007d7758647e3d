/*
 * Declares the course quality record repository, which both creates new models and persists them,
 * keyed by the association type. It adds two lookups that return lists of year and year-month
 * strings.
 */
package com.mirario.eams.coursequalityrecord.domain.repo;

import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecord;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecordAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

import java.util.List;

public interface CourseQualityRecordRepository extends RootModelFactory<CourseQualityRecord>, RootEntityRepository<CourseQualityRecord, CourseQualityRecordAssoc> {

    List<String> getYears();

    List<String> getYearsMonth();

}
