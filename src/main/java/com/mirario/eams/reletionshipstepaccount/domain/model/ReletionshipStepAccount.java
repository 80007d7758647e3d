/*
 * Declares the persistent root entity that ties an audit step to an account and its department,
 * plus an isedit flag. The model class holds these fields and the step-account repository stores
 * them. Relations in the data warehouse module refer to it through ReletionshipStepAccountAssoc
 * ids.
 */
package com.mirario.eams.reletionshipstepaccount.domain.model;

import com.mirario.eams.auditstepmanager.domain.model.AuditStepManagerAssoc;
import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

/**
 * An account (and its department) that checks gathered data at a step of an audit process.
 */
public interface ReletionshipStepAccount extends PersistableEntity, RootEntity<ReletionshipStepAccount> {

    AuditStepManagerAssoc getAuditStepManagerAssoc();

    void setAuditStepManagerAssoc(AuditStepManagerAssoc auditStepManagerAssoc);

    AccountAssoc getAccountAssoc();

    void setAccountAssoc(AccountAssoc accountAssoc);

    DepartmentAssoc getDepartmentAssoc();

    void setDepartmentAssoc(DepartmentAssoc departmentAssoc);

    Boolean getIsedit();

    void setIsedit(Boolean isedit);
}
