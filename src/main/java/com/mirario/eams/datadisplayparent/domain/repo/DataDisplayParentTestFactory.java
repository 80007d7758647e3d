/*
 * Spring component that produces DataDisplayParent models filled with random values. newRandom
 * gets a blank model from the repository and fills it through randomSetProperty, and
 * newRandomAndInsert also saves it. DataDisplayTestFactory calls newRandomAndInsert to get a
 * stored parent id for each DataDisplay it builds.
 */
package com.mirario.eams.datadisplayparent.domain.repo;

import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParent;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * DataDisplayParentRepository test data factory.
 *
 */
@Component
public class DataDisplayParentTestFactory implements DomainTestFactory<DataDisplayParent> {

    @Autowired
    private DataDisplayParentRepository dataDisplayParentRepository;

    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;

    @Override
    public DataDisplayParent newRandom() {
        DataDisplayParent model = dataDisplayParentRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public DataDisplayParent newRandomAndInsert() {
        DataDisplayParent model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    @Override
    public void randomSetProperty(DataDisplayParent model) {
                        // Name and ext1 each get their own randomStringNumeric(10) value.
                        model.setName(RandomGenerator.randomStringNumeric(10));
                        model.setExt1(RandomGenerator.randomStringNumeric(10));
                        // A random flag, so about half the generated parents have display set to
                        // true.
                        model.setDisplay(RandomGenerator.nextBoolean());
                }

}
