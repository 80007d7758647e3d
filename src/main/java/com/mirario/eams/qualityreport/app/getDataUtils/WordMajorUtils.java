/*
 * Fills a Word template in place through Apache POI; nothing is written out here. getBuild is the
 * entry point. In body paragraphs it first joins placeholders that Word split across runs
 * (mergeRun), then replaces each ${key} from textMap (changeValue). Tables containing ${ get the
 * same treatment cell by cell, and cells holding ${image get a picture (eachTable, insertImage). A
 * table holding only a {key} marker becomes a record table: insertTable adds one row per map in
 * tableList's list for that key, and getCorrectCellList picks that table's fixed column order.
 */
package com.mirario.eams.qualityreport.app.getDataUtils;

import com.google.common.collect.Lists;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.poi.openxml4j.exceptions.InvalidFormatException;
import org.apache.poi.util.Units;
import org.apache.poi.xwpf.usermodel.BreakType;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTbl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STJc;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.STVerticalJc;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Managed by Spring so that getParamData is injected; use the container's instance, since
 * getCorrectCellList reads that field.
 */
@Component
public class WordMajorUtils {

    /**
     * Used only by the {zyzslqlhxsbdl} branch of getCorrectCellList, to compute the three derived
     * columns.
     */
    @Autowired
    protected GetParamData getParamData;

    /**
     *
     * @Description 合并为一个run
     * @param paragraph
     */
    protected static void mergeRun(XWPFParagraph paragraph) {
        // The paragraph's full text decides the mode. If it has "$" and "}", runs are joined for
        // ${...} placeholders. Otherwise, if it has "{" and "}", runs are joined for bare {...}
        // markers.
        String text = paragraph.getText();
        if (text.contains("$") && text.contains("}")) {
            List<XWPFRun> runs = paragraph.getRuns();
            for (int i = 0; i < runs.size(); i++) {
                String runText = runs.get(i).text();
                // A run whose last "$" comes after its last "}" (or that has "$" but no "}") opens
                // a placeholder left unclosed. For example, runs "Name: $", "{name", "}" give 6 >
                // -1 here.
                if (runText.lastIndexOf("$") > runText.lastIndexOf("}")) {
                    int endIndex = i;
                    List<XWPFRun> needRemoveRuns = Collections.emptyList();
                    // Appends the following runs' text until one contains "}". For the example
                    // this builds "Name: ${name}" and sets endIndex to 2.
                    for (int j = i + 1; j < runs.size(); j++) {
                        runText += runs.get(j).text();
                        if (runs.get(j).text().contains("}")) {
                            endIndex = j;
                            break;
                        }
                    }
                    // If no later run closes the placeholder, endIndex stays i and the paragraph
                    // is left unchanged.
                    if (endIndex > i) {
                        // Removing at i+1 repeatedly works because each removal shifts the next
                        // run into that slot. Runs i+1..endIndex go, so the example removes index
                        // 1 twice.
                        for (int j = i + 1; j <= endIndex; j++) {
                            paragraph.removeRun(i + 1);

                        }
                        // The surviving run keeps its own formatting and receives the joined text,
                        // so the placeholder can now be matched inside a single run.
                        runs.get(i).setText(runText, 0);
                    }
                }
            }
        } else if (text.contains("{") && text.contains("}")) {
            List<XWPFRun> runs = paragraph.getRuns();
            for (int i = 0; i < runs.size(); i++) {
                String runText = runs.get(i).text();
                // Same joining for record-table markers such as {zyhxkcqk}: a run that opens "{"
                // without closing it absorbs the runs up to the one with "}".
                if (runText.contains("{") && !runText.contains("}")) {
                    int endIndex = i;
                    List<XWPFRun> needRemoveRuns = Collections.emptyList();
                    for (int j = i + 1; j < runs.size(); j++) {
                        runText += runs.get(j).text();
                        if (runs.get(j).text().contains("}")) {
                            endIndex = j;
                            break;
                        }
                    }
                    if (endIndex > i) {
                        for (int j = i + 1; j <= endIndex; j++) {
                            paragraph.removeRun(i + 1);

                        }
                        runs.get(i).setText(runText, 0);
                    }
                }
            }
        }
    }

