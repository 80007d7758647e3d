/*
 * Creates lambda-backed cell validators that report that no matching data can be found when the
 * supplied check fails. The lookup logic lives entirely in the caller's lambda; this factory only
 * sets field, dependencies, group and message. One instance is shared.
 */
package com.mirario.eams.system.excel.validation.builder;

import com.mirario.spreadsheet.mapper.validation.builder.cell.CellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.builder.cell.LambdaCellValidatorParam;
import com.mirario.spreadsheet.mapper.validation.validator.cell.LambdaCellValidator;

public class FindDataValidatorFactory implements CellValidatorFactory<LambdaCellValidator> {

    private static final FindDataValidatorFactory INSTANCE = new FindDataValidatorFactory();

    private FindDataValidatorFactory() {}

    public static FindDataValidatorFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public LambdaCellValidator create(CellBuildUnitParam param) {
        LambdaCellValidator cellValidator = null;
        Object addtionalParam = param.getAdditionalParam();
        // When the additional parameter is not a LambdaCellValidatorParam, no lookup is available,
        // so null is returned rather than a validator.
        if (addtionalParam instanceof LambdaCellValidatorParam) {
            cellValidator = new LambdaCellValidator(((LambdaCellValidatorParam) addtionalParam).getLambda());
            cellValidator.matchField(param.getMatchField())
                    .dependsOn(param.getDependsOn().toArray(new String[0]))
                    .errorMessage("无法找到对应数据")
                    .group(param.getGroup());
        }
        return cellValidator;
    }
}
