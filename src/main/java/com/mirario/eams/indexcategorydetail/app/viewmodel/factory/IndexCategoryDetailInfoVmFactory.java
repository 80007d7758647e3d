package com.mirario.eams.indexcategorydetail.app.viewmodel.factory;

import com.mirario.eams.indexcategorydetail.app.viewmodel.IndexCategoryDetailInfoVm;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetailAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/** 深度viewmodel获取Factory的interface */
public interface IndexCategoryDetailInfoVmFactory
        extends
        ViewModelFactory<IndexCategoryDetail, IndexCategoryDetailAssoc, IndexCategoryDetailInfoVm> {

}
