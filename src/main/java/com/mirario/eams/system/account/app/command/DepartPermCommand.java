package com.mirario.eams.system.account.app.command;

import javax.validation.constraints.NotNull;

/**
 * A department named by id in a data permission.
 */
public class DepartPermCommand {

    @NotNull
    private Long id;

    /**
     * Bean Validation checks the null constraint, not this constructor, so null is accepted here.
     */
    public DepartPermCommand(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
