package com.mirario.eams.security.util;

import java.io.Serializable;

/**
 * The answer of the CAS server to a ticket: whether it was valid and the account it names.
 */
public class LoginUser implements Serializable {

    /**
     * CasUtils.login stores it as a session attribute, hence Serializable.
     */
    private static final long serialVersionUID = 3547196851267212345L;

    private final boolean login;
    /**
     * Null whenever login is false.
     */
    private final String account;

    public LoginUser(boolean login, String account) {
        this.login = login;
        this.account = account;
    }

    public boolean isLogin() {
        return login;
    }

    public String getAccount() {
        return account;
    }
}
