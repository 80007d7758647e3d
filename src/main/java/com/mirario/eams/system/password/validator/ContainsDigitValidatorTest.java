/*
 * Unit tests for ContainsDigitValidator: each builds a PasswordStrengthCheckParam holding only a
 * password, plus a new Errors, and asserts the boolean that validate returns.
 */
package com.mirario.eams.system.password.validator;

import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.system.account.domain.param.PasswordStrengthCheckParam;

import org.testng.Assert;
import org.testng.annotations.Test;

public class ContainsDigitValidatorTest {

	@Test
	public void testSuccess() {
		ContainsDigitValidator validator = new ContainsDigitValidator();
		PasswordStrengthCheckParam obj=new PasswordStrengthCheckParam();
		// Contains the digits 1 and 3, so validate must return true.
		obj.setPassword("s1k3k1k3");
		Errors errors = new Errors();
		Assert.assertTrue(validator.validate(obj, errors));
	}

	@Test
	public void testFailure() {
		ContainsDigitValidator validator = new ContainsDigitValidator();
		PasswordStrengthCheckParam obj=new PasswordStrengthCheckParam();
		// Eight letters and no digit, so validate must return false.
		obj.setPassword("xiduskjn");
		Errors errors = new Errors();
		Assert.assertFalse(validator.validate(obj, errors));
	}

}