    /**
     * textMap maps placeholder names (without ${ and }) to replacement text. tableList maps each
     * record-table marker name to a List of row maps. Both are read, never modified.
     */
    public void getBuild(Map<String, String> textMap, Map<String, Object> tableList
        ,XWPFDocument doc) {
        //模板${}标签
        String str="${";

        List<XWPFParagraph> allParagraph = doc.getParagraphs();
        for(XWPFParagraph paragraph:allParagraph) {
            // Only paragraphs containing ${ are touched. Runs are merged before replacement
            // because changeValue works on one run's text at a time.
            if (null != paragraph && paragraph.getText().contains(str)) {
                List<XWPFRun> runs = paragraph.getRuns();
                // 合并run
                mergeRun(paragraph);
                for (XWPFRun run : runs) {
                    if (run.text().contains(str)) {
                        // run.toString() supplies the run's text. The whole run text is replaced,
                        // so any unmatched placeholder in it turns the entire run into "--".
                        run.setText(changeValue(run.toString(), textMap),0);
                    }
                }
            }
        }

        List<XWPFTable> allTable = doc.getTables();
        for(XWPFTable table:allTable) {
            // A ${ anywhere in the table sends every cell through eachTable. The record-table path
            // below is taken only for tables without ${.
            if (table.getText().contains(str)) {
                List<XWPFTableRow> rows = table.getRows();
                eachTable(rows, textMap);
            } else {
                if (table.getText().contains("{")) {
                    int begin = table.getText().indexOf("{");
                    int last = table.getText().lastIndexOf("}");
                    // The key is everything between the table's first "{" and last "}". For a
                    // table whose text is "No.Name{zyhxkcqk}" it is "zyhxkcqk", which must match a
                    // key of tableList.
                    String paramlist = table.getText().substring(begin + 1, last);
                    try {
                        List<Map<String, String>> list = (List<Map<String, String>>) tableList
                            .get(paramlist); // 获取表格数据
                        // With rows to insert, the marker row becomes data rows. With a missing or
                        // empty list, the last row, assumed to hold the marker, is removed so only
                        // the header remains.
                        if (null != list && list.size() > 0) {
                            insertTable(table, list);
                        } else {
                            table.removeRow(table.getRows().size() - 1);
                        }
                    } catch (Exception e) {
                        // Any exception during lookup, casting or row filling is printed, and
                        // processing continues with the next table.
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * 判断文本中是否包含$
     * @param text 文本
     * @return 包含返回true, 不包含返回false
     */
    private static boolean checkText(String text){
        // Any "$" counts, so replacement text that itself contains "$" also fails this check.
        boolean check  =  false;
        if(text.contains("$")){
            check  =  true;
        }
        return check;
    }
    /**
     * 替换表格里面的变量
     * @param rows 表格行对象
     * @param textMap 需要替换的信息集合
     */
    private static void eachTable(List<XWPFTableRow> rows , Map<String, String> textMap){
        //模板${}标签
        String str="${";
        //标签${image
        String imgStr = "${image";

        // Every cell of every row is visited. Image cells and text cells are handled separately.
        for (XWPFTableRow row : rows) {
            List<XWPFTableCell> cells = row.getTableCells();
            for (XWPFTableCell cell : cells) {
                // A cell whose text contains ${image is treated as an image slot. Its whole text
                // is used both as the textMap key for the file path and as the text to look for in
                // its runs.
                if(cell.getText().contains(imgStr)){
                    List<XWPFParagraph> paragraphListTable = cell.getParagraphs();
                    // The key is the cell's entire text, so textMap must hold an entry keyed
                    // exactly like "${image1}" rather than the bare name used for text
                    // placeholders.
                    String imageUrl = textMap.get(cell.getText());
                    insertImage(cell.getText(),paragraphListTable , imageUrl);
                } else {
                    List<XWPFParagraph> paragraphs  = cell.getParagraphs();
                    // Each cell paragraph is merged and replaced like body paragraphs. Only runs
                    // containing ${ are rewritten.
                    for (XWPFParagraph paragraph : paragraphs) {
                        List<XWPFRun> runs = paragraph.getRuns();
                        //合并run
                        mergeRun(paragraph);
                        for (XWPFRun run : runs) {
                            if (run.text().contains(str)) {
                                run.setText(changeValue(run.toString(), textMap),0);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理表格
     * @param table 表格
     * @param list 表格数据
     */
    private void insertTable(XWPFTable table, List<Map<String, String>> list) {
        // The index of the second-to-last row, which the original comment calls the header.
        // createRow copies its column count. For a 3-row table (title, header, marker) it is 1.
        int row = table.getRows().size() - 2;//取倒数第二行表头，后面插入表格时保持跟表头的格式一致
        // 按数据条数创建表格行
        for (int i = 0; i < list.size(); i++) {
            // Appends list.size() empty rows at the end of the table, after the marker row.
            createRow(row,table);
        }
        // Equals the row count before appending. In the example, 3 rows plus 2 records give 5
        // rows, so newRows is 3.
        int newRows = table.getRows().size() - list.size();//数据开始插入的行数
        // Deletes index newRows-1, the original last (marker) row. The appended rows then move up
        // one place and occupy indices newRows-1 onward: 2 and 3 in the example.
        table.removeRow(newRows-1);//将插入位置的前一行数据删除(这样操作会可以完整保存表头，不然插入后表头会消失或者格式变化)
        // 为表格插入数据，行已经根据需要插入完毕
        for (int i=0;i<list.size();i++) {
            // Record i goes to row newRows+i-1, which matches the shifted positions left by the
            // removal above.
            createRowData(table,list,newRows,i);
        }
    }

    /**
     * 向表格插入数据行
     * @param table 表格对象
     * @param list 数据集合
     * @param newRows 起始行
     * @param i 数据下标
     */
    private void createRowData(XWPFTable table, List<Map<String, String>> list,int newRows, int i) {
        // The caller must already have removed the marker row, otherwise this index points one row
        // too early.
        XWPFTableRow newRow = table.getRow(newRows+i-1);
        List<XWPFTableCell> cells = newRow.getTableCells();
        List cellList = new ArrayList();
        // 防止下标越界
        if (i >= list.size()) {
            return;
        }
        // 给新增行赋值
        cellList = getCorrectCellList(table.getText(),list.get(i));//获取插入数据的list

        // The value list comes from getCorrectCellList, chosen by the marker in the table text.
        // Value j fills cell j, centered both vertically and horizontally.
        for(int j=0;j<cells.size();j++){
            // 获得每个单元格对象
            XWPFTableCell cell = cells.get(j);
            // 设置单元格内容 居中
            cell.getCTTc().addNewTcPr().addNewVAlign().setVal(STVerticalJc.CENTER);
            // Assumes the cell already holds at least one paragraph, since get(0) is read
            // directly.
            cell.getCTTc().getPList().get(0).addNewPPr().addNewJc().setVal(STJc.CENTER);
            // cellList中有对应值则插入该值，否则插入0
            if (cellList.size() > 0 && cellList.size() > j) {
                // Null values and cells beyond the value list show "0". For example, values
                // ["Math", null] across 3 cells give "Math", "0", "0".
                if (null != cellList.get(j)) {
                    cell.setText(String.valueOf(cellList.get(j)));
                }else {
                    cell.setText("0");
                }
            } else {
                cell.setText("0");
            }
        }

    }

    /**
     * 创建行,根据需要插入的数据添加新行，不处理表头
     * @param row 起始行
     * @param table 表格
     */
    private static void createRow(int row,XWPFTable table) {
        // 获取表格对象
        CTTbl ctTbl = table.getCTTbl();
        // 获取列数
        int sizeCol = ctTbl.sizeOfTrArray() > row ? ctTbl.getTrArray(row).sizeOfTcArray() : row;
        // 添加新行
        XWPFTableRow tabRow = table.insertNewTableRow(table.getNumberOfRows());
        // The new row takes the column count of the reference row when that row exists; otherwise
        // sizeCol falls back to the row index itself. The row is inserted at the end, and one cell
        // is created per column.
        if (sizeCol > 0) {
            //新建单元格
            for (int i=0;i<sizeCol;i++) {
                tabRow.createCell();

            }

        }
        List<XWPFTableRow> rows = table.getRows();
    }
    //提取要插入的数据到list中
    private List getCorrectCellList(String tableText, Map<String, String> major){
        // Each marker below is checked in order. Most branches replace list with getTableRows, but
        // three branches append to it, so a table text containing several markers mixes or
        // overwrites values.
        List list = new ArrayList();
        String zyhxkcqk = "{zyhxkcqk}";
        // Markers include their braces, so "{zyhxkcqk}" does not match inside "{zyhxkcskszqk}"
        // even though one name is a prefix of the other.
        if(tableText.contains(zyhxkcqk)) {
            List<String> columns = Lists.newArrayList("KCMC", "KCH", "KCXZ", "KCLB", "XF", "ZXS",
                "QZ_LLJXXS", "QZ_SJJXXS", "QZ_SYJXXS", "PJKTGM");
            list = getTableRows(columns, major);
        }
        String zyjxxxh = "{zyjxxxh}";
        if(tableText.contains(zyjxxxh)) {
            List<String> columns = Lists.newArrayList("KCMC", "KCH", "XMLX", "XMJB", "JSFS");
            list = getTableRows(columns, major);
        }
        //教师出版著作教材情况                             {jscbzzjcqk}
        String jscbzzjcqk = "{jscbzzjcqk}";
        if(tableText.contains(jscbzzjcqk)) {
            List<String> columns = Lists.newArrayList("XH","JSXM","ZZHJCMC","ISBN","LB","CBS","CBSJ");
            list = getTableRows(columns, major);
        }
        String jsjxcgjqk = "{jsjxcgjqk}";
        if(tableText.contains(jsjxcgjqk)) {
            List<String> columns = Lists.newArrayList("XH","JSXM","HJCGMC","JB","SYDW");
            list = getTableRows(columns, major);
        }
        //教师主持教学改革项目情况                             {jszcjxgcxmqk}
        String jszcjxgcxmqk = "{jszcjxgcxmqk}";
        if(tableText.contains(jszcjxgcxmqk)) {
            // This branch builds its six values by hand. The first column comes from the ROWNUM
            // key, not XH.
            Object XH = major.get("ROWNUM");
            list.add(XH);
            Object ZCRXM = major.get("ZCRXM");
            list.add(ZCRXM);
            Object XMMC = major.get("XMMC");
            list.add(XMMC);
            Object XMLB = major.get("XMLB");
            list.add(XMLB);
            Object XMJB = major.get("XMJB");
            list.add(XMJB);
            Object PZWH = major.get("PZWH");
            list.add(PZWH);
        }
        //高层次人才情况                             {gccrc}
        String gccrc = "{gccrc}";
        if(tableText.contains(gccrc)) {
            List<String> columns = Lists.newArrayList("XH","XM","LX","YJFX","HDSJ");
            list = getTableRows(columns, major);
        }
        //高层次教学研究团队情况                             {gccjxyjtd}
        String gccjxyjtd = "{gccjxyjtd}";
        if(tableText.contains(gccjxyjtd)) {
            List<String> columns = Lists.newArrayList("XH","FZR","TDMC","LX","HDSJ");
            list = getTableRows(columns, major);
        }
        //本科教学设施、实习实训基地情况                             {bkjxsxsxjdqk}
        String bkjxsxsxjdqk = "{bkjxsxsxjdqk}";
        if(tableText.contains(bkjxsxsxjdqk)) {
            // Hand-built as well: ROWNUM first, then five named fields, six values in all.
            Object XH = major.get("ROWNUM");
            list.add(XH);
            Object JDMC = major.get("JDMC");
            list.add(JDMC);
            Object JLSJ = major.get("JLSJ");
            list.add(JLSJ);
            Object SFYXDX = major.get("SFYXDX");
            list.add(SFYXDX);
            Object MCKJNXSS_R_ = major.get("MCKJNXSS_R_");
            list.add(MCKJNXSS_R_);
            Object DNJNXSZS__RC_ = major.get("DNJNXSZS__RC_");
            list.add(DNJNXSZS__RC_);
        }
        //招生计划与录取情况                             {zyzslqlhxsbdl}
        String zyzslqlhxsbdl = "{zyzslqlhxsbdl}";
        // Builds eight values. Columns 4, 6 and 8 are getParamData.getCalculationResult of (SJLQS,
        // ZSJHS), (DYZYZYLQS, SJLQS) and (SJBDRS, SJLQS), each placed right after its first
        // operand's column.
        if(tableText.contains(zyzslqlhxsbdl)) {
            Object SF = major.get("SF");
            list.add(SF);
            Object ZSJHS = major.get("ZSJHS");
            list.add(ZSJHS);
            Object SJLQS = major.get("SJLQS");
            list.add(SJLQS);
            BigDecimal sjlql = getParamData.getCalculationResult(major.get("SJLQS"),ZSJHS);
            list.add(sjlql);
            Object DYZYZYLQS = major.get("DYZYZYLQS");
            list.add(DYZYZYLQS);
            BigDecimal dyzylql = getParamData.getCalculationResult(major.get("DYZYZYLQS"),SJLQS);
            list.add(dyzylql);
            Object SJBDRS = major.get("SJBDRS");
            list.add(SJBDRS);
            BigDecimal bdl = getParamData.getCalculationResult(major.get("SJBDRS"),SJLQS);
            list.add(bdl);
        }
        //专业教师名单                             {zyjsmd}
        String zyjsmd = "{zyjsmd}";
        if(tableText.contains(zyjsmd)) {
            List<String> columns = Lists.newArrayList("XH","XM","NL","ZC","XL","XW","CSBZYJXSJ");
            list = getTableRows(columns, major);
        }
        String zyhxkcskszqk = "{zyhxkcskszqk}";
        if(tableText.contains(zyhxkcskszqk)) {
            List<String> columns = Lists.newArrayList("KCMC","SKJSXM","LY","ZC","NL","XL","XW","SFZYDTR");
            list = getTableRows(columns, major);
        }
        String zdbyzhxlszqk = "{zdbyzhxlszqk}";
        if(tableText.contains(zdbyzhxlszqk)) {
            List<String> columns = Lists.newArrayList("JSXM","SFWP","ZC","NL","XL","XW","ZDXSRS");
            list = getTableRows(columns, major);
        }
        String zyszkcylb = "{zyszkcylb}";
        if(tableText.contains(zyszkcylb)) {
            List<String> columns = Lists.newArrayList("XH","KCMC","KCXZ","KKNJ","SKFS","KHFS","XSS","XFS","KKDW");
            list = getTableRows(columns, major);
        }
        //实验开课开设情况表                             {sykcksqk}
        String sykcksqk = "{sykcksqk}";
        if(tableText.contains(sykcksqk)) {
            List<String> columns = Lists.newArrayList("KCMC","KCH","SKJSRS","SFSHXKC","XF","XS","LLXS","SJXS","SYXS");
            list = getTableRows(columns, major);
        }
        String jszckyxmqk = "{jszckyxmqk}";
        if(tableText.contains(jszckyxmqk)) {
            List<String> columns = Lists.newArrayList("XH","XMMC","JSXM","XMXZ","ZXXMLB","LXDWPX","XMJFGL","XMJFGJ","LXBH");
            list   =   getTableRows(columns, major);
        }
        //近四年获得科研奖励情况                             {jshdkyjlqk}
        String jshdkyjlqk = "{jshdkyjlqk}";
        if(tableText.contains(jshdkyjlqk)) {
            List<String> columns = Lists.newArrayList("XH","JSXM","CGMC","HJRPM","HJLB","HJDJ","HJZSBH");
            list   =   getTableRows(columns, major);
        }
        //近四年发表论文情况                             {jsfblwqk}
        String jsfblwqk = "{jsfblwqk}";
        if(tableText.contains(jsfblwqk)) {
            List<String> columns = Lists.newArrayList("XH","JSXM","ZZ_LX","LWMC","LWLB","FB_QK","SLQK");
            list   =   getTableRows(columns, major);
        }
        //近四年专利、著作、软著情况                             {jszlzzqsqqk}
        String jszlzzqsqqk = "{jszlzzqsqqk}";
        if(tableText.contains(jszlzzqsqqk)) {
            List<String> columns = Lists.newArrayList("XH","JSXM","MC","LX","SQH","SFYY","SFXYLHZL_ZZQ_");
            list   =   getTableRows(columns, major);
        }
        //近四年科研成果转化情况                             {jskycgzhqk}
        String jskycgzhqk = "{jskycgzhqk}";
        if(tableText.contains(jskycgzhqk)) {
            List<String> columns = Lists.newArrayList("XH","JSXM","XMCGMC","ZHFS","ZHJE_WY_","CYXSS");
            list   =   getTableRows(columns, major);
        }
        //近四年教研立项与鉴定、结果情况                             {jyjxyjyggqk}
        String jyjxyjyggqk = "{jyjxyjyggqk}";
        if(tableText.contains(jyjxyjyggqk)) {
            List<String> columns = Lists.newArrayList("XH","XMMC","LXBHHPZWH","JB","ZCR","JF_WY_","CYJSS_R_");
            list   =   getTableRows(columns, major);
        }
        String xscjdxscxcyxljhqk = "{xscjdxscxcyxljhqk}";
        if(tableText.contains(xscjdxscxcyxljhqk)) {
            List<String> columns = Lists.newArrayList("XH","XSXM","NJ","XMMC","XMJB","XMLB");
            list   =   getTableRows(columns, major);
        }
        String xscyzyjskyxmqk = "{xscyzyjskyxmqk}";
        if(tableText.contains(xscyzyjskyxmqk)) {
            List<String> columns = Lists.newArrayList("XH","XSXM","NJ","CYKYXMMC","XMFZR","XMFZRDW");
            list   =   getTableRows(columns, major);
        }
        //获得各项技能大赛省级及以上奖励情况                             {xshsjysgljsjlqk}
        String xshsjysgljsjlqk = "{xshsjysgljsjlqk}";
        if(tableText.contains(xshsjysgljsjlqk)) {
            List<String> columns = Lists.newArrayList("XH","XSXM","NJ","JSMC","HJSJ","HJLB","HJDJ");
            list   =   getTableRows(columns, major);
        }
        //学生发表学术论文情况                             {xsfbxslwqk}
        String xsfbxslwqk = "{xsfbxslwqk}";
        if(tableText.contains(xsfbxslwqk)) {
            List<String> columns = Lists.newArrayList("XH","XSXM","NJ","LWMC","FBQK","FBSJ","SLQK");
            list   =   getTableRows(columns, major);
        }
        //学生专利、著作、软著情况                             {xszlzzqsqqk}
        String xszlzzqsqqk = "{xszlzzqsqqk}";
        if(tableText.contains(xszlzzqsqqk)) {
            List<String> columns = Lists.newArrayList("XH","XSXM","NJ","MC","LB","SQH","HPSJ","SFDYFMR");
            list   =   getTableRows(columns, major);
        }
        return list;
    }
    /**
     * Returns one value per column name, in the given order, with the result of map.get for each.
     * Absent keys contribute null, which createRowData later prints as "0".
     */
    public List getTableRows(List<String> columns,Map<String, String> map){
        List list = new ArrayList();
        for(String column:columns){
            list.add(map.get(column));
        }
        return list;
    }

    /**
     * 替换段落里面的变量
     * @param value 替换前的文本
     * @param textMap 需要替换的信息集合
     * @return 替换后的文本
     */
    private static String changeValue(String value, Map<String, String> textMap) {
        // Every textMap entry is tried as "${key}", and String.replace substitutes all of its
        // occurrences. For example, "Total ${n} and ${m}" with only n=5 becomes "Total 5 and
        // ${m}".
        Set<Map.Entry<String, String>> textSets = textMap.entrySet();
        for (Map.Entry<String, String> textSet : textSets) {

            //匹配模式
            String key = "${" + textSet.getKey() + "}";
            if (value.contains(key)) {
                value = value.replace(key, textSet.getValue());
            }
        }
        //模板未替换完成的直接用--代替
        if(checkText(value)){
            // Any "$" left after substitution discards the whole value. The example above
            // therefore yields "--", not a partial result.
            value = "--";
        }
        return value;
    }

    /**
     * 图片处理
     * @param key 需要替换的key
     * @param paragraphList 总的段落list
     * @param imageUrl 需要插入的图片路径
     */
    private static void insertImage(String key, List<XWPFParagraph> paragraphList, String imageUrl) {
        try {
            // Only a run whose first text segment contains the full key is replaced. The key is
            // the whole cell text, so the placeholder must sit in one run.
            if (paragraphList != null && paragraphList.size() > 0) {
                for (XWPFParagraph paragraph : paragraphList) {
                    List<XWPFRun> runs = paragraph.getRuns();
                    for (XWPFRun run : runs) {
                        String text = run.getText(0);
                        if (text != null && text.contains(key) && imageUrl != null) {
                            File file = new File(imageUrl);
                            // When imageUrl is null or the file does not exist, the run keeps its
                            // placeholder text unchanged.
                            if(file.exists()){
                                run.setText("",0);
                                InputStream is = new FileInputStream(imageUrl);
                                // Inserted as JPEG at 210 by 167 points, which Units.toEMU
                                // converts to EMU (12700 per point, so 210 pt is 2,667,000). The
                                // path serves as the picture's file name.
                                run.addPicture(is, XWPFDocument.PICTURE_TYPE_JPEG, imageUrl, Units.toEMU(210),
                                    Units.toEMU(167));
                                // A page break follows each inserted picture, so content after the
                                // image starts on a new page.
                                run.addBreak(BreakType.PAGE);
                            }
                        }
                    }
                }
            }
        } catch (InvalidFormatException e) {
            // Format and I/O failures are only printed. Runs handled before the failure keep their
            // pictures.
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
