/*
 * A Spring application event raised after accounts are inserted. It carries the publishing source
 * and the set of affected account associations, which the getter returns unchanged.
 */
package com.mirario.eams.system.account.domain.event;

import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.Set;

import org.springframework.context.ApplicationEvent;

public class AccountAfterInsertEvent extends ApplicationEvent {

    private static final long serialVersionUID = -7778724033509063667L;
    private Set<AccountAssoc> accountAssocs;

    public AccountAfterInsertEvent(Object source, Set<AccountAssoc> accountAssocs) {
        super(source);
        // The set is stored by reference, not copied, so publisher and listeners share one
        // collection.
        this.accountAssocs = accountAssocs;
    }

    public Set<AccountAssoc> getAccountAssocs() {
        return accountAssocs;
    }

}
