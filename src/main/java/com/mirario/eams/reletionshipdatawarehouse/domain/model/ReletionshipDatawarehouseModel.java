/*
 * Holds one gathering relation: references to the task, data table, department and account, the
 * ispriority and isfilter flags, and two lists of data-field and audit-step-account references. It
 * saves and deletes itself through a repository that must first be injected with its setter, and
 * delete checks persistence before that. The lists start out empty rather than null, but their
 * setters accept any list, null included, and their getters hand out the stored list itself.
 */
package com.mirario.eams.reletionshipdatawarehouse.domain.model;

import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManagerAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.reletionshipdatawarehouse.domain.repo.ReletionshipDatawarehouseRepository;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccountAssoc;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.ArrayList;
import java.util.List;

public class ReletionshipDatawarehouseModel extends RootModel implements ReletionshipDatawarehouse {

    private static final long serialVersionUID = 1L;

    protected CollectionTaskManagerAssoc collectionTaskManagerAssoc;
    protected DatawarehouseAssoc datawarehouseAssoc;
    protected DepartmentAssoc departmentAssoc;
    protected AccountAssoc accountAssoc;
    protected Integer ispriority;
    protected Boolean isfilter;
    /**
     * Starting both lists empty means a new model reads as having no fields or step accounts
     * rather than null. Passing null to a setter undoes that.
     */
    protected List<DataFieldAssoc> dataFieldAssocs = new ArrayList<>();
    protected List<ReletionshipStepAccountAssoc> reletionshipStepAccountAssocs = new ArrayList<>();

    /**
     * Transient, so the repository is dropped on serialization and stays null until
     * setReletionshipDatawarehouseRepository is called.
     */
    protected transient ReletionshipDatawarehouseRepository reletionshipDatawarehouseRepository;

    @Override
    public void saveOrUpdate() {
        // Throws NullPointerException when the repository was never set. Deciding between insert
        // and update is left to insertOrUpdate.
        this.reletionshipDatawarehouseRepository.insertOrUpdate(this);
    }

    @Override
    public void delete() {
        // The persistence check comes first, so a row that was never stored is rejected before the
        // repository is called.
        this.assertPersisted();
        this.reletionshipDatawarehouseRepository.delete(this);
    }

    @Override
    public CollectionTaskManagerAssoc getCollectionTaskManagerAssoc() {
        return collectionTaskManagerAssoc;
    }

    @Override
    public void setCollectionTaskManagerAssoc(CollectionTaskManagerAssoc collectionTaskManagerAssoc) {
        this.collectionTaskManagerAssoc = collectionTaskManagerAssoc;
    }

    @Override
    public DatawarehouseAssoc getDatawarehouseAssoc() {
        return datawarehouseAssoc;
    }

    @Override
    public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc) {
        this.datawarehouseAssoc = datawarehouseAssoc;
    }

    @Override
    public DepartmentAssoc getDepartmentAssoc() {
        return departmentAssoc;
    }

    @Override
    public void setDepartmentAssoc(DepartmentAssoc departmentAssoc) {
        this.departmentAssoc = departmentAssoc;
    }

    @Override
    public AccountAssoc getAccountAssoc() {
        return accountAssoc;
    }

    @Override
    public void setAccountAssoc(AccountAssoc accountAssoc) {
        this.accountAssoc = accountAssoc;
    }

    @Override
    public Integer getIspriority() {
        return ispriority;
    }

    @Override
    public void setIspriority(Integer ispriority) {
        this.ispriority = ispriority;
    }

    @Override
    public Boolean getIsfilter() {
        return isfilter;
    }

    @Override
    public void setIsfilter(Boolean isfilter) {
        this.isfilter = isfilter;
    }

    @Override
    public List<DataFieldAssoc> getDataFieldAssocs() {
        // Returns the live list, so a caller that adds to it changes this model directly.
        return dataFieldAssocs;
    }

    @Override
    public void setDataFieldAssocs(List<DataFieldAssoc> dataFieldAssocs) {
        // Keeps the given list itself, not a copy, so later changes by the caller also show up
        // here.
        this.dataFieldAssocs = dataFieldAssocs;
    }

    @Override
    public List<ReletionshipStepAccountAssoc> getReletionshipStepAccountAssocs() {
        return reletionshipStepAccountAssocs;
    }

    @Override
    public void setReletionshipStepAccountAssocs(List<ReletionshipStepAccountAssoc> reletionshipStepAccountAssocs) {
        this.reletionshipStepAccountAssocs = reletionshipStepAccountAssocs;
    }

    /**
     * This setter is the only place the repository is attached, so it must be called before
     * saveOrUpdate or delete.
     */
    public void setReletionshipDatawarehouseRepository(ReletionshipDatawarehouseRepository reletionshipDatawarehouseRepository) {
        this.reletionshipDatawarehouseRepository = reletionshipDatawarehouseRepository;
    }
}
