package com.mirario.eotq.dataValidator.app.command;

import lombok.Getter;
import lombok.Setter;

/**
 * The fields of a save, for the stored rule with this id.
 */
@Getter
@Setter
public class DataValidatorUpdateCmd extends DataValidatorSaveCmd {

    /**
     * Picks the stored rule to overwrite; executeUpdate loads it by this id.
     */
    protected Long id;
}
