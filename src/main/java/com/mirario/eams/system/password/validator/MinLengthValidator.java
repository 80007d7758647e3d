/*
 * Passes a password whose length is at least minLegth characters; a shorter one adds a localized
 * message that includes the limit and returns false.
 */
package com.mirario.eams.system.password.validator;

import com.mirario.eams.infras.i18n.I18nMessage;
import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.system.account.domain.param.PasswordStrengthCheckParam;

import org.springframework.stereotype.Component;

/**
 * This validator returns true if the password has at least the minimum length.
 */

@Component
public class MinLengthValidator implements PasswordStrengthValidator {

    int minLegth = 8;

    @Override
    public boolean validate(PasswordStrengthCheckParam checkParam, Errors errors) {
        // length() counts UTF-16 units: with the limit of 8, "abcdefg" (7) fails and "abcdefgh"
        // (8) passes.
        if (checkParam.getPassword().length() < minLegth) {
            errors.addError(new I18nMessage("密码长度需要大于等于" + minLegth));
        }
        return checkParam.getPassword().length() >= minLegth;
    }
}
