/*
 * Produces random Calendar test data: newRandom takes a fresh model from
 * CalendarRepository.newModel and gives it 10-letter random Chinese and English names, and
 * newRandomAndInsert persists it by calling saveOrUpdate on the model itself rather than on the
 * repository. SemesterTestFactory uses the inserted calendar's id to link each semester.
 */
package com.mirario.eams.system.calendar.domain.model;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.biztype.domain.repo.BizTypeTestFactory;
import com.mirario.eams.system.calendar.domain.repo.CalendarRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CalendarTestFactory implements DomainTestFactory<Calendar> {

    @Autowired private CalendarRepository calendarRepository;
    @Autowired private BizTypeTestFactory bizTypeTestFactory;

    @Override
    public Calendar newRandom() {
        Calendar calendar = calendarRepository.newModel();
        calendar.setNameZh(RandomGenerator.randomStringAlphabetic(10));
        calendar.setNameEn(RandomGenerator.randomStringAlphabetic(10));
        return calendar;
    }

    @Override
    public Calendar newRandomAndInsert() {
        Calendar calendar = newRandom();
        calendar.saveOrUpdate();
        return calendar;
    }
}
