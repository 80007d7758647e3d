package com.mirario.eams.reletionshipdatawarehouse.domain.model;

import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManagerAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccountAssoc;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.List;

/**
 * Who gathers a data table in a collection task: the gathering account and its department, the
 * audit step accounts that check the data, and (ispriority 0) the fields the account may fill.
 */
public interface ReletionshipDatawarehouse extends PersistableEntity, RootEntity<ReletionshipDatawarehouse> {

    CollectionTaskManagerAssoc getCollectionTaskManagerAssoc();

    void setCollectionTaskManagerAssoc(CollectionTaskManagerAssoc collectionTaskManagerAssoc);

    DatawarehouseAssoc getDatawarehouseAssoc();

    void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc);

    DepartmentAssoc getDepartmentAssoc();

    void setDepartmentAssoc(DepartmentAssoc departmentAssoc);

    AccountAssoc getAccountAssoc();

    void setAccountAssoc(AccountAssoc accountAssoc);

    /**
     * 0: only the listed fields; 1 and 2: the account checks the department's data.
     */
    Integer getIspriority();

    /**
     * May be null, which matches none of 0, 1 or 2.
     */
    void setIspriority(Integer ispriority);

    Boolean getIsfilter();

    /**
     * A Boolean, so null is possible besides true and false.
     */
    void setIsfilter(Boolean isfilter);

    /**
     * Used when ispriority is 0. For 1 and 2 the account covers the department's data and not a
     * field list.
     */
    List<DataFieldAssoc> getDataFieldAssocs();

    void setDataFieldAssocs(List<DataFieldAssoc> dataFieldAssocs);

    List<ReletionshipStepAccountAssoc> getReletionshipStepAccountAssocs();

    void setReletionshipStepAccountAssocs(List<ReletionshipStepAccountAssoc> reletionshipStepAccountAssocs);
}
