/*
 * Fixes a one-sheet layout with titles in row 1, field names in row 2, prompts in row 3 and data
 * from row 4. It passes field, title and prompt settings through to an inner SheetMetaBuilder.
 * toWorkbookMeta builds a WorkbookMeta holding only that one sheet.
 */
package com.mirario.eams.infras.excel.model;

import com.mirario.spreadsheet.mapper.model.meta.WorkbookMeta;
import com.mirario.spreadsheet.mapper.model.meta.WorkbookMetaBean;

import java.util.Map;

public
class SingleSheetWorkbookMetaBuilder {

    private static final int TITLE_ROW_INDEX = 1;
    private static final int FIELD_ROW_INDEX = 2;
    private static final int PROMPT_ROW_INDEX = 3;
    private static final int DATA_START_ROW_INDEX = 4;

    private SheetMetaBuilder sheetMetaBuilder = new SheetMetaBuilder();

    public SingleSheetWorkbookMetaBuilder fields(String... fields) {
        sheetMetaBuilder.fields(fields);
        return this;
    }

    public SingleSheetWorkbookMetaBuilder titles(String... titles) {
        sheetMetaBuilder.titles(titles);
        return this;
    }

    public SingleSheetWorkbookMetaBuilder prompts(Map<String, String> prompts) {
        sheetMetaBuilder.prompts(prompts);
        return this;
    }

    public SingleSheetWorkbookMetaBuilder prompt(String field, String... prompts) {
        sheetMetaBuilder.prompt(field, prompts);
        return this;
    }

    /**
     * The row indexes are applied here at build time, so the fixed layout is always used; each
     * call adds a freshly built sheet meta to a new WorkbookMeta.
     */
    public WorkbookMeta toWorkbookMeta() {
        sheetMetaBuilder.fieldRowIndex(FIELD_ROW_INDEX);
        sheetMetaBuilder.promptRowIndex(PROMPT_ROW_INDEX);
        sheetMetaBuilder.titleRowIndex(TITLE_ROW_INDEX);
        sheetMetaBuilder.dataStartRowIndex(DATA_START_ROW_INDEX);
        WorkbookMeta workbookMeta = new WorkbookMetaBean();
        workbookMeta.addSheetMeta(sheetMetaBuilder.build());
        return workbookMeta;
    }

}
