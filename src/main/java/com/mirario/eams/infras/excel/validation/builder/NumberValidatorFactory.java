/*
 * Hands out one shared factory that builds a number validator per cell build param, copying the
 * group, match field and dependencies and reporting non-numeric cells.
 */
package com.mirario.eams.infras.excel.validation.builder;

import com.mirario.spreadsheet.mapper.validation.builder.cell.CellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.validator.cell.NumberValidator;

/**
 * NumberValidator 合理性校验
 */
@SuppressWarnings({"unchecked"})
public class NumberValidatorFactory implements CellValidatorFactory<NumberValidator> {
    private static final NumberValidatorFactory INSTANCE = new NumberValidatorFactory();

    private NumberValidatorFactory() {
    }

    public static NumberValidatorFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public NumberValidator create(CellBuildUnitParam param) {
        // A new instance is created on every call, so validators built for different fields share
        // no state.
        NumberValidator numberValidator = new NumberValidator();
        numberValidator.group(param.getGroup());
        numberValidator.matchField(param.getMatchField());
        numberValidator.dependsOn(param.getDependsOn().toArray(new String[0]));
        numberValidator.errorMessage("应该为数字");
        return numberValidator;
    }

}
