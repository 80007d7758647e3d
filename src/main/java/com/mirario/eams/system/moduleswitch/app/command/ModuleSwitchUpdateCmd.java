package com.mirario.eams.system.moduleswitch.app.command;

import lombok.Getter;
import lombok.Setter;

/**
 * 模块开关修改: the save fields plus the id of the switch.
 */
@Getter
@Setter
public class ModuleSwitchUpdateCmd extends ModuleSwitchSaveCmd {

    /**
     * Selects the switch to change; all other fields come from the save command.
     */
    private Long id;

}
