/*
 * Application entry points for creating a module switch and for replacing an existing one's fields
 * and account switches.
 */
package com.mirario.eams.system.moduleswitch.app;

import com.mirario.eams.system.moduleswitch.app.command.ModuleSwitchSaveCmd;
import com.mirario.eams.system.moduleswitch.app.command.ModuleSwitchUpdateCmd;

public interface ModuleSwitchApp {

    void executeSave(ModuleSwitchSaveCmd moduleSwitchSaveCmd);

    void executeUpdate(ModuleSwitchUpdateCmd moduleSwitchUpdateCmd);

}
