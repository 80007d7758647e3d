package com.mirario.eams.system.tablemodel.app.viewmodel;

/**
 * tableMoldSearchVm 实体类
 *
 * @model.category ENTITY-VIEW-MODEL
 */
public class TableMoldSearchVm extends TableMoldVm {

}
