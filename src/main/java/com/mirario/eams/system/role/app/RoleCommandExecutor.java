/*
 * Declares the application-level role operations: creating and editing roles, setting their
 * permission codes, and querying roles into RoleDeepVm view models. Commands carry the inputs, and
 * RoleCommandExecutorImpl applies them through the role repository.
 */
package com.mirario.eams.system.role.app;

import com.mirario.eams.system.role.app.command.RoleSaveCommand;
import com.mirario.eams.system.role.app.command.RoleUpdateCommand;
import com.mirario.eams.system.role.app.command.RoleUpdatePermsCommand;
import com.mirario.eams.system.role.app.viewmodel.RoleDeepVm;
import com.mirario.eams.system.role.domain.repo.RoleQueryCommand;

import java.util.List;

public interface RoleCommandExecutor {
    // 创建角色
    void executeSave(RoleSaveCommand roleSaveCommand);
    // 修改角色
    void executeUpdate(RoleUpdateCommand roleUpdateCommand);
    // 为角色授予权限
    void executeUpdatePerms(RoleUpdatePermsCommand updatePermsCommand);
    // 查询符合条件的角色
    List<RoleDeepVm> executeQuery(RoleQueryCommand roleQueryCommand);
}
