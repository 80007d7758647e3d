/*
 * Builds IndexCategory models with a random name and date, either unsaved through newRandom or
 * saved through newRandomAndInsert. These models serve the repository tests and the category links
 * made by the detail factory.
 */
package com.mirario.eams.indexcategory.domain.repo;

import com.mirario.eams.indexcategory.domain.model.IndexCategory;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IndexCategoryTestFactory
   implements DomainTestFactory<IndexCategory> {

    @Autowired
    private IndexCategoryRepository indexCategoryRepository;

    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;
    
    public IndexCategory newRandom() {
        IndexCategory model = indexCategoryRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    public IndexCategory newRandomAndInsert() {
        IndexCategory model = newRandom();
        model.saveOrUpdate();
        return model;
    }
    
    /**
     * Sets only these two fields and saves nothing, so unlike the index factory it creates no
     * linked rows. testUpdate relies on it replacing both of the fields it compares.
     */
    public void randomSetProperty(IndexCategory model) {
        model.setName(RandomGenerator.randomStringNumeric(10));
        model.setAddTime(RandomGenerator.randomLocalDate());
    }
}
