/*
 * A Spring application event raised after accounts are updated. It carries the source and the set
 * of account associations involved, which the getter returns directly.
 */
package com.mirario.eams.system.account.domain.event;

import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.Set;

import org.springframework.context.ApplicationEvent;

public class AccountAfterUpdateEvent extends ApplicationEvent {

    private static final long serialVersionUID = -6180843250242607836L;
    private Set<AccountAssoc> accountAssocs;

    public AccountAfterUpdateEvent(Object source, Set<AccountAssoc> accountAssocs) {
        super(source);
        // No copy is made, so the publisher and every listener share the same set instance.
        this.accountAssocs = accountAssocs;
    }

    public Set<AccountAssoc> getAccountAssocs() {
        return this.accountAssocs;
    }

}
