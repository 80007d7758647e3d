/*
 * Query criteria for searching Notice records, carried as a plain mutable bean. Each text property
 * of Notice appears twice, as an exact value and as a Like value. Each numeric property appears
 * three times, as an exact value plus Gte and Lte bounds. The class only stores what callers set:
 * it does no validation, trimming or conversion, and every field starts as null.
 */
package com.mirario.eams.system.notice.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;

public class NoticeQueryCmd extends QueryCommand {

	/**
	 * Exact and Like fields are independent, so norm and normLike can both be set on the same
	 * command.
	 */
	protected String  norm;
	/**
	 * The value is stored exactly as given; this class adds no wildcard characters of its own.
	 */
	protected String  normLike;
	protected String  normSuperior;
	protected String  normSuperiorLike;
	protected String  applicationType;
	protected String  applicationTypeLike;
	protected String  tasksAssigned;
	protected String  tasksAssignedLike;
	protected String  startEndTime;
	protected String  startEndTimeLike;
	protected String  originalCollector;
	protected String  originalCollectorLike;
	protected String  firstTrial;
	protected String  firstTrialLike;
	protected String  applicationReason;
	protected String  applicationReasonLike;
	protected String  applicationTime;
	protected String  applicationTimeLike;
	/**
	 * Boxed Long, unlike the primitive long on Notice, so a numeric criterion can stay null
	 * instead of defaulting to 0.
	 */
	protected Long  normStatus;
	/**
	 * Lower bound paired with normStatusLte; for example, Gte 1 and Lte 3 carry the range 1 to 3,
	 * and nothing here checks that Gte is not above Lte.
	 */
	protected Long  normStatusGte;
	protected Long  normStatusLte;
	/**
	 * Role criteria follow the same pattern as status: an exact normRole plus normRoleGte and
	 * normRoleLte bounds, all nullable.
	 */
	protected Long  normRole;
	protected Long  normRoleGte;
	protected Long  normRoleLte;

	/**
	 * The accessors below follow JavaBean naming in matching pairs, so each criterion is reachable
	 * by property name, for example normStatusGte through getNormStatusGte and setNormStatusGte.
	 */
	public String  getNorm(){
		return norm;
	}

	public void setNorm(String norm){
		this.norm=norm;
	}

	public String  getNormLike(){
		return normLike;
	}

	public void setNormLike(String normLike){
		this.normLike=normLike;
	}

	public String  getNormSuperior(){
		return normSuperior;
	}

	public void setNormSuperior(String normSuperior){
		this.normSuperior=normSuperior;
	}

	public String  getNormSuperiorLike(){
		return normSuperiorLike;
	}

	public void setNormSuperiorLike(String normSuperiorLike){
		this.normSuperiorLike=normSuperiorLike;
	}

	public String  getApplicationType(){
		return applicationType;
	}

	public void setApplicationType(String applicationType){
		this.applicationType=applicationType;
	}

	public String  getApplicationTypeLike(){
		return applicationTypeLike;
	}

	public void setApplicationTypeLike(String applicationTypeLike){
		this.applicationTypeLike=applicationTypeLike;
	}

	public String  getTasksAssigned(){
		return tasksAssigned;
	}

	public void setTasksAssigned(String tasksAssigned){
		this.tasksAssigned=tasksAssigned;
	}

	public String  getTasksAssignedLike(){
		return tasksAssignedLike;
	}

	public void setTasksAssignedLike(String tasksAssignedLike){
		this.tasksAssignedLike=tasksAssignedLike;
	}

	public String  getStartEndTime(){
		return startEndTime;
	}

	public void setStartEndTime(String startEndTime){
		this.startEndTime=startEndTime;
	}

	public String  getStartEndTimeLike(){
		return startEndTimeLike;
	}

	public void setStartEndTimeLike(String startEndTimeLike){
		this.startEndTimeLike=startEndTimeLike;
	}

	public String  getOriginalCollector(){
		return originalCollector;
	}

	public void setOriginalCollector(String originalCollector){
		this.originalCollector=originalCollector;
	}

	public String  getOriginalCollectorLike(){
		return originalCollectorLike;
	}

	public void setOriginalCollectorLike(String originalCollectorLike){
		this.originalCollectorLike=originalCollectorLike;
	}

	public String  getFirstTrial(){
		return firstTrial;
	}

	public void setFirstTrial(String firstTrial){
		this.firstTrial=firstTrial;
	}

	public String  getFirstTrialLike(){
		return firstTrialLike;
	}

	public void setFirstTrialLike(String firstTrialLike){
		this.firstTrialLike=firstTrialLike;
	}

	public String  getApplicationReason(){
		return applicationReason;
	}

	public void setApplicationReason(String applicationReason){
		this.applicationReason=applicationReason;
	}

	public String  getApplicationReasonLike(){
		return applicationReasonLike;
	}

	public void setApplicationReasonLike(String applicationReasonLike){
		this.applicationReasonLike=applicationReasonLike;
	}

	public String  getApplicationTime(){
		return applicationTime;
	}

	public void setApplicationTime(String applicationTime){
		this.applicationTime=applicationTime;
	}

	public String  getApplicationTimeLike(){
		return applicationTimeLike;
	}

	public void setApplicationTimeLike(String applicationTimeLike){
		this.applicationTimeLike=applicationTimeLike;
	}

	/**
	 * Returns null when no exact status was set, so callers must not unbox it to long without a
	 * null check.
	 */
	public Long  getNormStatus(){
		return normStatus;
	}

	public void setNormStatus(Long normStatus){
		this.normStatus=normStatus;
	}

	public Long  getNormStatusGte(){
		return normStatusGte;
	}

	public void setNormStatusGte(Long normStatusGte){
		this.normStatusGte=normStatusGte;
	}

	public Long  getNormStatusLte(){
		return normStatusLte;
	}

	public void setNormStatusLte(Long normStatusLte){
		this.normStatusLte=normStatusLte;
	}

	public Long  getNormRole(){
		return normRole;
	}

	public void setNormRole(Long normRole){
		this.normRole=normRole;
	}

	public Long  getNormRoleGte(){
		return normRoleGte;
	}

	public void setNormRoleGte(Long normRoleGte){
		this.normRoleGte=normRoleGte;
	}

	public Long  getNormRoleLte(){
		return normRoleLte;
	}

	public void setNormRoleLte(Long normRoleLte){
		this.normRoleLte=normRoleLte;
	}
}
