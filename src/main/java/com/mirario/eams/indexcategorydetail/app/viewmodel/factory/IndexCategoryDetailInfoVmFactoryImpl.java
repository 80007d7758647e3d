/*
 * Builds the deep info view models by reusing the associated search factory rather than loading
 * associations again. The search factory produces search view models with index category and
 * indexs filled. Each one is then mapped into a new info view model, and assembleProperty is
 * called on the result. The repository and VM class it returns serve the inherited
 * DeepViewModelFactory methods.
 */
package com.mirario.eams.indexcategorydetail.app.viewmodel.factory;

import com.mirario.eams.indexcategorydetail.app.viewmodel.IndexCategoryDetailInfoVm;
import com.mirario.eams.indexcategorydetail.app.viewmodel.IndexCategoryDetailSearchVm;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetailAssoc;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/** 深度viewmodel获取Factory */
@Component
public class IndexCategoryDetailInfoVmFactoryImpl
        extends
            DeepViewModelFactory<IndexCategoryDetail, IndexCategoryDetailAssoc, IndexCategoryDetailInfoVm>
        implements IndexCategoryDetailInfoVmFactory {

    @Autowired
    protected IndexCategoryDetailRepository indexCategoryDetailRepository;

    @Autowired
    protected IndexCategoryDetailSearchVmFactory indexCategoryDetailSearchVmFactory;

    @Override
    public RootEntityRepository<IndexCategoryDetail, IndexCategoryDetailAssoc> getRepository() {
        // The injected repository is cast to the generic root repository type the base class
        // expects.
        return (RootEntityRepository<IndexCategoryDetail, IndexCategoryDetailAssoc>) indexCategoryDetailRepository;
    }

    @Override
    public Class<IndexCategoryDetailInfoVm> getVmClass() {
        return IndexCategoryDetailInfoVm.class;
    }

    @Override
    public List<IndexCategoryDetailInfoVm> create(List<IndexCategoryDetail> domainObjectList) {
        // The search factory does the association loading, so the category and indexs fields
        // arrive already set.
        List<IndexCategoryDetailSearchVm> un = indexCategoryDetailSearchVmFactory
                .create(domainObjectList);
        // The inherited mapper copies each search view model into a new info view model. The
        // result keeps the input order and has one element per search view model.
        List<IndexCategoryDetailInfoVm> deepVmList = un.stream().map(u -> mapper.map(u,
                IndexCategoryDetailInfoVm.class))
                .collect(Collectors.toList());
        // 属性组装
        assembleProperty(domainObjectList, deepVmList);
        return deepVmList;
    }

    /**
     * Runs after mapping, so it receives the already mapped list. In this class it sets nothing,
     * and the info view models carry only what was copied from the search view models.
     */
    protected void assembleProperty(List<IndexCategoryDetail> domainObjectList,
            List<IndexCategoryDetailInfoVm> deepVmList) {
    }

}
