/*
 * Hands out one shared factory that builds a new value-scope validator for each cell build param.
 * The validator accepts only the values in ExcelConstants.BOOLEAN_STRINGS and copies the group,
 * match field and dependencies from the param.
 */
package com.mirario.eams.infras.excel.validation.builder;

import com.mirario.eams.infras.excel.ExcelConstants;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.validator.cell.ValueScopeValidator;

/**
 * BooleanType 合理性校验
 */
@SuppressWarnings({"unchecked"})
public class BooleanValidatorFactory implements CellValidatorFactory<ValueScopeValidator> {
  private static final BooleanValidatorFactory INSTANCE = new BooleanValidatorFactory();

  private BooleanValidatorFactory() {
  }

  public static BooleanValidatorFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public ValueScopeValidator create(CellBuildUnitParam param) {
    // A fresh validator per call keeps one field's group, match field and dependencies from
    // leaking into another field.
    ValueScopeValidator booleanValidator = new ValueScopeValidator(ExcelConstants.BOOLEAN_STRINGS);
    booleanValidator.group(param.getGroup());
    booleanValidator.matchField(param.getMatchField());
    // toArray(new String[0]) turns the dependency collection into the varargs array; an empty
    // collection yields an empty array.
    booleanValidator.dependsOn(param.getDependsOn().toArray(new String[0]));
    // The message lists the accepted true spellings and false spellings separately, using each
    // collection's toString.
    booleanValidator.errorMessage("'是':" + ExcelConstants.TRUE_STRINGS.toString() + "'否':" + ExcelConstants.FALSE_STRINGS.toString());
    return booleanValidator;
  }

}
