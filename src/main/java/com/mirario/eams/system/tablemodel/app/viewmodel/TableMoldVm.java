/*
 * Adds only the enabled flag to the inherited fields for display.
 */
package com.mirario.eams.system.tablemodel.app.viewmodel;

import com.mirario.eams.infras.dto.RootI18nCodeDto;

import lombok.Getter;
import lombok.Setter;

/**
 * tableMoldVm 实体类
 *
 * @model.category ENTITY-VIEW-MODEL
 */
@Getter
@Setter
public class TableMoldVm extends RootI18nCodeDto {

    private static final long serialVersionUID = -1205484935212563532L;

    protected boolean enabled;

}
