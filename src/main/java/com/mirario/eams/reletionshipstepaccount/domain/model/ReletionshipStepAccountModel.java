/*
 * Holds the fields of an audit step account and saves or deletes itself by delegating to the
 * step-account repository. Its getters and setters are plain field access. The repository
 * reference is not filled by the constructor: newModel and wireSpringBeans set it, so an instance
 * made with new can be handed to repository methods such as insertBatch but cannot call
 * saveOrUpdate or delete itself.
 */
package com.mirario.eams.reletionshipstepaccount.domain.model;

import com.mirario.eams.auditstepmanager.domain.model.AuditStepManagerAssoc;
import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.reletionshipstepaccount.domain.repo.ReletionshipStepAccountRepository;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

public class ReletionshipStepAccountModel extends RootModel implements ReletionshipStepAccount {

    private static final long serialVersionUID = 1L;

    protected AuditStepManagerAssoc auditStepManagerAssoc;
    protected AccountAssoc accountAssoc;
    protected DepartmentAssoc departmentAssoc;
    protected Boolean isedit;

    /**
     * Transient, so it is left out of Java serialization and is null on a deserialized copy;
     * saveOrUpdate and delete both need it to be set.
     */
    protected transient ReletionshipStepAccountRepository reletionshipStepAccountRepository;

    @Override
    public void saveOrUpdate() {
        this.reletionshipStepAccountRepository.insertOrUpdate(this);
    }

    @Override
    public void delete() {
        // assertPersisted runs before the repository call, so its check applies before anything is
        // deleted.
        this.assertPersisted();
        this.reletionshipStepAccountRepository.delete(this);
    }

    @Override
    public AuditStepManagerAssoc getAuditStepManagerAssoc() {
        return auditStepManagerAssoc;
    }

    @Override
    public void setAuditStepManagerAssoc(AuditStepManagerAssoc auditStepManagerAssoc) {
        this.auditStepManagerAssoc = auditStepManagerAssoc;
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
    public DepartmentAssoc getDepartmentAssoc() {
        return departmentAssoc;
    }

    @Override
    public void setDepartmentAssoc(DepartmentAssoc departmentAssoc) {
        this.departmentAssoc = departmentAssoc;
    }

    @Override
    public Boolean getIsedit() {
        return isedit;
    }

    @Override
    public void setIsedit(Boolean isedit) {
        this.isedit = isedit;
    }

    public void setReletionshipStepAccountRepository(ReletionshipStepAccountRepository reletionshipStepAccountRepository) {
        this.reletionshipStepAccountRepository = reletionshipStepAccountRepository;
    }
}
