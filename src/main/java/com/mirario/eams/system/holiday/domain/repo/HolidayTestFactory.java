/*
 * Creates Holiday test models whose Chinese and English names come from
 * RandomGenerator.randomStringNumeric(10) and whose date comes from randomLocalDate.
 * newRandomAndInsert persists the model through its own saveOrUpdate rather than through the
 * repository. randomSetProperty is also used by HolidayRepositoryIT.testUpdate to change an
 * existing entity before it is saved again.
 */
package com.mirario.eams.system.holiday.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.system.holiday.domain.model.Holiday;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class HolidayTestFactory implements DomainTestFactory<Holiday> {
    @Autowired
    private HolidayRepository holidayRepository;
    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;

    @Override
    public Holiday newRandom() {
        // The model comes from the repository instead of a constructor, and that same instance is
        // later saved through saveOrUpdate.
        Holiday model = holidayRepository.newModel();

        this.randomSetProperty(model);

        return model;
    }

    @Override
    public Holiday newRandomAndInsert() {
        Holiday model = this.newRandom();

        model.saveOrUpdate();

        return model;
    }

    @Override
    public void randomSetProperty(Holiday model) {
        model.setNameZh(RandomGenerator.randomStringNumeric(10));
        model.setNameEn(RandomGenerator.randomStringNumeric(10));

        // This overwrites the only date field, so calling it on a loaded entity also changes the
        // stored date on the next save.
        model.setDate(RandomGenerator.randomLocalDate());
    }
}
