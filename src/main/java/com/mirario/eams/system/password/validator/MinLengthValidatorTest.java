/*
 * Unit tests for MinLengthValidator built with its no-argument constructor. An eight-character
 * password passes and a five-character one fails, so the minimum it applies is six, seven or
 * eight.
 */
package com.mirario.eams.system.password.validator;

import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.system.account.domain.param.PasswordStrengthCheckParam;

import org.testng.Assert;
import org.testng.annotations.Test;

public class MinLengthValidatorTest {

	@Test
	public void testSuccess() {
		MinLengthValidator validator = new MinLengthValidator();
		PasswordStrengthCheckParam obj=new PasswordStrengthCheckParam();
		// Eight characters, which must pass.
		obj.setPassword("wieieiei");
		Errors errors = new Errors();
		Assert.assertTrue(validator.validate(obj, errors));
	}

	@Test
	public void testFailure() {
		MinLengthValidator validator = new MinLengthValidator();
		PasswordStrengthCheckParam obj=new PasswordStrengthCheckParam();
		obj.setPassword("xddsi");
		// Five characters, which must fail.
		Errors errors = new Errors();
		Assert.assertFalse(validator.validate(obj, errors));
	}
}
