/*
 * Builds IndexSystem instances filled with random values for tests. newRandom asks the repository
 * for a fresh model and fills it through randomSetProperty, and newRandomAndInsert adds a
 * saveOrUpdate call on top. randomSetProperty can also overwrite every field of a model that was
 * already loaded, as the repository test does for its update check.
 */
package com.mirario.eams.indexsystem.domain.repo;

import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.repo.AccountTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * IndexSystem Test case
 */
@Component
public class IndexSystemTestFactory implements DomainTestFactory<IndexSystem> {

    @Autowired
    private IndexSystemRepository indexSystemRepository;
    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;
    @Autowired
    private AccountTestFactory accountTestFactory;

    /**
     * create a new random model (NOT SAVE TO DATABASE)
     *
     * @return model
     */
    @Override
    public IndexSystem newRandom(){
        IndexSystem model = indexSystemRepository.newModel();
        // The model itself is not saved, but filling it inserts a new account row through
        // randomSetProperty.
        randomSetProperty(model);
        return model;
    }

    /**
     * create a new random model AND SAVE TO DATABASE
     *
     * @return model
     */
    @Override
    public IndexSystem newRandomAndInsert(){
        IndexSystem model = newRandom();

        model.saveOrUpdate();
        return model;
    }

    /**
     * set the random property to the model
     *
     * @param indexSystem
     */
    @Override
    public void randomSetProperty(IndexSystem indexSystem) {
        indexSystem.setName(RandomGenerator.randomStringNumeric(10));

        indexSystem.setViewName(RandomGenerator.randomStringNumeric(10));

        indexSystem.setUpdateDate(RandomGenerator.randomLocalDate());

        indexSystem.setCreateDate(RandomGenerator.randomLocalDate());

        indexSystem.setStepsNum(RandomGenerator.randomString(10000));

        indexSystem.setStatus(RandomGenerator.nextBoolean());

        // Each call first inserts a new random account and links it by id only, so the association
        // points at a row that exists.
        indexSystem.setAccountAssoc(new AccountAssoc(accountTestFactory.newRandomAndInsert().getId()));

    }
}
