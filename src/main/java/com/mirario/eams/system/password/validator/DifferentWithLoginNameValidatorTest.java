/*
 * Unit tests for DifferentWithLoginNameValidator: both tests use the same login name and check
 * whether validate accepts a password that differs from it or one that equals it, with a new
 * Errors each time.
 */
package com.mirario.eams.system.password.validator;

import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.system.account.domain.param.PasswordStrengthCheckParam;

import org.testng.Assert;
import org.testng.annotations.Test;

public class DifferentWithLoginNameValidatorTest {
	
	@Test
    public void testSuccess(){
		DifferentWithLoginNameValidator validator = new DifferentWithLoginNameValidator();
		PasswordStrengthCheckParam obj=new PasswordStrengthCheckParam();
		obj.setLoginName("acdxW8xl");
		// Differs from the login name, so validate must return true.
		obj.setPassword("xxidwle");
		Errors errors = new Errors();
        Assert.assertTrue(validator.validate(obj, errors));
    }
	
	@Test
    public void testFailure(){
		DifferentWithLoginNameValidator validator = new DifferentWithLoginNameValidator();
		PasswordStrengthCheckParam obj=new PasswordStrengthCheckParam();
		obj.setLoginName("acdxW8xl");
		// Identical to the login name character for character, which validate must reject.
		obj.setPassword("acdxW8xl");
		Errors errors = new Errors();
        Assert.assertFalse(validator.validate(obj, errors));
    }
	
}
