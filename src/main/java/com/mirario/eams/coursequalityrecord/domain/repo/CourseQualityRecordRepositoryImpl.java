/*
 * Implements the repository on MyBatis. The generic base uses the mapper returned by
 * getRootEntityMapper, newModel builds a model and hands it this repository, and the two string
 * lookups forward straight to the mapper.
 */
package com.mirario.eams.coursequalityrecord.domain.repo;

import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecord;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecordAssoc;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecordModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class CourseQualityRecordRepositoryImpl extends AbstractRootEntityRepository<CourseQualityRecord, CourseQualityRecordAssoc> implements  CourseQualityRecordRepository {

    @Autowired
    protected CourseQualityRecordMapper courseQualityRecordMapper;

    protected RootEntityMapper getRootEntityMapper() { return courseQualityRecordMapper; }

    @Override
    public CourseQualityRecord newModel() {
        CourseQualityRecordModel courseQualityRecordModel = new CourseQualityRecordModel();
        wireSpringBeans(courseQualityRecordModel);
        return courseQualityRecordModel;
    }

    /**
     * Fetches this class's bean from the Spring context instead of passing this, so the model
     * holds the container-managed repository instance. Any CourseQualityRecord that is not a
     * CourseQualityRecordModel makes the cast throw ClassCastException.
     */
    protected void wireSpringBeans(CourseQualityRecord domainObject) {
        CourseQualityRecordModel model = (CourseQualityRecordModel) domainObject;
        model.setCourseQualityRecordRepository((CourseQualityRecordRepository)applicationContext.getBean(getClass()));
    }

    /**
     * The record has no collection properties, so both the loading hook and the update hook for
     * them are left empty.
     */
    protected void assembleCollectionProperty(List<CourseQualityRecord> domainObjectList) { }

    protected void updateCollectionProperties(CourseQualityRecord domainObject) { }



    @Override
    public List<String> getYears() {
        return courseQualityRecordMapper.getYears();
    }

    @Override
    public List<String> getYearsMonth() {
        return courseQualityRecordMapper.getYearsMonth();
    }


}
