/*
 * Produces random Semester test data. Unlike the plain factories, newRandom already writes to the
 * database: it first inserts a new Calendar, because the semester refers to it by id through
 * CalendarAssoc. newRandomAndInsert then saves the semester itself with saveOrUpdate on the model.
 */
package com.mirario.eams.system.calendar.domain.model;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.calendar.domain.Season;
import com.mirario.eams.system.calendar.domain.repo.SemesterRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SemesterTestFactory implements DomainTestFactory<Semester> {

    @Autowired private SemesterRepository semesterRepository;
    @Autowired private CalendarTestFactory calendarTestFactory;

    @Override
    public Semester newRandom() {
        // Calling newRandom twice therefore leaves two calendars behind even if neither semester
        // is saved.
        Calendar calendar = calendarTestFactory.newRandomAndInsert();
        Semester semester = semesterRepository.newModel();
        semester.setCalendarAssoc(new CalendarAssoc(calendar.getId()));
        semester.setSchoolYear(RandomGenerator.randomStringAlphabetic(10));
        semester.setSeason(Season.values()[RandomGenerator.nextInt(0,3)]);
        semester.setNameZh(RandomGenerator.randomStringAlphabetic(10));
        semester.setNameEn(RandomGenerator.randomStringAlphabetic(10));
        semester.setCode(RandomGenerator.randomStringAlphabetic(10));
        semester.setEnabled(RandomGenerator.nextBoolean());
        // Start and end dates are drawn independently of each other.
        semester.setStartDate(RandomGenerator.randomLocalDate());
        semester.setEndDate(RandomGenerator.randomLocalDate());
        semester.setCountInTerm(RandomGenerator.nextBoolean());
        semester.setWeekStartOnSunday(RandomGenerator.nextBoolean());
        return semester;
    }

    @Override
    public Semester newRandomAndInsert() {
        Semester semester = newRandom();
        semester.saveOrUpdate();
        return semester;
    }
}
