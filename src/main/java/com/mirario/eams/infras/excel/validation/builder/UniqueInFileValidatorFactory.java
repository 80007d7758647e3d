/*
 * Hands out one shared factory that builds a single-field unique validator, flagging repeated
 * values of one match field in the imported file. The multi-field variant covers combined columns.
 */
package com.mirario.eams.infras.excel.validation.builder;

import com.mirario.spreadsheet.mapper.validation.builder.cell.CellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.cell.CellValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.validator.cell.UniqueValidator;

/**
 * UniqueInFileValidator 合理性校验
 */
@SuppressWarnings("unchecked")
public class UniqueInFileValidatorFactory implements CellValidatorFactory<UniqueValidator> {
  private static final UniqueInFileValidatorFactory INSTANCE = new UniqueInFileValidatorFactory();

  private UniqueInFileValidatorFactory() {
  }

  public static UniqueInFileValidatorFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public UniqueValidator create(CellBuildUnitParam param) {
    // Only one match field is set here, unlike the union form, so uniqueness is judged on this
    // column alone.
    UniqueValidator uniqueInFileValidator = new UniqueValidator();
    uniqueInFileValidator.group(param.getGroup());
    uniqueInFileValidator.matchField(param.getMatchField());
    uniqueInFileValidator.dependsOn(param.getDependsOn().toArray(new String[0]));
    uniqueInFileValidator.errorMessage("导入文件中存在重复数据");
    return uniqueInFileValidator;
  }

}
