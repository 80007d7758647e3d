/*
 * Picks the sheet composer for view models VM from an export command.
 */
package com.mirario.eams.infras.excel.exporter;

import com.mirario.spreadsheet.mapper.o2w.Object2SheetComposer;

public interface ExportSheetComposerProvider<CMD, VM> {

    Object2SheetComposer<VM> provide(CMD exportCmd);
}
