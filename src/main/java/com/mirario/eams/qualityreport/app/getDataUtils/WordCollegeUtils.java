/*
 * Fills a Word report template through Apache POI. getBuild rewrites "${key}" placeholders in body
 * paragraphs from a string map, then treats each table by its text: placeholder tables go through
 * eachTable, which also swaps "${image…}" cells for pictures; the table with the doctoral-subject
 * heading grows column by column via createCells and getCellList; other tables marked "{listName}"
 * get one row per record via insertTable, createRow and createRowData, with getCorrectCellList
 * picking each row's values in column order. mergeRun must run before placeholder matching, since
 * one placeholder can be split across runs. NO_NUM_TABLES decides whether column one holds a
 * serial number.
 */
package com.mirario.eams.qualityreport.app.getDataUtils;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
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
 * Registered as a Spring bean so that getParamData is injected; an instance built with new would
 * leave that field null, and every ratio column in getCellList and getCorrectCellList would then
 * throw a NullPointerException. The static helpers (mergeRun, changeValue, eachTable, createRow,
 * insertImage) never touch the field.
 */
@Component
public class WordCollegeUtils {

    /**
     * 不需要序号的表格名
     */
    private static final List<String> NO_NUM_TABLES = Lists.newArrayList(
        "get_resource_stu_situation",
        "train_list",
        "get_college_education_base",
        "edu_shoulder_tech_framework",
        "all_eduunit_major_leader",
        "get_teacherDepartment_situation",
        "train_discuss_list",
        "get_per_teaching_manager_situation",
        "xs_tz_hgl",
        "get_per_major_graduation_situation",
        "get_major_credit_program"
    );

    /**
     * Source of the computed ratio cells: getCellList row 2 and several getCorrectCellList blocks
     * pass a count and its base, in that order, to getCalculationResult or getCalculationRatio and
     * put the returned BigDecimal straight into the row list.
     */
    @Autowired
    protected GetParamData getParamData;

    /**
     * 合并被拆分到多个run中的占位符
     *
     * @param runs
     */
    protected static void mergeRun(List<XWPFRun> runs) {
        // Word often splits one "${key}" placeholder across several runs. A run whose text contains
        // "$" is joined with every following run up to the first later run whose text ends
        // with "}". The joined text goes into the first run and the other runs are blanked, so
        // each placeholder can then be matched inside a single run.
        for (int i = 0; i < runs.size(); i++) {
            XWPFRun run = runs.get(i);
            // A null text never starts a merge, and any run whose text holds "$" anywhere, not
            // only directly before "{", does.
            String textStart = run.getText(run.getTextPosition());
            if (null != textStart && textStart.contains("$")) {
                // num is the distance from run i to the closing run; it stays 0 when none was
                // found.
                int num = 0;
                int j;
                for (j = i + 1; j < runs.size(); j++) {
                    String text = runs.get(j).getText(runs.get(j).getTextPosition());
                    if (null != text && text.endsWith("}")) {
                        // Example: "$" in run 2, "{name" in run 3 and "}" in run 4 gives num = 2,
                        // so runs 2 to 4 are joined.
                        num = j - i;
                        break;
                    }
                }
                // Nothing is joined when no later run ends with "}"; a placeholder already whole
                // inside run i is still matched later in that case.
                if (num == 0) {
                    continue;
                }
                StringBuilder newText = new StringBuilder();
                // Texts are appended in run order, from run i through the closing run inclusive,
                // and each source run is emptied as it is read.
                for (int k = i; k <= i + num; k++) {
                    String textTemp = runs.get(k).getText(runs.get(k).getTextPosition());
                    newText.append(textTemp);
                    runs.get(k).setText(null, 0);
                }
                // The whole joined text lands in the first run, which keeps its own formatting;
                // the emptied runs stay in the paragraph, so runs.size() and later indexes do not
                // shift.
                runs.get(i).setText(newText.toString(), 0);
                // Resuming at the closing run's index means the loop's i++ continues just after
                // it, so runs already folded in are not scanned again.
                i = j;
            }
        }
        for (int i = 0; i < runs.size(); i++) {

        }
    }

