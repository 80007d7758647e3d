package com.mirario.eams.indexcategorydetail.app.viewmodel;

/** 深度viewmodel */
public class IndexCategoryDetailInfoVm extends IndexCategoryDetailSearchVm {

}
