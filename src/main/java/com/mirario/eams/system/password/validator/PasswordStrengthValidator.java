package com.mirario.eams.system.password.validator;

import com.mirario.eams.infras.validation.SimpleValidator;
import com.mirario.eams.system.account.domain.param.PasswordStrengthCheckParam;

/**
 * This interface is used for common validation routines for password strength
 */

public interface PasswordStrengthValidator extends SimpleValidator<PasswordStrengthCheckParam> {
}
