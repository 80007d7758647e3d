/*
 * Produces CourseQualityRecord entities filled with random values. They are used both by this
 * entity's own repository test and by CourseQualityTestFactory, which needs a record for each
 * CourseQuality to point to. newRandom builds an unsaved model through the repository, and
 * newRandomAndInsert also saves it. randomSetProperty rewrites the fields of either a new or a
 * loaded entity.
 */
package com.mirario.eams.coursequalityrecord.domain.repo;

import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecord;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CourseQualityRecordTestFactory implements DomainTestFactory<CourseQualityRecord> {

    @Autowired private CourseQualityRecordRepository courseQualityRecordRepository;

    @Autowired private BaseCodeTestFactory baseCodeTestFactory;

    @Override
    public CourseQualityRecord newRandom() {
        CourseQualityRecord model = courseQualityRecordRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public CourseQualityRecord newRandomAndInsert() {
        CourseQualityRecord model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    @Override
    public void randomSetProperty(CourseQualityRecord model) {
        // orders and types are random longs with bounds 0 and 10000. years, yearsMonth and
        // attachmentName get RandomGenerator numeric strings built with argument 10, and id is
        // left alone.
        model.setOrders(RandomGenerator.nextLong(0L, 10000L));
        model.setYears(RandomGenerator.randomStringNumeric(10));
        model.setYearsMonth(RandomGenerator.randomStringNumeric(10));
        model.setTypes(RandomGenerator.nextLong(0L, 10000L));
        model.setAttachmentName(RandomGenerator.randomStringNumeric(10));
    }

}
