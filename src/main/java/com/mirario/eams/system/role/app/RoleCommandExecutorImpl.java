/*
 * Carries out role commands against the role repository: each write loads or creates a Role,
 * copies command fields onto it through the populateByCommand overloads, and stores it. Creating a
 * role also makes its creator, when one is given, admin and granter of it. Queries map repository
 * results into RoleDeepVm view models and keep paging when the repository supplies it.
 */
package com.mirario.eams.system.role.app;

import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.repo.AccountRepository;
import com.mirario.eams.system.role.app.command.RoleSaveCommand;
import com.mirario.eams.system.role.app.command.RoleUpdateCommand;
import com.mirario.eams.system.role.app.command.RoleUpdatePermsCommand;
import com.mirario.eams.system.role.app.viewmodel.RoleDeepVm;
import com.mirario.eams.system.role.app.viewmodel.factory.RoleDeepVmFactory;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.role.domain.repo.RoleQueryCommand;
import com.mirario.eams.system.role.domain.repo.RoleRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class RoleCommandExecutorImpl implements RoleCommandExecutor {

    @Autowired
    private RoleRepository roleRepository;
    @Autowired
    private AccountRepository accountRepository;

    @Autowired
    protected RoleDeepVmFactory roleDeepVmFactory;

    @Override
    public void executeSave(RoleSaveCommand roleSaveCommand) {
        Role role = new Role();
        populateByCommand(role, roleSaveCommand);
        roleRepository.insert(role);
        // The creator is linked by the id the role carries after insert, and the account is then
        // saved with both new links.
        if(null!=roleSaveCommand.getCreator()){
            Account account = roleSaveCommand.getCreator();
            //将管理权限赋予创建角色的用户
            account.getAdminOf().add(new RoleAssoc(role.getId()));
            //将授权权限赋予创建角色的用户
            account.getGranterOf().add(new RoleAssoc(role.getId()));
            accountRepository.update(account);
        }
    }

    @Override
    public void executeUpdate(RoleUpdateCommand roleUpdateCommand) {
        Role role = roleRepository.getById(roleUpdateCommand.getId());
        // An unknown id is ignored silently: no role is created and no error is raised.
        if (role == null) {
            return;
        }

        // This call uses the RoleSaveCommand overload, so names, biz type and identity are
        // replaced while permission codes stay as they were.
        populateByCommand(role, roleUpdateCommand);
        roleRepository.update(role);
    }

    @Override
    public void executeUpdatePerms(RoleUpdatePermsCommand updatePermsCommand) {
        Role role = roleRepository.getById(updatePermsCommand.getId());
        if (role == null) {
            return;
        }

        populateByCommand(role, updatePermsCommand);
        roleRepository.update(role);
    }

    @Override
    public List<RoleDeepVm> executeQuery(RoleQueryCommand roleQueryCommand) {

        List<Role> roles = roleRepository.advanceQuery(roleQueryCommand);

        // When the repository returned a PageList, replaceDatas puts the view models into it so
        // the paging details reach the caller.
        if (PageList.class.isAssignableFrom(roles.getClass())) {
            PageList<Role> roleList = (PageList<Role>) roles;
            return roleList.replaceDatas(roleDeepVmFactory.create(roles));
        }
        return roleDeepVmFactory.create(roles);
    }

    private void populateByCommand(Role role, RoleSaveCommand roleSaveCommand) {
        role.setNameEn(roleSaveCommand.getNameEn());
        role.setNameZh(roleSaveCommand.getNameZh());
        role.setBizTypeAssoc(roleSaveCommand.getBizType());
        role.setIdentity(roleSaveCommand.getIdentity());
    }

    private void populateByCommand(Role role, RoleUpdatePermsCommand updatePermsCommand) {
        // Only the permission codes change here, and the other role fields keep their stored
        // values.
        role.setPermCodes(updatePermsCommand.getPermCodes());
    }
}
