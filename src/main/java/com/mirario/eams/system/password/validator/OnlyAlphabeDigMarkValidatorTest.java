/*
 * Unit tests for OnlyAlphabeDigMarkValidator: a password that mixes letters, digits and
 * punctuation must pass, and one made only of non-ASCII characters must fail.
 */
package com.mirario.eams.system.password.validator;

import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.system.account.domain.param.PasswordStrengthCheckParam;

import org.testng.Assert;
import org.testng.annotations.Test;

public class OnlyAlphabeDigMarkValidatorTest {

	@Test
	public void testSuccess() {
		OnlyAlphabeDigMarkValidator validator = new OnlyAlphabeDigMarkValidator();
		PasswordStrengthCheckParam obj=new PasswordStrengthCheckParam();
		// Letters, digits and ASCII symbols such as * & ^ % # @ ( ) : < > ? must all count as
		// allowed.
		obj.setPassword("sId348*&^H^%%##*@(!*$):<>?");
		Errors errors = new Errors();
		Assert.assertTrue(validator.validate(obj, errors));
	}

	@Test
	public void testFailure() {
		OnlyAlphabeDigMarkValidator validator = new OnlyAlphabeDigMarkValidator();
		PasswordStrengthCheckParam obj=new PasswordStrengthCheckParam();
		// Two Chinese characters that validate must reject, so non-ASCII letters must not count as
		// allowed.
		obj.setPassword("好的");
		Errors errors = new Errors();
		Assert.assertFalse(validator.validate(obj, errors));
	}
}
