package com.mirario.eams.infras.validation.jsr;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.validation.Constraint;
import javax.validation.Payload;

/**
 * Limits a MIME type string to the types given in value(); wildcards such as image/* are allowed.
 */
@Target( { ElementType.METHOD, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
@Constraint(validatedBy = SupportedMimeTypeValidator.class)
public @interface SupportedMimeTypes {

    // The braces mark a message key resolved from the validation message bundle.
    String message() default "{com.mirario.eams.infras.validation.jsr.SupportedMimeTypes.message}";

    // Each entry must parse as a MIME type, or the validator fails to initialize.
    String[] value();

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};

}
