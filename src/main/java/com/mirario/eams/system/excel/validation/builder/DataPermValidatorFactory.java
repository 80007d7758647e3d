/*
 * Creates lambda-backed cell validators whose failure message reports missing data permission. The
 * lambda itself comes from the build parameter, and this factory only wires it to the matched
 * field, dependencies and group. One stateless instance is shared.
 */
package com.mirario.eams.system.excel.validation.builder;

import com.mirario.spreadsheet.mapper.validation.builder.cell.CellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.builder.cell.LambdaCellValidatorParam;
import com.mirario.spreadsheet.mapper.validation.validator.cell.LambdaCellValidator;

public class DataPermValidatorFactory implements CellValidatorFactory<LambdaCellValidator> {

    private static final DataPermValidatorFactory INSTANCE = new DataPermValidatorFactory();

    private DataPermValidatorFactory() {}

    public static DataPermValidatorFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public LambdaCellValidator create(CellBuildUnitParam param) {
        LambdaCellValidator cellValidator = null;
        Object addtionalParam = param.getAdditionalParam();
        // Only a LambdaCellValidatorParam provides the permission check. Any other additional
        // parameter, including null, fails the instanceof test and makes create return null.
        if (addtionalParam instanceof LambdaCellValidatorParam) {
            cellValidator = new LambdaCellValidator(((LambdaCellValidatorParam) addtionalParam).getLambda());
            cellValidator.matchField(param.getMatchField())
                    .dependsOn(param.getDependsOn().toArray(new String[0]))
                    .errorMessage("没有数据权限")
                    .group(param.getGroup());
        }
        return cellValidator;
    }
}
