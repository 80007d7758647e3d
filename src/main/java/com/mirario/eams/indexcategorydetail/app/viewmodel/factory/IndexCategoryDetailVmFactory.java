package com.mirario.eams.indexcategorydetail.app.viewmodel.factory;

import com.mirario.eams.indexcategorydetail.app.viewmodel.IndexCategoryDetailVm;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetailAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/** 基础viewmodel获取Factory的interface */
public interface IndexCategoryDetailVmFactory
        extends
        ViewModelFactory<IndexCategoryDetail, IndexCategoryDetailAssoc, IndexCategoryDetailVm> {

}
