/*
 * Runs each injected password strength validator in order against one parameter and stops at the
 * first one that fails.
 */
package com.mirario.eams.system.password;

import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.system.account.domain.param.PasswordStrengthCheckParam;
import com.mirario.eams.system.password.validator.PasswordStrengthValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class PasswordStrengthCheckerImpl implements PasswordStrengthChecker {

	/**
	 * With an empty list, check returns true because no validator runs.
	 */
	List<PasswordStrengthValidator> validators = new ArrayList<>();
	
	@Override
	public boolean check(PasswordStrengthCheckParam checkParam, Errors errors) {
		for (PasswordStrengthValidator validator : validators) {
			// Short-circuits here: later validators never run, so errors holds only what was added
			// up to the failing validator.
			if (!validator.validate(checkParam, errors)) {
				return false;
			}
		}
		return true;
	}

	@Autowired
	public void setValidators(List<PasswordStrengthValidator> validators) {
		// Spring supplies the PasswordStrengthValidator beans, and their order in this list is the
		// order in which they run.
		this.validators = validators;
	}
	

}
