/*
 * Builds info-page view models for index categories by reusing the search view model factory and
 * re-mapping each result to the info type. assembleProperty runs after that mapping to fill extra
 * info fields. Here it adds nothing, so info view models carry the same data as search ones.
 */
package com.mirario.eams.indexcategory.app.viewmodel.factory;

import com.mirario.eams.indexcategory.app.viewmodel.IndexCategoryInfoVm;
import com.mirario.eams.indexcategory.app.viewmodel.IndexCategorySearchVm;
import com.mirario.eams.indexcategory.domain.model.IndexCategory;
import com.mirario.eams.indexcategory.domain.model.IndexCategoryAssoc;
import com.mirario.eams.indexcategory.domain.repo.IndexCategoryRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 视图模型工厂，索引类别信息
 */
@Component
public class IndexCategoryInfoVmFactoryImpl extends DeepViewModelFactory<IndexCategory, IndexCategoryAssoc,
        IndexCategoryInfoVm> implements IndexCategoryInfoVmFactory {

    @Autowired
    protected IndexCategoryRepository indexCategoryRepository;

    @Autowired
    protected IndexCategorySearchVmFactory indexCategorySearchVmFactory;

    @Override
    public RootEntityRepository<IndexCategory, IndexCategoryAssoc> getRepository() {
        return indexCategoryRepository;
    }

    @Override
    public Class<IndexCategoryInfoVm> getVmClass() {
        return IndexCategoryInfoVm.class;
    }

    /**
     * Converts through the search factory first, then copies each search view model into a new
     * IndexCategoryInfoVm with the inherited mapper; the stream keeps the search list's order
     * before assembleProperty receives both lists.
     */
    @Override
    public List<IndexCategoryInfoVm> create(List<IndexCategory> domainObjectList) {
        List<IndexCategorySearchVm> searchVmList = indexCategorySearchVmFactory.create(domainObjectList);
        List<IndexCategoryInfoVm> deepVmList = searchVmList.stream().map(vm -> mapper.map(vm, IndexCategoryInfoVm.class)).collect(Collectors.toList());
        assembleProperty(domainObjectList, deepVmList);
        return deepVmList;
    }

    protected void assembleProperty(List<IndexCategory> domainObjectList, List<IndexCategoryInfoVm> deepVmList) {

    }
}
