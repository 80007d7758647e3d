/*
 * Builds ModuleParam records with random values for repository tests, either unsaved or saved, and
 * can re-randomize a loaded record through randomSetProperty.
 */
package com.mirario.eams.system.moduleparam.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeTestFactory;
import com.mirario.eams.system.moduleparam.domain.model.ModuleParam;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ModuleParamTestFactory {

    @Autowired
    private ModuleParamRepository moduleParamRepository;
    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;
    @Autowired
    private BizTypeTestFactory bizTypeTestFactory;

    public ModuleParam newRandom() {
        ModuleParam model = moduleParamRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    public ModuleParam newRandomAndInsert() {
        ModuleParam model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    public void randomSetProperty(ModuleParam model) {
        // Each call inserts and links a new biz type, so tests that want no biz type set it to
        // null afterwards.
        model.setBizTypeAssoc(new BizTypeAssoc(bizTypeTestFactory.newRandomAndInsert().getId()));
        // Module, key and value are independent 10-character numeric strings, which makes each
        // module-and-key pair almost certainly unique between calls.
        model.setModule(RandomGenerator.randomStringNumeric(10));
        model.setKey(RandomGenerator.randomStringNumeric(10));
        model.setValue(RandomGenerator.randomStringNumeric(10));
    }
}
