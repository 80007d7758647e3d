/*
 * Mutable implementation of Notice that keeps each property in a field and persists itself through
 * a NoticeRepository it holds. NoticeRepositoryImpl.newModel creates instances and sets that
 * repository. After that, saveOrUpdate and delete forward this object to it. A model built with
 * plain new has no repository until setNoticeRepository is called.
 */
package com.mirario.eams.system.notice.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.notice.domain.repo.NoticeRepository;

public class NoticeModel extends RootModel implements Notice {

	protected String  norm;
	protected String  normSuperior;
	protected String  applicationType;
	protected String  tasksAssigned;
	protected String  startEndTime;
	protected String  originalCollector;
	protected String  firstTrial;
	protected String  applicationReason;
	protected String  applicationTime;
	/**
	 * The primitive fields start at 0 on a new model, while the String fields start as null.
	 */
	protected long  normStatus;
	protected long  normRole;
	/**
	 * Transient, so Java serialization skips the repository reference; a deserialized model needs
	 * setNoticeRepository again before saving or deleting.
	 */
	protected transient NoticeRepository noticeRepository;

	/**
	 * The repository decides whether this becomes an insert or an update; with no repository set,
	 * this throws NullPointerException.
	 */
	public void saveOrUpdate() {
		this.noticeRepository.insertOrUpdate(this);
	}

	/**
	 * assertPersisted runs before the repository call, so the delete request is reached only once
	 * that check returns normally.
	 */
	public void delete() {
		this.assertPersisted();
		this.noticeRepository.delete(this);
	}

	@Override
	public String  getNorm(){
		return norm;
	}

	@Override
	public void setNorm(String norm){
		this.norm=norm;
	}

	@Override
	public String  getNormSuperior(){
		return normSuperior;
	}

	@Override
	public void setNormSuperior(String normSuperior){
		this.normSuperior=normSuperior;
	}

	@Override
	public String  getApplicationType(){
		return applicationType;
	}

	@Override
	public void setApplicationType(String applicationType){
		this.applicationType=applicationType;
	}

	@Override
	public String  getTasksAssigned(){
		return tasksAssigned;
	}

	@Override
	public void setTasksAssigned(String tasksAssigned){
		this.tasksAssigned=tasksAssigned;
	}

	@Override
	public String  getStartEndTime(){
		return startEndTime;
	}

	@Override
	public void setStartEndTime(String startEndTime){
		this.startEndTime=startEndTime;
	}

	@Override
	public String  getOriginalCollector(){
		return originalCollector;
	}

	@Override
	public void setOriginalCollector(String originalCollector){
		this.originalCollector=originalCollector;
	}

	@Override
	public String  getFirstTrial(){
		return firstTrial;
	}

	@Override
	public void setFirstTrial(String firstTrial){
		this.firstTrial=firstTrial;
	}

	@Override
	public String  getApplicationReason(){
		return applicationReason;
	}

	@Override
	public void setApplicationReason(String applicationReason){
		this.applicationReason=applicationReason;
	}

	@Override
	public String  getApplicationTime(){
		return applicationTime;
	}

	@Override
	public void setApplicationTime(String applicationTime){
		this.applicationTime=applicationTime;
	}

	@Override
	public long  getNormStatus(){
		return normStatus;
	}

	@Override
	public void setNormStatus(long normStatus){
		this.normStatus=normStatus;
	}

	@Override
	public long  getNormRole(){
		return normRole;
	}

	@Override
	public void setNormRole(long normRole){
		this.normRole=normRole;
	}

	public void setNoticeRepository(NoticeRepository noticeRepository) {
		this.noticeRepository = noticeRepository;
	}
}
