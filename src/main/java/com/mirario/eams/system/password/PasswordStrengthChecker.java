/*
 * Result checker specialised for password strength parameters, giving Spring a distinct type to
 * inject.
 */
package com.mirario.eams.system.password;

import com.mirario.eams.infras.validation.ResultChecker;
import com.mirario.eams.system.account.domain.param.PasswordStrengthCheckParam;

public interface PasswordStrengthChecker extends ResultChecker<PasswordStrengthCheckParam> {
    
}
