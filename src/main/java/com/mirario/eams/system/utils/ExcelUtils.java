package com.mirario.eams.system.utils;

import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.io.IOUtils;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * Plain POI helpers for the hand-written Excel imports and exports.
 */
public final class ExcelUtils {

    private static final Logger LOG = LoggerFactory.getLogger(ExcelUtils.class);

    private ExcelUtils() {
    }

    /**
     * The upload as a workbook (.xls or .xlsx); null, with a message added, when it is not one.
     */
    public static Workbook readExcel(MultipartFile file, List<ExcelImportResultMessage> messages) {
        try (InputStream in = file.getInputStream()) {
            // WorkbookFactory picks HSSF or XSSF from the content, not from the file name.
            return WorkbookFactory.create(in);
        } catch (IOException | RuntimeException e) {
            // Unchecked exceptions are caught as well, so content that POI rejects that way also
            // ends up as a message and a null result, which the caller must check for.
            LOG.warn("读取excel失败, file:{}", file.getOriginalFilename(), e);
            messages.add(new ExcelImportResultMessage("无法读取的Excel文件: " + file.getOriginalFilename()));
            return null;
        }
    }

    /**
     * Whether the row starts with the titles, in order (cell text trimmed); false for no row.
     */
    public static boolean checkRowTitle(List<String> titles, Row row) {
        if (row == null) {
            return false;
        }
        DataFormatter formatter = new DataFormatter();
        for (int i = 0; i < titles.size(); i++) {
            // Only the first titles.size() cells are compared, so extra cells to the right are
            // allowed. A missing cell reads as "" and matches only an empty title.
            if (!titles.get(i).equals(formatter.formatCellValue(row.getCell(i)).trim())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Whether the row is missing or all its cells show as blank text, e.g. a row that only has
     * formatting.
     */
    public static boolean isBlankRow(Row row) {
        if (row == null) {
            return true;
        }
        DataFormatter formatter = new DataFormatter();
        // Iterating a row visits only the cells that exist.
        for (Cell cell : row) {
            if (!formatter.formatCellValue(cell).trim().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * One sheet: a title row (titleMap's value for each key) and a row per content map, columns in
     * the order of keys.
     */
    public static HSSFWorkbook createExcel(List<String> keys, Map<String, String> titleMap, List<Map<String, String>> contentMapList) {
        // The caller writes and closes the workbook.
        HSSFWorkbook workbook = new HSSFWorkbook();
        HSSFSheet sheet = workbook.createSheet();
        HSSFRow titleRow = sheet.createRow(0);
        for (int i = 0; i < keys.size(); i++) {
            // A key missing from titleMap, or from a content map below, sets the cell to a null
            // string, which POI leaves blank.
            titleRow.createCell(i).setCellValue(titleMap.get(keys.get(i)));
        }
        for (int r = 0; r < contentMapList.size(); r++) {
            HSSFRow row = sheet.createRow(r + 1);
            for (int i = 0; i < keys.size(); i++) {
                row.createCell(i).setCellValue(contentMapList.get(r).get(keys.get(i)));
            }
        }
        return workbook;
    }

    /**
     * Sends the file at path as a download under its own name; a failure is only logged.
     */
    public static void downloadFile(String path, HttpServletRequest request, HttpServletResponse response) {
        File file = new File(path);
        try (InputStream in = new FileInputStream(file)) {
            response.setContentType("application/octet-stream");
            response.setHeader("Content-Disposition", attachment(file.getName()));
            IOUtils.copy(in, response.getOutputStream());
            response.flushBuffer();
        } catch (IOException e) {
            LOG.error("下载文件失败, path:{}", path, e);
        }
    }

    /**
     * Content-Disposition value for a download named fileName (UTF-8, URL-encoded).
     */
    static String attachment(String fileName) throws UnsupportedEncodingException {
        // URLEncoder turns a space into '+', which the replace turns into %20. The same encoded
        // name goes into both filename and filename*, so "a b.xls" gives filename=a%20b.xls.
        String encoded = URLEncoder.encode(fileName, "UTF-8").replace("+", "%20");
        return "attachment;filename=" + encoded + ";filename*=UTF-8''" + encoded;
    }
}
