package com.mirario.eams.datawarehouse.domain.domain.repo.cmd;

import com.mirario.eams.infras.application.command.QueryCommand;

import lombok.Getter;
import lombok.Setter;

/**
 * Filters for the rows of a base-code warehouse table; tableName names the parent code table whose
 * rows the TABLE_ID column points to.
 */
@Getter
@Setter
public class BaseCodeForDatawarehouseQueryCmd extends QueryCommand {

    /**
     * This filters on the row's code, while tableName alone picks the parent code table.
     */
    private String code;
    private String tableName;
}
