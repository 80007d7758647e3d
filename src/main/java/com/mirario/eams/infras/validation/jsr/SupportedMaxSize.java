/*
 * Bean Validation constraint for fields or getters that caps a size; the check is done by
 * SupportedMaxSizeValidator.
 */
package com.mirario.eams.infras.validation.jsr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

@Target( { ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = SupportedMaxSizeValidator.class)
public @interface SupportedMaxSize {

    String message() default "{com.mirario.eams.infras.validation.jsr.SupportedMaxSize.message}";

    // Limit written like "1Mb" or "512KB". Case is ignored, units are 1024-based, and a bare
    // number means bytes.
    String value() default "1Mb";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

}
