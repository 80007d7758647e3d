/*
 * Configures the inherited boolean stringifier so that true properties are written as "是" and
 * false ones as "否".
 */
package com.mirario.eams.infras.excel.o2w.converter;

import com.mirario.spreadsheet.mapper.o2w.converter.BooleanPropertyStringifier;

public class EamsBooleanPropertyStringifier<T> extends BooleanPropertyStringifier<T> {

  public EamsBooleanPropertyStringifier () {
    super();
    trueString("是");
    falseString("否");
  }

}
