package com.mirario.eams.security.authc;

import com.mirario.eams.system.account.domain.model.Account;

/**
 * customer logic authc guard
 */
public interface CustomAuthcGuard {

    /**
     * Custom guard
     *
     * @param account
     * @return error message or null
     */
    String doGuard(Account account);
    
}
