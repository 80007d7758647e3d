/*
 * Immutable holder of the login name, the account and person associations and the person's name,
 * all set once by the constructor; being Serializable lets it be written with the session.
 */
package com.mirario.eams.security.subject;

import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.person.domain.model.PersonAssoc;

import java.io.Serializable;

/**
 * The logged-in account and its person; kept in the session as the second principal.
 */
public class Principal implements Serializable {

    /**
     * A fixed serial version keeps serialized instances readable after this class is recompiled,
     * as long as its fields stay compatible.
     */
    private static final long serialVersionUID = -1590364187209153465L;

    private final String loginName;
    private final AccountAssoc accountAssoc;
    private final String personName;
    private final PersonAssoc personAssoc;

    public Principal(String loginName, AccountAssoc accountAssoc, String personName, PersonAssoc personAssoc) {
        this.loginName = loginName;
        this.accountAssoc = accountAssoc;
        this.personName = personName;
        this.personAssoc = personAssoc;
    }

    public String getLoginName() {
        return loginName;
    }

    public AccountAssoc getAccountAssoc() {
        return accountAssoc;
    }

    public String getPersonName() {
        return personName;
    }

    public PersonAssoc getPersonAssoc() {
        return personAssoc;
    }
}
