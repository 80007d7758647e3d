/*
 * Creates BaseCodeValidator instances for the spreadsheet validation builder. Each one copies its
 * dependencies, group and matched field from the build parameter and gets the base-code lookup
 * when one is supplied. One shared factory is exposed through getInstance.
 */
package com.mirario.eams.system.excel.validation.builder;

import com.mirario.eams.system.excel.validation.validator.cell.BaseCodeValidator;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellValidatorFactory;

public class BaseCodeValidatorFactory implements CellValidatorFactory<BaseCodeValidator> {

    private static final BaseCodeValidatorFactory INSTANCE = new BaseCodeValidatorFactory();

    private BaseCodeValidatorFactory() {}

    public static BaseCodeValidatorFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public BaseCodeValidator create(CellBuildUnitParam param) {
        BaseCodeValidator cellValidator = new BaseCodeValidator();
        cellValidator.dependsOn(param.getDependsOn().toArray(new String[0]));
        cellValidator.group(param.getGroup());
        cellValidator.matchField(param.getMatchField());
        Object addtionalParam = param.getAdditionalParam();
        // Unlike the lambda-based factories, this one returns a validator even without a
        // BaseCodeValidatorParam; that validator is simply left without one.
        if (addtionalParam instanceof BaseCodeValidatorParam) {
            cellValidator.param((BaseCodeValidatorParam) addtionalParam);
        }
        return cellValidator;
    }
}
