/*
 * Creates lambda-backed cell validators that flag a row whose data already exists in the database.
 * The existence check comes from the caller's lambda, and the factory binds it to the matched
 * field, dependencies and group. It is a stateless singleton.
 */
package com.mirario.eams.system.excel.validation.builder;

import com.mirario.spreadsheet.mapper.validation.builder.cell.CellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.builder.cell.LambdaCellValidatorParam;
import com.mirario.spreadsheet.mapper.validation.validator.cell.LambdaCellValidator;

public class NotExistInDbValidatorFactory implements CellValidatorFactory<LambdaCellValidator> {

    private static final NotExistInDbValidatorFactory INSTANCE = new NotExistInDbValidatorFactory();

    private NotExistInDbValidatorFactory() {}

    public static NotExistInDbValidatorFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public LambdaCellValidator create(CellBuildUnitParam param) {
        LambdaCellValidator cellValidator = null;
        Object addtionalParam = param.getAdditionalParam();
        // Other additional parameter types, or null, skip construction entirely, so create returns
        // null and the caller gets no validator for that field.
        if (addtionalParam instanceof LambdaCellValidatorParam) {
            cellValidator = new LambdaCellValidator(((LambdaCellValidatorParam) addtionalParam).getLambda());
            cellValidator.matchField(param.getMatchField())
                    .dependsOn(param.getDependsOn().toArray(new String[0]))
                    .errorMessage("数据库中已存在该数据")
                    .group(param.getGroup());
        }
        return cellValidator;
    }
}