    /**
     * 替换doc中占位符数据
     */
    public void getBuild(Map<String, String> textMap, Map<String, Object> tableList, XWPFDocument doc) {
        //题目占位符
        String[] str = { "$", "{", "}" };

        //博士学位授权一级学科点数
        String zybjgl = "博士学位授权一级学科点数";

        // Pass one covers only the body-level paragraphs returned by getParagraphs; text inside
        // tables is left to the table pass below.
        List<XWPFParagraph> allParagraph = doc.getParagraphs();
        for (XWPFParagraph paragraph : allParagraph) {
            if (null == paragraph) {
                continue;
            }
            String temp = paragraph.getText();
            if (temp.contains("new_f_public_")) {
            }
            // The test only needs "$", "{" and "}" somewhere in the paragraph, in any order, so it
            // is a cheap filter; changeValue decides what is really replaced.
            if (paragraph.getText().contains(str[0]) && paragraph.getText().contains(str[1]) && paragraph.getText().contains(str[2])) {

                List<XWPFRun> runs = paragraph.getRuns();
                // Must precede the loop below, because the per-run check sees only one run's text
                // at a time.
                mergeRun(runs);
                for (XWPFRun run : runs) {
                    if (run.text().contains(str[0]) && run.text().contains(str[1]) && run.text().contains(str[2])) {
                        // The run's entire text is replaced by changeValue's result, so if any "$"
                        // survives substitution the surrounding words in that run become "--" too;
                        // a null value in textMap makes String.replace throw, and that exception
                        // leaves getBuild.
                        run.setText(changeValue(run.toString(), textMap), 0);
                    }
                }
            }

        }
        // 获取所有表格
        List<XWPFTable> allTable = doc.getTables();
        // Each table falls into the first branch whose test matches, so a table holding both a
        // "${…}" placeholder and a "{listName}" marker is only treated as a placeholder table.
        for (XWPFTable table : allTable) {
            if (table.getText().contains(str[0]) && table.getText().contains(str[1]) && table.getText().contains(str[2])) {
                // 获取表格对应的行
                List<XWPFTableRow> rows = table.getRows();
                // Cells are edited in place; this branch adds and removes no rows.
                eachTable(rows, textMap);
            } else if (table.getText().contains(zybjgl)) {
                // This branch is chosen by the heading text zybjgl rather than a marker; its data
                // always comes from the "new_major_layout" entry and is laid out one column per
                // record, with bt = 1 adding the total column.
                try {
                    // A value that is not a List throws here and mis-typed elements throw later;
                    // either way the catch prints the trace and the loop goes on with the next
                    // table.
                    List<Map<String, String>> list = (List<Map<String, String>>) tableList.get("new_major_layout");
                    if (null != list && list.size() > 0) {
                        // An absent or empty list leaves this table exactly as in the template.
                        createCells(table, list, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (table.getText().contains("{")) {
                // The list name is the text between the first "{" and the last "}" in the whole
                // table: "…{get_major_situation}…" gives "get_major_situation", while "{a} and
                // {b}" gives "a} and {b", which matches no key and so takes the empty-list path.
                // With no "}" after the "{", substring throws and the catch below prints it.
                int begin = table.getText().indexOf("{");
                int last = table.getText().lastIndexOf("}");
                String paramlist = table.getText().substring(begin + 1, last);
                try {
                    List<Map<String, String>> list = (List<Map<String, String>>) tableList.get(paramlist);
                    // Only a non-empty list fills rows; otherwise the else branch drops the
                    // table's last row.
                    if(null != list && list.size()>0){
                        // For this table a total row is built before insertion so it is rendered
                        // like any data row; it is appended to the very list object stored in
                        // tableList.
                        if (paramlist.contains("xs_tz_hgl")) {
                            Integer total1 = 0;
                            Integer total2= 0;
                            for (Map<String, String> mapTemp : list) {
                                // Missing counts add 0; a non-numeric string makes Integer.valueOf
                                // throw before the total row is added, leaving the table
                                // untouched. Example: CSHGRS "30" and "40" with CYTZCSRS "35" and
                                // "45" give total1 = 70 and total2 = 80.
                                total1 += mapTemp.get("CSHGRS") != null ? Integer.valueOf(mapTemp.get("CSHGRS")) : 0;
                                total2 += mapTemp.get("CYTZCSRS") != null ? Integer.valueOf(mapTemp.get("CYTZCSRS")) : 0;
                            }
                            Map<String, String> totalMap = new HashMap<>();
                            // The first column carries the label "总计" and the second is blank,
                            // because those two cells are merged after insertion;
                            // getCorrectCellList later computes this row's ratio from the two
                            // totals just as for any other row.
                            totalMap.put("XNZY_DL_DM","总计");
                            totalMap.put("XNZY_DL_MC","");
                            totalMap.put("CSHGRS",total1.toString());
                            totalMap.put("CYTZCSRS",total2.toString());
                            list.add(totalMap);
                        }
                        if (paramlist.contains("all_experiment_unit")) {
                            int total10 = 1;
                        }

                        // insertTable appends list.size() rows, removes the template's last row
                        // and fills the new rows, so afterwards the final row holds the last list
                        // element, which for xs_tz_hgl is the total row.
                        insertTable(table, list);
                        if (paramlist.contains("xs_tz_hgl")) {
                            // Merges cells 0 and 1 of that final row so the "总计" label spans the
                            // first two columns.
                            mergeCellsHorizontal(table,table.getRows().size()-1,0,1);
                        }
                    }else{
                        // With no data the table loses the same row insertTable would have
                        // removed, so only the rows above it remain.
                        table.removeRow(table.getRows().size() - 1);
                    }
                } catch (Exception e) {
                    // Any failure in this branch only prints a stack trace; the remaining tables
                    // are still processed.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 判断文本中时候包含$
     *
     * @param text 文本
     * @return 包含返回true，不包含返回false
     */
    private static boolean checkText(String text) {
        // Used by changeValue as the unresolved-placeholder test: any "$" at all counts, whether
        // or not it starts "${".
        boolean check = false;
        if (text.indexOf("$") != -1) {
            check = true;
        }
        return check;
    }

    /**
     * Walks every cell of every row; each cell is either an image cell, handled once as a whole,
     * or a text cell whose paragraphs are merged and substituted run by run.
     */
    private static void eachTable(List<XWPFTableRow> rows, Map<String, String> textMap) {
        String str = "${";
        // Image cells are found by this prefix anywhere in the cell text, and the test comes first
        // so the general "${" replacement never turns them into "--".
        String imgStr = "${image";
        for (XWPFTableRow row : rows) {
            // 获取行对应的单元格
            List<XWPFTableCell> cells = row.getTableCells();
            for (XWPFTableCell cell : cells) {
                if (cell.getText().contains(imgStr)) {
                    List<XWPFParagraph> paragraphListTable = cell.getParagraphs();
                    // The image path is looked up with the cell's full text as key, braces
                    // included, unlike changeValue, which looks up bare names; e.g. a cell reading
                    // "${imagezydtr}" needs a textMap entry under "${imagezydtr}". Any other text
                    // in the cell becomes part of that key.
                    String imageUrl = textMap.get(cell.getText());
                    insertImage(cell.getText(), paragraphListTable, imageUrl);
                    // The cell is skipped after the image attempt even when no picture was added,
                    // so its text is never run through changeValue.
                    continue;
                }

                // 获取单元格对应的段落
                List<XWPFParagraph> paragraphs = cell.getParagraphs();
                for (XWPFParagraph paragraph : paragraphs) {
                    List<XWPFRun> runs = paragraph.getRuns();
                    // Merging before the check lets "${" be found when the placeholder was split
                    // across runs.
                    mergeRun(runs);
                    for (XWPFRun run : runs) {
                        if (run.text().contains("new")) {
                            String textR = run.text();
                        }
                        // Runs here need only "${" to qualify; the run's whole text is replaced,
                        // and any leftover "$" turns it into "--" as in changeValue.
                        if (run.text().contains(str)) {
                            run.setText(changeValue(run.toString(), textMap), 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * 操作表格
     *
     * @param table     表格
     * @param list      数据集合
     * @param bt        每行额外追加的列数
     */
    private void createCells(XWPFTable table, List<Map<String, String>> list, int bt) {
        // num is the template's row count; every row gets list.size() + bt new cells appended, and
        // getCellList supplies one value per new column. With bt = 1 the extra column receives the
        // "总计" totals.
        int num = table.getRows().size();
        CTTblPr tblPr = table.getCTTbl().getTblPr();
        // Table width is switched to DXA, twentieths of a point, the unit every width set below is
        // written in.
        tblPr.getTblW().setType(STTblWidth.DXA);
        //设置单元格宽度
        int firstCell = 0;
        int cellWidth = 0;
        // Both widths stay 0 unless the table has rows and carries the heading; getBuild only
        // calls this method for tables with that heading.
        if (num != 0 && table.getText().contains("博士学位授权一级学科点数")) {
            // Example: pageWidth 15550, firstCell 4500 and 4 records give cellWidth = (15550 -
            // 4500) / 5 = 2210 by integer division, the + 1 making room for the total column. The
            // table width itself is set to 10550.
            int pageWidth = 15550;
            firstCell = 4500;
            tblPr.getTblW().setW(new BigInteger("10550"));
            // 表格总宽度 - 第一个表头宽度  = 剩下单元格总宽度
            cellWidth = (pageWidth - firstCell) / (list.size() + 1);
        }
        // 循环表格行数
        for (int n = 0; n < num; n++) {
            XWPFTableRow tableRow = table.getRow(n);
            //list表示被遍历的List集合
            for (int m = 0; m < list.size() + bt; m++) {
                // createCell appends at the row's end, so template cells stay in front: a row with
                // one label cell and 4 records ends up with 6 cells, indexes 0 to 5.
                tableRow.createCell();
            }
        }
        // This second loop starts only after every row has all its cells; no rows were added, so
        // the bound equals num.
        for (int i = 0; i < table.getRows().size(); i++) {
            XWPFTableRow newRow = table.getRow(i);
            List<XWPFTableCell> cells = newRow.getTableCells();
            List colList = Lists.newArrayList();
            // colList for row i holds one value per record plus the total, so cell j (j ≥ 1) takes
            // colList[j - 1] while cell 0 keeps the template's row label.
            if (table.getText().contains("博士学位授权一级学科点数")) {
                colList = getCellList(i, list);
            }

            for (int j = 0; j < cells.size(); j++) {
                XWPFTableCell cell = cells.get(j);

                //设置单元格垂直居中以及宽度
                CTTcPr tcPr = cell.getCTTc().addNewTcPr();
                CTTblWidth cellw = tcPr.addNewTcW();
                cellw.setType(STTblWidth.DXA);

                CTVerticalJc va = tcPr.addNewVAlign();
                va.setVal(STVerticalJc.CENTER);
                //设置单元格内容居中
                CTTc cttc = cell.getCTTc();
                // get(0) needs the cell to hold at least one paragraph; its justification is set
                // to centre so values written later are centred.
                CTP ctp = cttc.getPList().get(0);
                CTPPr ctppr = ctp.addNewPPr();
                CTJc ctjc = ctppr.addNewJc();
                ctjc.setVal(STJc.CENTER);

                // Cell 0 takes the first-column width and all later cells share cellWidth.
                if (j > 0 && j < cells.size()) {
                    newRow.getCell(j).getCTTc().addNewTcPr().addNewTcW().setW(BigInteger.valueOf(cellWidth));
                } else {
                    newRow.getCell(0).getCTTc().addNewTcPr().addNewTcW().setW(BigInteger.valueOf(firstCell));
                }
                // Values are written only to cells 1 and beyond that have a matching colList
                // entry; cells past the end of colList stay empty.
                if (colList.size() > 0 && colList.size() >= j && j > 0) {
                    if (null != colList.get(j - 1)) {
                        // Row 0 is the header: its subject names are written as a new bold
                        // 10-point run in the 宋体 font, centred, while later rows use plain
                        // setText.
                        if (i == 0) {
                            //设置表格1行中格式
                            XWPFParagraph cellParagraphC = cell.getParagraphs().get(0);
                            cellParagraphC.setAlignment(ParagraphAlignment.CENTER);
                            XWPFRun cellParagraphRunC = cellParagraphC.createRun();
                            cellParagraphRunC.setBold(true);
                            cellParagraphRunC.setFontFamily("宋体");
                            cellParagraphRunC.setFontSize(10);
                            cellParagraphRunC.setText(String.valueOf(colList.get(j - 1)));
                        } else {
                            cell.setText(String.valueOf(colList.get(j - 1)));
                        }
                    } else {
                        // A null entry, such as a missing SUBJECTSORTNAME in row 0, is shown as
                        // "0".
                        cell.setText("0");
                    }
                }
            }
        }
    }

    /**
     * 操作表格
     *
     * @param table     表格
     * @param list      数据集合
     */
    private void insertTable(XWPFTable table, List<Map<String, String>> list) {
        // row is the index of the second-to-last template row, whose cell count createRow copies,
        // so the table needs at least two rows. Example: with 3 template rows, row = 1.
        int row = table.getRows().size() - 2;

        for (int i = 0; i < list.size(); i++) {// 创建行,根据需要插入的数据添加新行，不处理表头
            // Each call appends one empty row at the end; all rows are created before any data is
            // written.
            createRow(row, table);
        }

        // newRows is the template's original row count. Removing index newRows - 1 deletes the
        // last template row and shifts the added rows up by one, so record i ends at index newRows
        // - 1 + i. Example: 3 template rows and 4 records give 7 rows, newRows = 3, removal of row
        // 2, and records at rows 2 to 5.
        int newRows = table.getRows().size() - list.size();
        // 去除最后一行的空行
        table.removeRow(newRows - 1);
        // Whichever branch runs, each record i goes through createRowData with bt = 0 into row
        // newRows - 1 + i.
        if (table.getText().contains("get_per_major_teacher_situation") || table.getText().contains("get_major_experience_teacher_situation")
                        || table.getText().contains("get_graduate_exercise_situation")
                        || table.getText().contains("get_per_major_register_stu_situation")) {
            for (int j = 0; j < list.size(); j++) {
                createRowData(table, list, newRows, j, 0);
            }
        } else if (table.getText().contains("train_discuss_list")) {
            for (int i = 0; i < list.size(); i++) {
                createRowData(table, list, newRows, i, 0);
            }
        } else {
            for (int i = 0; i < list.size(); i++) {
                createRowData(table, list, newRows, i, 0);
            }
        }
    }

    /**
     * Fills one row that already exists: record i's values come from getCorrectCellList in column
     * order, and every cell is centred vertically and horizontally before text is set.
     */
    private void createRowData(XWPFTable table, List<Map<String, String>> list, int newRows, int i, int bt) {
        // The index must match where insertTable left the added rows; insertTable always passes bt
        // = 0.
        XWPFTableRow newRow = table.getRow(newRows + i - 1 + bt);
        List<XWPFTableCell> cells = newRow.getTableCells();
        List colList = new ArrayList<>();
        // An i past the end of the list writes nothing.
        if (i >= list.size()) {
            return;
        } else {
            // The whole table text picks the column set: every marker block in getCorrectCellList
            // whose "{name}" appears in it adds its values.
            colList = getCorrectCellList(table.getText(), list.get(i));
        }

        for (int j = 0; j < cells.size(); j++) {
            XWPFTableCell cell = cells.get(j);
            CTTc cttc = cell.getCTTc();
            //设置单元格垂直居中
            CTTcPr ctPr = cttc.addNewTcPr();
            ctPr.addNewVAlign().setVal(STVerticalJc.CENTER);
            //设置单元格内容居中
            CTP ctp = cttc.getPList().get(0);
            CTPPr ctppr = ctp.addNewPPr();
            CTJc ctjc = ctppr.addNewJc();
            ctjc.setVal(STJc.CENTER);

            // A table is unnumbered if its text contains any NO_NUM_TABLES name as a substring;
            // the check is repeated for every cell but gives the same answer throughout one table.
            boolean notContains = true;
            for (String tableListName : NO_NUM_TABLES) {
                if (table.getText().contains(tableListName)) {
                    notContains = false;
                    break;
                }
            }
            if (notContains) {
                // Numbered tables: cell 0 gets the 1-based serial i + 1 and cell j takes colList[j
                // - 1]. Example: values [A, B, C] in a row of 5 cells give 1, A, B, C, 0.
                if (j == 0) {
                    //插入序号
                    cell.setText((i + 1) + "");
                } else {
                    // A null value and a cell beyond the values both become "0"; this is also how
                    // a record whose leading name field is null or empty, and so yields a
                    // one-value list, gets zeros in the rest of its row.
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
            } else {
                // Unnumbered tables map cell j to colList[j] directly, so the first value lands in
                // cell 0; e.g. the xs_tz_hgl total row puts "总计" there.
                if (colList.size() > 0 && colList.size() > j) {
                    if (null != colList.get(j)) {
                        cell.setText(String.valueOf(colList.get(j)));
                    } else {
                        cell.setText("0");
                    }
                } else {
                    cell.setText("0");
                }
            }
        }
    }

    /**
     * 创建行
     *
     * @param row
     * @param table
     */
    private static void createRow(int row, XWPFTable table) {
        // 根据表格获取对应的列数
        CTTbl ctTbl = table.getCTTbl();

        // sizeCol is the cell count of template row index row; if the table has no such row, the
        // index itself is used as the count.
        int sizeCol = ctTbl.sizeOfTrArray() > row ? ctTbl.getTrArray(row).sizeOfTcArray() : row;

        // 在表格末尾插入新行
        XWPFTableRow tabRow = table.insertNewTableRow(table.getNumberOfRows());
        // The new row sits after the current last row; when sizeCol is 0 no cells are created
        // here.
        if (sizeCol > 0) {
            for (int i = 0; i < sizeCol; i++) {
                tabRow.createCell();
            }
        }
    }

    /**
     * 水平合并单元格
     *
     * @param fromCell
     * @param toCell
     */
    private void mergeCellsHorizontal(XWPFTable table, int row, int fromCell, int toCell) {
        // Cells fromCell to toCell inclusive of the given row get an hMerge mark, RESTART on the
        // first and CONTINUE on the rest; both indexes must exist in that row.
        for (int cellIndex = fromCell; cellIndex <= toCell; cellIndex++) {
            XWPFTableCell cell = table.getRow(row).getCell(cellIndex);
            // An existing tcPr is reused so widths and alignment already set on the cell are kept.
            CTTcPr tcPr = cell.getCTTc().isSetTcPr() ? cell.getCTTc().getTcPr() : cell.getCTTc().addNewTcPr();
            if (cellIndex == fromCell) {
                // The first merged cell is set with RESTART merge value
                tcPr.addNewHMerge().setVal(STMerge.RESTART);
            } else {
                // Cells which join (merge) the first one, are set with CONTINUE
                tcPr.addNewHMerge().setVal(STMerge.CONTINUE);
            }
        }
    }

    /**
     * 生成学位授权学科表第i行的数据
     */
    private List getCellList(int i, List<Map<String, String>> maps) {
        // Builds row i of the column-per-record table: one entry per record in list order, then
        // one total column, so the result always has maps.size() + 1 entries.
        List cellList = new ArrayList<>();
        Integer majorCountTotal = 0;
        Integer doctorOneTotal = 0;
        Integer doctorTwoTotal = 0;
        Integer masterOneTotal = 0;
        Integer masterTwoTotal = 0;
        Integer importantTwoTotal = 0;
        Integer FIRSTSUBJECTCOUNT = 0;
        // Row 0 is the header: subject names followed by the label "总计".
        if (i == 0) {
            for (int j = 0; j < maps.size(); j++) {
                cellList.add(maps.get(j).get("SUBJECTSORTNAME"));
            }
            cellList.add("总计");
        } else if (i == 1) {
            for (int j = 0; j < maps.size(); j++) {
                // getSingleParam maps a missing count to "0"; a non-numeric string throws
                // NumberFormatException, which reaches getBuild's catch and leaves the table
                // partly filled. Example: MAJORCOUNT "3" and "5" give [3, 5, 8].
                Integer majorCount = Integer.parseInt(getSingleParam(maps.get(j).get("MAJORCOUNT")));
                majorCountTotal += majorCount;
                cellList.add(majorCount);
            }
            cellList.add(majorCountTotal);
        } else if (i == 2) {
            for (int j = 0; j < maps.size(); j++) {
                Integer majorCount = Integer.parseInt(getSingleParam(maps.get(j).get("MAJORCOUNT")));
                majorCountTotal += majorCount;
            }
            // Row 2 needs the grand total before any ratio, so the first pass only sums and the
            // second passes each record's count and that total to getCalculationResult. Example:
            // counts 3 and 5 give calls (3, 8) and (5, 8).
            for (int j = 0; j < maps.size(); j++) {
                Integer majorCount = Integer.parseInt(getSingleParam(maps.get(j).get("MAJORCOUNT")));
                BigDecimal ratio = getParamData.getCalculationResult(majorCount, majorCountTotal);
                cellList.add(ratio);
            }
            // The total column of the ratio row is shown as "/".
            cellList.add("/");
        } else if (i == 3) {
            // Rows 3 to 7 repeat the row-1 pattern, each on its own count key, with the sum in the
            // total column.
            for (int j = 0; j < maps.size(); j++) {
                Integer doctorOne = Integer.parseInt(getSingleParam(maps.get(j).get("DOCTORFLOWONELEVEL")));
                doctorOneTotal += doctorOne;
                cellList.add(doctorOne);
            }
            cellList.add(doctorOneTotal);
        } else if (i == 4) {
            for (int j = 0; j < maps.size(); j++) {
                Integer doctorTwo = Integer.parseInt(getSingleParam(maps.get(j).get("DOCTORFLOWTWOLEVEL")));
                doctorTwoTotal += doctorTwo;
                cellList.add(doctorTwo);
            }
            cellList.add(doctorTwoTotal);
        } else if (i == 5) {
            for (int j = 0; j < maps.size(); j++) {
                Integer masterOne = Integer.parseInt(getSingleParam(maps.get(j).get("MASTERFLOWONELEVEL")));
                masterOneTotal += masterOne;
                cellList.add(masterOne);
            }
            cellList.add(masterOneTotal);
        } else if (i == 6) {
            for (int j = 0; j < maps.size(); j++) {
                Integer masterTwo = Integer.parseInt(getSingleParam(maps.get(j).get("MASTERFLOWTWOLEVEL")));
                masterTwoTotal += masterTwo;
                cellList.add(masterTwo);
            }
            cellList.add(masterTwoTotal);
        } else if (i == 7) {
            for (int j = 0; j < maps.size(); j++) {
                Integer important = Integer.parseInt(getSingleParam(maps.get(j).get("IMPORTANTSUBJECTCOUNT")));
                importantTwoTotal += important;
                cellList.add(important);
            }
            cellList.add(importantTwoTotal);
        } else {
            // Every index above 7 falls here, so all rows from 8 on repeat the FIRSTSUBJECTCOUNT
            // values.
            for (int j = 0; j < maps.size(); j++) {
                Integer firstsubjectcount = Integer.parseInt(getSingleParam(maps.get(j).get("FIRSTSUBJECTCOUNT")));
                FIRSTSUBJECTCOUNT += firstsubjectcount;
                cellList.add(firstsubjectcount);
            }
            cellList.add(FIRSTSUBJECTCOUNT);
        }

        return cellList;
    }

    /**
     * Turns any value into its string form and null into "0", so Integer.parseInt in getCellList
     * reads missing counts as zero.
     */
    private static String getSingleParam(Object a) {
        String b = "0";
        if (a != null) {
            b = a.toString();
        }
        return b;
    }

    /**
     * 线针对表格填入值，无规则
     *
     * @param tableText
     * @param major
     * @return
     */
    private List getCorrectCellList(String tableText, Map<String, String> major) {
        // Returns one record's values in table column order. Each block tests the table text for
        // its own "{name}" marker and appends its fields; the blocks are independent, so text
        // holding two markers gets both blocks' values one after the other. Missing keys add null,
        // which createRowData prints as "0".
        List list = new ArrayList<>();

        String gzyjsbks = "{get_professional_situation}";
        if (tableText.contains(gzyjsbks)) {
            Object majorcode = major.get("MAJORCODE");
            list.add(majorcode);

            Object majorname = major.get("MAJORNAME");
            list.add(majorname);

            Object total = major.get("TOTAL");
            list.add(total);

            Object seniorcount = major.get("SENIORCOUNT");
            list.add(seniorcount);
            // Each ratio follows its count and uses TOTAL as base; the STUCOUNT ratio alone goes
            // through getCalculationRatio instead of getCalculationResult.
            BigDecimal seniorratio = getParamData.getCalculationResult(seniorcount, total);
            list.add(seniorratio);

            Object yongcount = major.get("YONGCOUNT");
            list.add(yongcount);
            BigDecimal yongratio = getParamData.getCalculationResult(yongcount, total);
            list.add(yongratio);

            Object addcount = major.get("ADDCOUNT");
            list.add(addcount);
            BigDecimal addratio = getParamData.getCalculationResult(addcount, total);
            list.add(addratio);

            Object stucount = major.get("STUCOUNT");
            list.add(stucount);
            BigDecimal ratio = getParamData.getCalculationRatio(stucount, total);
            list.add(ratio);
        }

        String gzyskjs = "{get_per_major_teacher_situation}";
        if (tableText.contains(gzyskjs)) {
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);

            Object teachertotal = major.get("TEACHERTOTAL");
            list.add(teachertotal);

            Object subjectcount = major.get("SUBJECTCOUNT");
            list.add(subjectcount);

            Object seniorcount = major.get("SENIORCOUNT");
            list.add(seniorcount);
            BigDecimal seniorratio = getParamData.getCalculationResult(seniorcount, teachertotal);
            list.add(seniorratio);

            Object professionalcount = major.get("PROFESSIONALCOUNT");
            list.add(professionalcount);
            BigDecimal professionalratio = getParamData.getCalculationResult(professionalcount, teachertotal);
            list.add(professionalratio);

            Object yongcount = major.get("YONGCOUNT");
            list.add(yongcount);
            // The YONGCOUNT ratio is taken against PROFESSIONALCOUNT, while the other ratios in
            // this block use TEACHERTOTAL.
            BigDecimal yongratio = getParamData.getCalculationResult(yongcount, professionalcount);
            list.add(yongratio);

            Object hasdegreecount = major.get("HASDEGREECOUNT");
            list.add(hasdegreecount);
            BigDecimal hasdegreeratio = getParamData.getCalculationResult(hasdegreecount, teachertotal);
            list.add(hasdegreeratio);
        }

        String gccjxyjtdqk = "{all_high_level_count}";
        if (tableText.contains(gccjxyjtdqk)) {
            list.add(major.get("FZR"));
            list.add(major.get("TDMC"));
            list.add(major.get("LX"));
            list.add(major.get("HDSJ"));
        }

        String jscbzzhzbjcqk = "{all_treatise_count}";
        if (tableText.contains(jscbzzhzbjcqk)) {
            list.add(major.get("JSXM"));
            list.add(major.get("ZZHJCMC"));
            list.add(major.get("ISBN"));
            list.add(major.get("NAME_ZH"));
            list.add(major.get("CBS"));
            list.add(major.get("CBSJ"));
        }

        String xwbkjxsxsxjdqk = "{all_jd_count}";
        if (tableText.contains(xwbkjxsxsxjdqk)) {
            list.add(major.get("MXXNZY"));
            list.add(major.get("JD_COUNT"));
            list.add(major.get("ZX_COUNT"));
            list.add(major.get("DNJNXSZS__RC_"));
        }

        String zyqkgl = "{get_major_situation}";
        if (tableText.contains(zyqkgl)) {
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);

            Object createtime = major.get("CREATETIME");
            list.add(createtime);

            Object ownteachercount = major.get("OWNTEACHERCOUNT");
            list.add(ownteachercount);

            Object outteachercount = major.get("OUTTEACHERCOUNT");
            list.add(outteachercount);

            Object senirteachercount = major.get("SENIRTEACHERCOUNT");
            list.add(senirteachercount);

            Object stucount = major.get("STUCOUNT");
            list.add(stucount);

            Object stuteacherratio = major.get("STUTEACHERRATIO");
            list.add(stuteacherratio);

            Object flowvalue = major.get("FLOWVALUE");
            list.add(flowvalue);

            Object graduatecount = major.get("GRADUATECOUNT");
            list.add(graduatecount);

            Object ratio = major.get("RATIO");
            list.add(ratio);
        }

        String yszygl = "{get_excellent_major_situation}";
        if (tableText.contains(yszygl)) {
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);

            Object majortype = major.get("MAJORTYPE");
            list.add(majortype);

            Object createtime = major.get("CREATETIME");
            list.add(createtime);

            Object ownteachercount = major.get("OWNTEACHERCOUNT");
            list.add(ownteachercount);

            Object outteachercount = major.get("OUTTEACHERCOUNT");
            list.add(outteachercount);

            Object senirteachercount = major.get("SENIRTEACHERCOUNT");
            list.add(senirteachercount);

            Object stucount = major.get("STUCOUNT");
            list.add(stucount);

            Object stuteacherratio = major.get("STUTEACHERRATIO");
            list.add(stuteacherratio);

            Object flowvalue = major.get("FLOWVALUE");
            list.add(flowvalue);

            Object graduatecount = major.get("GRADUATECOUNT");
            list.add(graduatecount);

            Object ratio = major.get("RATIO");
            list.add(ratio);
        }

        String xszygl = "{get_new_major_situation}";
        if (tableText.contains(xszygl)) {
            Object campusmajorname = major.get("CAMPUSMAJORNAME");
            list.add(campusmajorname);

            Object majorname = major.get("MAJORNAME");
            list.add(majorname);

            Object createtime = major.get("CREATETIME");
            list.add(createtime);

            Object ownteachercount = major.get("OWNTEACHERCOUNT");
            list.add(ownteachercount);

            Object outteachercount = major.get("OUTTEACHERCOUNT");
            list.add(outteachercount);

            Object senirteachercount = major.get("SENIRTEACHERCOUNT");
            list.add(senirteachercount);

            Object stucount = major.get("STUCOUNT");
            list.add(stucount);

            Object stuteacherratio = major.get("STUTEACHERRATIO");
            list.add(stuteacherratio);

            Object graduatecount = major.get("GRADUATECOUNT");
            list.add(graduatecount);

            Object ratio = major.get("RATIO");
            list.add(ratio);
        }

        String zysyjxqk = "{get_major_experience_teacher_situation}";
        if (tableText.contains(zysyjxqk)) {
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);

            Object campusmajorname = major.get("CAMPUSMAJORNAME");
            list.add(campusmajorname);

            Object practicecredit = major.get("PRACTICECREDIT");
            list.add(practicecredit);

            Object practicecreditratio = major.get("PRACTICECREDITRATIO");
            list.add(practicecreditratio);

            Object experimentcredit = major.get("EXPERIMENTCREDIT");
            list.add(experimentcredit);

            Object experimentcreditratio = major.get("EXPERIMENTCREDITRATIO");
            list.add(experimentcreditratio);

            Object alonecoursecount = major.get("ALONECOURSECOUNT");
            list.add(alonecoursecount);
        }

        String zypyfajg = "{get_major_credit_program}";
        // get_major_credit_program is in NO_NUM_TABLES, so ZYDM lands in cell 0 with no serial
        // column.
        if (tableText.contains(zypyfajg)) {
            list.add(major.get("ZYDM"));
            list.add(major.get("SUBJECTSORT"));
            list.add(major.get("XSZS"));
            list.add(major.get("BXKXSS"));
            list.add(major.get("XXKXSS"));
            list.add(major.get("LLJXXSS"));
            list.add(major.get("SYJXXSS"));
            list.add(major.get("ZXFS"));
            list.add(major.get("BXKXFS"));
            list.add(major.get("XXKXFS"));
        }

        String rcpymscxqk = "{get_talent_train_program_situation}";
        if (tableText.contains(rcpymscxqk)) {
            Object name = major.get("NAME");
            list.add(name);

            Object type = major.get("TYPE");
            list.add(type);

            Object createtime = major.get("CREATETIME");
            list.add(createtime);

            Object stucount = major.get("STUCOUNT");
            list.add(stucount);
        }

        String gxyjcyjd = "{get_college_education_base}";
        if (tableText.contains(gxyjcyjd)) {
            Object name = major.get("NAME");
            list.add(name);

            Object levels = major.get("LEVELS");
            list.add(levels);

            Object type = major.get("TYPE");
            list.add(type);

            Object environment = major.get("ENVIRONMENT");
            list.add(environment);

            Object year = major.get("YEAR");
            list.add(year);

            Object funds = major.get("FUNDS");
            list.add(funds);

            Object resources = major.get("RESOURCES");
            list.add(resources);
        }

        String syjxsfzx = "{get_experience_teacher_center}";
        if (tableText.contains(syjxsfzx)) {
            Object subjectname = major.get("SUBJECTNAME");
            list.add(subjectname);

            Object name = major.get("NAME");
            list.add(name);

            Object levels = major.get("LEVELS");
            list.add(levels);

            Object year = major.get("YEAR");
            list.add(year);
        }

        String byzhxlqk = "{get_graduate_exercise_situation}";
        if (tableText.contains(byzhxlqk)) {
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);

            Object schoolmajorname = major.get("SCHOOLMAJORNAME");
            list.add(schoolmajorname);

            Object majorcount = major.get("MAJORCOUNT");
            list.add(majorcount);

            Object practicecount = major.get("PRACTICECOUNT");
            list.add(practicecount);

            Object ratio = major.get("RATIO");
            list.add(ratio);

            Object innerteacher = major.get("INNERTEACHER");
            list.add(innerteacher);

            Object seniorteacher = major.get("SENIORTEACHER");
            list.add(seniorteacher);

            Object foreignteacher = major.get("FOREIGNTEACHER");
            list.add(foreignteacher);

            Object avgguidcount = major.get("AVGGUIDCOUNT");
            list.add(avgguidcount);
        }

        String syqk = "{get_resource_stu_situation}";
        if (tableText.contains(syqk)) {
            // get_resource_stu_situation is unnumbered: PROVENCE fills cell 0, followed by batch,
            // three admission counts, three pass-batch values and three year differences, 11
            // values in all.
            Object provence = major.get("PROVENCE");
            list.add(provence);

            Object batch = major.get("BATCH");
            list.add(batch);

            Object arts_matriculate = major.get("ARTS_MATRICULATE");
            list.add(arts_matriculate);

            Object science_matriculate = major.get("SCIENCE_MATRICULATE");
            list.add(science_matriculate);

            Object both_matriculate = major.get("BOTH_MATRICULATE");
            list.add(both_matriculate);

            // A missing pass-batch value is added as 0. A non-numeric string makes the BigDecimal
            // constructor throw.
            BigDecimal arts_pass_batch = new BigDecimal("0");
            if (null != major.get("ARTS_PASS_BATCH")) {
                arts_pass_batch = new BigDecimal(major.get("ARTS_PASS_BATCH"));
            }
            list.add(arts_pass_batch);
            BigDecimal science_pass_batch = new BigDecimal("0");
            if (null != major.get("SCIENCE_PASS_BATCH")) {
                science_pass_batch = new BigDecimal(major.get("SCIENCE_PASS_BATCH"));
            }
            list.add(science_pass_batch);
            BigDecimal both_pass_batch = new BigDecimal("0");
            if (null != major.get("BOTH_PASS_BATCH")) {
                both_pass_batch = new BigDecimal(major.get("BOTH_PASS_BATCH"));
            }
            list.add(both_pass_batch);

            BigDecimal this_year_arts_pass_batch = new BigDecimal("0");
            if (null != major.get("THIS_YEAR_ARTS_PASS_BATCH")) {
                this_year_arts_pass_batch = new BigDecimal(major.get("THIS_YEAR_ARTS_PASS_BATCH"));
            }
            // Each this-year column holds the difference from the matching pass-batch value:
            // THIS_YEAR_ARTS_PASS_BATCH "512" and ARTS_PASS_BATCH "480" give 32, and a missing
            // this-year value gives the negated pass-batch value.
            this_year_arts_pass_batch = this_year_arts_pass_batch.subtract(arts_pass_batch);
            list.add(this_year_arts_pass_batch);

            BigDecimal this_year_science_pass_batch = new BigDecimal("0");
            if (null != major.get("THIS_YEAR_SCIENCE_PASS_BATCH")) {
                this_year_science_pass_batch = new BigDecimal(major.get("THIS_YEAR_SCIENCE_PASS_BATCH"));
            }
            this_year_science_pass_batch = this_year_science_pass_batch.subtract(science_pass_batch);
            list.add(this_year_science_pass_batch);

            BigDecimal this_year_both_pass_batch = new BigDecimal("0");
            if (null != major.get("THIS_YEAR_BOTH_PASS_BATCH")) {
                this_year_both_pass_batch = new BigDecimal(major.get("THIS_YEAR_BOTH_PASS_BATCH"));
            }
            this_year_both_pass_batch = this_year_both_pass_batch.subtract(both_pass_batch);
            list.add(this_year_both_pass_batch);
        }

        String bkszzyfxjsxwqk = "{all_zzy_fx_sxw}";
        if (tableText.contains(bkszzyfxjsxwqk)) {
            list.add(major.get("XNZYMC"));
            list.add(major.get("ZR"));
            list.add(major.get("ZC"));
            list.add(major.get("ZR_ZC"));
            list.add(major.get("FX"));
            list.add(major.get("SXW"));
        }

        String gzybksbdqk = "{get_per_major_register_stu_situation}";
        String gdlbskbdqk = "{get_per_sort_register_stu_situation}";
        // The per-major and per-category registration tables share one column layout, so either
        // marker selects the same seven fields.
        if (tableText.contains(gzybksbdqk) || tableText.contains(gdlbskbdqk)) {
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);

            Object enrollment = major.get("ENROLLMENT");
            list.add(enrollment);

            Object actual_enrollment = major.get("ACTUAL_ENROLLMENT");
            list.add(actual_enrollment);

            Object f_choice_count = major.get("F_CHOICE_COUNT");
            list.add(f_choice_count);

            Object actual_register = major.get("ACTUAL_REGISTER");
            list.add(actual_register);

            Object f_choice_ratio = major.get("F_CHOICE_RATIO");
            list.add(f_choice_ratio);

            Object register_ratio = major.get("REGISTER_RATIO");
            list.add(register_ratio);
        }

        String xstzhglqk = "{xs_tz_hgl}";
        if (tableText.contains(xstzhglqk)) {
            list.add(major.get("XNZY_DL_DM"));
            list.add(major.get("XNZY_DL_MC"));
            list.add(major.get("CYTZCSRS"));
            list.add(major.get("CSHGRS"));
            // The last column passes CSHGRS first and CYTZCSRS second to getCalculationResult, the
            // reverse of their column order; for the total row built in getBuild both are the
            // summed values.
            list.add(getParamData.getCalculationResult(major.get("CSHGRS"),major.get("CYTZCSRS")));
        }
        String gzybysqk = "{get_per_major_graduation_situation}";
        if (tableText.contains(gzybysqk)) {
            list.add(major.get("ROWNUM"));
            list.add(major.get("MAJOR_NAME"));
            list.add(major.get("SCHOOL_NAME"));
            list.add(major.get("GRADUATION_COUNT"));
            list.add(major.get("NO_GRADUATION_COUNT"));
            list.add(major.get("RATIO1"));
            list.add(major.get("DEGREE_COUNT"));
            list.add(major.get("RATIO2"));
            list.add(major.get("GRADUATION_WORK_COUNT"));
            list.add(major.get("RATIO3"));
        }

        //1创建基本情况表
        String fb01 = "{basic_professional_situation}";
        if (tableText.contains(fb01)) {
            Object professional_name = major.get("PROFESSIONAL_NAME");
            list.add(professional_name);
            // Blocks with this guard add their remaining fields only when the first field is
            // neither null nor empty; otherwise the row holds just that one value and
            // createRowData fills the other cells with "0".
            if(!"".equals(professional_name) && null != professional_name) {
                Object professional_code = major.get("PROFESSIONAL_CODE");
                list.add(professional_code);

                Object professional_name_inschool = major.get("PROFESSIONAL_NAME_INSCHOOL");
                list.add(professional_name_inschool);

                Object professional_code_inschool = major.get("PROFESSIONAL_CODE_INSCHOOL");
                list.add(professional_code_inschool);

                Object subordinate_unit = major.get("SUBORDINATE_UNIT");
                list.add(subordinate_unit);

                Object years_of_professional = major.get("YEARS_OF_PROFESSIONAL");
                list.add(years_of_professional);

                Object educational_system = major.get("EDUCATIONAL_SYSTEM");
                list.add(educational_system);

                Object total_hours = major.get("TOTAL_HOURS");
                list.add(total_hours);

                Object total_score = major.get("TOTAL_SCORE");
                list.add(total_score);

                Object stu_count_inschool = major.get("STU_COUNT_INSCHOOL");
                list.add(stu_count_inschool);
            }
        }
        //2创建分流情况表
        String fb02 = "{type_professional_situation}";
        if (tableText.contains(fb02)) {
            Object type_name = major.get("TYPE_NAME");
            list.add(type_name);
            if(!"".equals(type_name) && null != type_name) {
                Object type_code = major.get("TYPE_CODE");
                list.add(type_code);

                Object shunt_time = major.get("SHUNT_TIME");
                list.add(shunt_time);

                Object subordinate_unit = major.get("SUBORDINATE_UNIT");
                list.add(subordinate_unit);

                Object contain_professional_code_inschool = major.get("CONTAIN_PROFESSIONAL_CODE");
                list.add(contain_professional_code_inschool);

                Object contain_professional_name_inschool = major.get("CONTAIN_PROFESSIONAL_NAME");
                list.add(contain_professional_name_inschool);
            }
        }

        String fb03 = "{school_manager}";
        if (tableText.contains(fb03)) {

            //单位
            Object school_manager_name = major.get("SCHOOL_MANAGER_NAME");
            // Column order differs from read order: unit and business come first, the name read
            // above is added third, then gender, birth, job and degree.
            Object school_manager_unit = major.get("SCHOOL_MANAGER_UNIT");
            list.add(school_manager_unit);
            Object school_manager_business = major.get("SCHOOL_MANAGER_BUSINESS");
            list.add(school_manager_business);

            //基本信息
            list.add(school_manager_name);

            Object school_manager_gender = major.get("SCHOOL_MANAGER_GENDER");
            list.add(school_manager_gender);

            Object school_manager_birth = major.get("SCHOOL_MANAGER_BIRTH");
            list.add(school_manager_birth);

            Object school_manager_job = major.get("SCHOOL_MANAGER_JOB");
            list.add(school_manager_job);

            Object school_manager_degree = major.get("SCHOOL_MANAGER_DEGREE");
            list.add(school_manager_degree);
        }
        //5.教学基层组织实验单元
        String fb04 = "{all_experiment_unit}";
        if (tableText.contains(fb04)) {

            Object experiment_all_unit = major.get("EXPERIMENT_ALL_UNIT");
            list.add(experiment_all_unit);
            if(!"".equals(experiment_all_unit) && null != experiment_all_unit) {
                Object experiment_all_account = major.get("EXPERIMENT_ALL_ACCOUNT");
                list.add(experiment_all_account);

                // Columns three and four hold HIGH_LEVEL and then FU_HIGH_LEVEL.
                Object specialized_teacher_account = major.get("HIGH_LEVEL");
                list.add(specialized_teacher_account);

                Object high_level = major.get("FU_HIGH_LEVEL");
                list.add(high_level);

                Object middle_level = major.get("MIDDLE_LEVEL");
                list.add(middle_level);

                Object primary_level = major.get("PRIMARY_LEVEL");
                list.add(primary_level);

                Object no_level = major.get("NO_LEVEL");
                list.add(no_level);

                Object doctor_degree = major.get("DOCTOR_DEGREE");
                list.add(doctor_degree);

                Object master_degree = major.get("MASTER_DEGREE");
                list.add(master_degree);

                Object bachelor_degree = major.get("BACHELOR_DEGREE");
                list.add(bachelor_degree);

                Object no_degree = major.get("NO_DEGREE");
                list.add(no_degree);

                Object age_less_than35 = major.get("AGE_LESS_THAN35");
                list.add(age_less_than35);

                Object age_between36to45 = major.get("AGE_BETWEEN36TO45");
                list.add(age_between36to45);

                Object age_between46to55 = major.get("AGE_BETWEEN46TO55");
                list.add(age_between46to55);

                Object age_more_than56 = major.get("AGE_MORE_THAN56");
                list.add(age_more_than56);
            }
        }
        //1-1专业教师情况
        String fb05 = "{professional_teacher}";
        if (tableText.contains(fb05)) {

            Object professional_teacher_unit = major.get("PROFESSIONAL_TEACHER_UNIT");
            list.add(professional_teacher_unit);
            if(!"".equals(professional_teacher_unit) && null != professional_teacher_unit) {
                Object professional_teacher_account = major.get("PROFESSIONAL_TEACHER_ACCOUNT");
                list.add(professional_teacher_account);

                Object academic_professor = major.get("ACADEMIC_PROFESSOR");
                list.add(academic_professor);

                Object academic_associate_professor = major.get("ACADEMIC_ASSOCIATE_PROFESSOR");
                list.add(academic_associate_professor);

                Object academic_another = major.get("ACADEMIC_ANOTHER");
                list.add(academic_another);

                Object degree_doctor = major.get("DEGREE_DOCTOR");
                list.add(degree_doctor);

                Object degree_master = major.get("DEGREE_MASTER");
                list.add(degree_master);

                Object degree_another = major.get("DEGREE_ANOTHER");
                list.add(degree_another);

                Object age_less_than35 = major.get("AGE_LESS_THAN35");
                list.add(age_less_than35);

                Object age_between36to45 = major.get("AGE_BETWEEN36TO45");
                list.add(age_between36to45);

                Object age_between46to55 = major.get("AGE_BETWEEN46TO55");
                list.add(age_between46to55);

                Object age_more_than56 = major.get("AGE_MORE_THAN56");
                list.add(age_more_than56);

                Object learning_edge_inschool = major.get("LEARNING_EDGE_INSCHOOL");
                list.add(learning_edge_inschool);

                Object outschool_territory = major.get("OUTSCHOOL_TERRITORY");
                list.add(outschool_territory);

                Object outschool_abroad = major.get("OUTSCHOOL_ABROAD");
                list.add(outschool_abroad);
            }
        }
        //1-2专业类教师情况
        String fb06 = "{category_teacher}";
        if (tableText.contains(fb06)) {

            Object category_teacher_unit = major.get("CATEGORY_TEACHER_UNIT");
            list.add(category_teacher_unit);
            if(!"".equals(category_teacher_unit) && null != category_teacher_unit) {
                Object category_professional_teacher_account = major.get("CATEGORY_PROFESSIONAL_TEACHER");
                list.add(category_professional_teacher_account);

                Object category_academic_professor = major.get("CATEGORY_ACADEMIC_PROFESSOR");
                list.add(category_academic_professor);

                // ASSOCIATE_PROFESSOR here and OUTSCHOOL_ABROAD below lack the CATEGORY_ prefix
                // the other keys carry, so they share names with keys read in the
                // professional_teacher block.
                Object category_academic_associate_professor = major.get("ASSOCIATE_PROFESSOR");
                list.add(category_academic_associate_professor);

                Object category_academic_another = major.get("CATEGORY_ACADEMIC_ANOTHER");
                list.add(category_academic_another);

                Object category_degree_doctor = major.get("CATEGORY_DEGREE_DOCTOR");
                list.add(category_degree_doctor);

                Object category_degree_master = major.get("CATEGORY_DEGREE_MASTER");
                list.add(category_degree_master);

                Object category_degree_another = major.get("CATEGORY_DEGREE_ANOTHER");
                list.add(category_degree_another);

                Object category_age_less_than35 = major.get("CATEGORY_AGE_LESS_THAN35");
                list.add(category_age_less_than35);

                Object category_age_between36to45 = major.get("CATEGORY_AGE_BETWEEN36TO45");
                list.add(category_age_between36to45);

                Object category_age_between46to55 = major.get("CATEGORY_AGE_BETWEEN46TO55");
                list.add(category_age_between46to55);

                Object category_age_more_than56 = major.get("CATEGORY_AGE_MORE_THAN56");
                list.add(category_age_more_than56);

                Object category_learning_edge_inschool = major.get("CATEGORY_LEARNING_INSCHOOL");
                list.add(category_learning_edge_inschool);

                Object category_learning_edge_outschool_territory = major.get("CATEGORY_LEARNING_OUTSCHOOL");
                list.add(category_learning_edge_outschool_territory);

                Object category_learning_edge_outschool_abroad = major.get("OUTSCHOOL_ABROAD");
                list.add(category_learning_edge_outschool_abroad);
            }
        }
        //每个专业教师情况
        String fb07 = "{major_teacher}";
        if (tableText.contains(fb07)) {

            Object major_name = major.get("MAJORNAME");
            list.add(major_name);
            if(!"".equals(major_name) && null != major_name) {
                Object professional_teacher_account = major.get("TEACHERTOTAL");
                list.add(professional_teacher_account);

                Object professional_teaching_account = major.get("SUBJECTCOUNT");
                list.add(professional_teaching_account);

                Object senior_title_account = major.get("SENIORCOUNT");
                list.add(senior_title_account);

                BigDecimal senior_title_proportion = getParamData.getCalculationResult(senior_title_account, professional_teacher_account);
                list.add(senior_title_proportion);

                Object professor_account = major.get("PROFESSIONALCOUNT");
                list.add(professor_account);

                BigDecimal professor_proportion = getParamData.getCalculationResult(professor_account, professional_teacher_account);
                list.add(professor_proportion);

                // A missing YONGCOUNT becomes "0" here, so both the cell and the ratio below get a
                // value; the other counts in this block are passed as they are, nulls included.
                Object professor_account_for_junior_grade = major.get("YONGCOUNT")==null?"0": major.get("YONGCOUNT");
                list.add(professor_account_for_junior_grade);

                // This ratio uses PROFESSIONALCOUNT as base, while the senior, professor and
                // degree ratios use TEACHERTOTAL.
                BigDecimal professor_proportion_for_junior_grade = getParamData.getCalculationResult(professor_account_for_junior_grade, professor_account);
                list.add(professor_proportion_for_junior_grade);

                Object dr_ma_count = major.get("HASDEGREECOUNT");
                list.add(dr_ma_count);

                BigDecimal dr_ma_proportion = getParamData.getCalculationResult(dr_ma_count, professional_teacher_account);
                list.add(dr_ma_proportion);
            }
        }
        //全校教师按分类
        String fb08 = "{all_type_teacher}";
        if (tableText.contains(fb08)) {

            Object all_type_name = major.get("ALL_TYPE_NAME");
            list.add(all_type_name);
            if(!"".equals(all_type_name) && null != all_type_name) {
                Object type_professional_teacher_account = major.get("TEACHER_ACCOUNT");
                list.add(type_professional_teacher_account);

                Object type_professional_teaching_account = major.get("PROJECT_ACCOUNT");
                list.add(type_professional_teaching_account);

                Object type_senior_title_account = major.get("TYPE_SENIOR_TITLE_ACCOUNT");
                list.add(type_senior_title_account);

                Object type_senior_title_proportion = major.get("SENIORRATIO");
                list.add(type_senior_title_proportion);

                Object type_professor_account = major.get("TYPE_PROFESSOR_ACCOUNT");
                list.add(type_professor_account);

                Object type_professor_proportion = major.get("JSRATIO");
                list.add(type_professor_proportion);

                Object type_professor_account_for_junior_grade = major.get("DNJ_ACCOUNT");
                list.add(type_professor_account_for_junior_grade);

                Object type_professor_proportion_for_junior_grade = major.get("DNJRATIO");
                list.add(type_professor_proportion_for_junior_grade);

                Object type_dr_ma_count = major.get("TYPE_DR_MA_COUNT");
                list.add(type_dr_ma_count);

                Object type_dr_ma_proportion = major.get("BSSSRATIO");
                list.add(type_dr_ma_proportion);
            }
        }
        //每个专业师生情况
        String fb09 = "{every_major_teacher_stu}";
        if (tableText.contains(fb09)) {

            Object major_name = major.get("MAJOR_NAME");
            list.add(major_name);
            if(!"".equals(major_name) && null != major_name) {
                Object approve_year = major.get("APPROVE_YEAR");
                list.add(approve_year);

                // Most counts in this block default to "0" when missing; APPROVE_YEAR,
                // STUTEACHERRATIO and VALUE_OF_STU_INYEAR stay null and are printed as "0" by
                // createRowData anyway.
                Object incollege_teacher_account = major.get("INCOLLEGE_TEACHER_ACCOUNT")==null?"0": major.get("INCOLLEGE_TEACHER_ACCOUNT");
                list.add(incollege_teacher_account);

                Object outcollege_teacher_account = major.get("OUTCOLLEGE_TEACHER_ACCOUNT")==null?"0": major.get("OUTCOLLEGE_TEACHER_ACCOUNT");
                list.add(outcollege_teacher_account);

                Object high_level_teacher_account = major.get("HIGH_LEVEL_TEACHER_ACCOUNT")==null?"0": major.get("HIGH_LEVEL_TEACHER_ACCOUNT");
                list.add(high_level_teacher_account);

                Object undergraduate_stu_account = major.get("UNDERGRADUATE_STU_ACCOUNT")==null?"0": major.get("UNDERGRADUATE_STU_ACCOUNT");
                list.add(undergraduate_stu_account);

                Object incollege_stu_tea_proportion = major.get("STUTEACHERRATIO");
                list.add(incollege_stu_tea_proportion);

                Object value_of_stu_inyear = major.get("VALUE_OF_STU_INYEAR");
                list.add(value_of_stu_inyear);

                Object number_of_grastu = major.get("NUMBER_OF_GRASTU")==null?"0": major.get("NUMBER_OF_GRASTU");
                list.add(number_of_grastu);

                Object employment_rate_ofstu_first = major.get("RATIO")==null?"0": major.get("RATIO");
                list.add(employment_rate_ofstu_first);
            }
        }
        //专业校内实验条件统计
        String fb10 = "{use_lab_insch}";
        if (tableText.contains(fb10)) {

            Object major_name_inschool = major.get("MAJOR_NAME_INSCHOOL");
            list.add(major_name_inschool);
            if(!"".equals(major_name_inschool) && null != major_name_inschool) {
                Object base_lab_amount = major.get("BASE_LAB_AMOUNT");
                list.add(base_lab_amount);

                Object base_lab_course_amount = major.get("BASE_LAB_COURSE_AMOUNT");
                list.add(base_lab_course_amount);

                Object base_lab_area = major.get("BASE_LAB_AREA");
                list.add(base_lab_area);

                Object base_lab_equipment_amount = major.get("BASE_LAB_EQUIPMENT_AMOUNT");
                list.add(base_lab_equipment_amount);

                Object base_lab_equipment_value = major.get("BASE_LAB_EQUIPMENT_VALUE");
                list.add(base_lab_equipment_value);

                Object major_lab_amount = major.get("MAJOR_LAB_AMOUNT");
                list.add(major_lab_amount);

                Object major_lab_course_amount = major.get("MAJOR_LAB_COURSE_AMOUNT");
                list.add(major_lab_course_amount);

                Object major_lab_area = major.get("MAJOR_LAB_AREA");
                list.add(major_lab_area);

                Object major_lab_equipment_amount = major.get("MAJOR_LAB_EQUIPMENT_AMOUNT");
                list.add(major_lab_equipment_amount);

                Object major_lab_equipment_value = major.get("MAJOR_LAB_EQUIPMENT_VALUE");
                list.add(major_lab_equipment_value);
            }
        }
        //各专业教学情况
        String fb11 = "{eve_major_teach_situation}";
        if (tableText.contains(fb11)) {

            Object major_name = major.get("MAJOR_NAME");
            list.add(major_name);
            if(!"".equals(major_name) && null != major_name) {
                Object major_name_inschool = major.get("MAJOR_NAME_INSCHOOL");
                list.add(major_name_inschool);

                Object practice_teaching_credit = major.get("PRACTICE_TEACHING_CREDIT");
                list.add(practice_teaching_credit);

                Object practice_teaching_credit_ratio = major.get("PRACTICE_TEACHING_CREDIT_RATIO");
                list.add(practice_teaching_credit_ratio);

                Object test_teaching_credit = major.get("TEST_TEACHING_CREDIT");
                list.add(test_teaching_credit);

                Object test_teaching_credit_ratio = major.get("TEST_TEACHING_CREDIT_RATIO");
                list.add(test_teaching_credit_ratio);

                Object test_teaching_class_amount = major.get("TEST_TEACHING_CLASS_AMOUNT");
                list.add(test_teaching_class_amount);
            }
        }

        //各专业全部情况
        String fb12 = "{eve_major_all_situation}";
        if (tableText.contains(fb12)) {

            Object major_name_inschool = major.get("MAJOR_NAME_INSCHOOL");
            list.add(major_name_inschool);
            if(!"".equals(major_name_inschool) && null != major_name_inschool) {
                Object advantage_major = major.get("ADVANTAGE_MAJOR");
                list.add(advantage_major);

                Object major_update_time = major.get("MAJOR_UPDATE_TIME");
                list.add(major_update_time);

                Object class_hour_amount = major.get("CLASS_HOUR_AMOUNT");
                list.add(class_hour_amount);

                Object class_code_amount = major.get("CLASS_CODE_AMOUNT");
                list.add(class_code_amount);

                Object required_course_code = major.get("REQUIRED_COURSE_CODE");
                list.add(required_course_code);

                Object selective_course_code = major.get("SELECTIVE_COURSE_CODE");
                list.add(selective_course_code);

                Object practice_code = major.get("PRACTICE_CODE");
                list.add(practice_code);

                Object inclass_teach_code = major.get("INCLASS_TEACH_CODE");
                list.add(inclass_teach_code);

                Object test_teach_code = major.get("TEST_TEACH_CODE");
                list.add(test_teach_code);

                Object outclass_science_code = major.get("OUTCLASS_SCIENCE_CODE");
                list.add(outclass_science_code);

                Object test_teaching_code = major.get("SJRATIO");
                list.add(test_teaching_code);
            }
        }
        //各专业核心课程
        String gzyhxkcqk = "{gzy_hxkt}";
        if (tableText.contains(gzyhxkcqk)) {
            // This block and gzy_xsjl below have no name guard and always add every field.
            list.add(major.get("XNZYMC"));
            list.add(major.get("KCMC"));
            list.add(major.get("KCH"));
            list.add(major.get("KCXZ"));
            list.add(major.get("KCLB"));
            list.add(major.get("XF"));
            list.add(major.get("ZXS"));
            list.add(major.get("QZ_LLJXXS"));
            list.add(major.get("QZ_SYJXXS"));
            list.add(major.get("PJKTGM"));
        }

        //毕业设计指导
        String fb14 = "{graduation_training}";
        if (tableText.contains(fb14)) {

            Object major_name = major.get("MAJOR_NAME");
            list.add(major_name);
            if(!"".equals(major_name) && null != major_name) {
                Object major_name_inschool = major.get("MAJOR_NAME_INSCHOOL");
                list.add(major_name_inschool);

                Object topic_amount = major.get("TOPIC_AMOUNT");
                list.add(topic_amount);

                Object topic_complete_amount = major.get("TOPIC_COMPLETE_AMOUNT");
                list.add(topic_complete_amount);

                Object topic_complete_amount_proportion = major.get("RATIO");
                list.add(topic_complete_amount_proportion);

                Object guidance_teacher_inschool = major.get("GUIDANCE_TEACHER_INSCHOOL");
                list.add(guidance_teacher_inschool);

                Object guidance_teacher_othschool = major.get("GUIDANCE_TEACHER_OTHSCHOOL");
                list.add(guidance_teacher_othschool);

                Object graduamount_from_eveteacher = major.get("GRADUAMOUNT_FROM_EVETEACHER");
                list.add(graduamount_from_eveteacher);
            }
        }
        //各专业学生情况
        String gzyxsjlqk = "{gzy_xsjl}";
        if (tableText.contains(gzyxsjlqk)) {
            list.add(major.get("XNZY_DL_MC"));
            list.add(major.get("JWBZYWCJLXSRS"));
            list.add(major.get("JNBZYWCJLXSRS"));
            list.add(major.get("JWDBZYJLXSRS"));
            list.add(major.get("JNDBZYJLXSRS"));
        }
        //各专业学生招生情况
        String fb16 = "{evemajor_recruit_students}";
        if (tableText.contains(fb16)) {

            Object major_name = major.get("MAJOR_NAME");
            list.add(major_name);
            if(!"".equals(major_name) && null != major_name) {
                Object provice = major.get("PROVICE");
                list.add(provice);

                Object recruit_plan_count = major.get("RECRUIT_PLAN_COUNT");
                list.add(recruit_plan_count);

                Object real_recruit_count = major.get("REAL_RECRUIT_COUNT");
                list.add(real_recruit_count);

                Object first_recruit_count = major.get("FIRST_RECRUIT_COUNT");
                list.add(first_recruit_count);

                Object real_report_count = major.get("REAL_REPORT_COUNT");
                list.add(real_report_count);

                Object first_recruit_ratio = major.get("F_CHOICE_RATIO");
                list.add(first_recruit_ratio);

                Object real_report_ratio = major.get("REGISTER_RATIO");
                list.add(real_report_ratio);
            }
        }
        //各专业类学生招生情况
        String fb17 = "{evetype_recruit_students}";
        if (tableText.contains(fb17)) {

            Object type_name = major.get("TYPE_NAME");
            list.add(type_name);
            if(!"".equals(type_name) && null != type_name) {
                Object provice = major.get("PROVICE");
                list.add(provice);

                Object recruit_plan_count_bytype = major.get("ENROLLMENT");
                list.add(recruit_plan_count_bytype);

                Object real_recruit_count_bytype = major.get("ACTUAL_ENROLLMENT");
                list.add(real_recruit_count_bytype);

                Object first_recruit_count_bytype = major.get("F_CHOICE_COUNT");
                list.add(first_recruit_count_bytype);

                Object real_report_count_bytype = major.get("ACTUAL_REGISTER");
                list.add(real_report_count_bytype);

                Object first_recruit_ratio_bytype = major.get("F_CHOICE_RATIO");
                list.add(first_recruit_ratio_bytype);

                Object real_report_ratio_bytype = major.get("REGISTER_RATIO");
                list.add(real_report_ratio_bytype);
            }
        }
        //各专业毕业生情况
        String fb18 = "{eve_major_graduation_stu}";
        if (tableText.contains(fb18)) {

            Object major_name = major.get("MAJOR_NAME");
            list.add(major_name);
            if(!"".equals(major_name) && null != major_name) {
                Object major_name_inschool = major.get("MAJOR_NAME_INSCHOOL");
                list.add(major_name_inschool);

                Object graduates_amount = major.get("GRADUATES_AMOUNT");
                list.add(graduates_amount);

                Object graduates_amount_cant = major.get("GRADUATES_AMOUNT_CANT");
                list.add(graduates_amount_cant);

                Object graduation_rate = major.get("GRARATIO");
                list.add(graduation_rate);

                Object get_degree_amount = major.get("GET_DEGREE_AMOUNT");
                list.add(get_degree_amount);

                Object get_degree_amount_rate = major.get("DGREERATIO");
                list.add(get_degree_amount_rate);

                Object graduation_stu_amount = major.get("GRADUATION_STU_AMOUNT");
                list.add(graduation_stu_amount);

                Object graduation_stu_firstwork_amount = major.get("RATIO");
                list.add(graduation_stu_firstwork_amount);
            }
        }

        // Empty when no marker matches; createRowData then fills every non-serial cell with "0".
        return list;
    }

    /**
     * 替换值
     *
     * @param value
     * @param textMap
     * @return
     */
    private static String changeValue(String value, Map<String, String> textMap) {
        // Tries every textMap entry against value; String.replace swaps all occurrences, so a key
        // used twice in one run is filled twice. Entry order cannot change the result unless a
        // value itself contains another "${…}" key.
        Set<Map.Entry<String, String>> textSets = textMap.entrySet();
        for (Map.Entry<String, String> textSet : textSets) {
            // 匹配模式与要替换的模式一致，$匹配
            String key = "${" + textSet.getKey() + "}";
            if (value.contains(key)) {
                value = value.replace(key, textSet.getValue());
            }
        }
        // Any "$" still present, from an unknown key or from a replacement value, makes the whole
        // string "--". Example: "${a}/${b}" with only a mapped to "1" first becomes "1/${b}" and
        // then "--".
        if (checkText(value)) {
            value = "--";
        }

        return value;
    }

    /**
     * Projects one record onto the given column keys in order; a missing key yields a null entry
     * and the map is left as it is.
     */
    public List getTableRows(List<String> columns, Map<String, String> map) {
        List list = new ArrayList<>();
        for (String column : columns) {
            list.add(map.get(column));
        }
        return list;
    }

    /**
     * 插入图片
     *
     * @param key
     * @param paragraphList
     * @param imageUrl
     */
    private static void insertImage(String key, List<XWPFParagraph> paragraphList, String imageUrl) {
        try {
            // An absent or empty paragraph list ends the call with no change.
            if ((paragraphList == null) || (paragraphList.size() <= 0)) {
                return;
            }
            for (XWPFParagraph paragraph : paragraphList) {
                List<XWPFRun> runs = paragraph.getRuns();
                // Runs are merged so the key is found even when Word split it; the match still
                // needs the whole key inside one run's first text element.
                mergeRun(runs);
                for (XWPFRun run : runs) {
                    // getText(0) reads the run's first text element, which after mergeRun holds
                    // any joined text.
                    String text = run.getText(0);
                    // Runs are skipped when they lack the key or imageUrl is null, and just below
                    // when the file does not exist; in each case the key text stays in the
                    // document, since eachTable never passes image cells to changeValue.
                    if (text == null || !text.contains(key) || imageUrl == null) {
                        continue;
                    }
                    // The path is checked on the local file system before the run text is cleared,
                    // so a missing file leaves the run unchanged.
                    File file = new File(imageUrl);
                    if (!file.exists()) {
                        continue;
                    }
                    // 设置文本为空
                    run.setText("", 0);
                    // 通过输入流读取文件
                    try (InputStream pictureData = new FileInputStream(imageUrl)) {
                        // indexOf(...) > 0 works because the key begins with "${", so a name found
                        // in it sits at index 2 or later. These two keys get 210 × 167 points and
                        // every other image 160 × 190; the picture is always declared as JPEG.
                        if ((key.indexOf("imagejsdwjg") > 0) || (key.indexOf("imagezydtr") > 0)) {
                            // Units.toEMU converts points to EMUs at 12,700 per point, e.g. 210 pt
                            // becomes 2,667,000 EMU.
                            run.addPicture(pictureData, XWPFDocument.PICTURE_TYPE_JPEG, imageUrl, Units.toEMU(210), Units.toEMU(167));
                        } else {
                            run.addPicture(pictureData, XWPFDocument.PICTURE_TYPE_JPEG, imageUrl, Units.toEMU(160), Units.toEMU(190));
                        }
                    }
                    // 需要换页
                    run.addBreak(BreakType.PAGE);
                }
            }
        } catch (InvalidFormatException e) {
            // Picture and file errors are printed and end the whole call, because the catch sits
            // outside both loops, so later runs and paragraphs of the cell are not processed.
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
