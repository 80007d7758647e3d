/*
 * Application entry point for persisting a module parameter from a command.
 */
package com.mirario.eams.system.moduleparam.app;

import com.mirario.eams.system.moduleparam.app.command.ModuleParamCmd;

public interface ModuleParamApp {
    void executeSave(ModuleParamCmd moduleParamCmd);
}
