/*
 * Checks that a string is a MIME type covered by the types listed on a SupportedMimeTypes
 * annotation. The listed strings are parsed once in initialize; isValid parses the value and
 * accepts it if any listed type includes it or equals it.
 */
package com.mirario.eams.infras.validation.jsr;

import javax.validation.ConstraintValidator;
import javax.validation.ConstraintValidatorContext;

import org.springframework.util.InvalidMimeTypeException;
import org.springframework.util.MimeType;
import org.springframework.util.MimeTypeUtils;

public class SupportedMimeTypeValidator implements ConstraintValidator<SupportedMimeTypes, String> {

    private MimeType[] supportedMimeTypes = null;

    @Override
    public void initialize(SupportedMimeTypes constraintAnnotation) {
        String[] mimeTypes = constraintAnnotation.value();

        supportedMimeTypes = new MimeType[mimeTypes.length];

        for (int i = 0; i < mimeTypes.length; i++) {
            // A malformed entry in the annotation makes parseMimeType throw here, during
            // initialization.
            supportedMimeTypes[i] = MimeTypeUtils.parseMimeType(mimeTypes[i]);
        }
    }

    @Override
    public boolean isValid(String value, ConstraintValidatorContext constraintValidatorContext) {

        // If no types are configured, every value is rejected.
        if (supportedMimeTypes == null || supportedMimeTypes.length == 0) {
            return false;
        }

        // A value that cannot be parsed as a MIME type is rejected.
        MimeType uploadFileMimeType;
        try {
            uploadFileMimeType = MimeTypeUtils.parseMimeType(value);
        } catch (InvalidMimeTypeException e) {
            return false;
        }

        boolean mimeTypeCheckResult = false;

        for (MimeType supportedMimeType : supportedMimeTypes) {
            // in case the mime type is a wildcard pattern
            if (supportedMimeType.includes(uploadFileMimeType) || supportedMimeType.equals(uploadFileMimeType)) {
                mimeTypeCheckResult = true;
                break;
            }
        }

        return mimeTypeCheckResult;

    }
}
