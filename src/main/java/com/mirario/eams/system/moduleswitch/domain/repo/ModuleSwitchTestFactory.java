/*
 * Builds ModuleSwitch records filled with random values, each carrying three account switches, for
 * the repository tests. newRandom leaves the record unsaved, newRandomAndInsert saves it, and
 * randomSetProperty does the filling for both and for records loaded from the repository. Every
 * call inserts the linked biz type, semester and accounts first, since the record stores only
 * their ids.
 */
package com.mirario.eams.system.moduleswitch.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.repo.AccountTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.biztype.domain.repo.BizTypeTestFactory;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;
import com.mirario.eams.system.calendar.domain.model.SemesterTestFactory;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleAccountSwitch;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitch;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ModuleSwitchTestFactory implements DomainTestFactory<ModuleSwitch> {

    @Autowired
    private ModuleSwitchRepository moduleSwitchRepository;
    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;
    @Autowired
    private BizTypeTestFactory bizTypeTestFactory;
    @Autowired
    private SemesterTestFactory semesterTestFactory;
    @Autowired
    private AccountTestFactory accountTestFactory;

    @Override
    public ModuleSwitch newRandom() {
        ModuleSwitch model = moduleSwitchRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public ModuleSwitch newRandomAndInsert() {
        ModuleSwitch model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    @Override
    public void randomSetProperty(ModuleSwitch model) {
        model.setModule(RandomGenerator.randomStringNumeric(10));
        // Each link is a freshly inserted row referenced by id, so one call inserts one biz type,
        // one semester and three accounts.
        model.setBizTypeAssoc(new BizTypeAssoc(bizTypeTestFactory.newRandomAndInsert().getId()));
        model.setSemesterAssoc(new SemesterAssoc(semesterTestFactory.newRandomAndInsert().getId()));
        // Start and end times are drawn separately, with no ordering between them.
        model.setStartDateTime(RandomGenerator.randomLocalDateTime());
        model.setEndDateTime(RandomGenerator.randomLocalDateTime());
        // Adds to whatever list the model already has: a new model ends with 3 entries, a loaded
        // one gains 3 more.
        model.getAccountSwitchList().add(newRandomAccountSwitch());
        model.getAccountSwitchList().add(newRandomAccountSwitch());
        model.getAccountSwitchList().add(newRandomAccountSwitch());
    }

    /**
     * Builds an account switch with random start and end times and a newly inserted account; the
     * switch itself is not saved here.
     */
    public ModuleAccountSwitch newRandomAccountSwitch() {
        ModuleAccountSwitch moduleAccountSwitch = new ModuleAccountSwitch();
        moduleAccountSwitch.setStartDateTime(RandomGenerator.randomLocalDateTime());
        moduleAccountSwitch.setEndDateTime(RandomGenerator.randomLocalDateTime());
        moduleAccountSwitch.setAccountAssoc(new AccountAssoc(accountTestFactory.newRandomAndInsert().getId()));
        return moduleAccountSwitch;
    }
}
