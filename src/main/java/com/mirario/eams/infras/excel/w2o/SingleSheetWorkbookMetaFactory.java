/*
 * Builds a one-sheet WorkbookMeta by scanning the field-name row of the first sheet. For each
 * named column it attaches that column's title, field-name and prompt cells as header metas, and
 * any further sheets are not read.
 */
package com.mirario.eams.infras.excel.w2o;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.core.Sheet;
import com.mirario.spreadsheet.mapper.model.core.Workbook;
import com.mirario.spreadsheet.mapper.model.meta.FieldMetaBean;
import com.mirario.spreadsheet.mapper.model.meta.HeaderMetaBean;
import com.mirario.spreadsheet.mapper.model.meta.SheetMetaBean;
import com.mirario.spreadsheet.mapper.model.meta.WorkbookMeta;
import com.mirario.spreadsheet.mapper.model.meta.WorkbookMetaBean;

import java.util.List;

/**
 * Reads the meta of the first sheet in the layout SingleSheetWorkbookMetaBuilder writes: titles on
 * row 1, field names on row 2, prompts on row 3, data from row 4. Every column with a field name
 * becomes a field.
 */
public class SingleSheetWorkbookMetaFactory implements WorkbookMetaFactory {

    /**
     * These row indexes are one-based, matching the four rows SingleSheetWorkbookMetaBuilder
     * writes.
     */
    private static final int TITLE_ROW_INDEX = 1;
    private static final int FIELD_ROW_INDEX = 2;
    private static final int PROMPT_ROW_INDEX = 3;
    private static final int DATA_START_ROW_INDEX = 4;

    @Override
    public WorkbookMeta create(Workbook workbook) {
        // The data start row tells the reader that objects begin on row 4.
        SheetMetaBean sheetMeta = new SheetMetaBean(DATA_START_ROW_INDEX);
        Sheet sheet = workbook.getFirstSheet();
        List<Cell> fieldCells = sheet.getRow(FIELD_ROW_INDEX).getCells();
        for (int i = 0; i < fieldCells.size(); i++) {
            String field = fieldCells.get(i).getValue();
            // A column with no field name is skipped, but the later columns keep their positions:
            // cells [nameZh, null, workday] give fields at columns 1 and 3.
            if (field == null) {
                continue;
            }
            // The cell list is zero-based and columns are one-based, so list index 0 becomes
            // column 1.
            int column = i + 1;
            FieldMetaBean fieldMeta = new FieldMetaBean(field, column);
            fieldMeta.addHeaderMeta(new HeaderMetaBean(TITLE_ROW_INDEX, sheet.getRow(TITLE_ROW_INDEX).getCell(column).getValue()));
            fieldMeta.addHeaderMeta(new HeaderMetaBean(FIELD_ROW_INDEX, field));
            fieldMeta.addHeaderMeta(new HeaderMetaBean(PROMPT_ROW_INDEX, sheet.getRow(PROMPT_ROW_INDEX).getCell(column).getValue()));
            sheetMeta.addFieldMeta(fieldMeta);
        }
        WorkbookMeta workbookMeta = new WorkbookMetaBean();
        workbookMeta.addSheetMeta(sheetMeta);
        return workbookMeta;
    }

}
