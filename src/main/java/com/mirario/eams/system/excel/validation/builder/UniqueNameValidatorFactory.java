/*
 * Creates lambda-backed cell validators that report several records sharing the same name. The
 * caller's lambda decides uniqueness; the factory only attaches the matched field, dependencies,
 * group and message. A single stateless instance is shared through getInstance.
 */
package com.mirario.eams.system.excel.validation.builder;

import com.mirario.spreadsheet.mapper.validation.builder.cell.CellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.builder.cell.LambdaCellValidatorParam;
import com.mirario.spreadsheet.mapper.validation.validator.cell.LambdaCellValidator;

public class UniqueNameValidatorFactory implements CellValidatorFactory<LambdaCellValidator> {

    private static final UniqueNameValidatorFactory INSTANCE = new UniqueNameValidatorFactory();

    private UniqueNameValidatorFactory() {}

    public static UniqueNameValidatorFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public LambdaCellValidator create(CellBuildUnitParam param) {
        LambdaCellValidator cellValidator = null;
        Object addtionalParam = param.getAdditionalParam();
        // Construction happens only for a LambdaCellValidatorParam. For any other additional
        // parameter the method returns null, so no uniqueness check is registered for that field.
        if (addtionalParam instanceof LambdaCellValidatorParam) {
            cellValidator = new LambdaCellValidator(((LambdaCellValidatorParam) addtionalParam).getLambda());
            cellValidator.matchField(param.getMatchField())
                    .dependsOn(param.getDependsOn().toArray(new String[0]))
                    .errorMessage("存在多个名称相同的数据")
                    .group(param.getGroup());
        }
        return cellValidator;
    }
}
