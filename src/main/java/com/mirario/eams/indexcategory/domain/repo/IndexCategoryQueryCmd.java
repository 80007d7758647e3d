package com.mirario.eams.indexcategory.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

/**
 * Query over all index categories; it has no filters of its own (callers sort on addTime).
 */
public class IndexCategoryQueryCmd extends QueryCommand {

    /**
     * Keeps the serialized form stable; the class adds no fields of its own.
     */
    private static final long serialVersionUID = 1L;
}
