package com.mirario.eams.system.tablemodel.app.viewmodel;

/**
 * tableMoldInfoVm 实体类
 *
 * @model.category ENTITY-VIEW-MODEL
 */
public class TableMoldInfoVm extends TableMoldSearchVm {

    
}
