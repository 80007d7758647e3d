/*
 * Builds NorvaVikUser test data: newRandom gets a fresh repository model and fills it through
 * randomSetProperty without saving it, and newRandomAndInsert also persists it. Each fill inserts
 * a new account through AccountTestFactory, so every call writes to the database even when the
 * user itself is never saved.
 */
package com.mirario.eams.system.norvavik.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.repo.AccountTestFactory;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUser;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NorvaVikUserTestFactory implements DomainTestFactory<NorvaVikUser> {

    @Autowired
    private NorvaVikUserRepository norvaVikUserRepository;

    @Autowired
    private AccountTestFactory accountTestFactory;

    @Override
    public NorvaVikUser newRandom() {
        NorvaVikUser model = norvaVikUserRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public NorvaVikUser newRandomAndInsert() {
        NorvaVikUser model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    @Override
    public void randomSetProperty(NorvaVikUser model) {
        // The account is inserted first so that the association refers to a stored id.
        model.setAccountAssoc(
            new AccountAssoc(
                accountTestFactory.newRandomAndInsert().getId()
            )
        );
        model.setDogId(RandomGenerator.randomStringNumeric(10));

        // Adds to the existing list rather than replacing it, so filling the same model twice
        // leaves six codes.
        model.getPermCodes().add(RandomGenerator.randomStringNumeric(10));
        model.getPermCodes().add(RandomGenerator.randomStringNumeric(10));
        model.getPermCodes().add(RandomGenerator.randomStringNumeric(10));
    }
}
