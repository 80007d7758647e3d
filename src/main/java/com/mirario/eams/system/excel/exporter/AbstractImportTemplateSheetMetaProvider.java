/*
 * Builds the sheet layout for an import template. Subclasses supply field keys, titles and field
 * prompts for a command, and provide assembles them into a SheetMeta with fixed row positions. A
 * filled-in template shows titles, then field keys, then prompts, and user data starts below them.
 */
package com.mirario.eams.system.excel.exporter;

import com.mirario.eams.infras.excel.exporter.ExportSheetMetaProvider;
import com.mirario.eams.infras.excel.model.SheetMetaBuilder;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;

import java.util.Map;

public abstract class AbstractImportTemplateSheetMetaProvider<CMD> implements ExportSheetMetaProvider<CMD> {

    private static final int TITLE_ROW_INDEX = 1;
    private static final int FIELD_ROW_INDEX = 2;
    private static final int PROMPT_ROW_INDEX = 3;
    /**
     * Data starts on the row after the prompt row; changing any header index without moving this
     * one would make header rows and data rows overlap.
     */
    private static final int DATA_START_ROW_INDEX = 4;

    @Override
    public SheetMeta provide(CMD exportCmd) {
        SheetMetaBuilder sheetMetaBuilder = new SheetMetaBuilder();
        SheetMeta sheetMeta = sheetMetaBuilder
            .fields(getFields(exportCmd))
            .titles(getTitles(exportCmd))
            .prompts(getFieldPrompts(exportCmd))
            .titleRowIndex(TITLE_ROW_INDEX) //表头行号
            .fieldRowIndex(FIELD_ROW_INDEX) //字段行号
            .promptRowIndex(PROMPT_ROW_INDEX) //提示行号
            .dataStartRowIndex(DATA_START_ROW_INDEX) //数据开始行号
            .build();
        return sheetMeta;
    }

    protected abstract String[] getFields(CMD importCmd);
    protected abstract String[] getTitles(CMD importCmd);
    /**
     * Prompts come as a String-to-String map, unlike fields and titles, which are arrays.
     */
    protected abstract Map<String, String> getFieldPrompts(CMD importCmd);
}
