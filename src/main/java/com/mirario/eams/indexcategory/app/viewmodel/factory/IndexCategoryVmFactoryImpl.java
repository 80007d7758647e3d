/*
 * Shallow view model factory for index categories; it only binds the shallow base to the category
 * repository and the IndexCategoryVm class.
 */
package com.mirario.eams.indexcategory.app.viewmodel.factory;

import com.mirario.eams.indexcategory.app.viewmodel.IndexCategoryVm;
import com.mirario.eams.indexcategory.domain.model.IndexCategory;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 索引类别表视图模型工厂实现
 */
@Component
public class IndexCategoryVmFactoryImpl extends ShallowViewModelFactory<IndexCategory, IndexCategoryAssoc,
        IndexCategoryVm> implements IndexCategoryVmFactory {

    @Autowired
    protected IndexCategoryRepository indexCategoryRepository;

    /**
     * Returns the injected category repository as the repository of the shallow base factory.
     */
    @Override
    public RootEntityRepository<IndexCategory, IndexCategoryAssoc> getRepository() {
        return indexCategoryRepository;
    }

    /**
     * Tells the base factory which view model class to produce.
     */
    @Override
    public Class<IndexCategoryVm> getVmClass() {
        return IndexCategoryVm.class;
    }
}
