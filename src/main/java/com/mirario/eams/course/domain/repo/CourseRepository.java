/*
 * A domain contract for course storage. It builds new models through RootModelFactory, inherits
 * the generic root-entity operations keyed by CourseAssoc, and adds id allocation, batch writes,
 * year and batch listing, a uniqueness check and a kch search.
 */
package com.mirario.eams.course.domain.repo;

import com.mirario.eams.course.domain.model.Course;
import com.mirario.eams.course.domain.model.CourseAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

import java.util.List;
import java.util.Map;

/**
 * Course 仓储定义.
 */
public interface CourseRepository extends RootModelFactory<Course>, RootEntityRepository<Course, CourseAssoc> {

    Long nextId();

    Integer insertBatch(List<Course> courseList);

    void deleteByBtach(String years, String batch);

    /**
     * In the implementation, type 1 selects years and every other value selects batch.
     */
    List<String> getYearsOrBatch(int type);

    Boolean isUnique(String years, String batch);

    List<Map<String,Object>> searchCourseByKch(String kch);
}
