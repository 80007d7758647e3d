/*
 * Hands out one shared factory that builds a required-value validator per cell build param. The
 * validator takes its group, match field and dependencies from the param.
 */
package com.mirario.eams.infras.excel.validation.builder;

import com.mirario.spreadsheet.mapper.validation.builder.cell.CellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.validator.cell.RequireValidator;

/**
 * RequireValidator 合理性校验
 */
@SuppressWarnings({"unchecked"})
public class RequireValidatorFactory implements CellValidatorFactory<RequireValidator> {
  private static final RequireValidatorFactory INSTANCE = new RequireValidatorFactory();

  private RequireValidatorFactory() {
  }

  public static RequireValidatorFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public RequireValidator create(CellBuildUnitParam param) {
    // Each call returns its own validator, so configuring one field never changes another.
    RequireValidator requireValidator = new RequireValidator();
    requireValidator.group(param.getGroup());
    requireValidator.matchField(param.getMatchField());
    requireValidator.dependsOn(param.getDependsOn().toArray(new String[0]));
    requireValidator.errorMessage("必填");
    return requireValidator;
  }

}
