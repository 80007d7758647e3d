package com.mirario.eams.infras.optaplanner.cons;

import lombok.Getter;
import lombok.Setter;

/**
 * One solver constraint; its key selects the Drools rule renderer, and the rule template reads it
 * as "constraint".
 */
@Getter
@Setter
public class Constraint {

    private String key;

    /**
     * Both fields start null; Lombok adds plain getters and setters with no checks.
     */
    private ConstraintMode mode;

}
