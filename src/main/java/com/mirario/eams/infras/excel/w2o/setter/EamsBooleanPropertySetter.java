/*
 * Configures the inherited boolean property setter with the true and false string sets from
 * ExcelConstants.
 */
package com.mirario.eams.infras.excel.w2o.setter;

import com.mirario.eams.infras.excel.ExcelConstants;
import com.mirario.spreadsheet.mapper.w2o.setter.BooleanPropertySetter;

public class EamsBooleanPropertySetter extends BooleanPropertySetter {

  public EamsBooleanPropertySetter() {
    super(ExcelConstants.TRUE_STRINGS, ExcelConstants.FALSE_STRINGS);
  }

}
