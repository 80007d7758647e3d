/*
 * Renders a Word document's body as one HTML string, walking its elements in order. Paragraphs
 * become p elements, and tables become bordered tables whose cells render their paragraphs the
 * same way. Run text is escaped with jsoup, and bold is the only formatting carried over.
 */
package com.mirario.eams.qualityreport.app.teacherreport;

import org.apache.poi.xwpf.usermodel.IBodyElement;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.jsoup.nodes.Entities;

/**
 * Turns a filled Word report into the HTML shown on the page: each paragraph a p, each run a span
 * inside it, and each table cell a td holding its paragraphs (td > p > span).
 */
public class word2Html {

    public static String docxToHtmlStr(XWPFDocument doc) {
        StringBuilder html = new StringBuilder("<html><body>");
        // Body elements that are neither paragraphs nor tables are skipped, so their text does not
        // appear in the output.
        for (IBodyElement element : doc.getBodyElements()) {
            if (element instanceof XWPFParagraph) {
                appendParagraph(html, (XWPFParagraph) element);
            } else if (element instanceof XWPFTable) {
                html.append("<table border='1' style='border-collapse:collapse;'>");
                for (XWPFTableRow row : ((XWPFTable) element).getRows()) {
                    html.append("<tr>");
                    for (XWPFTableCell cell : row.getTableCells()) {
                        html.append("<td>");
                        // Only a cell's paragraphs are read, so a table nested inside a cell is
                        // left out.
                        for (XWPFParagraph paragraph : cell.getParagraphs()) {
                            appendParagraph(html, paragraph);
                        }
                        html.append("</td>");
                    }
                    html.append("</tr>");
                }
                html.append("</table>");
            }
        }
        return html.append("</body></html>").toString();
    }

    private static void appendParagraph(StringBuilder html, XWPFParagraph paragraph) {
        html.append("<p>");
        for (XWPFRun run : paragraph.getRuns()) {
            // Escaping makes characters such as < and & in the run text show as text instead of
            // markup. Each run gets its own span, even when neighbouring runs share a style.
            html.append(run.isBold() ? "<span style='font-weight:bold;'>" : "<span>")
                    .append(Entities.escape(run.text())).append("</span>");
        }
        html.append("</p>");
    }
}
