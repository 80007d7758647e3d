package com.mirario.eams.datawarehouse.app.app.viewmodel;

/**
 * 数据管理-字段字典-数据字典字段-详情Dto
 */
public class DataFieldInfoVm extends DataFieldSearchVm {
}
