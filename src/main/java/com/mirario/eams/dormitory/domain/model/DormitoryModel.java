/*
 * Stores one dormitory statistics row and persists itself through a repository that is set from
 * outside. Once setDormitoryRepository has run, saveOrUpdate hands this object to the repository's
 * insertOrUpdate. Delete hands it to the repository's delete after the inherited persisted check.
 * The getters and setters only read and write fields; none of them validates or derives a value.
 */
package com.mirario.eams.dormitory.domain.model;

import com.mirario.eams.dormitory.domain.repo.DormitoryRepository;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.infras.domain.RootModel;

public class DormitoryModel extends RootModel implements Dormitory {
    protected Long orders;
    protected String years;
    protected String batch;
    protected Long types;
    /**
     * Keeps the dormitory record as an association object; replacing it here changes only what
     * this row points to.
     */
    protected DormitoryRecordAssoc dormitoryRecordAssoc;
    protected String departmentCode;
    protected String departmentName;
    /**
     * The four counts are independent Long values; nothing in this class computes one from another
     * or keeps them in order, and each may be null.
     */
    protected Long totalNum;
    protected Long rewardNum;
    protected Long rewardTimes;
    protected Long brokenRulesMun;
    protected String ext;

    /**
     * Transient, so serialization skips it. A deserialized or directly constructed model has a
     * null repository, and saveOrUpdate or delete would then throw NullPointerException.
     */
    protected transient DormitoryRepository dormitoryRepository;

    public void saveOrUpdate() { dormitoryRepository.insertOrUpdate(this); }


    public void delete() {
        // The persisted check runs before the repository call, so the delete is attempted only
        // after that check returns.
        assertPersisted();
        dormitoryRepository.delete(this);
    }

    @Override
    public Long getOrders(){
        return orders;
    }

    @Override
    public void setOrders(Long orders){
        this.orders = orders;
    }

    @Override
    public String getYears(){
        return years;
    }

    @Override
    public void setYears(String years){
        this.years = years;
    }

    @Override
    public String getBatch(){
        return batch;
    }

    @Override
    public void setBatch(String batch){
        this.batch = batch;
    }

    @Override
    public Long getTypes(){
        return types;
    }

    @Override
    public void setTypes(Long types){
        this.types = types;
    }

    @Override
    public DormitoryRecordAssoc getDormitoryRecordAssoc(){
        return dormitoryRecordAssoc;
    }

    @Override
    public void setDormitoryRecordAssoc(DormitoryRecordAssoc dormitoryRecordAssoc){
        this.dormitoryRecordAssoc = dormitoryRecordAssoc;
    }

    @Override
    public String getDepartmentCode(){
        return departmentCode;
    }

    @Override
    public void setDepartmentCode(String departmentCode){
        this.departmentCode = departmentCode;
    }

    @Override
    public String getDepartmentName(){
        return departmentName;
    }

    @Override
    public void setDepartmentName(String departmentName){
        this.departmentName = departmentName;
    }

    @Override
    public Long getTotalNum(){
        return totalNum;
    }

    @Override
    public void setTotalNum(Long totalNum){
        this.totalNum = totalNum;
    }

    @Override
    public Long getRewardNum(){
        return rewardNum;
    }

    @Override
    public void setRewardNum(Long rewardNum){
        this.rewardNum = rewardNum;
    }

    @Override
    public Long getRewardTimes(){
        return rewardTimes;
    }

    @Override
    public void setRewardTimes(Long rewardTimes){
        this.rewardTimes = rewardTimes;
    }

    @Override
    public Long getBrokenRulesMun(){
        return brokenRulesMun;
    }

    @Override
    public void setBrokenRulesMun(Long brokenRulesMun){
        this.brokenRulesMun = brokenRulesMun;
    }

    @Override
    public String getExt(){
        return ext;
    }

    @Override
    public void setExt(String ext){
        this.ext = ext;
    }


    public void setDormitoryRepository(DormitoryRepository dormitoryRepository) { this.dormitoryRepository = dormitoryRepository; }
}
