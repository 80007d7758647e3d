/*
 * Checks that the sheet meta names every configured required field. When some are absent, it fails
 * and stores their names in its error message.
 */
package com.mirario.eams.infras.excel.validation.validator.sheet;

import com.mirario.spreadsheet.mapper.model.core.Sheet;
import com.mirario.spreadsheet.mapper.model.meta.FieldMeta;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.validation.validator.sheet.SheetValidator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
 * 校验表中包含所有必需字段
 */

public class RequireFieldValidator implements SheetValidator {
  private Set<String> requireFields = new HashSet<>();
  private String errorMessage;
  public RequireFieldValidator() {
  }

  /**
   * A null array is ignored, and repeated calls add to the required set.
   */
  public RequireFieldValidator requireFields(String... requireFields) {
    if (requireFields == null) {
      return this;
    }
    Collections.addAll(this.requireFields, requireFields);
    return this;
  }

  @Override
  public String getErrorMessage() {
    return errorMessage;
  }

  @Override
  public boolean validate(Sheet sheet, SheetMeta sheetMeta) {
    List<FieldMeta> fieldMetas = sheetMeta.getFieldMetas();
    // Copying into a fresh list lets each run remove found names without changing the configured
    // set. The missing names keep the HashSet's iteration order.
    List<String> lostFields = new ArrayList<>(requireFields);
    for (FieldMeta fieldMeta : fieldMetas) {
      // Each required name occurs once, so one removal settles it. Example: required {a, b} and
      // fields a give "缺失以下字段:[b]".
      if (lostFields.contains(fieldMeta.getName())) {
        lostFields.remove(fieldMeta.getName());
      }
    }
    if (!lostFields.isEmpty()) {
      // The message is never reset on success, so it can outlive the run that set it.
      errorMessage = "缺失以下字段:" + lostFields.toString();
      return false;
    }
    return true;
  }
}
