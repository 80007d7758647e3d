/*
 * A Spring repository that backs the course contract with CourseMapper. Most added methods pass
 * straight through to the mapper. newModel builds a CourseModel and injects the repository bean
 * into it, so the model can reach storage. Course has no collection properties, so both collection
 * hooks are empty.
 */
package com.mirario.eams.course.domain.repo;

import com.mirario.eams.course.domain.model.Course;
import com.mirario.eams.course.domain.model.CourseAssoc;
import com.mirario.eams.course.domain.model.CourseModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Course 仓储实现.
 */
@Repository
public class CourseRepositoryImpl
        extends AbstractRootEntityRepository<Course, CourseAssoc>
        implements CourseRepository
    {

    @Autowired
    protected CourseMapper courseMapper;

    /**
     * Hands the injected CourseMapper to the generic base class for its shared persistence calls.
     */
    protected RootEntityMapper getRootEntityMapper() {
        return courseMapper;
    }

    @Override
    public Course newModel() {
        CourseModel courseModel = new CourseModel();
        // Wiring must happen before the model is returned, because nothing else here sets the
        // model's repository.
        wireSpringBeans(courseModel);
        return courseModel;
    }

    /**
     * Left empty because Course defines no collection-valued properties to load.
     */
    protected void assembleCollectionProperty(List<Course> domainObjectList) {
    }

    @Override
    protected void updateCollectionProperties(Course domainObject) {
    }

    @Override
    protected void wireSpringBeans(Course domainObject) {
        // The cast requires every Course passed in to be a CourseModel; any other implementation
        // throws ClassCastException.
        CourseModel model = (CourseModel) domainObject;
        // Fetches the bean by runtime class instead of passing this. The model then holds the
        // instance Spring manages, which can differ from this when the bean is proxied.
        model.setCourseRepository(applicationContext
                .getBean(CourseRepositoryImpl.this.getClass()));
    }

    @Override
    public Long nextId() {
        return courseMapper.nextId();
    }

    @Override
    public Integer insertBatch(List<Course> courseList) {
        return courseMapper.insertBatch(courseList);
    }

    @Override
    public void deleteByBtach(String years, String batch) {
        courseMapper.deleteByBtach(years, batch);
    }

    @Override
    public List<String> getYearsOrBatch(int type) {
        List<String> modelList;
        // Only 1 selects years. Any other value, such as 0, 2 or -1, returns the batch list.
        if (type == 1) {
            modelList = courseMapper.getYears();
        } else {
            modelList = courseMapper.getBatch();
        }
        return modelList;
    }

    @Override
    public Boolean isUnique(String years, String batch) {
        // A count of 0 means no row has this years and batch pair. A count of 2, for example,
        // gives false.
        return courseMapper.isUnique(years, batch) == 0;
    }

    @Override
    public List<Map<String, Object>> searchCourseByKch(String kch) {
        // A null kch returns an immutable empty list without touching the database. An empty
        // string is still sent to the mapper.
        if (kch == null) {
            return Collections.emptyList();
        }
        return courseMapper.searchCourseByKch(kch);
    }
}
