/*
 * Stores module switches and keeps their account switches in step. Insert and update write the
 * switch through the base repository and then replace its account switch rows; deletes clear the
 * child rows first; reads attach child lists by parent id. Each write is transactional, so under
 * Spring's default rules a runtime failure in the child step also rolls back the parent write.
 */
package com.mirario.eams.system.moduleswitch.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.domain.DomainAssembleHelper;
import com.mirario.eams.infras.domain.RootHelper;
import com.mirario.eams.infras.log.annotation.Loggable;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleAccountSwitch;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitch;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitchAssoc;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitchModel;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class ModuleSwitchRepositoryImpl 
		extends AbstractRootEntityRepository<ModuleSwitch, ModuleSwitchAssoc> 
		implements ModuleSwitchRepository {

	@Autowired
	protected ModuleSwitchMapper moduleSwitchMapper;

	@Override
	protected RootEntityMapper getRootEntityMapper() {
		return moduleSwitchMapper;
	}

	@Override
	public ModuleSwitch newModel() {
		ModuleSwitchModel moduleSwitchModel = new ModuleSwitchModel();
		wireSpringBeans(moduleSwitchModel);
		return moduleSwitchModel;
	}

	@Override
	protected void wireSpringBeans(ModuleSwitch moduleSwitch) {
		ModuleSwitchModel moduleSwitchModel = (ModuleSwitchModel) moduleSwitch;
		// Injects the container's bean of this class rather than this, giving models created or
		// loaded here a repository for saveOrUpdate and delete.
		moduleSwitchModel.setModuleSwitchRepository(applicationContext.getBean(this.getClass()));
	}

	@Loggable
	@Transactional
	@Override
	public int insert(ModuleSwitch model) {
		int insert = super.insert(model);
		
		// Runs after the base insert because the child rows are tagged with model.getId().
		updateCollectionProperties(model);
		
		return insert;
	}

	@Loggable
	@Transactional
	@Override
	public int update(ModuleSwitch model) {
		int update = super.update(model);
		
		updateCollectionProperties(model);
		
		return update;
	}

	@Transactional
	@Loggable
	@Override
	public int deleteByIds(Long[] ids) {
		for (Long id : ids) {
			// Child rows are removed id by id before the switches themselves, inside the same
			// transaction.
			moduleSwitchMapper.deleteAccountSwitches(id);
		}
		return super.deleteByIds(ids);
	}

	@Override
	public List<ModuleSwitch> getByModuleAndBiz(String module, BizTypeAssoc bizTypeAssoc) {
		// Returns the mapper results as they are. Unlike getModuleSwitch, it neither loads account
		// switches nor wires the repository.
		return moduleSwitchMapper.getByModuleAndBiz(module, bizTypeAssoc);
	}

	@Override
	protected void updateCollectionProperties(ModuleSwitch model) {
		// Replace-all: the old rows are deleted first, so an empty or null list leaves the switch
		// with no account switches.
		moduleSwitchMapper.deleteAccountSwitches(model.getId());
		List<ModuleAccountSwitch> accountSwitches = model.getAccountSwitchList();
		if (CollectionUtils.isNotEmpty(accountSwitches)) {
			ModuleSwitchAssoc switchAssoc = new ModuleSwitchAssoc(model.getId());
			// Every child is pointed at this switch's id before the batch insert, overriding any
			// link it had.
			accountSwitches.forEach(accountSwitch -> accountSwitch.setModuleSwitchAssoc(switchAssoc));
			moduleSwitchMapper.insertAccountSwitches(accountSwitches);
		}
	}

	@Override
	protected void assembleCollectionProperty(List<ModuleSwitch> domainObjectList) {
		if (CollectionUtils.isEmpty(domainObjectList)) {
			return;
		}

		Set<Long> ids = RootHelper.collectIds(domainObjectList);
		// One query loads the children of all the given switches, which are then attached to their
		// parents by module switch id.
		List<ModuleAccountSwitch> accountSwitches = moduleSwitchMapper.getAccountSwitches(ids);

		Map<Long, ModuleSwitch> idMap = RootHelper.createIdMap(domainObjectList);
		DomainAssembleHelper.assembleEntityJoinProperty(idMap, accountSwitches,
				moduleAccountSwitch -> moduleAccountSwitch.getModuleSwitchAssoc().getId(),
				ModuleSwitch::setAccountSwitchList);
	}

	@Override
	public ModuleSwitch getModuleSwitch(String module, BizTypeAssoc bizTypeAssoc, SemesterAssoc semesterAssoc) {
		ModuleSwitch moduleSwitch = moduleSwitchMapper.getModuleSwitch(module, bizTypeAssoc, semesterAssoc);
		// A missing switch returns null without assembly or wiring.
		if (moduleSwitch != null) {
			assembleCollectionPropertyInThousand(Collections.singletonList(moduleSwitch));
			wireSpringBeans(moduleSwitch);
		}
		return moduleSwitch;
	}

}
