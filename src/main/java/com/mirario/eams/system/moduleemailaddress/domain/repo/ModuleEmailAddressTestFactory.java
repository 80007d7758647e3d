/*
 * Builds ModuleEmailAddress records with random values for repository tests, either unsaved
 * (newRandom) or already saved (newRandomAndInsert). Both go through randomSetProperty, which the
 * tests also use to overwrite a record loaded from the repository.
 */
package com.mirario.eams.system.moduleemailaddress.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeTestFactory;
import com.mirario.eams.system.moduleemailaddress.domain.model.ModuleEmailAddress;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ModuleEmailAddressTestFactory implements DomainTestFactory<ModuleEmailAddress> {

    @Autowired
    private ModuleEmailAddressRepository moduleEmailAddressRepository;
    @Autowired
    private BizTypeTestFactory bizTypeTestFactory;

    @Override
    public ModuleEmailAddress newRandom() {
        ModuleEmailAddress model = moduleEmailAddressRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public ModuleEmailAddress newRandomAndInsert() {
        ModuleEmailAddress model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    @Override
    public void randomSetProperty(ModuleEmailAddress model) {
        // Inserts a fresh biz type on each call and links only its id, so each new record and each
        // update gets a new biz type row.
        model.setBizTypeAssoc(new BizTypeAssoc(bizTypeTestFactory.newRandomAndInsert().getId()));
        // Module and type are fixed values; only data and email vary, each as a 10-character
        // numeric string.
        model.setModule("STUDENT_ALTERATION");
        model.setType("CUSTOM");
        model.setData(RandomGenerator.randomStringNumeric(10));
        model.setEmail(RandomGenerator.randomStringNumeric(10));
    }
}
