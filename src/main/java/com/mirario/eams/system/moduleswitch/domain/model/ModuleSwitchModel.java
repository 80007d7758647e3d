/*
 * Mutable module-switch entity that decides access and persists itself through an injected
 * repository. saveOrUpdate and delete both call the repository held in a transient field, and the
 * repository must set that field before either is used. isOpenFor checks the account switch list
 * first and falls back to the date window only if no account switch admits the account.
 */
package com.mirario.eams.system.moduleswitch.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.calendar.domain.model.SemesterAssoc;
import com.mirario.eams.system.moduleswitch.domain.repo.ModuleSwitchRepository;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDateTime;

public class ModuleSwitchModel extends RootModel implements ModuleSwitch {

	private static final long serialVersionUID = -2452206609888552340L;

	protected String module;
	
	protected BizTypeAssoc bizTypeAssoc; 
	
	protected SemesterAssoc semesterAssoc;
	
	protected LocalDateTime startDateTime;
	
	protected LocalDateTime endDateTime;
	
	protected String bulletin;

	/**
	 * Starts empty so isOpenFor can loop over a freshly created model without a null check.
	 */
	protected List<ModuleAccountSwitch> accountSwitchList = new ArrayList<>();

	/**
	 * Because this field is transient, it is lost on serialization and must be set again before
	 * saveOrUpdate or delete.
	 */
	protected transient ModuleSwitchRepository moduleSwitchRepository;

	@Override
	public void saveOrUpdate() {
		moduleSwitchRepository.insertOrUpdate(this);
	}

	@Override
	public void delete() {
		// Refuses to delete a switch that has not been stored yet.
		assertPersisted();
		moduleSwitchRepository.delete(this);
	}

	@Override
	public String getModule() {
		return module;
	}

	@Override
	public void setModule(String module) {
		this.module = module;
	}

	@Override
	public BizTypeAssoc getBizTypeAssoc() {
		return bizTypeAssoc;
	}

	@Override
	public void setBizTypeAssoc(BizTypeAssoc bizTypeAssoc) {
		this.bizTypeAssoc = bizTypeAssoc;
	}

	@Override
	public SemesterAssoc getSemesterAssoc() {
		return semesterAssoc;
	}

	@Override
	public void setSemesterAssoc(SemesterAssoc semesterAssoc) {
		this.semesterAssoc = semesterAssoc;
	}

	@Override
	public LocalDateTime getStartDateTime() {
		return startDateTime;
	}

	@Override
	public void setStartDateTime(LocalDateTime startDateTime) {
		this.startDateTime = startDateTime;
	}

	@Override
	public LocalDateTime getEndDateTime() {
		return endDateTime;
	}

	@Override
	public void setEndDateTime(LocalDateTime endDateTime) {
		this.endDateTime = endDateTime;
	}

	@Override
	public String getBulletin() {
		return bulletin;
	}

	@Override
	public void setBulletin(String bulletin) {
		this.bulletin = bulletin;
	}

	@Override
	public List<ModuleAccountSwitch> getAccountSwitchList() {
		return accountSwitchList;
	}

	@Override
	public void setAccountSwitchList(List<ModuleAccountSwitch> accountSwitchList) {
		this.accountSwitchList = accountSwitchList;
	}

	@Override
	public boolean isOpenFor(AccountAssoc accountAssoc) {
		// A single account switch that admits the account is enough, whatever the date window
		// says.
		for (ModuleAccountSwitch moduleAccountSwitch : accountSwitchList) {
			if (moduleAccountSwitch.isOpenFor(accountAssoc)) {
				return true;
			}
		}
		LocalDateTime now = LocalDateTime.now();
		// Both bounds are strict. With start 08:00 and end 18:00, now 12:00 gives true, while now
		// exactly 08:00 or 18:00 gives false.
		return startDateTime.isBefore(now) && endDateTime.isAfter(now);
	}


	public void setModuleSwitchRepository(ModuleSwitchRepository moduleSwitchRepository) {
		this.moduleSwitchRepository = moduleSwitchRepository;
	}

}
