/*
 * Passes a password that has at least one ASCII digit 0-9; otherwise adds a localized message to
 * the shared Errors and returns false.
 */
package com.mirario.eams.system.password.validator;

import com.mirario.eams.infras.i18n.I18nMessage;
import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.system.account.domain.param.PasswordStrengthCheckParam;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Component;

/**
 * This validator returns true if the password contains a digit.
 */

@Component
public class ContainsDigitValidator implements PasswordStrengthValidator {

    @Override
    public boolean validate(PasswordStrengthCheckParam checkParam, Errors errors) {
        String regex = "[0-9]+?";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(checkParam.getPassword());
        // find() scans the whole string, so "pass7word" passes on its 7 and "password" fails.
        boolean passed = m.find();
        if (!passed) {
            errors.addError(new I18nMessage("需要包含数字"));
        }
        return passed;
    }
}
