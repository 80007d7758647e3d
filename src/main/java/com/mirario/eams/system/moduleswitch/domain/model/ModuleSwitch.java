/*
 * Contract for a persistable switch that ties a module to one business type and semester, with a
 * start and end time, a bulletin text and per-account switches. isOpenFor combines the account
 * switches with the time bounds to decide whether a given account may use the module.
 */
package com.mirario.eams.system.moduleswitch.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;

import java.util.List;

import org.joda.time.LocalDateTime;

public interface ModuleSwitch extends PersistableEntity, RootEntity<ModuleSwitch> {
	
	String getModule();
	void setModule(String module);

	BizTypeAssoc getBizTypeAssoc();
	void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc);

	SemesterAssoc getSemesterAssoc();
	void setSemesterAssoc(SemesterAssoc semesterAssoc);

	LocalDateTime getStartDateTime();
	void setStartDateTime(LocalDateTime startDateTime);

	LocalDateTime getEndDateTime();
	void setEndDateTime(LocalDateTime endDateTime);
	
	String getBulletin();
	void setBulletin(String bulletin);

	List<ModuleAccountSwitch> getAccountSwitchList();
	void setAccountSwitchList(List<ModuleAccountSwitch> atomicList);
	
	/**
	 * Returns true if any account switch admits the account; otherwise the start/end window
	 * decides.
	 */
	boolean isOpenFor(AccountAssoc accountAssoc);

}
