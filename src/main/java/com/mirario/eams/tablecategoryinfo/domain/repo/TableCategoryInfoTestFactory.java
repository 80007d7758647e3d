/*
 * Builds TableCategoryInfo models for tests. newRandom takes a fresh instance from the repository
 * and passes it through randomSetProperty. newRandomAndInsert does the same and then calls
 * saveOrUpdate, so callers get a model that already has a stored id.
 */
package com.mirario.eams.tablecategoryinfo.domain.repo;

import com.mirario.eams.infras.test.domain.DomainTestFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeTestFactory;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TableCategoryInfoTestFactory implements DomainTestFactory<TableCategoryInfo> {

    @Autowired
    private TableCategoryInfoRepository tableCategoryInfoRepository;
    @Autowired
    private BaseCodeTestFactory baseCodeTestFactory;

    @Override
    public TableCategoryInfo newRandom() {
        // The repository supplies the instance, so whatever newModel initialises stays unless
        // randomSetProperty overwrites it.
        TableCategoryInfo model = tableCategoryInfoRepository.newModel();
        randomSetProperty(model);
        return model;
    }

    @Override
    public TableCategoryInfo newRandomAndInsert() {
        TableCategoryInfo model = this.newRandom();
        model.saveOrUpdate();

        return model;
    }

    @Override
    public void randomSetProperty(TableCategoryInfo model) {

    }

}
