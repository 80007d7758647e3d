/*
 * Spring component for two Excel tasks: reading the first sheet of an uploaded workbook into lists
 * of text cells, and writing a list of beans as an .xls attachment to an HTTP response. Reading
 * formats each cell as the user would see it, through DataFormatter. Writing reads each bean
 * property by name through Spring's BeanWrapper and stores it as text.
 */
package com.mirario.eams.system.utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.apache.poi.ss.util.WorkbookUtil;
import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;
import org.springframework.stereotype.Component;

/**
 * Reads a simple one-sheet list from Excel and writes beans out as an .xls download.
 */
@Component
public class ExcelUtil {

    /**
     * The first sheet as rows of trimmed cell texts ("" when empty). The first entry holds one
     * value: the title row's texts run together, for the caller to compare with header; blank rows
     * are left out.
     */
    public List<List<Object>> getBankListByExcel(InputStream in, String fileName, String header) {
        List<List<Object>> list = new ArrayList<>();
        DataFormatter formatter = new DataFormatter();
        // WorkbookFactory detects .xls or .xlsx from the stream; try-with-resources closes the
        // workbook on every path.
        try (Workbook workbook = WorkbookFactory.create(in)) {
            Sheet sheet = workbook.getSheetAt(0);
            // The title row is the first existing row, which need not be row 0; a sheet with no
            // rows yields null here, so the result is empty.
            Row titleRow = sheet.getRow(sheet.getFirstRowNum());
            if (titleRow == null) {
                return list;
            }
            StringBuilder titles = new StringBuilder();
            // Titles are joined with no separator, e.g. cells "Name" and " Code " give "NameCode".
            titleRow.forEach(cell -> titles.append(formatter.formatCellValue(cell).trim()));
            List<Object> first = new ArrayList<>();
            first.add(titles.toString());
            list.add(first);
            // getLastCellNum is one past the last cell index, so it serves as the column count;
            // data cells to the right of the title row's last cell are ignored.
            int columns = titleRow.getLastCellNum();
            for (int r = titleRow.getRowNum() + 1; r <= sheet.getLastRowNum(); r++) {
                Row row = sheet.getRow(r);
                List<Object> values = new ArrayList<>();
                boolean blank = true;
                for (int c = 0; c < columns; c++) {
                    // Missing rows and missing cells both read as "", so every kept row has
                    // exactly columns entries.
                    String value = row == null ? "" : formatter.formatCellValue(row.getCell(c)).trim();
                    values.add(value.isEmpty() ? "" : value);
                    // A row counts as blank only if every column is empty; e.g. a row holding just
                    // a space is dropped after trimming.
                    blank &= value.isEmpty();
                }
                if (!blank) {
                    list.add(values);
                }
            }
            return list;
        } catch (IOException e) {
            // Any read failure surfaces as an unchecked exception that names the file.
            throw new IllegalArgumentException("无法读取Excel文件" + fileName, e);
        }
    }

    /**
     * Sends title.xls: the headers, then one row per bean with the given properties as text.
     */
    public void exportExcel(HttpServletResponse response, String title, String[] headers, List<?> rows, List<String> columns) throws IOException {
        try (HSSFWorkbook workbook = new HSSFWorkbook()) {
            // createSafeSheetName replaces characters Excel forbids in sheet names and shortens
            // titles that are too long.
            HSSFSheet sheet = workbook.createSheet(WorkbookUtil.createSafeSheetName(title));
            HSSFRow headerRow = sheet.createRow(0);
            for (int i = 0; i < headers.length; i++) {
                headerRow.createCell(i).setCellValue(headers[i]);
            }
            for (int r = 0; r < rows.size(); r++) {
                BeanWrapper bean = new BeanWrapperImpl(rows.get(r));
                // Data starts below the headers at row 1; headers and columns are separate lists
                // matched only by index.
                HSSFRow row = sheet.createRow(r + 1);
                for (int i = 0; i < columns.size(); i++) {
                    // BeanWrapper also accepts nested property paths; a name the bean lacks
                    // throws.
                    Object value = bean.getPropertyValue(columns.get(i));
                    row.createCell(i).setCellValue(value == null ? "" : String.valueOf(value));
                }
            }
            response.setContentType("application/vnd.ms-excel");
            // Headers are set before the body is written, since they cannot change once output is
            // committed.
            response.setHeader("Content-Disposition", ExcelUtils.attachment(title + ".xls"));
            workbook.write(response.getOutputStream());
        }
    }
}
