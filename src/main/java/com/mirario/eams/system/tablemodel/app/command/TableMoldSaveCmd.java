/*
 * Create input whose code and Chinese name must be non-null.
 */
package com.mirario.eams.system.tablemodel.app.command;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * 表单模型新增表单.
 */
@Getter
@Setter
public class TableMoldSaveCmd {

    @NotNull
    protected String code;

    @NotNull
    protected String nameZh;

    protected String nameEn;

    /**
     * Primitive, so an absent value reads as false and is never rejected.
     */
    protected boolean enabled;

}
