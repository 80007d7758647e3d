/*
 * Fills a Word template loaded with Apache POI. Body paragraphs, and tables that contain ${key}
 * markers, get those markers replaced from a string map. Tables whose text carries a bare {key}
 * marker are expanded into one row per record taken from a second map. getBuild drives the work
 * and changeValue does the text substitution. insertTable grows a data table with createRow and
 * fills each row through createRowData; for most tables it also adds a merged whole-school total
 * row built by getCellListForTrainListTotal. Which marker string a table's text contains decides
 * its cell contents, so the column order in the cell-list builders must match the template's
 * columns.
 */
package com.mirario.eams.qualityreport.app.getDataUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTcPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STMerge;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STVerticalJc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WordUtilsForCoreData {

    @Autowired
    protected GetParamData getParamData;

    /**
     * Changes doc in place and returns nothing. textMap feeds the ${key} substitution. tableList
     * maps a table's bare marker name to its row data, a list of column maps, and also holds
     * companion entries, such as the *_avg and *_total lists, that total rows read.
     */
    public void getBuild(Map<String, String> textMap, Map<String, Object> tableList, XWPFDocument doc) {
        String placeholderStart = "${";

        //获取到所有段落内容，遍历替换标签
        List<XWPFParagraph> allParagraph = doc.getParagraphs();

        for (XWPFParagraph paragraph : allParagraph) {
            // The whole-paragraph check skips paragraphs without markers. Replacement then works
            // run by run, so a marker is matched only when all of it sits in one run; a marker
            // split across runs is left unmatched, and changeValue turns that run into "--".
            if (null != paragraph && paragraph.getText().contains(placeholderStart)) {
                //获取每个段落的XWPFRun的集合
                List<XWPFRun> runs = paragraph.getRuns();
                for (XWPFRun run : runs) {
                    if (run.text().contains(placeholderStart)) {
                        // Position 0 overwrites the run's first text element with the substituted
                        // version of the run's text.
                        run.setText(changeValue(run.toString(), textMap), 0);
                    }
                }
            }
        }

        //替换标签为完毕后开始处理表格
        List<XWPFTable> allTable = doc.getTables();

        for (XWPFTable table : allTable) {
            // Tables that contain ${ only get per-cell marker substitution and keep their layout.
            // The else branch handles data tables marked with a bare {key}.
            if (table.getText().contains(placeholderStart)) {
                List<XWPFTableRow> rows = table.getRows();
                //遍历表格,并替换模板
                eachTable(rows, textMap);
            } else if (table.getText().contains("{")) {

                // The key is the text between the first { and the last } of the whole table text.
                // For example, a table reading "Major {major_student_ratio}" yields
                // major_student_ratio. If the table holds several braces, the key spans all of
                // them.
                int begin = table.getText().indexOf("{");
                int last = table.getText().lastIndexOf("}");
                String paramlist = table.getText().substring((begin + 1), last);
                try {
                    // The cast is unchecked, so a value of the wrong type fails only when its rows
                    // are read. Such a failure lands in the catch and leaves the table as it stood
                    // at that point.
                    List<Map<String, String>> list = (List<Map<String, String>>) tableList.get(paramlist);
                    if (null != list && list.size() > 0) {
                        insertTable(table, tableList, list);
                    } else {
                        // With a null or empty record list, only the last row (the template row)
                        // is removed, so the header rows stay.
                        table.removeRow((table.getRows().size() - 1));
                    }

                } catch (Exception e) {
                    // The error is printed and the loop moves on to the next table.
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * 检测是否有应该被替换的文本
     *
     */
    private static boolean checkText(String text) {
        boolean check = false;
        // Any $ counts, not only a complete ${ marker, so a replacement value that itself contains
        // $ also triggers the "--" fallback in changeValue.
        if (text.indexOf("$") != -1) {
            check = true;
        }
        return check;
    }

    /**
     * 遍历表格
     *
     */
    private static void eachTable(List<XWPFTableRow> rows, Map<String, String> textMap) {
        // Applies the same per-run substitution as the body pass in getBuild, but to every run in
        // every paragraph of every cell, header rows included.
        String placeholderStart = "${";
        for (XWPFTableRow row : rows) {
            List<XWPFTableCell> cells = row.getTableCells();
            for (XWPFTableCell cell : cells) {
                List<XWPFParagraph> paragraphs = cell.getParagraphs();
                for (XWPFParagraph paragraph : paragraphs) {
                    List<XWPFRun> runs = paragraph.getRuns();
                    for (XWPFRun run : runs) {
                        if (run.text().contains(placeholderStart)) {
                            run.setText(changeValue(run.toString(), textMap), 0);
                        }
                    }
                }
            }
        }
    }

    /**
     * 复制行到倒数第二行
     */
    private void insertTable(XWPFTable table, Map<String, Object> tableList, List<Map<String, String>> list) {
        //创建行,根据需要插入的数据添加新行，不处理表头

        int rowIndex = table.getRows().size() - 2;
        // rowIndex is the second-to-last row and serves as the column-count reference. Each new
        // row goes right after it, which pushes the template row, the last row, further down.
        // Example: a table with a header and a template row (2 rows) and 3 records gives rowIndex
        // 0; inserts at 1, 2 and 3 leave header, three new rows, template.
        for (int i = 0; i < list.size(); i++) {
            createRow(table, rowIndex, rowIndex + i + 1);
        }
        // newRows is one past the index of the first new row. In the example it is 5 - 3 = 2, and
        // createRowData reads row newRows + i - 1, so i = 0 maps to row 1.
        int newRows = table.getRows().size() - list.size();
        //删除模版行
        table.removeRow(table.getRows().size() - 1);
        // The two teacher tables get data rows only. Every other data table also gets a total row.
        if (table.getText().contains("major_teacher_number_situation") || table.getText().contains("major_teacher_position_situation")) {
            for (int i = 0; i < list.size(); i++) {
                createRowData(table, list, tableList, newRows, i);
            }
        } else {
            // Inserting at rowIndex + n + 1 lands at the end of the table once the template row is
            // gone; in the example that is index 4, giving header, three data rows, total. The
            // merge then targets row newRows + n - 1, which is the same row (2 + 3 - 1 = 4), so
            // columns 0 and 1 of the total row are joined.
            createRow(table, rowIndex, rowIndex + list.size() + 1);
            //合并合计行的前两个单元格
            mergeCellsHorizontal(table, newRows + list.size() - 1, 0, 1);
            // The loop runs up to list.size() inclusive, so its last pass fills the total row.
            for (int i = 0; i <= list.size(); i++) {
                createRowData(table, list, tableList, newRows, i);
            }
        }
    }

    private void createRowData(XWPFTable table, List<Map<String, String>> list, Map<String, Object> tableList, int newRows, int i) {
        // Row newRows + i - 1 is the i-th inserted row. An index equal to list.size() selects the
        // total row, whose values come from tableList instead of a record.
        XWPFTableRow newRow = table.getRow(newRows + i - 1);
        List<XWPFTableCell> cells = newRow.getTableCells();
        List colList = new ArrayList();
        if (i >= list.size()) {
            colList = getCellListForTrainListTotal(table.getText(), tableList);
        } else {
            colList = getCorrectCellList(table.getText(), list.get(i));
        }
        for (int j = 0; j < cells.size(); j++) {
            XWPFTableCell cell = cells.get(j);
            CTTc cttc = cell.getCTTc();
            // Existing cell properties are reused when present. The cell is then centred
            // vertically and its first paragraph horizontally; get(0) requires the cell to hold at
            // least one paragraph.
            CTTcPr ctPr = cttc.isSetTcPr() ? cttc.getTcPr() : cttc.addNewTcPr();
            ctPr.addNewVAlign().setVal(STVerticalJc.CENTER);
            cttc.getPList().get(0).addNewPPr().addNewJc().setVal(STJc.CENTER);
            // Null values and cells beyond the prepared list show "0". An empty list, for example
            // when no marker matches or the total data is missing, fills the whole row with zeros.
            // Empty strings are not null, so they show as blank.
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

    /**
     * 创建行
     *
     * @param row      需要插入的行（从0开始）
     * @param rowIndex 插入行位置
     */
    private static void createRow(XWPFTable table, int row, int rowIndex) {
        //创建新行
        CTTbl ctTbl = table.getCTTbl();
        //获取参照行的列数
        int sizeCol = ctTbl.sizeOfTrArray() > row ? ctTbl.getTrArray(row).sizeOfTcArray() : row;
        // The column count comes from reference row `row`. If that index is past the last row, the
        // index value itself is used as the count. insertNewTableRow places an empty row at
        // rowIndex and shifts later rows down. Cells are then appended up to the count, and a
        // count of 0 leaves the row without cells.
        XWPFTableRow targetRow = table.insertNewTableRow(rowIndex);
        if (sizeCol > 0) {
            for (int i = 0; i < sizeCol; i++) {
                targetRow.createCell();
            }
        }
    }

    /**
     * 横向合并单元格
     */
    private void mergeCellsHorizontal(XWPFTable table, int row, int fromCell, int toCell) {
        // Uses Word's horizontal-merge flags. The first cell starts the merge and every later cell
        // up to toCell (inclusive) continues it, so the content shows as one cell spanning
        // fromCell to toCell. Each cell gets freshly added cell properties to carry the flag.
        for (int cellIndex = fromCell; cellIndex <= toCell; cellIndex++) {
            XWPFTableCell cell = table.getRow(row).getCell(cellIndex);
            if (cellIndex == fromCell) {
                cell.getCTTc().addNewTcPr().addNewHMerge().setVal(STMerge.RESTART);
            } else {
                cell.getCTTc().addNewTcPr().addNewHMerge().setVal(STMerge.CONTINUE);
            }

        }
    }

    /**
     * 准备全校合计行数据
     */
    @SuppressWarnings("rawtypes")
    private List getCellListForTrainListTotal(String tableText, Map<String, Object> tableList) {
        // Builds the total row for whichever marker the table text holds. The row is a label, an
        // empty cell that the merge covers, then values read from the first element of the
        // matching *_avg or *_total list. With no matching marker or a missing list, the result is
        // empty. If the text held several markers, their values would be concatenated into one
        // list.
        List list = new ArrayList();
        String res_05 = "{experience_teaching_credit}";
        if (tableText.contains(res_05)) {
            List jsonArray = (List<Map<String, Object>>) tableList.get("experience_teaching_credit_avg");
            if (jsonArray != null) {
                Map<String, Object> avg = (Map<String, Object>) jsonArray.get(0);
                list.add("全校校均");
                list.add("");
                list.add(avg.get("SJHJ_XF"));
                list.add(avg.get("SYJX_XF"));
                list.add(avg.get("KWHD_XF"));
                list.add(avg.get("SJHJ_RATIO"));
                list.add(avg.get("SYSSL"));
                list.add(avg.get("SXJD_SL"));
                list.add(avg.get("DNJSXSS"));
            }
        }

        String res_06 = "{select_teaching_credit}";
        if (tableText.contains(res_06)) {
            List jsonArray = (List<Map<String, Object>>) tableList.get("select_teaching_credit_avg");
            if (jsonArray != null) {
                Map<String, Object> avg = (Map<String, Object>) jsonArray.get(0);
                list.add("全校校均");
                list.add("");
                list.add(avg.get("PERIODNUM"));
                list.add(avg.get("PERIO_BX_RATIO"));
                list.add(avg.get("PERIO_XU_RATIO"));
                list.add(avg.get("LL_RATIO"));
                list.add(avg.get("SY_RATIO"));
                list.add(avg.get("CREDITNUM"));
                list.add(avg.get("CREDIT_BX_RATIO"));
                list.add(avg.get("CREDIT_XX_RATIO"));
            }
        }

        String res_07 = "{major_student_ratio}";
        if (tableText.contains(res_07)) {
            List jsonArray = (List<Map<String, Object>>) tableList.get("major_student_ratio_total");
            if (jsonArray != null) {
                Map<String, Object> avg = (Map<String, Object>) jsonArray.get(0);
                list.add("全校整体");
                list.add("");
                list.add(avg.get("CLASSNUM"));
                list.add(avg.get("STUDENTNUM"));
                list.add(avg.get("RATIO"));
            }
        }

        String res_08 = "{major_degree_student_ratio}";
        if (tableText.contains(res_08)) {
            List jsonArray = (List<Map<String, Object>>) tableList.get("major_degree_student_ratio_total");
            if (jsonArray != null) {
                Map<String, Object> avg = (Map<String, Object>) jsonArray.get(0);
                list.add("全校整体");
                list.add("");
                list.add(avg.get("CLASSNUM"));
                list.add(avg.get("DEGREENUM"));
                list.add(avg.get("RATIO"));
            }
        }

        String res_09 = "{divide_major_stu_ratio}";
        if (tableText.contains(res_09)) {
            // This table's total is a single value, not a map. It goes in the third column, and
            // the remaining five columns are padded with empty strings, so they show blank rather
            // than "0".
            Object divide_major_stu_ratio_avg = tableList.get("divide_major_stu_ratio_avg");
            if (divide_major_stu_ratio_avg != null) {
                list.add("全校整体");
                list.add("");
                list.add(divide_major_stu_ratio_avg);
                list.add("");
                list.add("");
                list.add("");
                list.add("");
                list.add("");

            }
        }

        String res_10 = "{divide_major_physique_ratio}";
        if (tableText.contains(res_10)) {
            List jsonArray = (List<Map<String, Object>>) tableList.get("divide_major_physique_ratio_total");
            if (jsonArray != null) {
                Map<String, Object> avg = (Map<String, Object>) jsonArray.get(0);
                list.add("全校整体");
                list.add("");
                list.add(avg.get("TESTNUM"));
                list.add(avg.get("QUALIFIEMUN"));
                list.add(avg.get("RATIO"));
            }
        }
        return list;
    }

    /**
     * 准备表格数据
     */
    @SuppressWarnings("rawtypes")
    private List getCorrectCellList(String tableText, Map<String, String> major) {
        // Maps one record to its column values in template order: code and name first, then the
        // table's own fields. A missing key yields null, which createRowData shows as "0". The two
        // teacher tables also pass through here, with no total row.
        List list = new ArrayList();
        String res_02 = "{major_teacher_number_situation}";
        if (tableText.contains(res_02)) {
            Object majorcode = major.get("MAJORCODE");
            list.add(majorcode);
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);
            Object seniorcount = major.get("ZRJSSL");
            list.add(seniorcount);
            Object yongcount = major.get("SSB");
            list.add(yongcount);
            Object addcount = major.get("JWNXZJS");
            list.add(addcount);
            Object foreigncount = major.get("SSXJS");
            list.add(foreigncount);
            Object stucount = major.get("JYQYBJJS");
            list.add(stucount);
        }
        String res_03 = "{major_teacher_position_situation}";
        if (tableText.contains(res_03)) {
            Object majorcode = major.get("MAJORCODE");
            list.add(majorcode);
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);
            Object total = major.get("ZRJSZS");
            list.add(total);
            Object seniorcount = major.get("JSSL");
            list.add(seniorcount);
            Object yongcount = major.get("SKJSBL");
            list.add(yongcount);
            Object addcount = major.get("FJS");
            list.add(addcount);
            Object stucount = major.get("ZJJYX");
            list.add(stucount);
            Object bs = major.get("BS");
            list.add(bs);
            Object ss = major.get("SS");
            list.add(ss);
            Object xsjyx = major.get("XSJYX");
            list.add(xsjyx);
        }

        String res_05 = "{experience_teaching_credit}";
        if (tableText.contains(res_05)) {
            Object majorcode = major.get("MAJORCODE");
            list.add(majorcode);
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);
            Object total = major.get("SJHJ_XF");
            list.add(total);
            Object seniorcount = major.get("SYJX_XF");
            list.add(seniorcount);
            Object yongcount = major.get("KWHD_XF");
            list.add(yongcount);
            Object addcount = major.get("SJHJ_RATIO");
            list.add(addcount);
            Object stucount = major.get("SYSSL");
            list.add(stucount);
            Object bs = major.get("SXJD_SL");
            list.add(bs);
            Object ss = major.get("DNJSXSS");
            list.add(ss);
        }

        String res_06 = "{select_teaching_credit}";
        if (tableText.contains(res_06)) {
            Object majorcode = major.get("MAJORCODE");
            list.add(majorcode);
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);
            Object total = major.get("PERIODNUM");
            list.add(total);
            Object seniorcount = major.get("PERIO_BX_RATIO");
            list.add(seniorcount);
            Object yongcount = major.get("PERIO_XU_RATIO");
            list.add(yongcount);
            Object addcount = major.get("LL_RATIO");
            list.add(addcount);
            Object stucount = major.get("SY_RATIO");
            list.add(stucount);
            Object bs = major.get("CREDITNUM");
            list.add(bs);
            Object ss = major.get("CREDIT_BX_RATIO");
            list.add(ss);
            Object xsjyx = major.get("CREDIT_XX_RATIO");
            list.add(xsjyx);
        }
        String res_07 = "{major_student_ratio}";
        if (tableText.contains(res_07)) {
            Object majorcode = major.get("MAJORCODE");
            list.add(majorcode);
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);
            Object total = major.get("CLASSNUM");
            list.add(total);
            Object seniorcount = major.get("STUDENTNUM");
            list.add(seniorcount);
            Object yongcount = major.get("RATIO");
            list.add(yongcount);
        }

        String res_08 = "{major_degree_student_ratio}";
        if (tableText.contains(res_08)) {
            Object majorcode = major.get("MAJORCODE");
            list.add(majorcode);
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);
            Object total = major.get("CLASSNUM");
            list.add(total);
            Object seniorcount = major.get("DEGREENUM");
            list.add(seniorcount);
            Object yongcount = major.get("RATIO");
            list.add(yongcount);
        }
        String res_09 = "{divide_major_stu_ratio}";
        if (tableText.contains(res_09)) {
            Object majorcode = major.get("MAJORCODE");
            list.add(majorcode);
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);
            Object workratio = major.get("WORKRATIO");
            list.add(workratio);
            Object total = major.get("TREATYRATIO");
            // For this table, the ratio columns after WORKRATIO turn null into an empty string, so
            // they render blank instead of "0". A null WORKRATIO still shows "0".
            list.add((total == null) ? "" : total);
            Object seniorcount = major.get("INNERRATIO");
            list.add((seniorcount == null) ? "" : seniorcount);
            Object yongcount = major.get("OUTRATIO");
            list.add((yongcount == null) ? "" : yongcount);
            Object addcount = major.get("MULTIPLEXRATIO");
            list.add((addcount == null) ? "" : addcount);
            Object stucount = major.get("EMPLOYERATIO");
            list.add((stucount == null) ? "" : stucount);

        }

        String res_10 = "{divide_major_physique_ratio}";
        if (tableText.contains(res_10)) {
            Object majorcode = major.get("MAJORCODE");
            list.add(majorcode);
            Object majorname = major.get("MAJORNAME");
            list.add(majorname);
            Object total = major.get("TESTNUM");
            list.add(total);
            Object seniorcount = major.get("QUALIFIEMUN");
            list.add(seniorcount);
            Object yongcount = major.get("RATIO");
            list.add(yongcount);
        }

        return list;
    }

    private String getDoublePraString(Double obj) {
        // Exactly 0.0 gives an empty string. Any other value is formatted to two decimals, so
        // 3.14159 gives "3.14".
        String rel = "";
        Double initVal = 0D;
        if (!obj.equals(initVal)) {
            rel = String.format("%.2f", obj);
        }
        return rel;
    }

    /**
     * 匹配传入信息集合与模板
     */
    private static String changeValue(String value, Map<String, String> textMap) {
        // Each textMap entry is tried as ${key}, and replace swaps every occurrence of it.
        // Example: run text "${name} report" with name mapped to "Physics" becomes "Physics
        // report".
        Set<Map.Entry<String, String>> textSets = textMap.entrySet();
        for (Map.Entry<String, String> textSet : textSets) {
            //匹配模式与替换值 ${key},value
            String key = "${" + textSet.getKey() + "}";
            if (value.contains(key)) {
                value = value.replace(key, textSet.getValue());
            }
        }
        // Anything that still holds $ after all entries are tried, such as an unknown ${other}
        // marker, is replaced as a whole by "--". The rest of that run's text is discarded with
        // it.
        if (checkText(value)) {
            value = "--";
        }
        return value;
    }

}
