/*
 * Search view model factory for index categories, built on the deep view model base. It binds that
 * base to the category repository and the IndexCategorySearchVm class, and its assembleProperty
 * step adds no properties.
 */
package com.mirario.eams.indexcategory.app.viewmodel.factory;

import com.mirario.eams.indexcategory.app.viewmodel.IndexCategorySearchVm;
import com.mirario.eams.indexcategory.domain.model.IndexCategory;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 视图模型工厂，索引类别搜索信息
 */
@Component
public class IndexCategorySearchVmFactoryImpl extends DeepViewModelFactory<IndexCategory,
        IndexCategoryAssoc, IndexCategorySearchVm> implements IndexCategorySearchVmFactory {

    @Autowired
    protected IndexCategoryRepository indexCategoryRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Override
    public RootEntityRepository<IndexCategory, IndexCategoryAssoc> getRepository() {
        return indexCategoryRepository;
    }

    @Override
    public Class<IndexCategorySearchVm> getVmClass() {
        return IndexCategorySearchVm.class;
    }

    /**
     * Receives the domain list and the matching search view models; left empty, so search view
     * models hold only what the base factory fills in.
     */
    protected void assembleProperty(List<IndexCategory> domainObjectList, List<IndexCategorySearchVm> deepVmList) {

    }
}
