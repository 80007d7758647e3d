/*
 * Passes a password that has at least one ASCII uppercase letter A-Z; otherwise adds a localized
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
 * This validator returns true if the password contains an uppercase letter.
 */

@Component
public class ContainsUppercaseValidator implements PasswordStrengthValidator {

    @Override
    public boolean validate(PasswordStrengthCheckParam checkParam, Errors errors) {
        String regex = "[A-Z]+?";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(checkParam.getPassword());
        // find() needs just one match anywhere: "pass1" fails, "pAss1" passes, and letters outside
        // A-Z such as É do not count.
        boolean passed = m.find();
        if (!passed) {
            errors.addError(new I18nMessage("必须包含大写字母"));
        }
        return passed;
    }
}
