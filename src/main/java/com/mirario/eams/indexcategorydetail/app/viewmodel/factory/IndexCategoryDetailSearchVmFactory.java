package com.mirario.eams.indexcategorydetail.app.viewmodel.factory;

import com.mirario.eams.indexcategorydetail.app.viewmodel.IndexCategoryDetailSearchVm;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetailAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/** 关联viewmodel获取Factory的interface */
public interface IndexCategoryDetailSearchVmFactory
        extends
        ViewModelFactory<IndexCategoryDetail, IndexCategoryDetailAssoc, IndexCategoryDetailSearchVm> {

}
