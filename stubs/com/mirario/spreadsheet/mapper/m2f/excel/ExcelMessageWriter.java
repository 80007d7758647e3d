// Stand-in for the maker's Excel mapping library (com.mirario.spreadsheet), written from its callers on Apache POI.
package com.mirario.spreadsheet.mapper.m2f.excel;

import com.mirario.spreadsheet.mapper.m2f.MessageWriter;
import com.mirario.spreadsheet.mapper.model.msg.Message;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.ClientAnchor;
import org.apache.poi.ss.usermodel.Comment;
import org.apache.poi.ss.usermodel.CreationHelper;
import org.apache.poi.ss.usermodel.Drawing;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;

/**
 * Writes a copy of the uploaded file (same format) with each message as a comment on its cell;
 * a message without column goes to the row's first cell, one without row to the sheet's first cell.
 * Messages on one cell share one comment, one per line.
 */
public class ExcelMessageWriter implements MessageWriter {

    private final InputStream originalFile;

    public ExcelMessageWriter(InputStream originalFile) {
        this.originalFile = originalFile;
    }

    @Override
    public void write(Collection<Message> messages, OutputStream outputStream) {
        try (Workbook workbook = WorkbookFactory.create(originalFile)) {
            Map<Cell, List<String>> texts = new LinkedHashMap<>();
            for (Message message : messages) {
                Sheet sheet = workbook.getSheetAt(message.getSheetIndex() - 1);
                int rowIndex = message.getRowIndex() == null ? 0 : message.getRowIndex() - 1;
                int columnIndex = message.getColumnIndex() == null ? 0 : message.getColumnIndex() - 1;
                Row row = sheet.getRow(rowIndex) != null ? sheet.getRow(rowIndex) : sheet.createRow(rowIndex);
                Cell cell = row.getCell(columnIndex) != null ? row.getCell(columnIndex) : row.createCell(columnIndex);
                texts.computeIfAbsent(cell, c -> new ArrayList<>()).add(message.getMessage());
            }
            CreationHelper helper = workbook.getCreationHelper();
            for (Map.Entry<Cell, List<String>> entry : texts.entrySet()) {
                Cell cell = entry.getKey();
                Sheet sheet = cell.getSheet();
                Drawing<?> drawing = sheet.getDrawingPatriarch() != null ? sheet.getDrawingPatriarch() : sheet.createDrawingPatriarch();
                ClientAnchor anchor = helper.createClientAnchor();
                anchor.setCol1(cell.getColumnIndex() + 1);
                anchor.setCol2(cell.getColumnIndex() + 4);
                anchor.setRow1(cell.getRowIndex());
                anchor.setRow2(cell.getRowIndex() + 3);
                cell.removeCellComment();
                Comment comment = drawing.createCellComment(anchor);
                comment.setString(helper.createRichTextString(String.join("\n", entry.getValue())));
                cell.setCellComment(comment);
            }
            workbook.write(outputStream);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
