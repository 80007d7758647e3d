/*
 * MyBatis mapper for module switches. The base mapper supplies the entity operations, and the
 * extra methods look switches up by module and business type and remove, insert or load their
 * account switch rows by switch id.
 */
package com.mirario.eams.system.moduleswitch.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleAccountSwitch;
import com.mirario.eams.system.moduleswitch.domain.model.ModuleSwitch;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface ModuleSwitchMapper extends RootEntityMapper<ModuleSwitch> {

	List<ModuleSwitch> getByModuleAndBiz(@Param("module") String module, @Param("bizTypeAssoc") BizTypeAssoc bizTypeAssoc);

	ModuleSwitch getModuleSwitch(@Param("module") String module,
	         					 @Param("bizTypeAssoc") BizTypeAssoc bizTypeAssoc,
	                             @Param("semesterAssoc") SemesterAssoc semesterAssoc);

	/**
	 * Removes every account switch of one switch. The repository calls it before reinserting them
	 * and before deleting switches.
	 */
	void deleteAccountSwitches(@Param("moduleSwitchId") Long moduleSwitchId);

	void insertAccountSwitches(@Param("accountSwitches") List<ModuleAccountSwitch> accountSwitches);

	/**
	 * Loads the account switches of several switches in one call.
	 */
	List<ModuleAccountSwitch> getAccountSwitches(@Param("moduleSwitchIds") Set<Long> ids);
	
}
