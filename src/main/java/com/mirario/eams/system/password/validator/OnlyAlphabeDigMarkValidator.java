/*
 * One PasswordStrengthValidator rule; on failure it adds a message to errors and returns false.
 */
package com.mirario.eams.system.password.validator;

import com.mirario.eams.infras.i18n.I18nMessage;
import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.system.account.domain.param.PasswordStrengthCheckParam;

import java.util.regex.Pattern;

import org.springframework.stereotype.Component;

/**
 * This validator returns true if the password holds only letters, digits and ASCII punctuation.
 */

@Component
public class OnlyAlphabeDigMarkValidator implements PasswordStrengthValidator {

    /**
     * \p{Punct} covers ASCII symbols such as !, # and ~, but not spaces or non-ASCII characters;
     * the star lets an empty password match.
     */
    private static final Pattern ALPHABET_DIGIT_MARK = Pattern.compile("[A-Za-z0-9\\p{Punct}]*");

    @Override
    public boolean validate(PasswordStrengthCheckParam checkParam, Errors errors) {
        // matches() tests the whole password, so "abc 1" fails because of its space.
        boolean passed = ALPHABET_DIGIT_MARK.matcher(checkParam.getPassword()).matches();
        if (!passed) {
            errors.addError(new I18nMessage("只能包含字母、数字和符号"));
        }
        return passed;
    }
}
