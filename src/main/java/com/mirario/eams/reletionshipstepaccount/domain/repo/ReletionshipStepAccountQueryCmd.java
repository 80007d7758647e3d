package com.mirario.eams.reletionshipstepaccount.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

/**
 * Query over the audit step accounts; no filters are needed by the callers.
 */
public class ReletionshipStepAccountQueryCmd extends QueryCommand {

    /**
     * No filter fields; every row matches.
     */
    private static final long serialVersionUID = 1L;
}
