/*
 * Defines the contract for a notice record that is a root entity. It has nine text properties and
 * two numeric ones, each as a getter and setter pair. NoticeModel implements it, and
 * NoticeRepository and NoticeMapper pass it around.
 */
package com.mirario.eams.system.notice.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

public interface Notice extends PersistableEntity, RootEntity<Notice> {

	String  getNorm();
	void setNorm(String norm);

	String  getNormSuperior();
	void setNormSuperior(String normSuperior);

	String  getApplicationType();
	void setApplicationType(String applicationType);

	String  getTasksAssigned();
	void setTasksAssigned(String tasksAssigned);

	String  getStartEndTime();
	void setStartEndTime(String startEndTime);

	String  getOriginalCollector();
	void setOriginalCollector(String originalCollector);

	String  getFirstTrial();
	void setFirstTrial(String firstTrial);

	String  getApplicationReason();
	void setApplicationReason(String applicationReason);

	String  getApplicationTime();
	void setApplicationTime(String applicationTime);

	/**
	 * Status and role are primitive long, so an implementation cannot hold null for them.
	 */
	long  getNormStatus();
	void setNormStatus(long normStatus);

	long  getNormRole();
	void setNormRole(long normRole);

}
