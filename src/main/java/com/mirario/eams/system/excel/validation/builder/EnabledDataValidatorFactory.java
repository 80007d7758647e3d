/*
 * Creates lambda-backed cell validators that report the cell's data as disabled when the supplied
 * check fails. The factory only attaches the matched field, dependencies and group around the
 * caller's lambda. A single shared instance is returned by getInstance.
 */
package com.mirario.eams.system.excel.validation.builder;

import com.mirario.spreadsheet.mapper.validation.builder.cell.CellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.builder.cell.LambdaCellValidatorParam;
import com.mirario.spreadsheet.mapper.validation.validator.cell.LambdaCellValidator;

public class EnabledDataValidatorFactory implements CellValidatorFactory<LambdaCellValidator> {

    private static final EnabledDataValidatorFactory INSTANCE = new EnabledDataValidatorFactory();

    private EnabledDataValidatorFactory() {}

    public static EnabledDataValidatorFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public LambdaCellValidator create(CellBuildUnitParam param) {
        LambdaCellValidator cellValidator = null;
        Object addtionalParam = param.getAdditionalParam();
        // Only a LambdaCellValidatorParam carries the check. With any other additional parameter,
        // create skips construction and returns null instead of a validator.
        if (addtionalParam instanceof LambdaCellValidatorParam) {
            cellValidator = new LambdaCellValidator(((LambdaCellValidatorParam) addtionalParam).getLambda());
            cellValidator.matchField(param.getMatchField())
                    .dependsOn(param.getDependsOn().toArray(new String[0]))
                    .errorMessage("数据被禁用")
                    .group(param.getGroup());
        }
        return cellValidator;
    }
}
