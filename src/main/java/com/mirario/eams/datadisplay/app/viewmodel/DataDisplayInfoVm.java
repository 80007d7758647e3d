package com.mirario.eams.datadisplay.app.viewmodel;

/**
 * 数据显示 InfoVM
 *
 */
public class DataDisplayInfoVm extends DataDisplaySearchVm {

}
