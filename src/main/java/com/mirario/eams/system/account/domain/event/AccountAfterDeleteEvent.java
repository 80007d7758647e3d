/*
 * A Spring application event raised after accounts are deleted. It carries the publishing source
 * and the set of affected account associations, which the getter returns as is.
 */
package com.mirario.eams.system.account.domain.event;

import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.Set;

import org.springframework.context.ApplicationEvent;

public class AccountAfterDeleteEvent extends ApplicationEvent {

    private static final long serialVersionUID = 2372904273085552215L;
    private Set<AccountAssoc> accountAssocs;

    public AccountAfterDeleteEvent(Object source, Set<AccountAssoc> accountAssocs) {
        super(source);
        // The set is kept by reference, so listeners see any later changes the publisher makes to
        // it.
        this.accountAssocs = accountAssocs;
    }

    public Set<AccountAssoc> getAccountAssocs() {
        return this.accountAssocs;
    }

}
