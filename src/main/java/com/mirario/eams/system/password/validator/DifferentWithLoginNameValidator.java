/*
 * Rejects a password identical to the login name, adding a localized message to Errors and
 * returning false in that case, true otherwise.
 */
package com.mirario.eams.system.password.validator;

import com.mirario.eams.infras.i18n.I18nMessage;
import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.system.account.domain.param.PasswordStrengthCheckParam;

import org.springframework.stereotype.Component;

/**
 * This validator returns true if the password differs from the login name.
 */

@Component
public class DifferentWithLoginNameValidator implements PasswordStrengthValidator {

    @Override
    public boolean validate(PasswordStrengthCheckParam checkParam, Errors errors) {
        // String.equals is exact and case-sensitive, so login "admin" with password "Admin"
        // passes.
        if (checkParam.getLoginName().equals(checkParam.getPassword())) {
            errors.addError(new I18nMessage("密码不能和用户名一致"));
        }
        return !checkParam.getLoginName().equals(checkParam.getPassword());
    }
}
