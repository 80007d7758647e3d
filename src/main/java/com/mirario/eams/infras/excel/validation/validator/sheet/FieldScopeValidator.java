/*
 * Checks that every field named in the sheet meta belongs to a configured allowed set. When any
 * field falls outside that set, it fails and records the outside names in its error message.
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
 * 校验表中所有字段都在处理范围内
 */

public class FieldScopeValidator implements SheetValidator {
  /**
   * The set starts empty, so if fieldScopes is never called, every field counts as out of scope.
   */
  private Set<String> fieldScopes = new HashSet<>();
  private String errorMessage;

  public FieldScopeValidator() {
  }

  /**
   * A null array is ignored, and repeated calls add to the set rather than replace it.
   */
  public FieldScopeValidator fieldScopes(String... fieldScopes) {
    if (fieldScopes == null) {
      return this;
    }
    Collections.addAll(this.fieldScopes, fieldScopes);
    return this;
  }


  @Override
  public String getErrorMessage() {
    return errorMessage;
  }

  @Override
  public boolean validate(Sheet sheet, SheetMeta sheetMeta) {
    List<FieldMeta> fieldMetas = sheetMeta.getFieldMetas();
    List<String> outScopeFields = new ArrayList<>();
    for (FieldMeta fieldMeta : fieldMetas) {
      // A name that occurs twice in the meta is listed twice. Example: scopes {a, b} and fields a,
      // c give the message ending "[c]".
      if (!fieldScopes.contains(fieldMeta.getName())) {
        outScopeFields.add(fieldMeta.getName());
      }
    }
    if (!outScopeFields.isEmpty()) {
      // The message is only set on failure and never cleared, so after a passing run
      // getErrorMessage returns an earlier message or null.
      errorMessage = "以下字段不在处理范围内:" + outScopeFields.toString();
      return false;
    }
    return true;
  }
}
