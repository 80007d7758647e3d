package com.mirario.eams.system.originallogmodel.app.command;

import javax.validation.constraints.NotNull;

import lombok.Getter;
import lombok.Setter;

/**
 * 原始日志表: the save fields plus the id of the row to update.
 */
@Getter
@Setter
public class OriginalLogsUpdateCmd extends OriginalLogsSaveCmd {

    @NotNull
    protected Long id;

}
