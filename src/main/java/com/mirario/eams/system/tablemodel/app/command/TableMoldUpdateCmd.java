/*
 * Update input: every create field, plus the non-null id of the existing record.
 */
package com.mirario.eams.system.tablemodel.app.command;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * 表单模型修改表单.
 */
@Getter
@Setter
public class TableMoldUpdateCmd extends TableMoldSaveCmd {

    @NotNull
    protected Long id;

}
