/*
 * Creates cell validators whose check is a lambda taken from the build parameter. Their failure
 * message says the business type has no data. The single factory is reached through getInstance
 * and holds no state of its own.
 */
package com.mirario.eams.system.excel.validation.builder;

import com.mirario.spreadsheet.mapper.validation.builder.cell.CellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.builder.cell.LambdaCellValidatorParam;
import com.mirario.spreadsheet.mapper.validation.validator.cell.LambdaCellValidator;

public class BizTypeValidatorFactory implements CellValidatorFactory<LambdaCellValidator> {

    private static final BizTypeValidatorFactory INSTANCE = new BizTypeValidatorFactory();

    private BizTypeValidatorFactory() {}

    public static BizTypeValidatorFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public LambdaCellValidator create(CellBuildUnitParam param) {
        LambdaCellValidator cellValidator = null;
        Object addtionalParam = param.getAdditionalParam();
        // Without a LambdaCellValidatorParam there is no check to run. Nothing is built, the
        // fluent setters are skipped and null is returned, so callers must pass the lambda
        // parameter.
        if (addtionalParam instanceof LambdaCellValidatorParam) {
            cellValidator = new LambdaCellValidator(((LambdaCellValidatorParam) addtionalParam).getLambda());
            cellValidator.matchField(param.getMatchField())
                    .dependsOn(param.getDependsOn().toArray(new String[0]))
                    .errorMessage("该业务类型下没有数据")
                    .group(param.getGroup());
        }
        return cellValidator;
    }
}
