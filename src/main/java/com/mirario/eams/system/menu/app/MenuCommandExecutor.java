/*
 * Declares the two menu application operations: applying an update command to a stored menu, and
 * running a query that returns menu DTOs.
 */
package com.mirario.eams.system.menu.app;

import com.mirario.eams.system.menu.app.command.MenuUpdateCommand;
import com.mirario.eams.system.menu.app.viewmodel.MenuDto;
import com.mirario.eams.system.menu.domain.repo.MenuQueryCommand;

import java.util.List;

public interface MenuCommandExecutor {

    void executeUpdate(MenuUpdateCommand menuUpdateCommand);
    List<MenuDto> executeQuery(MenuQueryCommand menuQueryCommand);

}
