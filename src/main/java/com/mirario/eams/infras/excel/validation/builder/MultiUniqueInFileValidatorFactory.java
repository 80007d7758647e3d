/*
 * Shares one factory that builds a union-cell unique validator over several match fields,
 * reporting duplicate data in the imported file. Group and dependencies come from the param.
 */
package com.mirario.eams.infras.excel.validation.builder;

import com.mirario.spreadsheet.mapper.validation.builder.unioncell.UnionCellBuildUnitParam;
import com.mirario.spreadsheet.mapper.validation.builder.unioncell.UnionCellValidatorFactory;
import com.mirario.spreadsheet.mapper.validation.validator.unioncell.UnionUniqueValidator;

/**
 * UnionUniqueValidator 合理性校验
 */
@SuppressWarnings("unchecked")
public class MultiUniqueInFileValidatorFactory implements UnionCellValidatorFactory<UnionUniqueValidator> {
  private static final MultiUniqueInFileValidatorFactory INSTANCE = new MultiUniqueInFileValidatorFactory();

  private MultiUniqueInFileValidatorFactory() {
  }

  public static MultiUniqueInFileValidatorFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public UnionUniqueValidator create(UnionCellBuildUnitParam param) {
    UnionUniqueValidator uniqueInFileValidator = new UnionUniqueValidator();
    uniqueInFileValidator.group(param.getGroup());
    // Every match field name of the union goes in together, in the param list's order, so the
    // check covers the combined values rather than each column alone.
    uniqueInFileValidator.matchFields(param.getMatchFields().toArray(new String[0]));
    uniqueInFileValidator.dependsOn(param.getDependsOn().toArray(new String[0]));
    uniqueInFileValidator.errorMessage("导入文件中存在重复数据");
    return uniqueInFileValidator;
  }

}
