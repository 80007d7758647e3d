package com.mirario.eams.assessrulesystem.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

/**
 * Query over all assess rule systems; it has no filters of its own.
 */
public class AssessRuleSystemQueryCmd extends QueryCommand {

    /**
     * Keep fixed while the serialized form stays compatible.
     */
    private static final long serialVersionUID = 1L;
}
