/*
 * Builds Course entities with random field values for the repository tests. newRandom creates a
 * model through the repository and fills it through randomSetProperty. newRandomAndInsert also
 * saves it, so callers choose whether a database row exists yet. randomSetProperty can also be
 * applied to a loaded entity to give each field it sets a new value before an update.
 */
package com.mirario.eams.course.domain.repo;

import com.mirario.eams.course.domain.model.Course;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CourseTestFactory implements DomainTestFactory<Course> {

    @Autowired private CourseRepository courseRepository;

    @Autowired private BaseCodeTestFactory baseCodeTestFactory;

    @Override
    public Course newRandom() {
        Course model = courseRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public Course newRandomAndInsert() {
        Course model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    @Override
    public void randomSetProperty(Course model) {
        model.setYears(RandomGenerator.randomStringNumeric(10));
        model.setBatch(RandomGenerator.randomStringNumeric(10));
        model.setName(RandomGenerator.randomStringNumeric(10));
        model.setCredit(RandomGenerator.randomStringNumeric(10));
        model.setCid(RandomGenerator.randomStringNumeric(10));
        model.setTeachname(RandomGenerator.randomStringNumeric(10));
        model.setTeachid(RandomGenerator.randomStringNumeric(10));
        model.setUserName(RandomGenerator.randomStringNumeric(10));
    }

}
