/*
 * Creates TableCategory models for integration tests by filling only the name with a random value.
 * newRandom leaves the model unsaved, and newRandomAndInsert saves it. Unlike the datawarehouse
 * factories, it inserts no related rows.
 */
package com.mirario.eams.tablecategory.domain.repo;

import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.tablecategory.domain.model.TableCategory;

import org.springframework.beans.factory.annotation.Autowired;

@org.springframework.stereotype.Component
public class TableCategoryTestFactory implements DomainTestFactory<TableCategory> {

    @Autowired
    private TableCategoryRepository tableCategoryRepository;

    @Override
    public TableCategory newRandom() {
        TableCategory model = tableCategoryRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public TableCategory newRandomAndInsert() {
        TableCategory model = newRandom();
        model.saveOrUpdate();
        return model;
    }

    @Override
    public void randomSetProperty(TableCategory model) {
        // addTime and any other properties stay as newModel left them.
        model.setName(RandomGenerator.randomStringNumeric(10));
    }

}
