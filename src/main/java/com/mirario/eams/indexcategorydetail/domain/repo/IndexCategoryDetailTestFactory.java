/*
 * Builds IndexCategoryDetail models with a random params value and two links that point at a
 * category and an index, each saved through its own factory. newRandom fills a model from the
 * repository via randomSetProperty, and newRandomAndInsert also saves it.
 */
package com.mirario.eams.indexcategorydetail.domain.repo;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsTestFactory;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryTestFactory;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.infras.random.RandomGenerator;
import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class IndexCategoryDetailTestFactory
   implements DomainTestFactory<IndexCategoryDetail> {

    @Autowired
    private IndexCategoryDetailRepository indexCategoryDetailRepository;

    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;
    @Autowired
    private IndexCategoryTestFactory indexCategoryTestFactory;
    @Autowired
    private IndexsTestFactory indexsTestFactory;
    
    public IndexCategoryDetail newRandom() {
        IndexCategoryDetail model = indexCategoryDetailRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    public IndexCategoryDetail newRandomAndInsert() {
        IndexCategoryDetail model = newRandom();
        model.saveOrUpdate();
        return model;
    }
    
    /**
     * Each call saves new linked rows instead of reusing any, so no two details share a category
     * or index. Count per call: one IndexCategory save, plus newRandomAndInsert on the index
     * factory, which makes three plain index saves and one full one and also requests an account.
     */
    public void randomSetProperty(IndexCategoryDetail model) {
        model.setParams(RandomGenerator.randomStringNumeric(10));
        model.setIndexCategoryAssoc(new IndexCategoryAssoc(indexCategoryTestFactory.newRandomAndInsert().getId()));
        model.setIndexsAssoc(new IndexsAssoc(indexsTestFactory.newRandomAndInsert().getId()));
    }
}
