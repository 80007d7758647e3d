/*
 * Fills a Word (XWPF) document in place from two inputs: textMap gives values for ${key}
 * placeholders, and tableList gives lists of row maps for data tables. getBuild drives the work.
 * It first rewrites placeholder runs in body paragraphs through changeValue. It then sorts each
 * table by its text and sends it to eachTable (placeholders and ${image…} cells), createCells (two
 * fixed tables that grow columns to the right) or insertTable (tables marked {key} that grow rows
 * downward). createCells takes each row's values from getCellList or getCellListForFourOne, while
 * insertTable appends and removes rows with createRow and writes them through createRowData, which
 * picks columns with getCorrectCellList or getCellListForTrainListTotal. Several helpers re-read
 * table.getText() to decide layout, and ratio cells come from the injected getParamData, so the
 * instance methods need the Spring-managed bean.
 */
package com.mirario.eams.qualityreport.app.getDataUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTP;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTPPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblWidth;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTVerticalJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STTblWidth;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STVerticalJc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring bean. The non-static helpers that build ratio cells call getParamData, which only the
 * container injects, so an instance made with new has a null field there. Apart from that field
 * the class keeps no state between calls; each getBuild call works only on the document and maps
 * passed to it.
 */
@Component
public class WordUtils {

    /**
     * Used only for ratio cells: getCellList's third row and the ratio columns in
     * getCorrectCellList pass a count and its base to getCalculationResult and put the returned
     * BigDecimal straight into the cell.
     */
    @Autowired
    protected GetParamData getParamData;

