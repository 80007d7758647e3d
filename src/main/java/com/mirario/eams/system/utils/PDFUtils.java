/*
 * Static helpers built on the com.lowagie PDF library and Apache POI. wordToPDF reads a .docx and
 * rebuilds only its text as PDF: each paragraph becomes a PDF paragraph and each table a
 * PdfPTable, all in one embedded Unicode font at 11 points, so other formatting is not carried
 * over. montagePDF concatenates existing PDFs page by page. Both work on file paths the caller
 * gives.
 */
package com.mirario.eams.system.utils;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Font;
import com.lowagie.text.Paragraph;
import com.lowagie.text.pdf.BaseFont;
import com.lowagie.text.pdf.PdfCopy;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfWriter;
import com.mirario.eams.infras.font.FontConstants;
import com.mirario.eams.infras.io.ClasspathFileUtils;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

/**
 * PDF files of the white paper export: Word documents turned into PDF and PDFs merged into one.
 */
public final class PDFUtils {

    private PDFUtils() {
    }

    /**
     * Writes the text of a Word (OOXML) document, its paragraphs and tables in order, as a PDF in
     * the program's font.
     */
    public static void wordToPDF(String wordPath, String pdfPath) {
        // All three resources close in reverse order on exit, including when conversion throws.
        try (InputStream in = new FileInputStream(wordPath); XWPFDocument word = new XWPFDocument(in);
             OutputStream out = new FileOutputStream(pdfPath)) {
            byte[] fontBytes;
            // The font is read from the classpath into bytes and handed to createFont, where the
            // name's .ttf ending tells the font type.
            try (InputStream fontIn = ClasspathFileUtils.getResource(FontConstants.ARIAL_UNICODE_PATH).getInputStream()) {
                fontBytes = IOUtils.toByteArray(fontIn);
            }
            // IDENTITY_H with embedding lets any glyph the font has, Chinese included, print
            // whatever fonts the reader has installed.
            Font font = new Font(BaseFont.createFont("ArialUnicode.ttf", BaseFont.IDENTITY_H, BaseFont.EMBEDDED,
                    BaseFont.CACHED, fontBytes, null), 11);
            Document pdf = new Document();
            // The writer must be attached before open so the document's content reaches the output
            // stream.
            PdfWriter.getInstance(pdf, out);
            pdf.open();
            for (IBodyElement element : word.getBodyElements()) {
                if (element instanceof XWPFParagraph) {
                    pdf.add(new Paragraph(((XWPFParagraph) element).getText(), font));
                } else if (element instanceof XWPFTable) {
                    XWPFTable table = (XWPFTable) element;
                    // Column count is the widest row, and at least 1, because PdfPTable needs a
                    // positive number of columns; e.g. rows of 2 and 3 cells give 3.
                    int columns = 1;
                    for (XWPFTableRow row : table.getRows()) {
                        columns = Math.max(columns, row.getTableCells().size());
                    }
                    PdfPTable pdfTable = new PdfPTable(columns);
                    for (XWPFTableRow row : table.getRows()) {
                        for (XWPFTableCell cell : row.getTableCells()) {
                            pdfTable.addCell(new Paragraph(cell.getText(), font));
                        }
                        // Pads a short row with empty cells so the next row starts on a new line;
                        // e.g. a 2-cell row in a 3-column table gets one blank cell.
                        pdfTable.completeRow();
                    }
                    pdf.add(pdfTable);
                }
            }
            // Closing the document finishes the PDF and must happen before the output stream
            // closes.
            pdf.close();
        } catch (IOException e) {
            // Checked exceptions are rethrown unchecked, so callers need no throws clause.
            throw new UncheckedIOException(e);
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Appends the pages of the PDFs, in list order, into one PDF.
     */
    public static void montagePDF(List<String> pdfPaths, String targetPath) throws IOException, DocumentException {
        try (OutputStream out = new FileOutputStream(targetPath)) {
            Document document = new Document();
            // PdfCopy imports pages unchanged rather than redrawing their content.
            PdfCopy copy = new PdfCopy(document, out);
            document.open();
            for (String pdfPath : pdfPaths) {
                PdfReader reader = new PdfReader(pdfPath);
                // PdfReader numbers pages from 1, so the loop runs from 1 through the page count.
                for (int i = 1; i <= reader.getNumberOfPages(); i++) {
                    copy.addPage(copy.getImportedPage(reader, i));
                }
                // Writes out what was taken from this reader so it can be closed before the next
                // file, keeping one source open at a time.
                copy.freeReader(reader);
                reader.close();
            }
            document.close();
        }
    }
}
