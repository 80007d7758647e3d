package com.mirario.eams.infras.validation.jsr;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.springframework.util.Assert;

public class SupportedMaxSizeValidator implements ConstraintValidator<SupportedMaxSize, Long>  {

    private long maxSize;
    /**
     * Initializes the validator in preparation for
     * {@link #isValid(Long, ConstraintValidatorContext)} calls.
     * The constraint annotation for a given constraint declaration
     * is passed.
     *
     * <p>This method is guaranteed to be called before any use of this instance for
     * validation.
     *
     * @param constraintAnnotation annotation instance for a given constraint declaration
     */
    @Override
    public void initialize(SupportedMaxSize constraintAnnotation) {
        this.maxSize = parseSize(constraintAnnotation.value());
    }

    /**
     * Implement the validation logic.
     * The state of {@code value} must not be altered.
     * <p/>
     * This method can be accessed concurrently, thread-safety must be ensured
     * by the implementation.
     *
     * @param value uploaded file size
     * @param constraintValidatorContext context in which the constraint is evaluated
     *
     * @return {@code false} if {@code value} does not pass the constraint
     */
    @Override
    public boolean isValid(Long value, ConstraintValidatorContext constraintValidatorContext) {
        // A limit of 0 rejects every value.
        if (maxSize == 0) {
            return false;
        }
        // A null value fails on unboxing, so this constraint expects the value to be present.
        return maxSize >= value;
    }

    private long parseSize(String size) {

        Assert.hasLength(size, "Size must not be empty");

        // Upper-casing lets "1Mb", "1mb" and "1MB" all parse the same way.
        size = size.toUpperCase();

        if (size.endsWith("MB")) {
            // For example, "1Mb" gives 1 * 1024 * 1024 = 1048576 bytes.
            return Long.valueOf(size.substring(0, size.length() - 2)) * 1024 * 1024;
        }

        if (size.endsWith("KB")) {
            return Long.valueOf(size.substring(0, size.length() - 2)) * 1024;
        }

        // Text with any other suffix makes Long.valueOf throw NumberFormatException.
        return Long.valueOf(size);
    }
}
