// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.w2f.excel;

import com.mirario.spreadsheet.mapper.model.core.Cell;
import com.mirario.spreadsheet.mapper.model.core.Row;
import com.mirario.spreadsheet.mapper.model.core.Sheet;
import com.mirario.spreadsheet.mapper.model.core.Workbook;
import com.mirario.spreadsheet.mapper.w2f.WorkbookWriter;

import java.io.IOException;
import java.io.OutputStream;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

/**
 * Writes the workbook as .xlsx, every filled cell as text.
 */
public class Workbook2ExcelWriter implements WorkbookWriter {

    @Override
    public void write(Workbook workbook, OutputStream outputStream) throws IOException {
        try (XSSFWorkbook excel = new XSSFWorkbook()) {
            for (Sheet sheet : workbook.getSheets()) {
                XSSFSheet excelSheet = excel.createSheet(sheet.getName());
                for (Row row : sheet.getRows()) {
                    XSSFRow excelRow = excelSheet.createRow(row.getIndex() - 1);
                    for (int i = 0; i < row.getCells().size(); i++) {
                        Cell cell = row.getCells().get(i);
                        if (cell.getValue() != null) {
                            excelRow.createCell(i).setCellValue(cell.getValue());
                        }
                    }
                }
            }
            excel.write(outputStream);
        }
    }
}
