package com.mirario.eams.datawarehouse.domain.domain.repo.cmd;

import lombok.Getter;
import lombok.Setter;

/**
 * The columns of a save, for the base-code row with this id.
 */
@Getter
@Setter
public class BaseCodeForDatawarehouseUpdateCmd extends BaseCodeForDatawarehouseSaveCmd {

    /**
     * This names the row to change; the inherited columns carry its new values.
     */
    protected Long id;
}
