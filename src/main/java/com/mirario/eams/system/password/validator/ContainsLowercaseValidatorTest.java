/*
 * Unit tests for ContainsLowercaseValidator: each sets a password on a PasswordStrengthCheckParam
 * and asserts validate's boolean result, using a new Errors each time.
 */
package com.mirario.eams.system.password.validator;

import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.system.account.domain.param.PasswordStrengthCheckParam;

import org.testng.Assert;
import org.testng.annotations.Test;

public class ContainsLowercaseValidatorTest {

	@Test
	public void testSuccess() {
		ContainsLowercaseValidator validator = new ContainsLowercaseValidator();
		PasswordStrengthCheckParam obj=new PasswordStrengthCheckParam();
		// Mixed case; the lowercase s and d must make this pass.
		obj.setPassword("sSIDdSD");
		Errors errors = new Errors();
		Assert.assertTrue(validator.validate(obj, errors));
	}

	@Test
	public void testFailure() {
		ContainsLowercaseValidator validator = new ContainsLowercaseValidator();
		PasswordStrengthCheckParam obj=new PasswordStrengthCheckParam();
		// Only uppercase letters, so validate must return false.
		obj.setPassword("DISNIDL");
		Errors errors = new Errors();
		Assert.assertFalse(validator.validate(obj, errors));
	}

}
