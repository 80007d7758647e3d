/*
 * Builds a date-time format validator for each cell build param, taking the pattern from the
 * param's additional param. That additional param must be a String, or the build fails.
 */
package com.mirario.eams.infras.excel.validation.builder;

import com.mirario.spreadsheet.mapper.validation.builder.cell.CellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.validator.cell.DateTimeFormatValidator;

/**
 * DateTimeFormatValidator 合理性校验
 */
public class DateTimeFormatValidatorFactory implements CellValidatorFactory<DateTimeFormatValidator> {
    private static final DateTimeFormatValidatorFactory INSTANCE = new DateTimeFormatValidatorFactory();

    private DateTimeFormatValidatorFactory() {
    }

    public static DateTimeFormatValidatorFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public DateTimeFormatValidator create(CellBuildUnitParam param) {
        Object additionalParam = param.getAdditionalParam();
        // instanceof is also false for null, so a missing pattern throws IllegalArgumentException
        // before any validator exists.
        if (!(additionalParam instanceof String)) {
            throw new IllegalArgumentException("DateTimeFormatValidator additional param not satisfied, need [String]");
        }

        String format = (String) additionalParam;
        // 日期校验器
        DateTimeFormatValidator dateTimeFormatValidator = new DateTimeFormatValidator();
        // The same format string serves as the pattern and appears in the error text, so users see
        // the exact expected format.
        dateTimeFormatValidator.matchField(param.getMatchField())
                .errorMessage("格式错误，应为：" + format)
                .group(param.getGroup())
                .dependsOn(param.getDependsOn().toArray(new String[0]))
                .pattern(format);
        return dateTimeFormatValidator;
    }

}
