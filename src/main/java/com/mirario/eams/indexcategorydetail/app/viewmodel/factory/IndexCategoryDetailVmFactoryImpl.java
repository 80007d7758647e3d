/*
 * Shallow view model factory for index category details. It supplies only the repository and the
 * target class to ShallowViewModelFactory and assembles no related properties, so its view models
 * hold the params string and RootDto fields.
 */
package com.mirario.eams.indexcategorydetail.app.viewmodel.factory;

import com.mirario.eams.indexcategorydetail.app.viewmodel.IndexCategoryDetailVm;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetailAssoc;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/** 基础viewmodel获取Factory */
@Component
public class IndexCategoryDetailVmFactoryImpl
        extends
            ShallowViewModelFactory<IndexCategoryDetail, IndexCategoryDetailAssoc, IndexCategoryDetailVm>
        implements IndexCategoryDetailVmFactory {

    @Autowired
    protected IndexCategoryDetailRepository indexCategoryDetailRepository;

    @Override
    public RootEntityRepository<IndexCategoryDetail, IndexCategoryDetailAssoc> getRepository() {
        // The injected repository is cast to the generic root repository type the base class
        // expects.
        return (RootEntityRepository<IndexCategoryDetail, IndexCategoryDetailAssoc>) indexCategoryDetailRepository;
    }

    @Override
    public Class<IndexCategoryDetailVm> getVmClass() {
        // Tells the inherited base methods which view model class to create.
        return IndexCategoryDetailVm.class;
    }
}
