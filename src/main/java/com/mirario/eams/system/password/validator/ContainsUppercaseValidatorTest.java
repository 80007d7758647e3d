/*
 * Unit tests for ContainsUppercaseValidator: each sets a password on a PasswordStrengthCheckParam
 * and asserts validate's boolean result, using a new Errors each time.
 */
package com.mirario.eams.system.password.validator;

import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.system.account.domain.param.PasswordStrengthCheckParam;

import org.testng.Assert;
import org.testng.annotations.Test;

public class ContainsUppercaseValidatorTest {

	@Test
	public void testSuccess() {
		ContainsUppercaseValidator validator = new ContainsUppercaseValidator();
		PasswordStrengthCheckParam obj=new PasswordStrengthCheckParam();
		obj.setPassword("sSIDdSD");
		Errors errors = new Errors();
		Assert.assertTrue(validator.validate(obj, errors));
	}

	@Test
	public void testFailure() {
		ContainsUppercaseValidator validator = new ContainsUppercaseValidator();
		PasswordStrengthCheckParam obj=new PasswordStrengthCheckParam();
		// All lowercase letters, so validate must return false.
		obj.setPassword("sdifsd");
		Errors errors = new Errors();
		Assert.assertFalse(validator.validate(obj, errors));
	}

}
