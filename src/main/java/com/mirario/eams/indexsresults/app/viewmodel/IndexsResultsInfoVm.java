package com.mirario.eams.indexsresults.app.viewmodel;

/**
 * 指标数据信息页面 ViewModel
 */
public class IndexsResultsInfoVm extends IndexsResultsSearchVm {
}
