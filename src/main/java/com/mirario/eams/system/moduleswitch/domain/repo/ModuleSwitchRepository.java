/*
 * Repository contract for module switches. It combines model creation with entity persistence and
 * adds lookups of all switches for a module and business type, or of the one switch for a module,
 * business type and semester.
 */
package com.mirario.eams.system.moduleswitch.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitch;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitchAssoc;

import java.util.List;

public interface ModuleSwitchRepository
		extends RootModelFactory<ModuleSwitch>, RootEntityRepository<ModuleSwitch, ModuleSwitchAssoc> {

	List<ModuleSwitch> getByModuleAndBiz(String module, BizTypeAssoc bizTypeAssoc);

	ModuleSwitch getModuleSwitch(
	        String module,
			BizTypeAssoc bizTypeAssoc,
			SemesterAssoc semesterAssoc);
}
