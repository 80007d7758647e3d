package com.mirario.eams.indexsystem.app.command;

import lombok.Getter;
import lombok.Setter;

/**
 * The fields of a save, for the stored index system with this id.
 */
@Getter
@Setter
public class IndexSystemUpdateCmd extends IndexSystemSaveCmd {

    /**
     * Selects the stored index system; the inherited save fields hold its new values.
     */
    protected Long id;
}
