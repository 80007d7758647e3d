/*
 * Builds Quotas entities with random field values for QuotasRepositoryIT. newRandom returns an
 * unsaved model, newRandomAndInsert also persists it, and randomSetProperty is the shared step
 * that both use and that the test calls to alter a loaded model.
 */
package com.mirario.eams.quotas.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.quotas.domain.model.Quotas;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class QuotasTestFactory implements DomainTestFactory<Quotas> {

    @Autowired
    private QuotasRepository quotasRepository;

        @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;
    @Override
    public Quotas newRandom() {
        // The model comes from the repository's newModel rather than a constructor, and callers
        // then invoke saveOrUpdate directly on it.
        Quotas model = quotasRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public Quotas newRandomAndInsert() {
        Quotas model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    @Override
    public void randomSetProperty(Quotas model) {
        // Code, formula and type each get a fresh randomStringNumeric(10) value, so a second call
        // on the same model is very likely to change every field that testGet compares.
        model.setCode(RandomGenerator.randomStringNumeric(10));
        model.setFormula(RandomGenerator.randomStringNumeric(10));
        model.setType(RandomGenerator.randomStringNumeric(10));
    }

}