    /**
 * 替换文档中的占位符并填充表格
 *
 * @param doc
 */
public void getBuild(Map<String, String> textMap, Map<String, Object> tableList, XWPFDocument doc) {
    // 替换段落内容
    String str = "${";
    // This heading text does two jobs: a table whose text contains it is handled as the
    // column-growing doctoral table, and the same string is the key under which tableList must
    // hold that table's list.
    String zybjgl = "博士学位授权一级学科点数";
    // Body paragraphs are handled before tables. A placeholder is replaced only when its whole
    // ${key} sits inside one run; if the text is split across runs, the run holding "${" still has
    // a "$" after replacement, and changeValue turns that whole run into "--".
    List<XWPFParagraph> allParagraph = doc.getParagraphs();
        for (XWPFParagraph paragraph : allParagraph) {
            // Paragraphs whose combined text holds no "${" are skipped without looking at their
            // runs.
            if (null != paragraph && paragraph.getText().contains(str)) {
                List<XWPFRun> runs = paragraph.getRuns();
                for (XWPFRun run : runs) {
                    if (run.text().contains(str)) {
                        // Position 0 is the run's first text segment, so only the run's text
                        // changes and its formatting properties stay as they were.
                        run.setText(changeValue(run.toString(), textMap), 0);
                    }
                }
            }
        }
        // Each table takes exactly one branch, tested in order. Any "${" placeholder wins over the
        // two fixed headings, and the generic {key} rule is reached only when none of the earlier
        // texts is present.
        List<XWPFTable> allTable = doc.getTables();
        for (XWPFTable table : allTable) {
            if (table.getText().contains(str)) {
                List<XWPFTableRow> rows = table.getRows();
                // 遍历表格并替换模板
                eachTable(rows, textMap);
            //判断是否为博士学位授权一级学科点数
            } else if (table.getText().contains(zybjgl)) {
                try {
                    // The cast checks only that the value is a List; a map of the wrong shape
                    // fails later inside createCells with a ClassCastException, which the catch
                    // below handles.
                    List<Map<String, String>> list = (List<Map<String, String>>) tableList.get(zybjgl);
                    if (null != list && list.size() > 0) {
                        // bt = 1 makes createCells add one column beyond the list size, for the
                        // closing entry ("总计", a sum or "/") that getCellList appends to every
                        // row.
                        createCells(table, list,1);
                    }
                } catch (Exception e) {
                    // Printing and carrying on means a bad list for one table leaves the other
                    // tables to be filled, though this table may already be partly changed.
                    e.printStackTrace();
                }
            //判断是否为专业平均实践教学环节学分比例
            } else if (table.getText().contains("专业平均实践教学环节学分比例")){
                try {
                    // This table's list is looked up under get_major_credit_program rather than
                    // under its heading. bt = 0 adds no total column, which matches
                    // getCellListForFourOne because it appends no total.
                    List<Map<String, String>> list = (List<Map<String, String>>) tableList.get("get_major_credit_program");
                    if (null != list && list.size() > 0) {
                        createCells(table, list,0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                //判断是否为未知数量的表格
                if (table.getText().contains("{")) {
                    // The list key is the text between the first "{" and the last "}" of the whole
                    // table, so "{train_list}" gives paramlist "train_list". A table should carry
                    // one marker only, because text spanning two markers becomes a single key.
                    // These lines run outside the try, so when no "}" follows the first "{" the
                    // substring exception leaves getBuild.
                    int begin = table.getText().indexOf("{");
                    int last = table.getText().lastIndexOf("}");
                    String paramlist = table.getText().substring(begin + 1, last);
                    try {
                        // The lookup and cast sit inside the try, so a value of the wrong type is
                        // printed instead of stopping the remaining tables.
                        List<Map<String, String>> list = (List<Map<String, String>>) tableList.get(paramlist);
                        if (null != list && list.size() > 0) {
                            insertTable(table, list);
                        } else {
                            // With nothing to show, the last row (the row insertTable treats as
                            // the marker row) is dropped, leaving only the header rows and no
                            // "{key}" text in the output.
                            table.removeRow(table.getRows().size() - 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * True when any "$" is left in the text, even a lone currency sign; changeValue uses this to
     * blank out unresolved placeholders.
     */
    private static boolean checkText(String text) {
        boolean check = false;
        if (text.indexOf("$") != -1) {
            check = true;
        }
        return check;
    }

    /**
     * Replaces placeholders cell by cell in a table that contains "${". A cell whose text contains
     * "${image" goes whole to insertImage; every other cell has its runs rewritten with
     * changeValue, the same way getBuild treats body paragraphs.
     */
    private static void eachTable(List<XWPFTableRow> rows,
                                  Map<String, String> textMap) {
        String str = "${";
        String imgStr = "${image";
        for (XWPFTableRow row : rows) {
            List<XWPFTableCell> cells = row.getTableCells();
            for (XWPFTableCell cell : cells) {
                // The image test comes first because an image placeholder also contains "${" and
                // would otherwise be turned into text or into "--".
                if (cell.getText().contains(imgStr)) {
                    //插入图片
                    List<XWPFParagraph> paragraphListTable = cell.getParagraphs();
                    // The map key is the cell's entire text, braces included, so textMap needs an
                    // entry spelled exactly like the cell, and the cell should hold nothing else.
                    // A miss gives a null path, and insertImage then leaves the cell as it is.
                    String imageUrl = textMap.get(cell.getText());
                    insertImage(cell.getText(), paragraphListTable, imageUrl);
                } else {
                    //插入文字
                    List<XWPFParagraph> paragraphs = cell.getParagraphs();
                    for (XWPFParagraph paragraph : paragraphs) {
                        List<XWPFRun> runs = paragraph.getRuns();
                        for (XWPFRun run : runs) {
                            // Runs without "${" are not touched, so the tail of a placeholder that
                            // sits in its own run stays visible.
                            if( run.text().contains(str)) {
                                run.setText(changeValue(run.toString(), textMap), 0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Widens one of the two fixed tables to the right. Every existing row gets list.size()+bt new
     * cells, and each row is then filled from its own row index, with column j (j ≥ 1) taking
     * element j-1 of that row's list. Column 0 keeps the label already in the table, so the fill
     * expects each row to start with exactly one label cell. Widths are set in fixed units so the
     * table keeps its total width however many columns are added.
     */
    private void createCells(XWPFTable table, List<Map<String, String>> list, int bt) {
        // num is the row count before widening; the new columns are added to exactly these rows.
        int num = table.getRows().size();
        // The table width is overwritten here, so the table's properties are expected to already
        // contain a width element to update.
        CTTblPr tblPr = table.getCTTbl().getTblPr();
        // DXA means widths are given in twentieths of a point (1440 per inch), the unit used by
        // every width set below.
        tblPr.getTblW().setType(STTblWidth.DXA);
        int pageWidth = 0;
        int firstCell = 0;
        int cellWidth = 0;
        // With no rows there is nothing to widen, so the widths stay 0 and the loops below do
        // nothing.
        if(num!=0) {
            if (table.getText().contains("博士学位授权一级学科点数")) {
                pageWidth = 14200;
                firstCell = 4500;
                tblPr.getTblW().setW(new BigInteger("14200"));
                // The remaining width is split evenly, with integer division, over the data
                // columns plus the total column. Six subjects give (14200 - 4500) / 7 = 1385 per
                // column, and the 5 left over are not assigned to any column.
                cellWidth = (pageWidth-firstCell)/(list.size()+1);
            } else if (table.getText().contains("专业平均实践教学环节学分比例")) {
                pageWidth = 8550;
                firstCell = 2400;
                tblPr.getTblW().setW(new BigInteger("8550"));
                // There is no total column here, so the width is divided by the list size alone: 3
                // subject groups give (8550 - 2400) / 3 = 2050. getBuild only calls this with a
                // non-empty list, which keeps the divisor above zero.
                cellWidth = (pageWidth-firstCell)/list.size();
            }
        }

        // 创建空的列
        for (int n = 0; n < num; n++) {
            XWPFTableRow tableRow = table.getRow(n);
            // Cells are appended after the existing ones. With one label cell, 3 subjects and bt =
            // 1, each row ends up with 1 + 4 = 5 cells.
            for (int m = 0; m < list.size()+bt; m++) {
                tableRow.createCell();
            }
        }
        // 填充内容
        for (int i = 0; i < table.getRows().size(); i++) {
            XWPFTableRow newRow = table.getRow(i);
            List<XWPFTableCell> cells = newRow.getTableCells();
            List colList;
            // The value builder is chosen again from the table text for every row, so the heading
            // text must still be in the table after it is widened.
            if(table.getText().contains("博士学位授权一级学科点数")){
                colList = getCellList(i, list);
            } else {
                colList = getCellListForFourOne(i, list);
            }
            for (int j = 0; j < cells.size(); j++) {
                XWPFTableCell cell = cells.get(j);
                //设置单元格宽度类型
                CTTcPr tcPr = cell.getCTTc().addNewTcPr();
                CTTblWidth cellw = tcPr.addNewTcW();
                cellw.setType(STTblWidth.DXA);
                //设置垂直居中
                CTVerticalJc va=tcPr.addNewVAlign();
                va.setVal(STVerticalJc.CENTER);
                //设置水平居中
                CTTc cttc = cell.getCTTc();
                // Horizontal centring is written on the cell's first paragraph, so each cell must
                // already hold at least one paragraph or get(0) throws, which getBuild's catch
                // then prints.
                CTP ctp=cttc.getPList().get(0);
                CTPPr pPr=ctp.addNewPPr();
                CTJc hva=pPr.addNewJc();
                hva.setVal(STJc.CENTER);
                //设置固定单元格宽度
                if (j > 0 && j < cells.size()) {
                    newRow.getCell(j).getCTTc().addNewTcPr().addNewTcW().setW(BigInteger.valueOf(cellWidth));
                } else {
                    newRow.getCell(0).getCTTc().addNewTcPr().addNewTcW().setW(BigInteger.valueOf(firstCell));
                }
                // Only data columns are written: j = 0 is skipped, and column j reads element j-1.
                // A row list shorter than the data columns leaves the trailing cells blank, and an
                // empty list, which getCellListForFourOne returns for row 4 and beyond, leaves the
                // whole row's data cells unwritten.
                if (colList.size() > 0 && colList.size() >= j && j > 0) {
                    if (null != colList.get(j - 1)) {
                        // Row 0 is the header. Its names go into a new bold run on the existing
                        // paragraph instead of through cell.setText, so they appear bold as well
                        // as centred.
                        if (i == 0) {
                            XWPFParagraph cellParagraphC = cell.getParagraphs().get(0);
                            cellParagraphC.setAlignment(ParagraphAlignment.CENTER);
                            //表头加粗
                            XWPFRun cellParagraphRunC = cellParagraphC.createRun();
                            cellParagraphRunC.setBold(true);
                            cellParagraphRunC.setText(String.valueOf(colList.get(j-1)));
                        } else {
                            // Body rows are written as plain, non-bold text; centring comes from
                            // the paragraph properties set above.
                            cell.setText(String.valueOf(colList.get(j - 1)));
                        }
                    } else {
                        // A null entry shows as "0". In the header row this happens for a missing
                        // SUBJECTSORTNAME, and that cell is then written unbolded.
                        cell.setText("0");
                    }
                }
            }
        }
    }

    /**
     * Grows a {key} table downward, one row per list entry. The last row (the marker row) is
     * removed, and data rows are written from the position it held, with column 0 numbered 1, 2, …
     * except for the three tables that createRowData fills without a sequence column. Four tables
     * show at most the first five and last five entries with a merged separator row between them,
     * and train_discuss_list gets a totals row at the end.
     */
    private void insertTable(XWPFTable table, List<Map<String, String>> list) {
        // row is the second-to-last row, the one just above the marker row, and createRow copies
        // its cell count so new rows match the data columns. The table therefore needs at least
        // two rows.
        int row = table.getRows().size() - 2;
        // 创建空行
        for (int i = 0; i < list.size(); i++) {
            // Every appended row has the same cell count, copied from row index `row`.
            createRow(row,table);
        }
        // New rows are appended at the end, so newRows equals the original row count. A 3-row
        // table with a 4-entry list now has 7 rows, and newRows = 3.
        int newRows = table.getRows().size() - list.size();
        // 删除原模板的最后一行
        table.removeRow(newRows-1);
        // These four tables are shortened when long. These checks, and the later ones in
        // createRowData and getCorrectCellList, read table.getText() after the marker row is gone,
        // so they rely on that text still reporting the key.
        if (table.getText().contains("get_per_major_teacher_situation")
        || table.getText().contains("get_major_experience_teacher_situation")
        || table.getText().contains("get_graduate_exercise_situation")
        || table.getText().contains("get_per_major_register_stu_situation")){
            // head is the number of entries kept at each end when the list is longer than five.
            Integer head = 5;
            int delStart = 0;
            int delEnd = 0;
            // Lists of five or fewer skip the shortening and are written in full further down.
            if(list.size()>head) {
                for (int i = 0; i < head; i++) {
                    // The first five entries go into rows newRows-1 to newRows+3 with bt = 0,
                    // numbered 1 to 5.
                    createRowData(table,list,newRows,i,0);
                }
                // delStart works out to newRows + 5, the first row after the separator row at
                // newRows + 4. Rows from here up to delEnd (exclusive) are the unused middle rows
                // to delete.
                delStart = newRows+4-1+1+1;
                // One more empty row is appended at the end, so there are list.size() + 1 blank
                // rows after the header; the extra row makes room for the separator without losing
                // a data row.
                createRow(newRows+4,table);
                if (table.getText().contains("get_per_major_teacher_situation")) {
                    // The separator is row newRows + 4, the sixth appended row, and its cells from
                    // 0 to toCell are joined into one. Each range covers the sequence column plus
                    // the columns getCorrectCellList returns for that table (11, 7, 9 and 7
                    // values), so the separator spans the full row. The row must have at least
                    // toCell + 1 cells, which it gets from the copied column count.
                    mergeCellsHorizontal(table, newRows+4, 0, 11);
                } else if (table.getText().contains("get_major_experience_teacher_situation")) {
                    mergeCellsHorizontal(table, newRows+4, 0, 7);
                } else if (table.getText().contains("get_graduate_exercise_situation")) {
                    mergeCellsHorizontal(table, newRows+4, 0, 9);
                } else if (table.getText().contains("get_per_major_register_stu_situation")) {
                    mergeCellsHorizontal(table, newRows+4, 0, 7);
                } else {
                    mergeCellsHorizontal(table, newRows+4, 0, 7);
                }
                // For more than ten entries, only the last five are written. j starts at size - 5,
                // and with bt = 1 entry j lands on row newRows + j, one row below where it would
                // go without the separator. For 12 entries this writes entries 7 to 11 into rows
                // newRows + 7 to newRows + 11, numbered 8 to 12.
                if(list.size()-head>head){
                    for (int j = list.size()-head; j < list.size(); j++) {
                        createRowData(table,list,newRows,j,1);
                    }
                    // delEnd is the first row written for the tail, newRows + size - 5. With 12
                    // entries, rows newRows + 5 and newRows + 6 were left blank because entries 5
                    // and 6 were skipped, and both lie in [delStart, delEnd).
                    delEnd = newRows+(list.size()-head+1)-1;
                } else {
                    // For six to ten entries, every remaining entry goes after the separator from
                    // row newRows + 5 on, and delEnd equals delStart, so nothing is deleted. With
                    // 8 entries the table shows rows 1 to 5, the separator, then rows 6 to 8.
                    for (int j = head; j < list.size(); j++) {
                        createRowData(table,list,newRows,j,1);
                    }
                    delEnd = newRows+head+1-1;
                }
                // Deletion always happens at index delStart. Each removal shifts the later rows
                // up, and decrementing both i and delEnd keeps i in place while the range shrinks.
                // Exactly delEnd - delStart rows go: size - 10 in general, so 2 for 12 entries.
                for (int i = delStart; i < delEnd; i++) {
                    table.removeRow(i);
                    delEnd--;
                    i--;
                }
            }  else {
                // 添加所有新行
                for (int j = 0; j < list.size(); j++) {
                    // Short lists: each entry gets its own row from newRows-1 on, numbered 1 to
                    // list.size().
                    createRowData(table, list, newRows, j, 0);
                }
            }
        } else if (table.getText().contains("train_discuss_list")) {
            // One extra row is appended for the totals, so the table ends with list.size() + 1
            // blank rows.
            createRow(row,table);
            // The bound is inclusive. i = list.size() is past the list, so createRowData fills
            // that last row from getCellListForTrainListTotal. With 3 departments, rows 1 to 3
            // hold data and the fourth row holds the totals, with its first cell numbered 4 and
            // its second showing "总计".
            for (int i = 0; i <= list.size(); i++) {
                createRowData(table,list,newRows,i,0);
            }
        } else {
            // 添加所有新行
            for (int i = 0; i < list.size(); i++) {
                // All other tables get one row per entry, numbered from 1 unless the table is one
                // of createRowData's three unnumbered tables.
                createRowData(table,list,newRows,i,0);
            }
        }
    }

    /**
     * Writes list entry i, or the totals row when i is past the end, into row newRows + i - 1 +
     * bt. Every cell is centred both ways and then filled, and a null value or a column beyond the
     * row list shows "0".
     */
    private void createRowData(XWPFTable table,List<Map<String, String>> list,int newRows,int i,int bt){
        // bt moves the target one row down, past the separator row that insertTable puts after the
        // first five entries. With bt = 0, entry 0 lands on newRows - 1, the index the removed
        // marker row used to have.
        XWPFTableRow newRow = table.getRow(newRows + i -1 + bt);
        List<XWPFTableCell> cells = newRow.getTableCells();
        List colList = new ArrayList<>();
        // Only the train_discuss_list path asks for i = list.size(); getCellListForTrainListTotal
        // then sums the whole list.
        if(i>=list.size()){
            colList = getCellListForTrainListTotal(list);
        } else {
            // 这个是行
            colList = getCorrectCellList(table.getText(), list.get(i));
        }
        for (int j = 0; j < cells.size(); j++) {
            XWPFTableCell cell = cells.get(j);
            //设置垂直居中
            CTTc cttc = cell.getCTTc();
            CTTcPr ctPr= cttc.addNewTcPr();
            ctPr.addNewVAlign().setVal(STVerticalJc.CENTER);
            //设置水平居中
            CTP ctp=cttc.getPList().get(0);
            CTPPr pPr=ctp.addNewPPr();
            CTJc hva=pPr.addNewJc();
            hva.setVal(STJc.CENTER);
            // These three tables have no sequence column, so column j shows element j of the row
            // list. A train_list row, for example, fills its first four cells from TRANNAME, TYPE,
            // COUNT and PERSONCOUNT.
            if (table.getText().contains("get_resource_stu_situation")
                    || table.getText().contains("train_list")
                    || table.getText().contains("get_college_education_base")) {
                // Cells beyond the end of colList are filled with "0".
                if (colList.size() > 0 && colList.size() > j) {
                    if (null != colList.get(j)) {
                        cell.setText(String.valueOf(colList.get(j)));
                    } else {
                        cell.setText("0");
                    }
                } else {
                    cell.setText("0");
                }
            } else {
                // The other tables number their rows in column 0 with the 1-based list index, so
                // the tail rows of a shortened table keep their true positions.
                if (j == 0) {
                    cell.setText((i + 1) + "");
                } else {
                    // Column j shows element j - 1. With a 10-value list, a 12-cell row shows the
                    // values in cells 1 to 10 and "0" in cell 11.
                    if (colList.size() > 0 && colList.size() >= j) {
                        if (null != colList.get(j - 1)) {
                            cell.setText(String.valueOf(colList.get(j - 1)));
                        } else {
                            cell.setText("0");
                        }
                    } else {
                        cell.setText("0");
                    }
                }
            }
        }
    }

    /**
     * 插入表格的行
     * @param row
     * @param table
     */
    private static void createRow(int row,XWPFTable table){
        // Appends one empty row at the bottom of the table, both in the underlying XML and in the
        // row list.
        CTTbl ctTbl = table.getCTTbl();
        // The cell count is copied from row `row` when that row exists. Otherwise the index itself
        // is used as the count, so asking for row 5 of a 3-row table gives a 5-cell row.
        int sizeCol = ctTbl.sizeOfTrArray() > row ? ctTbl.getTrArray(row).sizeOfTcArray() : row;
        // addNewTr places the new row after all existing rows, which is why insertTable finds new
        // rows at the highest indexes.
        XWPFTableRow tabRow = new XWPFTableRow(ctTbl.addNewTr(), table);
        if (sizeCol > 0) {
            for (int i = 0; i < sizeCol; i++) {
                tabRow.createCell();
            }
        }
        List<XWPFTableRow> tableRows = table.getRows();
        // The wrapper is also added to table.getRows(), where insertTable's later getRow calls by
        // index expect to find it.
        tableRows.add(tabRow);
    }

    /**
     * Joins cells fromCell through toCell of one row, both ends included, by marking the first
     * cell RESTART and the rest CONTINUE. Merging 0 to 7 joins 8 cells, so the row needs at least
     * toCell + 1 cells.
     */
    private void mergeCellsHorizontal(XWPFTable table, int row, int fromCell, int toCell) {
        for (int cellIndex = fromCell; cellIndex <= toCell; cellIndex++) {
            XWPFTableCell cell = table.getRow(row).getCell(cellIndex);
            if ( cellIndex == fromCell ) {
                // The first merged cell is set with RESTART merge value
                cell.getCTTc().addNewTcPr().addNewHMerge().setVal(STMerge.RESTART);
            } else {
                // Cells which join (merge) the first one, are set with CONTINUE
                cell.getCTTc().addNewTcPr().addNewHMerge().setVal(STMerge.CONTINUE);
            }
        }
    }

    /**
     * Builds the values for row i of the doctoral table: one entry per list map in list order,
     * then one closing entry for the total column. Row 0 holds names, row 1 MAJORCOUNT, row 2 each
     * MAJORCOUNT's ratio, rows 3 to 6 the four flow-station counts, and row 7 and any later row
     * IMPORTANTSUBJECTCOUNT. A missing count counts as 0, and a value that is not an integer
     * throws NumberFormatException, which getBuild catches.
     */
    private List getCellList(int i, List<Map<String, String>> maps) {
        List cellList = new ArrayList<>();

        Integer doctorOneTotal = 0;
        Integer doctorTwoTotal = 0;
        Integer masterOneTotal = 0;
        Integer masterTwoTotal = 0;
        Integer importantTwoTotal = 0;

        if (i == 0) {
            for (int j = 0; j < maps.size(); j++) {
               // Names are not parsed, so a missing SUBJECTSORTNAME stays null and createCells
               // shows "0" for it.
               cellList.add(maps.get(j).get("SUBJECTSORTNAME"));
            }
            cellList.add("总计");
        } else if (i == 1) {
            Integer majorCountTotal = 0;
            for (int j = 0; j < maps.size(); j++) {
                Integer majorCount = Integer.parseInt(getSingleParam(maps.get(j).get("MAJORCOUNT")));
                majorCountTotal += majorCount;
                cellList.add(majorCount);
            }
            //总计
            cellList.add(majorCountTotal);
        } else if (i == 2) {
            // The total is summed in a first pass because each ratio needs it as its base. With
            // counts 2, 3 and 5 the calls receive (2, 10), (3, 10) and (5, 10), and the total
            // column shows "/" instead of a ratio.
            Integer majorCountTotal = 0;
            for (int j = 0; j < maps.size(); j++) {
                Integer majorCount = Integer.parseInt(getSingleParam(maps.get(j).get("MAJORCOUNT")));
                majorCountTotal += majorCount;
            }
            for (int j = 0; j < maps.size(); j++) {
                Integer majorCount = Integer.parseInt(getSingleParam(maps.get(j).get("MAJORCOUNT")));
                BigDecimal ratio = getParamData.getCalculationResult(majorCount, majorCountTotal);
                cellList.add(ratio);
            }
            //总计
            cellList.add("/");
        } else if (i == 3) {
            for (int j = 0; j < maps.size(); j++) {
                Integer doctorOne = Integer.parseInt(getSingleParam(maps.get(j).get("DOCTORFLOWONELEVEL")));
                doctorOneTotal = doctorOneTotal + doctorOne;
                cellList.add(doctorOne);
            }
            cellList.add(doctorOneTotal);
        } else if (i == 4) {
            for (int j = 0; j < maps.size(); j++) {
                Integer doctorTwo = Integer.parseInt(getSingleParam(maps.get(j).get("DOCTORFLOWTWOLEVEL")));
                doctorTwoTotal = doctorTwoTotal + doctorTwo;
                cellList.add(doctorTwo);
            }
            cellList.add(doctorTwoTotal);
        } else if (i == 5) {
            for (int j = 0; j < maps.size(); j++) {
                Integer masterOne = Integer.parseInt(getSingleParam(maps.get(j).get("MASTERFLOWONELEVEL")));
                masterOneTotal = masterOneTotal + masterOne;
                cellList.add(masterOne);
            }
            cellList.add(masterOneTotal);
        } else if (i == 6) {
            for (int j = 0; j < maps.size(); j++) {
                Integer masterTwo = Integer.parseInt(getSingleParam(maps.get(j).get("MASTERFLOWTWOLEVEL")));
                masterTwoTotal = masterTwoTotal + masterTwo;
                cellList.add(masterTwo);
            }
            cellList.add(masterTwoTotal);
        } else {
            // Every row index above 6 lands here, so extra rows below row 7 repeat the same
            // counts.
            for (int j = 0; j < maps.size(); j++) {
                Integer important = Integer.parseInt(getSingleParam(maps.get(j).get("IMPORTANTSUBJECTCOUNT")));
                importantTwoTotal = importantTwoTotal + important;
                cellList.add(important);
            }
            cellList.add(importantTwoTotal);
        }
        return cellList;
    }

    /**
     * Row values for the practical-credit table: row 0 is SUBJECTSORT, row 1 MAJORCOUNT as an
     * integer, and rows 2 and 3 AVGSCORE and RATIO as doubles. There is no total entry, which
     * matches bt = 0 in createCells. Any row past 3 gets an empty list, which leaves that row's
     * data cells unwritten.
     */
    private List getCellListForFourOne(int i, List<Map<String, String>> maps) {
        List cellList = new ArrayList<>();
        if (i == 0) {
            for (int j = 0; j < maps.size(); j++) {
                cellList.add(maps.get(j).get("SUBJECTSORT"));
            }
        } else if (i == 1) {
            for (int j = 0; j < maps.size(); j++) {
                Integer majorCount = Integer.parseInt(getSingleParam(maps.get(j).get("MAJORCOUNT")));
                cellList.add(majorCount);
            }
        } else if (i == 2) {
            for (int j = 0; j < maps.size(); j++) {
                // Parsing to double changes how values print: "12.50" becomes 12.5, "20" becomes
                // 20.0, and a missing value prints as 0.0. A non-numeric value throws
                // NumberFormatException, which getBuild catches.
                double avgScore = Double.parseDouble(getSingleParam(maps.get(j).get("AVGSCORE")));
                cellList.add(avgScore);
            }
        } else if (i == 3) {
            for (int j = 0; j < maps.size(); j++) {
                double ratio = Double.parseDouble(getSingleParam(maps.get(j).get("RATIO")));
                cellList.add(ratio);
            }
        }
        return cellList;
    }

    /**
     * Turns a missing value into "0" so that Integer.parseInt and Double.parseDouble get a number;
     * it never returns null.
     */
    private static String getSingleParam(Object value) {
        String result = "0";
        if (value != null) {
            result = value.toString();
        }
        return result;
    }

    //生成总计的list
    private List getCellListForTrainListTotal(List<Map<String, String>> maps) {
        // Builds the totals row for train_discuss_list: "总计", then the sums of the same six
        // counts, in the same order, that getCorrectCellList puts after DEPARTNAME, so each total
        // sits under its column. Seven values in all, matching a data row. An empty list returns
        // an empty list.
        List list = new ArrayList<>();
        if (null != maps && maps.size() > 0) {
            Integer innertotalTotal = 0;
            Integer innerlowage35Total = 0;
            Integer doctorcountTotal = 0;
            Integer mastercountTotal = 0;
            Integer outtotalTotal = 0;
            Integer outblowage35Total = 0;
            list.add("总计");
            for (int j = 0; j < maps.size(); j++) {
                // A missing count adds 0; a value that is not an integer throws
                // NumberFormatException, which getBuild catches.
                Integer innertotal = Integer.parseInt(getSingleParam(maps.get(j).get("INNERTOTAL")));
                Integer innerlowage35 = Integer.parseInt(getSingleParam(maps.get(j).get("INNERLOWAGE35")));
                Integer doctorcount = Integer.parseInt(getSingleParam(maps.get(j).get("DOCTORCOUNT")));
                Integer mastercount = Integer.parseInt(getSingleParam(maps.get(j).get("MASTERCOUNT")));
                Integer outtotal = Integer.parseInt(getSingleParam(maps.get(j).get("OUTTOTAL")));
                Integer outblowage35 = Integer.parseInt(getSingleParam(maps.get(j).get("OUTBLOWAGE35")));
                innertotalTotal += innertotal;
                innerlowage35Total += innerlowage35;
                doctorcountTotal += doctorcount;
                mastercountTotal += mastercount;
                outtotalTotal += outtotal;
                outblowage35Total += outblowage35;
            }
            list.add(innertotalTotal);
            list.add(innerlowage35Total);
            list.add(doctorcountTotal);
            list.add(mastercountTotal);
            list.add(outtotalTotal);
            list.add(outblowage35Total);
        }
        //总计
        return list;
    }

    /**
     * Maps one row map to the cell values of one table row, choosing the columns by which {key}
     * markers appear in tableText. The blocks are separate ifs, so a text holding two markers gets
     * both column sets back to back, and a text with none gets an empty list. Most values pass
     * through as they are, null included, and createRowData shows null as "0". Ratio columns are
     * computed by getParamData.
     */
    private List getCorrectCellList(String tableText, Map<String, String> major) {
        List list = new ArrayList<>();
        String jxdwxkzy =  "{new_teacher_department_major_view}";
        // Markers here include their braces, while insertTable and createRowData test the bare
        // key, so the table must contain the full {key} form for these columns to appear. This
        // block yields 8 values; with the sequence column the row has 9 cells.
        if (tableText.contains(jxdwxkzy)) {
            //教学单位
            Object departmentName = major.get("DEPARTMENTNAME");
            list.add(departmentName);
            //有学科专业数
            Object majorCount = major.get("MAJORCOUNT");
            list.add(majorCount);
            //博士后科研流动站数
            Object flowStation = major.get("DOCTORFLOWSTATION");
            list.add(flowStation);
            //博士流动站一级学科点数
            Object doctorOne = major.get("DOCTORFLOWONELEVEL");
            list.add(doctorOne);
            //博士流动站二级学科点数
            Object doctorTwo = major.get("DOCTORFLOWTWOLEVEL");
            list.add(doctorTwo);
            //硕士流动站一级学科点数
            Object masterOne = major.get("MASTERFLOWONELEVEL");
            list.add(masterOne);
            //硕士流动站二级学科点数
            Object masterTwo = major.get("MASTERFLOWTWOLEVEL");
            list.add(masterTwo);
            //国家重点或省“重中之重”学科点数
            Object important = major.get("IMPORTANTSUBJECTCOUNT");
            list.add(important);
        }
        String gdwjsbks = "{get_teacherDepartment_situation}";
        // Eleven values; each ratio follows its count and uses TOTAL as its base, with the raw map
        // values (possibly null) passed to getCalculationResult unchanged.
        if (tableText.contains(gdwjsbks)) {
            //教学单位
            Object departmentName = major.get("DEPARTNAME");
            list.add(departmentName);
            //教职工总数
            Object total = major.get("TOTAL");
            list.add(total);
            //高级职称教师数
            Object seniorcount = major.get("SENIORCOUNT");
            list.add(seniorcount);
            //比例
            BigDecimal seniorratio = getParamData.getCalculationResult(seniorcount,total);
            list.add(seniorratio);
            //45岁以下教授数
            Object yongcount = major.get("YONGCOUNT");
            list.add(yongcount);
            //比例
            BigDecimal yongratio = getParamData.getCalculationResult(yongcount,total);
            list.add(yongratio);
            //硕士生导师数
            Object addcount = major.get("ADDCOUNT");
            list.add(addcount);
            //比例
            BigDecimal addratio = getParamData.getCalculationResult(addcount,total);
            list.add(addratio);
            //外聘兼职教授数
            Object foreigncount = major.get("FOREIGNCOUNT");
            list.add(foreigncount);
            //在读学生数
            Object stucount = major.get("STUCOUNT");
            list.add(stucount);
            //师生比
            Object ratio = major.get("RATIO");
            list.add(ratio);
        }
        String gzyjsbks = "{get_professional_situation}";
        // Eleven values, the same pattern as the block above but led by MAJORCODE and MAJORNAME
        // and with no external-professor column.
        if (tableText.contains(gzyjsbks)) {
            //专业代码
            Object majorcode = major.get("MAJORCODE");
            list.add(majorcode);
            //专业名称
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);
            //教职工总数
            Object total = major.get("TOTAL");
            list.add(total);
            //高级职称教师数
            Object seniorcount = major.get("SENIORCOUNT");
            list.add(seniorcount);
            //比例
            BigDecimal seniorratio = getParamData.getCalculationResult(seniorcount,total);
            list.add(seniorratio);
            //45岁以下教授数
            Object yongcount = major.get("YONGCOUNT");
            list.add(yongcount);
            //比例
            BigDecimal yongratio = getParamData.getCalculationResult(yongcount,total);
            list.add(yongratio);
            //硕士生导师数
            Object addcount = major.get("ADDCOUNT");
            list.add(addcount);
            //比例
            BigDecimal addratio = getParamData.getCalculationResult(addcount,total);
            list.add(addratio);
            //在读学生数
            Object stucount = major.get("STUCOUNT");
            list.add(stucount);
            //师生比
            Object ratio = major.get("RATIO");
            list.add(ratio);
        }
        String gzyskjs = "{get_per_major_teacher_situation}";
        // Eleven values, so with the sequence column the row has 12 cells, matching the 0 to 11
        // merge of this table's separator row.
        if (tableText.contains(gzyskjs)) {
            //专业名称
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);
            //教职工总数
            Object teachertotal = major.get("TEACHERTOTAL");
            list.add(teachertotal);
            //教授总数
            Object subjectcount = major.get("SUBJECTCOUNT");
            list.add(subjectcount);
            //高级职称教师数
            Object seniorcount = major.get("SENIORCOUNT");
            list.add(seniorcount);
            //比例
            BigDecimal seniorratio = getParamData.getCalculationResult(seniorcount,teachertotal);
            list.add(seniorratio);
            //专业教师（副高以上）
            Object professionalcount = major.get("PROFESSIONALCOUNT");
            list.add(professionalcount);
            //比例
            BigDecimal professionalratio = getParamData.getCalculationResult(professionalcount,teachertotal);
            list.add(professionalratio);
            //45岁以下专业教授数
            Object yongcount = major.get("YONGCOUNT");
            list.add(yongcount);
            //比例
            BigDecimal yongratio = getParamData.getCalculationResult(yongcount,professionalcount);
            list.add(yongratio);
            //博士学位教师数
            Object hasdegreecount = major.get("HASDEGREECOUNT");
            list.add(hasdegreecount);
            //比例
            BigDecimal hasdegreeratio = getParamData.getCalculationResult(hasdegreecount,teachertotal);
            list.add(hasdegreeratio);
        }

        String jsfzjgpxqk = "{train_list}";
        // Four values and no sequence column; createRowData puts TRANNAME in column 0.
        if (tableText.contains(jsfzjgpxqk)) {
            //培训与进修名称
            Object tranname = major.get("TRANNAME");
            list.add(tranname);
            //培训性质
            Object type = major.get("TYPE");
            list.add(type);
            //培训数量
            Object count = major.get("COUNT");
            list.add(count);
            //参培人数
            Object personcount = major.get("PERSONCOUNT");
            list.add(personcount);
        }

        String jsjxpx = "{train_discuss_list}";
        if (tableText.contains(jsjxpx)) {
            //部门名称
            Object departname = major.get("DEPARTNAME");
            list.add(departname);
            //校内专任教师总数
            Integer innertotal = Integer.parseInt(getSingleParam(major.get("INNERTOTAL")));
            list.add(innertotal);
            //校内45岁以下专任教师总数
            Integer innerlowage35 = Integer.parseInt(getSingleParam(major.get("INNERLOWAGE35")));
            list.add(innerlowage35);
            //总体博士学位教师数
            Integer doctorcount = Integer.parseInt(getSingleParam(major.get("DOCTORCOUNT")));
            list.add(doctorcount);
            //总体硕士学位教师数
            Integer mastercount = Integer.parseInt(getSingleParam(major.get("MASTERCOUNT")));
            list.add(mastercount);
            //校外专任教师总数
            Integer outtotal = Integer.parseInt(getSingleParam(major.get("OUTTOTAL")));
            list.add(outtotal);
            //校外45岁以下专任教师总数
            Integer outblowage35 = Integer.parseInt(getSingleParam(major.get("OUTBLOWAGE35")));
            list.add(outblowage35);
        }

        String zyqkgl = "{get_major_situation}";
        if (tableText.contains(zyqkgl)) {
            //本科专业名称
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);
            //始招时间
            Object createtime = major.get("CREATETIME");
            list.add(createtime);
            //校内专任教师数
            Object ownteachercount = major.get("OWNTEACHERCOUNT");
            list.add(ownteachercount);
            //校外专任教师数
            Object outteachercount = major.get("OUTTEACHERCOUNT");
            list.add(outteachercount);
            //正高级职称教师数
            Object senirteachercount = major.get("SENIRTEACHERCOUNT");
            list.add(senirteachercount);
            //在校生人数
            Object stucount = major.get("STUCOUNT");
            list.add(stucount);
            //生师比
            Object stuteacherratio = major.get("STUTEACHERRATIO");
            list.add(stuteacherratio);
            //本专业生源
            Object flowvalue = major.get("FLOWVALUE");
            list.add(flowvalue);
            //毕业生数
            Object graduatecount = major.get("GRADUATECOUNT");
            list.add(graduatecount);
            //比例
            Object ratio = major.get("RATIO");
            list.add(ratio);
        }

        String yszygl = "{get_excellent_major_situation}";
        if (tableText.contains(yszygl)) {
            //专业名称
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);
            //专业类别
            Object majortype = major.get("MAJORTYPE");
            list.add(majortype);
            //始招时间
            Object createtime = major.get("CREATETIME");
            list.add(createtime);
            //校内专任教师数
            Object ownteachercount = major.get("OWNTEACHERCOUNT");
            list.add(ownteachercount);
            //校外专任教师数
            Object outteachercount = major.get("OUTTEACHERCOUNT");
            list.add(outteachercount);
            //正高级职称教师数
            Object senirteachercount = major.get("SENIRTEACHERCOUNT");
            list.add(senirteachercount);
            //在校生人数
            Object stucount = major.get("STUCOUNT");
            list.add(stucount);
            //生师比
            Object stuteacherratio = major.get("STUTEACHERRATIO");
            list.add(stuteacherratio);
            //本专业生源
            Object flowvalue = major.get("FLOWVALUE");
            list.add(flowvalue);
            //毕业生数
            Object graduatecount = major.get("GRADUATECOUNT");
            list.add(graduatecount);
            //比例
            Object ratio = major.get("RATIO");
            list.add(ratio);
        }

        String xszygl = "{get_new_major_situation}";
        if (tableText.contains(xszygl)) {
            //专业名称
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);
            //校区专业名称
            Object campusmajorname = major.get("CAMPUSMAJORNAME");
            list.add(campusmajorname);
            //始招时间
            Object createtime = major.get("CREATETIME");
            list.add(createtime);
            //校内专任教师数
            Object ownteachercount = major.get("OWNTEACHERCOUNT");
            list.add(ownteachercount);
            //校外专任教师数
            Object outteachercount = major.get("OUTTEACHERCOUNT");
            list.add(outteachercount);
            //正高级职称教师数
            Object senirteachercount = major.get("SENIRTEACHERCOUNT");
            list.add(senirteachercount);
            //在校生人数
            Object stucount = major.get("STUCOUNT");
            list.add(stucount);
            //生师比
            Object stuteacherratio = major.get("STUTEACHERRATIO");
            list.add(stuteacherratio);
            //毕业生数
            Object graduatecount = major.get("GRADUATECOUNT");
            list.add(graduatecount);
            //比例
            Object ratio = major.get("RATIO");
            list.add(ratio);
        }

        String zysyjxqk = "{get_major_experience_teacher_situation}";
        // Seven values plus the sequence column give 8 cells, matching the 0 to 7 merge for this
        // table.
        if (tableText.contains(zysyjxqk)) {
            //专业名称
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);
            //校区专业名称
            Object campusmajorname = major.get("CAMPUSMAJORNAME");
            list.add(campusmajorname);
            //实践教学学分
            Object practicecredit = major.get("PRACTICECREDIT");
            list.add(practicecredit);
            //所占比例
            Object practicecreditratio = major.get("PRACTICECREDITRATIO");
            list.add(practicecreditratio);
            //实验学分
            Object experimentcredit = major.get("EXPERIMENTCREDIT");
            list.add(experimentcredit);
            //所占比例
            Object experimentcreditratio = major.get("EXPERIMENTCREDITRATIO");
            list.add(experimentcreditratio);
            //独立设置总课程数
            Object alonecoursecount = major.get("ALONECOURSECOUNT");
            list.add(alonecoursecount);
        }

        String zypyfajg = "{get_major_credit_program}";
        if (tableText.contains(zypyfajg)) {
            //学科门类
            Object subjectsort = major.get("SUBJECTSORT");
            list.add(subjectsort);
            //专业数
            Object majorcount = major.get("MAJORCOUNT");
            list.add(majorcount);
            //平均学分
            Object avgscore = major.get("AVGSCORE");
            list.add(avgscore);
            //所占比例
            Object ratio = major.get("RATIO");
            list.add(ratio);
        }

        String rcpymscxqk = "{get_talent_train_program_situation}";
        if (tableText.contains(rcpymscxqk)) {
            //项目名称
            Object name = major.get("NAME");
            list.add(name);
            //项目类型
            Object type = major.get("TYPE");
            list.add(type);
            //始招时间
            Object createtime = major.get("CREATETIME");
            list.add(createtime);
            //在校生人数
            Object stucount = major.get("STUCOUNT");
            list.add(stucount);
        }

        String gxyjcyjd = "{get_college_education_base}";
        if (tableText.contains(gxyjcyjd)) {
            //基地名称
            Object name = major.get("NAME");
            list.add(name);
            //等级层次
            Object levels = major.get("LEVELS");
            list.add(levels);
            //建设性质
            Object type = major.get("TYPE");
            list.add(type);
            //建设环境
            Object environment = major.get("ENVIRONMENT");
            list.add(environment);
            //启动时间
            Object year = major.get("YEAR");
            list.add(year);
            //年度经费投入（万元）
            Object funds = major.get("FUNDS");
            list.add(funds);
            //建设资源（门、项）
            Object resources = major.get("RESOURCES");
            list.add(resources);
        }

        String syjxsfzx = "{get_experience_teacher_center}";
        if (tableText.contains(syjxsfzx)) {
            //实验实践教学项目名称
            Object subjectname = major.get("SUBJECTNAME");
            list.add(subjectname);
            //中心名称
            Object name = major.get("NAME");
            list.add(name);
            //国家级/省级
            Object levels = major.get("LEVELS");
            list.add(levels);
            //年份
            Object year = major.get("YEAR");
            list.add(year);
        }

        String byzhxlqk = "{get_graduate_exercise_situation}";
        // Nine values plus the sequence column give 10 cells, matching the 0 to 9 merge for this
        // table.
        if (tableText.contains(byzhxlqk)) {
            //专业名称
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);
            //院校两级专业名称
            Object schoolmajorname = major.get("SCHOOLMAJORNAME");
            list.add(schoolmajorname);
            //项目数
            Object majorcount = major.get("MAJORCOUNT");
            list.add(majorcount);
            //人数
            Object practicecount = major.get("PRACTICECOUNT");
            list.add(practicecount);
            //项目人比
            Object ratio = major.get("RATIO");
            list.add(ratio);
            //专任教师
            Object innerteacher = major.get("INNERTEACHER");
            list.add(innerteacher);
            //正高级职称
            Object seniorteacher = major.get("SENIORTEACHER");
            list.add(seniorteacher);
            //外校人员
            Object foreignteacher = major.get("FOREIGNTEACHER");
            list.add(foreignteacher);
            //平均指导情况
            Object avgguidcount = major.get("AVGGUIDCOUNT");
            list.add(avgguidcount);
        }

        String syqk = "{get_resource_stu_situation}";
        // Eleven values with no sequence column: five taken as they are, three previous-year ranks
        // and three changes.
        if (tableText.contains(syqk)) {

            //省份
            Object provence = major.get("PROVENCE");
            list.add(provence);
            //批次
            Object batch = major.get("BATCH");
            list.add(batch);
            //文科招生人数
            Object arts_matriculate = major.get("ARTS_MATRICULATE");
            list.add(arts_matriculate);
            //理科招生人数
            Object science_matriculate = major.get("SCIENCE_MATRICULATE");
            list.add(science_matriculate);
            //文理综合招生人数
            Object both_matriculate = major.get("BOTH_MATRICULATE");
            list.add(both_matriculate);
            //文科最低位次
            BigDecimal arts_pass_batch = new BigDecimal("0");
            // A missing previous-rank value is added as 0, so the following columns keep their
            // places.
            if (null != major.get("ARTS_PASS_BATCH")) {
                // The value must parse as a decimal number; otherwise the BigDecimal constructor
                // throws NumberFormatException, which getBuild catches.
                arts_pass_batch = new BigDecimal(major.get("ARTS_PASS_BATCH"));
            }
            //折算前上年位次
            list.add(arts_pass_batch);
            //理科最低位次
            BigDecimal science_pass_batch = new BigDecimal("0");
            if (null != major.get("SCIENCE_PASS_BATCH")) {
                science_pass_batch = new BigDecimal(major.get("SCIENCE_PASS_BATCH"));
            }
            //折算前上年位次
            list.add(science_pass_batch);
            //文理综合最低位次
            BigDecimal both_pass_batch = new BigDecimal("0");
            if (null != major.get("BOTH_PASS_BATCH")) {
                both_pass_batch = new BigDecimal(major.get("BOTH_PASS_BATCH"));
            }
            //折算前上年位次
            list.add(both_pass_batch);
            //文科投档成绩
            BigDecimal this_year_arts_pass_batch = new BigDecimal("0");
            if (null != major.get("THIS_YEAR_ARTS_PASS_BATCH")) {
                this_year_arts_pass_batch = new BigDecimal(major.get("THIS_YEAR_ARTS_PASS_BATCH"));
            }
            // The change is this year's value minus the previous one: 11500 this year against
            // 12000 before gives "-500".
            this_year_arts_pass_batch = this_year_arts_pass_batch.subtract(arts_pass_batch);
            String this_year_arts_pass_batch_value = this_year_arts_pass_batch.toString();
            // "--" is shown when the change is exactly zero or when there is no previous value.
            // The test compares toString() with "0", so a zero written with decimals, such as
            // "0.0", does not count as zero.
            if(this_year_arts_pass_batch.toString().equals("0")) {
                this_year_arts_pass_batch_value = "--";
            }
            if(arts_pass_batch.toString().equals("0")) {
                this_year_arts_pass_batch_value = "--";
            }
            //提升情况(分)
            list.add(this_year_arts_pass_batch_value);
            //理科投档成绩
            BigDecimal this_year_science_pass_batch = new BigDecimal("0");
            if (null != major.get("THIS_YEAR_SCIENCE_PASS_BATCH")) {
                this_year_science_pass_batch = new BigDecimal(major.get("THIS_YEAR_SCIENCE_PASS_BATCH"));
            }
            this_year_science_pass_batch = this_year_science_pass_batch.subtract(science_pass_batch);
            String this_year_science_pass_batch_value = this_year_science_pass_batch.toString();
            if(this_year_science_pass_batch.toString().equals("0")) {
                this_year_science_pass_batch_value = "--";
            }
            if(science_pass_batch.toString().equals("0")) {
                this_year_science_pass_batch_value = "--";
            }
            //提升情况(分)
            list.add(this_year_science_pass_batch_value);
            //文理综合投档成绩
            BigDecimal this_year_both_pass_batch = new BigDecimal("0");
            if (null != major.get("THIS_YEAR_BOTH_PASS_BATCH")) {
                this_year_both_pass_batch = new BigDecimal(major.get("THIS_YEAR_BOTH_PASS_BATCH"));
            }
            this_year_both_pass_batch = this_year_both_pass_batch.subtract(both_pass_batch);
            String this_year_both_pass_batch_value = this_year_both_pass_batch.toString();
            if(this_year_both_pass_batch.toString().equals("0")) {
                this_year_both_pass_batch_value = "--";
            }
            if(both_pass_batch.toString().equals("0")) {
                this_year_both_pass_batch_value = "--";
            }
            //提升情况(分)
            list.add(this_year_both_pass_batch_value);
        }

        String gzybksbdqk = "{get_per_major_register_stu_situation}";
        String gdlbskbdqk = "{get_per_sort_register_stu_situation}";
        // Both markers share one seven-column layout; with the sequence column that is 8 cells,
        // matching the 0 to 7 merge.
        if (tableText.contains(gzybksbdqk) || tableText.contains(gdlbskbdqk)) {
            //本科专业名称
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);
            //计划招生数
            Object enrollment = major.get("ENROLLMENT");
            list.add(enrollment);
            //实际招生数
            Object actual_enrollment = major.get("ACTUAL_ENROLLMENT");
            list.add(actual_enrollment);
            //第一志愿录取数
            Object f_choice_count = major.get("F_CHOICE_COUNT");
            list.add(f_choice_count);
            //实际报到数
            Object actual_register = major.get("ACTUAL_REGISTER");
            list.add(actual_register);
            //第一志愿录取率
            Object f_choice_ratio = major.get("F_CHOICE_RATIO");
            list.add(f_choice_ratio);
            //报到率
            Object register_ratio = major.get("REGISTER_RATIO");
            list.add(register_ratio);
        }


        String gjxdwglryqk = "{get_per_teaching_manager_situation}";
        if (tableText.contains(gjxdwglryqk)) {
            //教学单位
            Object department = major.get("DEPARTMENT");
            list.add(department);
            //学生数
            Object stucount = major.get("STUCOUNT");
            list.add(stucount);
            //辅导员数
            Object instructor = major.get("INSTRUCTOR");
            list.add(instructor);
            //本科生数
            Object undergradute_stu_count = major.get("UNDERGRADUTE_STU_COUNT");
            list.add(undergradute_stu_count);
            //师生比例
            Object ratio = major.get("RATIO");
            // Shown as "ratio:1", so RATIO "15.2" becomes "15.2:1"; a null value or exactly "0"
            // gives "--".
            String result = "--";
            String zero = "0";
            if (null != ratio &&!zero.equals(ratio)) {
                result = ratio + ":1";
            }
            list.add(result);
        }

        String gzybysqk = "{get_per_major_graduation_situation}";
        if (tableText.contains(gzybysqk)) {
            // getSingleParam turns a missing name into "0", so the name cell shows "0" and the
            // null check below passes for every row, giving 9 values each time.
            String major_name = getSingleParam(major.get("MAJOR_NAME"));
            list.add(major_name);
            if(null!=major_name){
                //学校专业名称
                Object school_name = major.get("SCHOOL_NAME");
                list.add(school_name);
                // 应届毕业生数
                BigDecimal graduation= new BigDecimal("0");
                if(null!=major.get("GRADUATION_COUNT")){
                    graduation= new BigDecimal(major.get("GRADUATION_COUNT"));
                }
                list.add(graduation);
                // 非应届毕业生数
                BigDecimal unGraduation= new BigDecimal("0");
                if(null!=major.get("NO_GRADUATION_COUNT")){
                    unGraduation= new BigDecimal(major.get("NO_GRADUATION_COUNT"));
                }
                list.add(unGraduation);
                // 毕业率
                Object GraTotal = graduation.add(unGraduation);
                BigDecimal graduation_ratio = getParamData.getCalculationResult(graduation, GraTotal);
                list.add(graduation_ratio);
                //获得学位证书数
                Object degree_count = major.get("DEGREE_COUNT");
                list.add(degree_count);
                //获得学位证书比例
                BigDecimal degree_ratio = getParamData.getCalculationResult(degree_count, graduation);
                list.add(degree_ratio);
                //实际毕业论文（设计）数
                Object graduation_work_count = major.get("GRADUATION_WORK_COUNT");
                list.add(graduation_work_count);
                //比例
                Object graduation_work_ratio = major.get("RATIO");
                list.add(graduation_work_ratio);
            }
        }

        // 基本情况01 本科专业开设情况（01）
        String fb01 = "{basic_professional_situation}";
        if (tableText.contains(fb01)) {
            // 专业名称
            Object professional_name = major.get("PROFESSIONAL_NAME");
            list.add(professional_name);
            // A row whose name is empty or null stops after the name column, and createRowData
            // then shows "0" in each later cell. The blocks below use the same guard on their
            // first column.
            if (!"".equals(professional_name) && null != professional_name) {
                //专业代码
                Object professional_code = major.get("PROFESSIONAL_CODE");
                list.add(professional_code);
                //专业名称（学校红头文件）
                Object professional_name_inschool = major.get("PROFESSIONAL_NAME_INSCHOOL");
                list.add(professional_name_inschool);
                //专业代码（学校红头文件
                Object professional_code_inschool = major.get("PROFESSIONAL_CODE_INSCHOOL");
                list.add(professional_code_inschool);
                //所属单位（学校红头文件）
                Object subordinate_unit = major.get("SUBORDINATE_UNIT");
                list.add(subordinate_unit);
                //修业年限（年）
                Object years_of_professional = major.get("YEARS_OF_PROFESSIONAL");
                list.add(years_of_professional);
                //学制
                Object educational_system = major.get("EDUCATIONAL_SYSTEM");
                list.add(educational_system);
                //总学时
                Object total_hours = major.get("TOTAL_HOURS");
                list.add(total_hours);
                //最低毕业学分
                Object total_score = major.get("TOTAL_SCORE");
                list.add(total_score);
                //在校生人数
                Object stu_count_inschool = major.get("STU_COUNT_INSCHOOL");
                list.add(stu_count_inschool);
            }

        }
        // 基本情况02（02）
        String fb02 = "{type_professional_situation}";
        if (tableText.contains(fb02)) {
            // 专业类名称（学校红头文件）
            Object type_name = major.get("TYPE_NAME");
            list.add(type_name);
            if (!"".equals(type_name) && null != type_name) {
                // 专业类代码（学校红头文件）
                Object type_code = major.get("TYPE_CODE");
                list.add(type_code);
                // 分流时间
                Object shunt_time = major.get("SHUNT_TIME");
                list.add(shunt_time);
                // 所属单位（学校红头文件）
                Object subordinate_unit = major.get("SUBORDINATE_UNIT");
                list.add(subordinate_unit);
                // 所包含专业代码（学校红头文件）
                Object contain_professional_code_inschool = major.get("CONTAIN_PROFESSIONAL_CODE");
                list.add(contain_professional_code_inschool);
                // 所包含专业名称（学校红头文件）
                Object contain_professional_name_inschool = major.get("CONTAIN_PROFESSIONAL_NAME");
                list.add(contain_professional_name_inschool);
            }

        }
        // 基本情况0301
        String fb03 = "{school_leaders}";
        if (tableText.contains(fb03)) {
            //姓名
            Object school_leaders_name = major.get("SCHOOL_LEADERS_NAME");
            list.add(school_leaders_name);
            if (!"".equals(school_leaders_name) && null != school_leaders_name) {
                //性别
                Object school_leaders_gender = major.get("SCHOOL_LEADERS_SEX");
                list.add(school_leaders_gender);
                //出生年月
                Object school_leaders_birth = major.get("SCHOOL_LEADERS_BIRTH");
                list.add(school_leaders_birth);
                //已从教年数
                Object school_leaders_business = major.get("SCHOOL_LEADERS_BUSINESS");
                list.add(school_leaders_business);
                //行政职务
                Object school_leaders_work = major.get("SCHOOL_LEADERS_WORK");
                list.add(school_leaders_work);
                //技术职务
                Object school_leaders_technical_position = major.get("SCHOOL_LEADERS_TECHNICAL");
                list.add(school_leaders_technical_position);
                //学历/学位
                Object school_leaders_education = major.get("SCHOOL_LEADERS_EDUCATION");
                list.add(school_leaders_education);
            }
        }

        // 基本情况0302
        String fb04 = "{school_manager}";
        if (tableText.contains(fb04)) {
            // The name is read first but added third, after unit and business scope, so it lands
            // in the table's third column. This block has no empty-name guard.
            Object school_manager_name = major.get("SCHOOL_MANAGER_NAME");
            // 所属单位
            Object school_manager_unit = major.get("SCHOOL_MANAGER_UNIT");
            list.add(school_manager_unit);
            // 业务范围
            Object school_manager_business = major.get("SCHOOL_MANAGER_BUSINESS");
            list.add(school_manager_business);
            //姓名
            list.add(school_manager_name);
            //性别
            Object school_manager_gender = major.get("SCHOOL_MANAGER_GENDER");
            list.add(school_manager_gender);
            //出生年月
            Object school_manager_birth = major.get("SCHOOL_MANAGER_BIRTH");
            list.add(school_manager_birth);
            //职称
            Object school_manager_job = major.get("SCHOOL_MANAGER_JOB");
            list.add(school_manager_job);
            //学历
            Object school_manager_degree = major.get("SCHOOL_MANAGER_DEGREE");
            list.add(school_manager_degree);
        }
        // 基本情况04 教育部始终跟踪本科教学质量信息采集制度
        String fb05 = "{edu_shoulder_tech_framework}";
        if (tableText.contains(fb05)) {
            //（一）跟踪采集组织与工作职责情况：所属单位
            Object edu_shoulder_unit = major.get("EDU_SHOULDER_UNIT");
            list.add(edu_shoulder_unit);
            if (!"".equals(edu_shoulder_unit) && null != edu_shoulder_unit) {
                //专职教师
                Object specialized_teacher_account = major.get("SPECIALIZED_TEACHER_ACCOUNT");
                list.add(specialized_teacher_account);
                //学术职称（正高职）
                Object academic_professor = major.get("ACADEMIC_PROFESSOR");
                list.add(academic_professor);
                //学术职称（副高职）
                Object academic_associate_professor = major.get("ACADEMIC_ASSOCIATE_PROFESSOR");
                list.add(academic_associate_professor);
                //其他正高级
                Object academic_other_right_senior = major.get("OTHER_RIGHT_SENIOR");
                list.add(academic_other_right_senior);
                //其他副高级
                Object academic_other_associate_senior = major.get("OTHER_ASSOCIATE_SENIOR");
                list.add(academic_other_associate_senior);
                //其他
                Object academic_another = major.get("ACADEMIC_ANOTHER");
                list.add(academic_another);
                //学位(博士)
                Object degree_doctor = major.get("DEGREE_DOCTOR");
                list.add(degree_doctor);
                //学位(硕士)
                Object degree_master = major.get("DEGREE_MASTER");
                list.add(degree_master);
                //学位(其他)
                Object degree_another = major.get("DEGREE_ANOTHER");
                list.add(degree_another);
                //年龄(35岁以下)
                Object age_less_than35 = major.get("AGE_LESS_THAN35");
                list.add(age_less_than35);
                //年龄(36岁-45岁)
                Object age_between36to45 = major.get("AGE_BETWEEN36TO45");
                list.add(age_between36to45);
                //年龄(46岁-55岁)
                Object age_between46to55 = major.get("AGE_BETWEEN46TO55");
                list.add(age_between46to55);
                //年龄(56岁以上)
                Object age_more_than56 = major.get("AGE_MORE_THAN56");
                list.add(age_more_than56);
                //(二).1.学历及年龄结构：校内
                Object learning_edge_inschool = major.get("LEARNING_EDGE_INSCHOOL");
                list.add(learning_edge_inschool);
                //校外/境内
                Object learning_edge_outschool_territory = major.get("LEARNING_TERRITORY");
                list.add(learning_edge_outschool_territory);
                //校外/境外
                Object learning_edge_outschool_abroad = major.get("LEARNING_ABROAD");
                list.add(learning_edge_outschool_abroad);
            }
        }
        // 基本情况0502 全校跟踪本科教学质量信息采集人员情况
        String fb06 = "{all_eduunit_major_leader}";
        if (tableText.contains(fb06)) {
            // 所属单位
            Object all_unit = major.get("ALL_UNIT");
            list.add(all_unit);
            if (!"".equals(all_unit) && null != all_unit) {
                // 专业数
                Object major_account = major.get("MAJOR_ACCOUNT");
                list.add(major_account);
                // 负责人数
                Object leader_account = major.get("LEADER_ACCOUNT");
                list.add(leader_account);
                //高级职称数
                Object leader_account_high = major.get("LEADER_ACCOUNT_HIGH");
                list.add(leader_account_high);
                //比例
                BigDecimal leader_account_high_proportion = getParamData.getCalculationResult(leader_account_high, leader_account);
                list.add(leader_account_high_proportion);
                //博士
                Object leader_account_doctor = major.get("LEADER_ACCOUNT_DOCTOR");
                list.add(leader_account_doctor);
                //比例
                BigDecimal leader_account_doctor_proportion = getParamData.getCalculationResult(leader_account_doctor, leader_account);
                list.add(leader_account_doctor_proportion);
                //校外
                Object leader_out_school = major.get("LEADER_OUT_SCHOOL");
                list.add(leader_out_school);
                //比例
                BigDecimal leader_out_school_proportion = getParamData.getCalculationResult(leader_out_school, leader_account);
                list.add(leader_out_school_proportion);
            }
        }
        // 基本情况06 以全校跟踪本科教学质量信息采集的实验教学队伍与实验经费保障情况03
        String fb07 = "{all_experiment_unit}";
        if (tableText.contains(fb07)) {
            // 所属单位
            Object experiment_all_unit = major.get("EXPERIMENT_ALL_UNIT");
            list.add(experiment_all_unit);
            if (!"".equals(experiment_all_unit) && null != experiment_all_unit) {
                //数量
                Object experiment_all_account = major.get("EXPERIMENT_ALL_ACCOUNT");
                list.add(experiment_all_account);
                //高级
                Object specialized_teacher_account = major.get("HIGH_LEVEL");
                list.add(specialized_teacher_account);
                //副高级
                Object high_level = major.get("FU_HIGH_LEVEL");
                list.add(high_level);
                //中级
                Object middle_level = major.get("MIDDLE_LEVEL");
                list.add(middle_level);
                //初级
                Object primary_level = major.get("PRIMARY_LEVEL");
                list.add(primary_level);
                //无
                Object no_level = major.get("NO_LEVEL");
                list.add(no_level);
                //博士
                Object doctor_degree = major.get("DOCTOR_DEGREE");
                list.add(doctor_degree);
                //硕士
                Object master_degree = major.get("MASTER_DEGREE");
                list.add(master_degree);
                //学士
                Object bachelor_degree = major.get("BACHELOR_DEGREE");
                list.add(bachelor_degree);
                //无
                Object no_degree = major.get("NO_DEGREE");
                list.add(no_degree);
                //35岁以下
                Object age_less_than35 = major.get("AGE_LESS_THAN35");
                list.add(age_less_than35);
                //36岁-45岁
                Object age_between36to45 = major.get("AGE_BETWEEN36TO45");
                list.add(age_between36to45);
                //46岁-55岁
                Object age_between46to55 = major.get("AGE_BETWEEN46TO55");
                list.add(age_between46to55);
                //56岁以上
                Object age_more_than56 = major.get("AGE_MORE_THAN56");
                list.add(age_more_than56);
            }
        }
        // 基本情况0701、以本科专业跟踪的专业教学队伍情况数据
        String fb08 = "{professional_teacher}";
        if (tableText.contains(fb08)) {
            //所属单位
            Object professional_teacher_unit = major.get("PROFESSIONAL_TEACHER_UNIT");
            list.add(professional_teacher_unit);
            if (!"".equals(professional_teacher_unit) && null != professional_teacher_unit) {
                //数量
                Object professional_teacher_account = major.get("PROFESSIONAL_TEACHER_ACCOUNT");
                list.add(professional_teacher_account);
                //正高职
                Object academic_professor = major.get("ACADEMIC_PROFESSOR");
                list.add(academic_professor);
                //副高职
                Object academic_associate_professor = major.get("ACADEMIC_ASSOCIATE_PROFESSOR");
                list.add(academic_associate_professor);
                //其他
                Object academic_another = major.get("ACADEMIC_ANOTHER");
                list.add(academic_another);
                //博士
                Object degree_doctor = major.get("DEGREE_DOCTOR");
                list.add(degree_doctor);
                //硕士
                Object degree_master = major.get("DEGREE_MASTER");
                list.add(degree_master);
                //其他
                Object degree_another = major.get("DEGREE_ANOTHER");
                list.add(degree_another);
                //35岁以下
                Object age_less_than35 = major.get("AGE_LESS_THAN35");
                list.add(age_less_than35);
                //36岁-45岁
                Object age_between36to45 = major.get("AGE_BETWEEN36TO45");
                list.add(age_between36to45);
                //46岁-55岁
                Object age_between46to55 = major.get("AGE_BETWEEN46TO55");
                list.add(age_between46to55);
                //56岁以上
                Object age_more_than56 = major.get("AGE_MORE_THAN56");
                list.add(age_more_than56);
                //校内
                Object learning_edge_inschool = major.get("LEARNING_EDGE_INSCHOOL");
                list.add(learning_edge_inschool);
                //校外/境内
                Object outschool_territory = major.get("OUTSCHOOL_TERRITORY");
                list.add(outschool_territory);
                //校外/境外
                Object outschool_abroad = major.get("OUTSCHOOL_ABROAD");
                list.add(outschool_abroad);
            }
        }
        //基本情况0702、以本科专业跟踪的专业教学队伍情况数据
        String fb09 = "{category_teacher}";
        if (tableText.contains(fb09)) {
            //所属单位
            Object category_teacher_unit = major.get("CATEGORY_TEACHER_UNIT");
            list.add(category_teacher_unit);
            if (!"".equals(category_teacher_unit) && null != category_teacher_unit) {
                //数量
                Object category_professional_teacher_account = major.get("CATEGORY_PROFESSIONAL_TEACHER");
                list.add(category_professional_teacher_account);
                //正高职
                Object category_academic_professor = major.get("CATEGORY_ACADEMIC_PROFESSOR");
                list.add(category_academic_professor);
                //副高职
                Object category_academic_associate_professor = major.get("ASSOCIATE_PROFESSOR");
                list.add(category_academic_associate_professor);
                //其他
                Object category_academic_another = major.get("CATEGORY_ACADEMIC_ANOTHER");
                list.add(category_academic_another);
                //博士
                Object category_degree_doctor = major.get("CATEGORY_DEGREE_DOCTOR");
                list.add(category_degree_doctor);
                //硕士
                Object category_degree_master = major.get("CATEGORY_DEGREE_MASTER");
                list.add(category_degree_master);
                //其他
                Object category_degree_another = major.get("CATEGORY_DEGREE_ANOTHER");
                list.add(category_degree_another);
                //35岁以下
                Object category_age_less_than35 = major.get("CATEGORY_AGE_LESS_THAN35");
                list.add(category_age_less_than35);
                //36岁-45岁
                Object category_age_between36to45 = major.get("CATEGORY_AGE_BETWEEN36TO45");
                list.add(category_age_between36to45);
                //46岁-55岁
                Object category_age_between46to55 = major.get("CATEGORY_AGE_BETWEEN46TO55");
                list.add(category_age_between46to55);
                //56岁以上
                Object category_age_more_than56 = major.get("CATEGORY_AGE_MORE_THAN56");
                list.add(category_age_more_than56);
                //校内
                Object category_learning_edge_inschool = major.get("CATEGORY_LEARNING_INSCHOOL");
                list.add(category_learning_edge_inschool);
                //校外/境内
                Object category_learning_edge_outschool_territory = major.get("CATEGORY_LEARNING_OUTSCHOOL");
                list.add(category_learning_edge_outschool_territory);
                //校外/境外
                Object category_learning_edge_outschool_abroad = major.get("OUTSCHOOL_ABROAD");
                list.add(category_learning_edge_outschool_abroad);
            }
        }
        //本科专业跟踪的专业带头人情况数据
        String fb10 = "{major_teacher}";
        if (tableText.contains(fb10)) {
            //专业名称
            Object major_name = major.get("MAJORNAME");
            list.add(major_name);
            if (!"".equals(major_name) && null != major_name) {
                //专业教师数
                Object professional_teacher_account = major.get("TEACHERTOTAL");
                list.add(professional_teacher_account);
                //专业负责教学人
                Object professional_teaching_account = major.get("SUBJECTCOUNT");
                list.add(professional_teaching_account);
                //高级职称
                Object senior_title_account = major.get("SENIORCOUNT");
                list.add(senior_title_account);
                //比例
                BigDecimal senior_title_proportion = getParamData.getCalculationResult(senior_title_account, professional_teacher_account);
                list.add(senior_title_proportion);
                //教授数
                Object professor_account = major.get("PROFESSIONALCOUNT");
                list.add(professor_account);
                //比例
                BigDecimal professor_proportion = getParamData.getCalculationResult(professor_account, professional_teacher_account);
                list.add(professor_proportion);
                //教授[45岁以下]
                Object professor_account_for_junior_grade = major.get("YONGCOUNT") == null? "0" : major.get("YONGCOUNT");
                list.add(professor_account_for_junior_grade);
                //45岁以下教授数/总数
                BigDecimal professor_proportion_for_junior_grade = getParamData.getCalculationResult(professor_account_for_junior_grade, professor_account);
                list.add(professor_proportion_for_junior_grade);
                //获得博士或硕士学位的数量
                Object dr_ma_count = major.get("HASDEGREECOUNT");
                list.add(dr_ma_count);
                //比例
                BigDecimal dr_ma_proportion = getParamData.getCalculationResult(dr_ma_count, professional_teacher_account);
                list.add(dr_ma_proportion);
            }
        }
        //全校跟踪本科教学质量信息采集的教师情况(按照教师类型分类)
        String fb11 = "{all_type_teacher}";
        if (tableText.contains(fb11)) {
            //类型
            Object all_type_name = major.get("ALL_TYPE_NAME");
            list.add(all_type_name);
            if (!"".equals(all_type_name) && null != all_type_name) {
                //专业教师数
                Object type_professional_teacher_account = major.get("TEACHER_ACCOUNT");
                list.add(type_professional_teacher_account);
                //专业负责教学人
                Object type_professional_teaching_account = major.get("PROJECT_ACCOUNT");
                list.add(type_professional_teaching_account);
                //高级职称教师数
                Object type_senior_title_account = major.get("TYPE_SENIOR_TITLE_ACCOUNT");
                list.add(type_senior_title_account);
                //比例
                Object type_senior_title_proportion = major.get("SENIORRATIO");
                list.add(type_senior_title_proportion);
                //教授数
                Object type_professor_account = major.get("TYPE_PROFESSOR_ACCOUNT");
                list.add(type_professor_account);
                //比例
                Object type_professor_proportion = major.get("JSRATIO");
                list.add(type_professor_proportion);
                //45岁以下教授数
                Object type_professor_account_for_junior_grade = major.get("DNJ_ACCOUNT");
                list.add(type_professor_account_for_junior_grade);
                //比例
                Object type_professor_proportion_for_junior_grade = major.get("DNJRATIO");
                list.add(type_professor_proportion_for_junior_grade);
                //获得博士或硕士学位的数量
                Object type_dr_ma_count = major.get("TYPE_DR_MA_COUNT");
                list.add(type_dr_ma_count);
                //比例
                Object type_dr_ma_proportion = major.get("BSSSRATIO");
                list.add(type_dr_ma_proportion);
            }
        }
        //全校跟踪本科教学质量信息采集的教师情况(每个专业)
        String fb12 = "{every_major_teacher_stu}";
        if (tableText.contains(fb12)) {
            // 专业名称
            Object major_name = major.get("MAJOR_NAME");
            list.add(major_name);
            if (!"".equals(major_name) && null != major_name) {
                //获批年代
                Object approve_year = major.get("APPROVE_YEAR");
                list.add(approve_year);
                //校内
                Object incollege_teacher_account = major.get("INCOLLEGE_TEACHER_ACCOUNT") == null? "0" : major.get("INCOLLEGE_TEACHER_ACCOUNT");
                list.add(incollege_teacher_account);
                //校外
                Object outcollege_teacher_account = major.get("OUTCOLLEGE_TEACHER_ACCOUNT") == null? "0" : major.get("OUTCOLLEGE_TEACHER_ACCOUNT");
                list.add(outcollege_teacher_account);
                //高级职称
                Object high_level_teacher_account = major.get("HIGH_LEVEL_TEACHER_ACCOUNT") == null? "0" : major.get("HIGH_LEVEL_TEACHER_ACCOUNT");
                list.add(high_level_teacher_account);
                //本科生
                Object undergraduate_stu_account = major.get("UNDERGRADUATE_STU_ACCOUNT") == null? "0" : major.get("UNDERGRADUATE_STU_ACCOUNT");
                list.add(undergraduate_stu_account);
                //与本科生教师比例
                Object incollege_stu_tea_proportion = major.get("STUTEACHERRATIO");
                list.add(incollege_stu_tea_proportion);
                //本专业生源人数
                Object value_of_stu_inyear = major.get("VALUE_OF_STU_INYEAR");
                list.add(value_of_stu_inyear);
                //升学或留学人数
                Object number_of_grastu = major.get("NUMBER_OF_GRASTU") == null? "0" : major.get("NUMBER_OF_GRASTU");
                list.add(number_of_grastu);
                //本专业上届毕业生第一年就业率
                Object employment_rate_ofstu_first = major.get("RATIO") == null? "0" : major.get("RATIO");
                list.add(employment_rate_ofstu_first);
            }
        }
        //基本情况0801、每个专业数据用实验室情况
        String fb13 = "{use_lab_insch}";
        if (tableText.contains(fb13)) {
            // 专业名称
            Object major_name_inschool = major.get("MAJOR_NAME_INSCHOOL");
            list.add(major_name_inschool);
            if (!"".equals(major_name_inschool) && null != major_name_inschool) {
                //基础课数量
                Object base_lab_amount = major.get("BASE_LAB_AMOUNT");
                list.add(base_lab_amount);
                //基础课开设实验课程数量
                Object base_lab_course_amount = major.get("BASE_LAB_COURSE_AMOUNT");
                list.add(base_lab_course_amount);
                //基础课实验室面积[㎡]
                Object base_lab_area = major.get("BASE_LAB_AREA");
                list.add(base_lab_area);
                //基础课总包括仪器设备资源总套数
                Object base_lab_equipment_amount = major.get("BASE_LAB_EQUIPMENT_AMOUNT");
                list.add(base_lab_equipment_amount);
                //基础课总包括仪器设备原值（万元）
                Object base_lab_equipment_value = major.get("BASE_LAB_EQUIPMENT_VALUE");
                list.add(base_lab_equipment_value);
                //专业课数量
                Object major_lab_amount = major.get("MAJOR_LAB_AMOUNT");
                list.add(major_lab_amount);
                //专业课开设实验课程数量
                Object major_lab_course_amount = major.get("MAJOR_LAB_COURSE_AMOUNT");
                list.add(major_lab_course_amount);
                //专业课实验室面积[㎡]
                Object major_lab_area = major.get("MAJOR_LAB_AREA");
                list.add(major_lab_area);
                //专业课总包括仪器设备资源总套数
                Object major_lab_equipment_amount = major.get("MAJOR_LAB_EQUIPMENT_AMOUNT");
                list.add(major_lab_equipment_amount);
                //专业课总包括仪器设备原值（万元）
                Object major_lab_equipment_value = major.get("MAJOR_LAB_EQUIPMENT_VALUE");
                list.add(major_lab_equipment_value);
            }
        }
        //基本情况0802、每个专业的实验教学情况
        String fb14 = "{eve_major_teach_situation}";
        if (tableText.contains(fb14)) {
            // 专业名称
            Object major_name = major.get("MAJOR_NAME");
            list.add(major_name);
            if (!"".equals(major_name) && null != major_name) {
                // 专业名称（学校红头文件）
                Object major_name_inschool = major.get("MAJOR_NAME_INSCHOOL");
                list.add(major_name_inschool);
                //实践教学学分
                Object practice_teaching_credit = major.get("PRACTICE_TEACHING_CREDIT");
                list.add(practice_teaching_credit);
                //占总学分比例
                Object practice_teaching_credit_ratio = major.get("PRACTICE_TEACHING_CREDIT_RATIO");
                list.add(practice_teaching_credit_ratio);
                //实验学分
                Object test_teaching_credit = major.get("TEST_TEACHING_CREDIT");
                list.add(test_teaching_credit);
                //占总学分比例
                Object test_teaching_credit_ratio = major.get("TEST_TEACHING_CREDIT_RATIO");
                list.add(test_teaching_credit_ratio);
                //独立设置总课程数
                Object test_teaching_class_amount = major.get("TEST_TEACHING_CLASS_AMOUNT");
                list.add(test_teaching_class_amount);

            }
        }
        //基本情况0803、全校每个专业的各项情况
        String fb15 = "{eve_major_all_situation}";
        if (tableText.contains(fb15)) {
            // 专业名称
            Object major_name_inschool = major.get("MAJOR_NAME_INSCHOOL");
            list.add(major_name_inschool);
            if (!"".equals(major_name_inschool) && null != major_name_inschool) {
                //优势专业名称
                Object advantage_major = major.get("ADVANTAGE_MAJOR");
                list.add(advantage_major);
                //专业更新时间
                Object major_update_time = major.get("MAJOR_UPDATE_TIME");
                list.add(major_update_time);
                //课时数
                Object class_hour_amount = major.get("CLASS_HOUR_AMOUNT");
                list.add(class_hour_amount);
                //教育类课程代码
                Object class_code_amount = major.get("CLASS_CODE_AMOUNT");
                list.add(class_code_amount);
                //必修课程代码
                Object required_course_code = major.get("REQUIRED_COURSE_CODE");
                list.add(required_course_code);
                //选修课程代码
                Object selective_course_code = major.get("SELECTIVE_COURSE_CODE");
                list.add(selective_course_code);
                //实践类课程代码
                Object practice_code = major.get("PRACTICE_CODE");
                list.add(practice_code);
                //其中：课内实验/上机操作代码
                Object inclass_teach_code = major.get("INCLASS_TEACH_CODE");
                list.add(inclass_teach_code);
                //独立设课的综合训练代码
                Object test_teach_code = major.get("TEST_TEACH_CODE");
                list.add(test_teach_code);
                //课外科学研究代码
                Object outclass_science_code = major.get("OUTCLASS_SCIENCE_CODE");
                list.add(outclass_science_code);
                //实践比例
                Object test_teaching_code = major.get("SJRATIO");
                list.add(test_teaching_code);
            }
        }

        //基本情况0901、每个专业的毕业环节实践训练情况01
        String fb16 = "{graduation_training}";
        if (tableText.contains(fb16)) {
            // 专业名称
            Object major_name = major.get("MAJOR_NAME");
            list.add(major_name);
            if (!"".equals(major_name) && null != major_name) {
                // 专业名称（学校红头文件）
                Object major_name_inschool = major.get("MAJOR_NAME_INSCHOOL");
                list.add(major_name_inschool);
                //课题总数[具体个数]
                Object topic_amount = major.get("TOPIC_AMOUNT");
                list.add(topic_amount);
                //应在毕业前完成人数[具体个数]
                Object topic_complete_amount = major.get("TOPIC_COMPLETE_AMOUNT");
                list.add(topic_complete_amount);
                //比例
                Object topic_complete_amount_proportion = major.get("RATIO");
                list.add(topic_complete_amount_proportion);
                //校内教师担任指导人数情况
                Object guidance_teacher_inschool = major.get("GUIDANCE_TEACHER_INSCHOOL");
                list.add(guidance_teacher_inschool);
                //校外教师担任指导人数情况
                Object guidance_teacher_othschool = major.get("GUIDANCE_TEACHER_OTHSCHOOL");
                list.add(guidance_teacher_othschool);
                //每位教师指导的毕业生人数
                Object graduamount_from_eveteacher = major.get("GRADUAMOUNT_FROM_EVETEACHER");
                list.add(graduamount_from_eveteacher);
            }
        }
        //基本情况0902、每个专业的毕业环节实践训练情况02
        String fb161 = "{doc_graduation_training}";
        if (tableText.contains(fb161)) {
            // 医科单位数
            Object hospital_unit_number = major.get("HOSPITAL_UNIT_NUMBER");
            list.add(hospital_unit_number);
            if (!"".equals(hospital_unit_number) && null != hospital_unit_number) {
                //医院名称
                Object hospital_name = major.get("HOSPITAL_NAME");
                list.add(hospital_name);
                //实习床位数
                Object hospital_bed_number = major.get("HOSPITAL_BED_NUMBER");
                list.add(hospital_bed_number);
                //当年可接收进入实习的毕业生
                Object accept_graduation_stu = major.get("ACCEPT_GRADUATION_STU");
                list.add(accept_graduation_stu);

            }
        }
        //基本情况1002、每个专业招生情况[按照专业]
        String fb17 = "{evemajor_recruit_students}";
        if (tableText.contains(fb17)) {
            // 专业名称
            Object major_name = major.get("MAJOR_NAME");
            list.add(major_name);
            if (!"".equals(major_name) && null != major_name) {
                //录取总计划数
                Object recruit_plan_count = major.get("RECRUIT_PLAN_COUNT");
                list.add(recruit_plan_count);
                //近届本专业招生实际
                Object real_recruit_count = major.get("REAL_RECRUIT_COUNT");
                list.add(real_recruit_count);
                //第一志愿者实际录取数
                Object first_recruit_count = major.get("FIRST_RECRUIT_COUNT");
                list.add(first_recruit_count);
                //学生实际报到数
                Object real_report_count = major.get("REAL_REPORT_COUNT");
                list.add(real_report_count);
                //第一志愿录取率
                Object first_recruit_ratio = major.get("F_CHOICE_RATIO");
                list.add(first_recruit_ratio);
                //实际报到率
                Object real_report_ratio = major.get("REGISTER_RATIO");
                list.add(real_report_ratio);
            }
        }
        //基本情况1002、每个专业招生情况[按照类型]
        String fb18 = "{evetype_recruit_students}";
        if (tableText.contains(fb18)) {
            // 类型名称
            Object type_name = major.get("TYPE_NAME");
            list.add(type_name);
            if (!"".equals(type_name) && null != type_name) {
                //录取计划数
                Object recruit_plan_count_bytype = major.get("ENROLLMENT");
                list.add(recruit_plan_count_bytype);
                //近届本专业招生实际
                Object real_recruit_count_bytype = major.get("ACTUAL_ENROLLMENT");
                list.add(real_recruit_count_bytype);
                //第一志愿者实际录取数
                Object first_recruit_count_bytype = major.get("F_CHOICE_COUNT");
                list.add(first_recruit_count_bytype);
                //学生实际报到数
                Object real_report_count_bytype = major.get("ACTUAL_REGISTER");
                list.add(real_report_count_bytype);
                //第一志愿录取率
                Object first_recruit_ratio_bytype = major.get("F_CHOICE_RATIO");
                list.add(first_recruit_ratio_bytype);
                //实际报到率
                Object real_report_ratio_bytype = major.get("REGISTER_RATIO");
                list.add(real_report_ratio_bytype);
            }
        }
        //基本情况13、每个专业的毕业生多个数据
        String fb19 = "{eve_major_graduation_stu}";
        if (tableText.contains(fb19)) {
            // 专业名称
            Object major_name = major.get("MAJOR_NAME");
            list.add(major_name);
            if (!"".equals(major_name) && null != major_name) {
                // 专业名称（学校红头文件）
                Object major_name_inschool = major.get("MAJOR_NAME_INSCHOOL");
                list.add(major_name_inschool);
                // 应届毕业生数
                Object graduates_amount = major.get("GRADUATES_AMOUNT");
                list.add(graduates_amount);
                // 非应届毕业生数
                Object graduates_amount_cant = major.get("GRADUATES_AMOUNT_CANT");
                list.add(graduates_amount_cant);
                // 毕业率
                Object graduation_rate = major.get("GRARATIO");
                list.add(graduation_rate);
                // 获得学位证书数
                Object get_degree_amount = major.get("GET_DEGREE_AMOUNT");
                list.add(get_degree_amount);
                // 获得学位证书比例
                Object get_degree_amount_rate = major.get("DGREERATIO");
                list.add(get_degree_amount_rate);
                // 实际毕业生论文(设计)数
                Object graduation_stu_amount = major.get("GRADUATION_STU_AMOUNT");
                list.add(graduation_stu_amount);
                // 比例
                Object graduation_stu_firstwork_amount = major.get("RATIO");
                list.add(graduation_stu_firstwork_amount);
            }
        }
        // An empty list here makes createRowData fill every cell with "0", except column 0 of
        // numbered tables, which still gets the sequence number.
        return list;
    }

    /**
     * 替换文本中的占位符，仍含$时返回"--"
     * @param value
     * @param textMap
     * @return
     */
    private static String changeValue(String value, Map<String, String> textMap) {
        // Replaces every ${key} for every map entry, then checks for a leftover "$". With
        // {count=5}, "Total ${count}" becomes "Total 5", while an unknown "${other}" or a split
        // "${cou" makes the whole run "--" because a "$" remains.
        Set<Map.Entry<String, String>> textSets = textMap.entrySet();
        for (Map.Entry<String, String> textSet : textSets) {
            // Keys are wrapped as ${key} here, so textMap keys are stored without braces, unlike
            // the image lookup in eachTable, which uses the full cell text as the key.
            String key = "${" + textSet.getKey() + "}";
            if (value.contains(key)) {
                // A "$" inside a substituted value also turns the whole run into "--", and a null
                // map value makes String.replace throw.
                value = value.replace(key, textSet.getValue());
            }
        }
        if (checkText(value)){
            value = "--";
        }
        return value;
    }

    /**
     * 插入图片
     * @param key
     * @param paragraphList
     * @param imageUrl
     */
     private static void insertImage(String key, List<XWPFParagraph> paragraphList, String imageUrl) {
        // Swaps a run holding the placeholder for a picture: the text at run position 0 is
        // cleared, the file at imageUrl is added as a JPEG, and a page break follows. I/O and
        // format errors are printed rather than thrown.
        try {
            if (paragraphList != null && paragraphList.size() > 0) {
                for (XWPFParagraph paragraph : paragraphList) {
                    List<XWPFRun> runs = paragraph.getRuns();
                    for (XWPFRun run : runs) {
                        // Only a run whose own text contains the full key matches, so the
                        // placeholder must not be split across runs.
                        String text = run.getText(0);
                        if (text != null && text.contains(key) && imageUrl != null) {
                            File file = new File(imageUrl);
                            // A missing file or a null path skips the run, leaving its placeholder
                            // text visible.
                            if (file.exists()) {
                                // The text is cleared first so the run holds only the picture once
                                // it is added.
                                run.setText("", 0);
                                InputStream pictureData = new FileInputStream(imageUrl);
                                // Paths containing image0.jpg or image1.jpg anywhere after index 0
                                // get a 210 × 167 pt picture, and any other path gets 160 × 190
                                // pt. Units.toEMU converts points at 12700 EMU each, so 210 pt
                                // becomes 2,667,000 EMU.
                                if (imageUrl.indexOf("image0.jpg") > 0 || imageUrl.indexOf("image1.jpg") > 0) {
                                    // Both branches declare the picture as JPEG whatever the
                                    // file's extension.
                                    run.addPicture(pictureData, XWPFDocument.PICTURE_TYPE_JPEG, imageUrl, Units.toEMU(210), Units.toEMU(167));
                                } else {
                                    run.addPicture(pictureData, XWPFDocument.PICTURE_TYPE_JPEG, imageUrl, Units.toEMU(160), Units.toEMU(190));
                                }
                                // A page break follows each inserted picture, so the content after
                                // it starts on a new page.
                                run.addBreak(BreakType.PAGE);
                            }
                        }
                    }
                }
            }
         }catch (InvalidFormatException e) {
             e.printStackTrace();
         } catch (FileNotFoundException e) {
             e.printStackTrace();
         } catch (IOException e) {
             e.printStackTrace();
         }
     }

}
