/*
 * Creates DepartmentValidator instances for the spreadsheet validation builder. Each one copies
 * dependencies, group and matched field from the build parameter and gets the department lookup
 * settings when they are supplied. The factory is a stateless singleton.
 */
package com.mirario.eams.system.excel.validation.builder;

import com.mirario.eams.system.excel.validation.validator.cell.DepartmentValidator;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellValidatorFactory;

public class DepartmentValidatorFactory implements CellValidatorFactory<DepartmentValidator> {

    private static final DepartmentValidatorFactory INSTANCE = new DepartmentValidatorFactory();

    private DepartmentValidatorFactory() {}

    public static DepartmentValidatorFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public DepartmentValidator create(CellBuildUnitParam param) {
        DepartmentValidator cellValidator = new DepartmentValidator();
        cellValidator.dependsOn(param.getDependsOn().toArray(new String[0]));
        cellValidator.group(param.getGroup());
        cellValidator.matchField(param.getMatchField());
        Object addtionalParam = param.getAdditionalParam();
        // A missing or differently typed additional parameter still yields a validator, just one
        // with no DepartmentValidatorParam attached.
        if (addtionalParam instanceof DepartmentValidatorParam) {
            cellValidator.param((DepartmentValidatorParam) addtionalParam);
        }
        return cellValidator;
    }
}
