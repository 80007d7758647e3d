/*
 * Spring component that creates TeachingCoreReportParam models with random field values for
 * repository tests. newRandom takes a blank model from the repository and fills it.
 * newRandomAndInsert also persists it. Tests call randomSetProperty directly to change every field
 * of a loaded model before an update.
 */
package com.mirario.eams.corereportdata.domain.repo;

import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParam;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * TeachingCoreReportParamRepository test data factory.
 *
 */
@Component
public class TeachingCoreReportParamTestFactory implements DomainTestFactory<TeachingCoreReportParam> {

    @Autowired
    private TeachingCoreReportParamRepository teachingCoreReportParamRepository;

    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;

    @Override
    public TeachingCoreReportParam newRandom() {
        TeachingCoreReportParam model = teachingCoreReportParamRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public TeachingCoreReportParam newRandomAndInsert() {
        TeachingCoreReportParam model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    /**
     * Gives each of the three string fields its own randomStringNumeric(10) value, so an update
     * almost surely changes all of them.
     */
    @Override
    public void randomSetProperty(TeachingCoreReportParam model) {
                        model.setModule(RandomGenerator.randomStringNumeric(10));
                        model.setKey(RandomGenerator.randomStringNumeric(10));
                        model.setVal(RandomGenerator.randomStringNumeric(10));
                }

}
