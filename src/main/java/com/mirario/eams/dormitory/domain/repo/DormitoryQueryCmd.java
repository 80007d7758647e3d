/*
 * Holds the filter values for a dormitory query: exact values plus Gte and Lte bounds for each
 * numeric column, exact and Like forms for each text column, a dormitory record link, and a types
 * flag. Each field has a plain getter and setter and nothing else. The base query command and its
 * mapper read these fields, so a field left at null is simply absent from the query object.
 */
package com.mirario.eams.dormitory.domain.repo;

import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;

@SuppressWarnings({"unchecked" })
public class DormitoryQueryCmd extends QueryCommand {

    // The orders triple follows the same pattern as totalNum, rewardNum, rewardTimes and
    // brokenRulesMun: one exact value plus two bounds. All are boxed Long, so each stays null
    // until a caller sets it.
    protected Long orders;
    protected Long ordersGte;
    protected Long ordersLte;

	// The record is referenced by an association that carries only its id, not by a loaded record.
	protected DormitoryRecordAssoc dormitoryRecordAssoc;

	// years and batch are free text, the same type as the values returned by getYearsOrBatch.
	protected String years;

	protected String batch;

	protected String departmentCode;

	// The Like fields are separate from the exact fields, so a caller can set either form or both.
	protected String departmentCodeLike;

	protected String departmentName;

	protected String departmentNameLike;

    protected Long totalNum;
    protected Long totalNumGte;
    protected Long totalNumLte;

    protected Long rewardNum;
    protected Long rewardNumGte;
    protected Long rewardNumLte;

    protected Long rewardTimes;
    protected Long rewardTimesGte;
    protected Long rewardTimesLte;
    // The field is spelled brokenRulesMun, and the getter and setter follow that spelling, so any
    // property lookup must use it as written.
    protected Long brokenRulesMun;
    protected Long brokenRulesMunGte;
    protected Long brokenRulesMunLte;

	protected String ext;

	protected String extLike;

    // Unlike every other numeric field here, types is a primitive int, so it reads 0 when never
    // set and can never be null.
    protected int types;

    public Long getOrders() {
        return orders;
    }

    public void setOrders(Long orders) {
        this.orders = orders;
    }

    public Long getOrdersGte() {
        return ordersGte;
    }

    public void setOrdersGte(Long ordersGte) {
        this.ordersGte = ordersGte;
    }

    public Long getOrdersLte() {
        return ordersLte;
    }

    public void setOrdersLte(Long ordersLte) {
        this.ordersLte = ordersLte;
    }

    // Returns 0 on a fresh command, because the field is primitive.
    public int getTypes() {
        return types;
    }

    public void setTypes(int types) {
        this.types = types;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    // May return null, since no default association is assigned.
    public DormitoryRecordAssoc getDormitoryRecordAssoc() {
        return dormitoryRecordAssoc;
    }

    public void setDormitoryRecordAssoc(DormitoryRecordAssoc dormitoryRecordAssoc) {
        this.dormitoryRecordAssoc = dormitoryRecordAssoc;
    }

    public String getDepartmentCode() {
		return departmentCode;
	}

	public void setDepartmentCode(String departmentCode) {
		this.departmentCode = departmentCode;
	}

	public String getDepartmentCodeLike() {
		return departmentCodeLike;
	}

	public void setDepartmentCodeLike(String departmentCodeLike) {
		this.departmentCodeLike = departmentCodeLike;
	}

	public String getDepartmentName() {
		return departmentName;
	}

	public void setDepartmentName(String departmentName) {
		this.departmentName = departmentName;
	}

	public String getDepartmentNameLike() {
		return departmentNameLike;
	}

	public void setDepartmentNameLike(String departmentNameLike) {
		this.departmentNameLike = departmentNameLike;
	}

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    public Long getTotalNumGte() {
        return totalNumGte;
    }

    public void setTotalNumGte(Long totalNumGte) {
        this.totalNumGte = totalNumGte;
    }

    public Long getTotalNumLte() {
        return totalNumLte;
    }

    public void setTotalNumLte(Long totalNumLte) {
        this.totalNumLte = totalNumLte;
    }

    public Long getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(Long rewardNum) {
        this.rewardNum = rewardNum;
    }

    public Long getRewardNumGte() {
        return rewardNumGte;
    }

    public void setRewardNumGte(Long rewardNumGte) {
        this.rewardNumGte = rewardNumGte;
    }

    public Long getRewardNumLte() {
        return rewardNumLte;
    }

    public void setRewardNumLte(Long rewardNumLte) {
        this.rewardNumLte = rewardNumLte;
    }

    public Long getRewardTimes() {
        return rewardTimes;
    }

    public void setRewardTimes(Long rewardTimes) {
        this.rewardTimes = rewardTimes;
    }

    public Long getRewardTimesGte() {
        return rewardTimesGte;
    }

    public void setRewardTimesGte(Long rewardTimesGte) {
        this.rewardTimesGte = rewardTimesGte;
    }

    public Long getRewardTimesLte() {
        return rewardTimesLte;
    }

    public void setRewardTimesLte(Long rewardTimesLte) {
        this.rewardTimesLte = rewardTimesLte;
    }

    public Long getBrokenRulesMun() {
        return brokenRulesMun;
    }

    public void setBrokenRulesMun(Long brokenRulesMun) {
        this.brokenRulesMun = brokenRulesMun;
    }

    public Long getBrokenRulesMunGte() {
        return brokenRulesMunGte;
    }

    public void setBrokenRulesMunGte(Long brokenRulesMunGte) {
        this.brokenRulesMunGte = brokenRulesMunGte;
    }

    public Long getBrokenRulesMunLte() {
        return brokenRulesMunLte;
    }

    public void setBrokenRulesMunLte(Long brokenRulesMunLte) {
        this.brokenRulesMunLte = brokenRulesMunLte;
    }

    // ext and extLike are the only text pair that does not belong to the department group.
    public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public String getExtLike() {
		return extLike;
	}

	public void setExtLike(String extLike) {
		this.extLike = extLike;
	}

}
