/*
 * Builds a validator for the allowed range of decimal places. The bounds come from a
 * NumberScaleRangeParam passed as the additional param, and a mismatched or absent param fails the
 * build.
 */
package com.mirario.eams.infras.excel.validation.builder;

import com.mirario.spreadsheet.mapper.validation.builder.cell.CellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.builder.cell.NumberScaleRangeParam;
import com.mirario.spreadsheet.mapper.validation.validator.cell.NumberScaleRangeValidator;

/**
 * NumberScaleRangeValidator 合理性校验
 */
public class NumberScaleRangeValidatorFactory implements CellValidatorFactory<NumberScaleRangeValidator> {

  private static final NumberScaleRangeValidatorFactory INSTANCE = new NumberScaleRangeValidatorFactory();

  private NumberScaleRangeValidatorFactory() {

  }

  public static NumberScaleRangeValidatorFactory getInstance() {
    return INSTANCE;
  }


  @Override
  public NumberScaleRangeValidator create(CellBuildUnitParam param) {
    Object additionalParam = param.getAdditionalParam();
    // Null and any other type are both rejected here with IllegalArgumentException.
    if (!(additionalParam instanceof NumberScaleRangeParam)) {
      throw new IllegalArgumentException("the number scale range validator additional param not satisfied, need [NumberScaleRangeParam]");
    }

    // Both bounds are read as ints and printed as an inclusive pair; for example, gte 0 and lte 2
    // give the message "小数位数范围:[0, 2]".
    int gte = ((NumberScaleRangeParam) additionalParam).getGte();
    int lte = ((NumberScaleRangeParam) additionalParam).getLte();
    NumberScaleRangeValidator numberScaleRangeValidator = new NumberScaleRangeValidator(gte, lte);
    // This chain depends on each setter returning the validator itself.
    numberScaleRangeValidator
            .matchField(param.getMatchField())
            .errorMessage("小数位数范围:[" + gte + ", " + lte + "]")
            .group(param.getGroup())
            .dependsOn(param.getDependsOn().toArray(new String[0]));

    return numberScaleRangeValidator;
  }
}
