package com.mirario.eams.system.account.app.command;

import javax.validation.constraints.NotNull;

/**
 * A business type named by id in a data permission.
 */
public class BizTypePermCommand {

    @NotNull
    private Long id;

    /**
     * Bean Validation checks the null constraint, not this constructor, so null is accepted here.
     */
    public BizTypePermCommand(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }
}
