/*
 * Sets up the inherited sheet-amount validation with an amount of 1 and its own error message.
 */
package com.mirario.eams.infras.excel.validation.validator.workbook;

import com.mirario.spreadsheet.mapper.validation.validator.workbook.SheetAmountValidator;

public class SingleSheetValidator extends SheetAmountValidator {

  public SingleSheetValidator() {
    super(1);
    this.errorMessage("只支持单工作表导入");
  }

}
