/*
 * A Spring repository that backs the course quality contract with CourseQualityMapper, passing
 * each added operation straight through to it. newModel creates a CourseQualityModel and injects
 * the repository bean into it before returning it. The collection hooks are empty because the
 * entity keeps its record link as an association, not a collection.
 */
package com.mirario.eams.coursequality.domain.repo;

import com.mirario.eams.coursequality.domain.model.CourseQuality;
import com.mirario.eams.coursequality.domain.model.CourseQualityAssoc;
import com.mirario.eams.coursequality.domain.model.CourseQualityModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * CourseQuality 仓储实现.
 */
@Repository
public class CourseQualityRepositoryImpl
        extends AbstractRootEntityRepository<CourseQuality, CourseQualityAssoc>
        implements CourseQualityRepository {

    @Autowired
    protected CourseQualityMapper courseQualityMapper;

    /**
     * Gives the generic base class the injected mapper for its shared persistence calls.
     */
    protected RootEntityMapper getRootEntityMapper() {
        return courseQualityMapper;
    }

    @Override
    public CourseQuality newModel() {
        CourseQualityModel courseQualityModel = new CourseQualityModel();
        // Injection happens here because nothing else shown sets the new model's repository.
        wireSpringBeans(courseQualityModel);
        return courseQualityModel;
    }

    @Override
    public List<String> getYearsOrBatch(int type) {
        List<String> modelList;
        // Only 1 selects years; every other value returns the batch list instead.
        if (type == 1) {
            modelList = courseQualityMapper.getYears();
        } else {
            modelList = courseQualityMapper.getBatch();
        }
        return modelList;
    }

    protected void assembleCollectionProperty(List<CourseQuality> domainObjectList) {
    }

    @Override
    protected void updateCollectionProperties(CourseQuality domainObject) {
    }

    @Override
    protected void wireSpringBeans(CourseQuality domainObject) {
        // Throws ClassCastException if the entity is not a CourseQualityModel.
        CourseQualityModel model = (CourseQualityModel) domainObject;
        // Looks up the bean by runtime class, so the model gets the Spring-managed instance even
        // when that is a proxy, not this object.
        model.setCourseQualityRepository(applicationContext
                .getBean(CourseQualityRepositoryImpl.this.getClass()));
    }

    @Override
    public Integer insertBatch(List<CourseQuality> courseQualities) {
        return courseQualityMapper.insertBatch(courseQualities);
    }

    /**
     * Passes the mapper's deleted-row count back to the caller as is; 0 means nothing matched.
     */
    @Override
    public Integer deleteByRecordId(Long recordId) {
        return courseQualityMapper.deleteByRecordId(recordId);
    }
}
