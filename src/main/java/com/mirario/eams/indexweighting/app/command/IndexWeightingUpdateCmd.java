package com.mirario.eams.indexweighting.app.command;

import lombok.Getter;
import lombok.Setter;

/**
 * The fields of a save, for the stored weighting with this id.
 */
@Getter
@Setter
public class IndexWeightingUpdateCmd extends IndexWeightingSaveCmd {

    /**
     * Id of the stored weighting; the inherited fields hold its new values.
     */
    protected Long id;
}
