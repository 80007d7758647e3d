/*
 * Builds the sheet layout for an export. Subclasses supply the field keys and column titles for a
 * command, and provide combines them with fixed row positions into a SheetMeta.
 */
package com.mirario.eams.system.excel.exporter;

import com.mirario.eams.infras.excel.exporter.ExportSheetMetaProvider;
import com.mirario.eams.infras.excel.model.SheetMetaBuilder;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;

public abstract class AbstractExportSheetMetaProvider<CMD> implements ExportSheetMetaProvider<CMD> {

    private static final int TITLE_ROW_INDEX = 1;
    /**
     * Data begins on the row right after the title row, so exported sheets carry a single header
     * row.
     */
    private static final int DATA_START_ROW_INDEX = 2;

    @Override
    public SheetMeta provide(CMD exportCmd) {
        SheetMetaBuilder sheetMetaBuilder = new SheetMetaBuilder();
        SheetMeta sheetMeta = sheetMetaBuilder
            .fields(getFields(exportCmd))
            .titles(getTitles(exportCmd))
            .titleRowIndex(TITLE_ROW_INDEX) //表头行号
            .dataStartRowIndex(DATA_START_ROW_INDEX) //数据开始行号
            .build();
        return sheetMeta;
    }

    protected abstract String[] getFields(CMD importCmd);
    protected abstract String[] getTitles(CMD importCmd);
}
