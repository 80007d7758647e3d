package com.mirario.eams.tablecategory.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

/**
 * Query over all table categories; it has no filters of its own.
 */
public class TableCategoryQueryCmd extends QueryCommand {

    /**
     * Fixed at 1, and this class has no fields of its own.
     */
    private static final long serialVersionUID = 1L;
}
