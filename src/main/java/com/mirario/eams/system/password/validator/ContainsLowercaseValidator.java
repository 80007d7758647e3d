/*
 * Passes a password that has at least one ASCII lowercase letter a-z; otherwise adds a localized
 * message to the shared Errors and returns false.
 */
package com.mirario.eams.system.password.validator;

import com.mirario.eams.infras.i18n.I18nMessage;
import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.system.account.domain.param.PasswordStrengthCheckParam;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.springframework.stereotype.Component;

/**
 * This validator returns true if the password contains a lowercase letter.
 */

@Component
public class ContainsLowercaseValidator implements PasswordStrengthValidator {

    @Override
    public boolean validate(PasswordStrengthCheckParam checkParam, Errors errors) {
        String regex = "[a-z]+?";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(checkParam.getPassword());
        // Only the a-z range counts: "PASS1" fails, "PASs1" passes, and accented letters such as é
        // do not satisfy it.
        boolean passed = m.find();
        if (!passed) {
            errors.addError(new I18nMessage("需要包含小写字母"));
        }
        return passed;
    }
}
