/*
 * Query command over gathering relations that adds five association filters to the paging and
 * other settings it inherits from QueryCommand. The fields are plain state with getters and
 * setters; how each one is applied is decided by the query that reads the command.
 */
package com.mirario.eams.reletionshipdatawarehouse.domain.repo;

import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManagerAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

/**
 * Filters on the gathering relations; a null filter (or one with a null id) adds no condition.
 * auditAccountAssoc keeps the relations one of whose audit step accounts is that account.
 */
public class ReletionshipDatawarehouseQueryCmd extends QueryCommand {

    private static final long serialVersionUID = 1L;

    private DatawarehouseAssoc datawarehouseAssoc;
    private CollectionTaskManagerAssoc collectionTaskManagerAssoc;
    private DepartmentAssoc departmentAssoc;
    private AccountAssoc accountAssoc;
    /**
     * This field has the same type as accountAssoc, so swapping the two setter calls still
     * compiles but filters on the other role.
     */
    private AccountAssoc auditAccountAssoc;

    /**
     * The accessors only store and return the references, with no copy and no null check.
     */
    public DatawarehouseAssoc getDatawarehouseAssoc() {
        return datawarehouseAssoc;
    }

    public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc) {
        this.datawarehouseAssoc = datawarehouseAssoc;
    }

    public CollectionTaskManagerAssoc getCollectionTaskManagerAssoc() {
        return collectionTaskManagerAssoc;
    }

    public void setCollectionTaskManagerAssoc(CollectionTaskManagerAssoc collectionTaskManagerAssoc) {
        this.collectionTaskManagerAssoc = collectionTaskManagerAssoc;
    }

    public DepartmentAssoc getDepartmentAssoc() {
        return departmentAssoc;
    }

    public void setDepartmentAssoc(DepartmentAssoc departmentAssoc) {
        this.departmentAssoc = departmentAssoc;
    }

    public AccountAssoc getAccountAssoc() {
        return accountAssoc;
    }

    public void setAccountAssoc(AccountAssoc accountAssoc) {
        this.accountAssoc = accountAssoc;
    }

    public AccountAssoc getAuditAccountAssoc() {
        return auditAccountAssoc;
    }

    public void setAuditAccountAssoc(AccountAssoc auditAccountAssoc) {
        this.auditAccountAssoc = auditAccountAssoc;
    }
}
