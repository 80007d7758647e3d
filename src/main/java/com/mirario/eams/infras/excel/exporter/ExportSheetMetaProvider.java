/*
 * Supplies the sheet metadata to use for an export command.
 */
package com.mirario.eams.infras.excel.exporter;

import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;

public interface ExportSheetMetaProvider<CMD> {

    SheetMeta provide(CMD exportCmd);
}
