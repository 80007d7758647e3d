/*
 * Supplies AuthorityItem models for tests, including those of the other authority factories, which
 * insert an item to get an id they can reference. newRandom takes a fresh model from the
 * repository and fills it through randomSetProperty. newRandomAndInsert also saves it.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItem;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AuthorityItemTestFactory implements DomainTestFactory<AuthorityItem> {

    @Autowired
    private AuthorityItemRepository authorityItemRepository;
    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;

    @Override
    public AuthorityItem newRandom() {
        AuthorityItem model = authorityItemRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public AuthorityItem newRandomAndInsert() {
        AuthorityItem model = this.newRandom();
        model.saveOrUpdate();

        return model;
    }

    @Override
    public void randomSetProperty(AuthorityItem model) {
        // Only the two boolean flags are randomised; the department, info-department and role id
        // fields keep what newModel gave them.
        model.setIsFilter(RandomGenerator.nextBoolean());
        model.setIsPrior(RandomGenerator.nextBoolean());
    }

}
