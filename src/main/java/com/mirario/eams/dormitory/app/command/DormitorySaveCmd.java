/*
 * Holds the values of one dormitory evaluation row as plain mutable properties, with no checks or
 * defaults. The fields share their names with those the importer sets on a Dormitory: serial
 * number, year, batch, type, evaluation batch, department code and name, and the counts. Either
 * the two reward counts or the violation count is meaningful, depending on the type.
 */
package com.mirario.eams.dormitory.app.command;

import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;

public class DormitorySaveCmd {
    /**
     * 排序码
     */
    protected Long orders;
    /**
     * 年份
     */
    protected String years;
    /**
     * 批次
     */
    protected String batch;
    /**
     * 类型
     */
    protected Long types;
    /**
     * 考评批次
     */
    protected DormitoryRecordAssoc dormitoryRecordAssoc;
    /**
     * 学院代码
     */
    protected String departmentCode;
    /**
     * 学院名称
     */
    protected String departmentName;
    /**
     * 学院总人数
     */
    protected Long totalNum;
    /**
     * 获奖人数
     */
    protected Long rewardNum;
    /**
     * 获奖人次
     */
    protected Long rewardTimes;
    /**
     * 违纪人数
     */
    protected Long brokenRulesMun;
    /**
     * 备注
     */
    protected String ext;

    /**
     * Every setter stores what it is given, including null, and no range or format is checked
     * here.
     */
    public Long getOrders() {
        return orders;
    }

    public void setOrders(Long orders) {
        this.orders = orders;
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

    public Long getTypes() {
        return types;
    }

    public void setTypes(Long types) {
        this.types = types;
    }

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

    public String getDepartmentName() {
        return departmentName;
    }

    public void setDepartmentName(String departmentName) {
        this.departmentName = departmentName;
    }

    public Long getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Long totalNum) {
        this.totalNum = totalNum;
    }

    /**
     * The reward count and reward times go with the reward template. The violation count below
     * goes with the violation template.
     */
    public Long getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(Long rewardNum) {
        this.rewardNum = rewardNum;
    }

    public Long getRewardTimes() {
        return rewardTimes;
    }

    public void setRewardTimes(Long rewardTimes) {
        this.rewardTimes = rewardTimes;
    }

    /**
     * Counts are Long objects, so an unset count stays null rather than zero.
     */
    public Long getBrokenRulesMun() {
        return brokenRulesMun;
    }

    public void setBrokenRulesMun(Long brokenRulesMun) {
        this.brokenRulesMun = brokenRulesMun;
    }

    /**
     * Free-text remark; nothing in this class reads it.
     */
    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }
}
