// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.f2w.excel;

import com.mirario.spreadsheet.mapper.model.core.Sheet;
import com.mirario.spreadsheet.mapper.model.core.Workbook;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.DateUtil;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.joda.time.LocalDateTime;

/**
 * Reads an .xls or .xlsx file into text cells: text trimmed (blank is empty), numbers in plain
 * notation without trailing zeros, dates as yyyy-MM-dd (yyyy-MM-dd HH:mm:ss when they carry a time),
 * formulas by their cached result. Rows after the last filled one are left out.
 */
public class Excel2WorkbookReader {

    public Workbook read(InputStream inputStream) {
        try (org.apache.poi.ss.usermodel.Workbook excel = WorkbookFactory.create(inputStream)) {
            Workbook workbook = new Workbook();
            for (org.apache.poi.ss.usermodel.Sheet excelSheet : excel) {
                Sheet sheet = workbook.addSheet(new Sheet(excelSheet.getSheetName()));
                for (Row excelRow : excelSheet) {
                    for (Cell excelCell : excelRow) {
                        String value = text(excelCell, excelCell.getCellType());
                        if (value != null) {
                            sheet.getRow(excelRow.getRowNum() + 1).getCell(excelCell.getColumnIndex() + 1).setValue(value);
                        }
                    }
                }
            }
            return workbook;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String text(Cell cell, CellType type) {
        switch (type) {
            case STRING:
                return StringUtils.trimToNull(cell.getStringCellValue());
            case NUMERIC:
                if (DateUtil.isCellDateFormatted(cell)) {
                    LocalDateTime dateTime = new LocalDateTime(cell.getDateCellValue());
                    return dateTime.getMillisOfDay() == 0 ? dateTime.toLocalDate().toString() : dateTime.toString("yyyy-MM-dd HH:mm:ss");
                }
                return new BigDecimal(Double.toString(cell.getNumericCellValue())).stripTrailingZeros().toPlainString();
            case BOOLEAN:
                return String.valueOf(cell.getBooleanCellValue());
            case FORMULA:
                return text(cell, cell.getCachedFormulaResultType());
            default:
                return null;
        }
    }
}
