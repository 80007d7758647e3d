package com.mirario.eams.assessrulesystem.app.command;

import lombok.Getter;
import lombok.Setter;

/**
 * The fields of a save, for the stored assess rule system with this id.
 */
@Getter
@Setter
public class AssessRuleSystemUpdateCmd extends AssessRuleSystemSaveCmd {

    /**
     * Identifies the stored record; the other fields come from the save command.
     */
    protected Long id;
}
