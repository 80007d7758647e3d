/*
 * Mutable implementation of OriginalLogs that keeps each property in a field. It saves or deletes
 * itself through an OriginalLogsRepository set by setOriginalLogsRepository. Both persistence
 * methods dereference that repository, so it must be set first or they throw NullPointerException.
 */
package com.mirario.eams.system.originallogmodel.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.originallogmodel.domain.repo.OriginalLogsRepository;

import java.util.Date;

public class OriginalLogsModel extends RootModel implements OriginalLogs {

	protected String  operatePerson;
	/**
	 * The setter stores the caller's Date object itself, so later changes to that Date show
	 * through this model.
	 */
	protected Date  operateTime;
	protected Long  operateType;
	protected String  operateTable;
	protected String  operateContent;
	/**
	 * Transient, so Java serialization leaves the repository out and it must be set again after
	 * deserializing.
	 */
	protected transient OriginalLogsRepository originalLogsRepository;

	public void saveOrUpdate() {
		this.originalLogsRepository.insertOrUpdate(this);
	}

	public void delete() {
		this.assertPersisted();
		this.originalLogsRepository.delete(this);
	}

	@Override
	public String  getOperatePerson(){
		return operatePerson;
	}

	@Override
	public void setOperatePerson(String operatePerson){
		this.operatePerson=operatePerson;
	}

	@Override
	public Date  getOperateTime(){
		return operateTime;
	}

	@Override
	public void setOperateTime(Date operateTime){
		this.operateTime=operateTime;
	}

	@Override
	public Long  getOperateType(){
		return operateType;
	}

	@Override
	public void setOperateType(Long operateType){
		this.operateType=operateType;
	}

	@Override
	public String  getOperateTable(){
		return operateTable;
	}

	@Override
	public void setOperateTable(String operateTable){
		this.operateTable=operateTable;
	}

	@Override
	public String  getOperateContent(){
		return operateContent;
	}

	@Override
	public void setOperateContent(String operateContent){
		this.operateContent=operateContent;
	}

	public void setOriginalLogsRepository(OriginalLogsRepository originalLogsRepository) {
		this.originalLogsRepository = originalLogsRepository;
	}
}
