/*
 * A domain contract for course quality storage. It builds new models through RootModelFactory and
 * inherits root-entity operations keyed by CourseQualityAssoc. It adds a batch insert, a delete by
 * record id, and year or batch listing.
 */
package com.mirario.eams.coursequality.domain.repo;

import com.mirario.eams.coursequality.domain.model.CourseQuality;
import com.mirario.eams.coursequality.domain.model.CourseQualityAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

import java.util.List;

/**
 * CourseQuality 仓储定义.
 */
public interface CourseQualityRepository extends RootModelFactory<CourseQuality>, RootEntityRepository<CourseQuality, CourseQualityAssoc> {

    Integer insertBatch(List<CourseQuality> courseQualities);

    /**
     * Returns the number of entries removed for the given record id.
     */
    Integer deleteByRecordId(Long recordId);

    List<String> getYearsOrBatch(int type);
}
