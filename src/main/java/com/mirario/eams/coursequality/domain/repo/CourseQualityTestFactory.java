/*
 * Creates CourseQuality entities with random values for integration tests, using the newRandom,
 * newRandomAndInsert and randomSetProperty pattern of the other test factories. Unlike the others,
 * randomSetProperty reaches the database itself. It calls CourseQualityRecordTestFactory to insert
 * a record and links to that record's id. Because of this, even newRandom, which does not save the
 * CourseQuality, writes one CourseQualityRecord row.
 */
package com.mirario.eams.coursequality.domain.repo;

import com.mirario.eams.coursequality.domain.model.CourseQuality;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecordAssoc;
import com.mirario.eams.coursequalityrecord.domain.repo.CourseQualityRecordTestFactory;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CourseQualityTestFactory implements DomainTestFactory<CourseQuality> {

    @Autowired private CourseQualityRepository courseQualityRepository;

    @Autowired private BaseCodeTestFactory baseCodeTestFactory;
    @Autowired private CourseQualityRecordTestFactory courseQualityRecordTestFactory;

    @Override
    public CourseQuality newRandom() {
        CourseQuality model = courseQualityRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public CourseQuality newRandomAndInsert() {
        CourseQuality model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    @Override
    public void randomSetProperty(CourseQuality model) {
        // orders and score are random longs drawn with bounds 0 and 10000. The text fields get
        // RandomGenerator numeric strings built with argument 10.
        model.setOrders(RandomGenerator.nextLong(0L, 10000L));
        // The record must be inserted first so that its id exists to build the association, and
        // each call makes a new record.
        model.setCourseQualityRecordAssoc(new CourseQualityRecordAssoc(courseQualityRecordTestFactory.newRandomAndInsert().getId()));
        model.setDepartmentCode(RandomGenerator.randomStringNumeric(10));
        model.setDepartmentName(RandomGenerator.randomStringNumeric(10));
        model.setCourseCode(RandomGenerator.randomStringNumeric(10));
        model.setCourseName(RandomGenerator.randomStringNumeric(10));
        model.setTeacher(RandomGenerator.randomStringNumeric(10));
        model.setScore(RandomGenerator.nextLong(0L, 10000L));
        model.setExt(RandomGenerator.randomStringNumeric(10));
    }

}
