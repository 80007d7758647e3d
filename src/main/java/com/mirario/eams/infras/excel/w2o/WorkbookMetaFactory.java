/*
 * Declares how a WorkbookMeta is built from a given Workbook.
 */
package com.mirario.eams.infras.excel.w2o;

import com.mirario.spreadsheet.mapper.model.core.Workbook;
import com.mirario.spreadsheet.mapper.model.meta.WorkbookMeta;

public interface WorkbookMetaFactory {

  WorkbookMeta create(Workbook workbook);

}
