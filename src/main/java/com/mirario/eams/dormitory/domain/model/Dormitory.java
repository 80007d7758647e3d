/*
 * Defines the contract for a dormitory statistics entity: ordering, year, batch and type values, a
 * department code and name, several Long counts, an ext string and a link to a dormitory record.
 * It is persisted as a root entity.
 */
package com.mirario.eams.dormitory.domain.model;

import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;

public interface Dormitory extends  PersistableEntity, RootEntity<Dormitory>  {
    Long getOrders();
    void setOrders(Long orders);

    String getYears();
    void setYears(String years);

    String getBatch();
    void setBatch(String batch);

    Long getTypes();
    void setTypes(Long types);

    /**
     * Holds the linked dormitory record as an association object rather than the record itself.
     */
    DormitoryRecordAssoc getDormitoryRecordAssoc();
    void setDormitoryRecordAssoc(DormitoryRecordAssoc dormitoryRecord);

    String getDepartmentCode();
    void setDepartmentCode(String departmentCode);

    String getDepartmentName();
    void setDepartmentName(String departmentName);

    Long getTotalNum();
    void setTotalNum(Long totalNum);

    Long getRewardNum();
    void setRewardNum(Long rewardNum);

    Long getRewardTimes();
    void setRewardTimes(Long rewardTimes);

    Long getBrokenRulesMun();
    void setBrokenRulesMun(Long brokenRulesMun);

    String getExt();
    void setExt(String ext);

}
