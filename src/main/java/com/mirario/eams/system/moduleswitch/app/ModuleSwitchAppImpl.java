/*
 * Persists module switches together with their account switch children. Save starts from a new
 * repository model, and update starts from the model loaded by id. In both, the mapper copies the
 * command's fields, then one ModuleAccountSwitch is built for each account entry in the command.
 * The switch is persisted last, by saveOrUpdate, so the children must already be attached to its
 * list.
 */
package com.mirario.eams.system.moduleswitch.app;

import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.moduleswitch.app.command.ModuleSwitchSaveCmd;
import com.mirario.eams.system.moduleswitch.app.command.ModuleSwitchUpdateCmd;
import com.mirario.eams.system.moduleswitch.app.viewmodel.factory.ModuleSwitchInfoVmFactory;
import com.mirario.eams.system.moduleswitch.app.viewmodel.factory.ModuleSwitchSearchVmFactory;
import com.mirario.eams.system.moduleswitch.app.viewmodel.factory.ModuleSwitchVmFactory;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleAccountSwitch;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitch;
import com.mirario.eams.system.moduleswitch.domain.repo.ModuleSwitchRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class ModuleSwitchAppImpl implements ModuleSwitchApp {

	@Autowired
	protected ModuleSwitchRepository moduleSwitchRepository;
	@Autowired
	protected ModuleSwitchVmFactory moduleSwitchVmFactory;
	@Autowired
	protected ModuleSwitchSearchVmFactory moduleSwitchSearchVmFactory;
	@Autowired
	protected ModuleSwitchInfoVmFactory moduleSwitchInfoVmFactory;
	@Autowired
	protected ObjectMapper mapper;

	@Override
	public void executeSave(ModuleSwitchSaveCmd moduleSwitchSaveCmd) {
		ModuleSwitch moduleSwitch = moduleSwitchRepository.newModel();
		mapper.map(moduleSwitchSaveCmd, moduleSwitch);
		// Each account entry gets its own new ModuleAccountSwitch, so two equal entries in the
		// command give two children.
		moduleSwitchSaveCmd.getAccountSwitchs().forEach(account -> {
			ModuleAccountSwitch accountSwitch = new ModuleAccountSwitch();
			mapper.map(account, accountSwitch);
			moduleSwitch.getAccountSwitchList().add(accountSwitch);
		});
		// Runs after the loop so the switch is persisted together with all of its attached account
		// switches.
		moduleSwitch.saveOrUpdate();
	}

	@Override
	public void executeUpdate(ModuleSwitchUpdateCmd moduleSwitchUpdateCmd) {
		// The switch is loaded first, so any field the command does not set keeps its stored value
		// after mapping.
		ModuleSwitch moduleSwitch = moduleSwitchRepository.getById(moduleSwitchUpdateCmd.getId());
		mapper.map(moduleSwitchUpdateCmd, moduleSwitch);
		
		/*清楚中间表-删除*/
		moduleSwitch.getAccountSwitchList().clear();
		
		// The list was emptied just above, so after this loop it holds exactly the command's
		// accounts. An empty command list leaves the switch with no account switches.
		moduleSwitchUpdateCmd.getAccountSwitchs().forEach(account -> {
			ModuleAccountSwitch accountSwitch = new ModuleAccountSwitch();
			mapper.map(account, accountSwitch);
			moduleSwitch.getAccountSwitchList().add(accountSwitch);
		});
		moduleSwitch.saveOrUpdate();
	}
}
