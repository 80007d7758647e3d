package com.mirario.eams.collectiontaskmanager.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

/**
 * Query over the collection tasks; no filters are needed by the callers.
 */
public class CollectionTaskManagerQueryCmd extends QueryCommand {

    /**
     * Fixed so that serialized commands stay compatible across builds.
     */
    private static final long serialVersionUID = 1L;
}
