/*
 * Fills the tables of a Word template with computed values in two passes. handleReplaceStart walks
 * every table cell paragraph and merges placeholders split over several runs into one run,
 * counting one progress step per table. handleReplaceEnd visits each table again and either
 * expands a list template row into one row per record or replaces single placeholders cell by
 * cell. The list path can show head and tail windows of the records and fills sum cells; the end
 * pass also advances progress by one per table. The injected dataReplaceHandler supplies every
 * marker string and computes all values, and both passes key progress on statisticTime + args[1],
 * so args needs at least two entries and the start pass should run first.
 */
package com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.core.annotation.Order;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.stereotype.Component;

/**
 * Handler among the IWordReplaceHandler beans; the value 2 sets its position when Spring sorts an
 * injected handler list.
 */
@Order(2)
@Component
public class TableWordReplaceHandler implements IWordReplaceHandler {

    /**
     * Supplies the placeholder markers (prefixes, suffixes, split strings, match regex) and
     * resolves keys to values from Redis or SQL; the qualifier selects the list-capable bean.
     */
    @Autowired
    @Qualifier("listDataReplaceHandler")
    protected IDataReplaceHandler dataReplaceHandler;

    @Override
    public void handleReplaceStart(XWPFDocument doc, String statisticTime, String... args) throws Exception {
        List<XWPFTable> tables = doc.getTables();
        for (XWPFTable table : tables) {
            // Adds one unit to the progress total per table, which must stay in step with the
            // single updateProgress call per table in handleReplaceEnd; args[1] is read here, so
            // fewer than two args throws.
            ProgressUtils.getInstance().updateProgressTotal(statisticTime + args[1], 1); //进度条
            List<XWPFTableRow> rows = table.getRows();
            for (XWPFTableRow row : rows) {
                List<XWPFTableCell> cells = row.getTableCells();
                for (XWPFTableCell cell : cells) {
                    List<XWPFParagraph> paragraphs = cell.getParagraphs();
                    for (XWPFParagraph paragraph : paragraphs) {
                        // Merging split placeholders here lets the end pass find each one and
                        // rewrite it through the first run of its paragraph.
                        handleParagraph(paragraph);
                    }
                }
            }
        }
    }

    @Override
    public void handleReplaceEnd(RedisOperations<String, String> redisOperations, XWPFDocument doc, String statisticTime, String... args) throws Exception {
        List<XWPFTable> tables = doc.getTables();
        for (XWPFTable table : tables) {
            // The list check comes first, so a table containing both list and plain placeholders
            // goes through the list path only.
            if (table.getText().contains(dataReplaceHandler.getListPrefix())) { //列表替换
                handleReplaceListTable(redisOperations, table, statisticTime, args);
            } else if (table.getText().contains(dataReplaceHandler.getPrefix())) {  //普通替换
                handleReplaceTable(redisOperations, table, statisticTime, args);
            }
            // Advanced for every table, including ones with no placeholder, so progress matches
            // the total counted in handleReplaceStart.
            ProgressUtils.getInstance().updateProgress(statisticTime + args[1], 1);
        }
    }

    /**
     * 替换表格中的内容
     *
     * @param redisOperations
     * @param table           表格
     * @param statisticTime   学期、学年等信息
     * @param args            参数
     */
    public void handleReplaceTable(RedisOperations<String, String> redisOperations, XWPFTable table, String statisticTime, String... args) {
        List<XWPFTableRow> rows = table.getRows();
        for (XWPFTableRow row : rows) {
            List<XWPFTableCell> cells = row.getTableCells();
            for (XWPFTableCell cell : cells) {
                // getText joins all paragraphs of the cell, and the whole cell is overwritten when
                // a placeholder is found, so literal text around the placeholder is replaced as
                // well.
                String key = cell.getText();
                if (key.contains(dataReplaceHandler.getPrefix())) {
                    Object value = dataReplaceHandler.caculateValue(redisOperations, statisticTime, key, args);
                    if (null == value) {
                        //替换text为--
                        cell.getParagraphs().get(0).getRuns().get(0).setText("--", 0);
                        // Runs are removed from the last down to index 1 so the indices still to
                        // be removed stay valid; the first run keeps its formatting and holds the
                        // whole value. The first paragraph needs at least one run, or get(0)
                        // throws.
                        for (int k = cell.getParagraphs().get(0).getRuns().size() - 1; k > 0; k--) {
                            cell.getParagraphs().get(0).removeRun(k);
                        }
                    } else {
                        cell.getParagraphs().get(0).getRuns().get(0).setText(value.toString(), 0);

                        for (int k = cell.getParagraphs().get(0).getRuns().size() - 1; k > 0; k--) {
                            cell.getParagraphs().get(0).removeRun(k);
                        }
                    }
                }
            }
        }
    }

    /**
     * 复制行
     *
     * @param table     表格
     * @param sourceRow 源行
     * @param rowIndex  插入位置
     */
    public XWPFTableRow copyRow(XWPFTable table, XWPFTableRow sourceRow, int rowIndex) {
        // The new row goes before the row currently at rowIndex and receives the source row's
        // properties.
        XWPFTableRow targetRow = table.insertNewTableRow(rowIndex);
        targetRow.getCtRow().setTrPr(sourceRow.getCtRow().getTrPr());
        List<XWPFTableCell> cellList = sourceRow.getTableCells();
        if (null == cellList) {
            return null;
        }
        XWPFTableCell targetCell = null;
        for (XWPFTableCell sourceCell : cellList) {
            targetCell = targetRow.addNewTableCell();
            targetCell.getCTTc().setTcPr(sourceCell.getCTTc().getTcPr());
            // All text of the source cell, across its paragraphs, goes into one new run of the
            // first paragraph, so placeholders survive for the caller to replace; the source's
            // first paragraph must have a run for the get(0) calls below.
            if (sourceCell.getParagraphs() != null && sourceCell.getParagraphs().size() > 0) {
                targetCell.getParagraphs().get(0).getCTP().setPPr(sourceCell.getParagraphs().get(0).getCTP().getPPr());
                XWPFRun cellR = targetCell.getParagraphs().get(0).createRun();
                cellR.setText(sourceCell.getText());
                cellR.setBold(sourceCell.getParagraphs().get(0).getRuns().get(0).isBold());    // 单独设置这个单元格内容的加粗属性
                // Run properties are taken from the source's first run, so the copy's font follows
                // the template's first run.
                cellR.getCTR().setRPr(sourceCell.getParagraphs().get(0).getRuns().get(0).getCTR().getRPr());
            } else {
                // Without source paragraphs only the text is copied, with no paragraph or run
                // formatting.
                targetCell.setText(sourceCell.getText());
            }
        }
        return targetRow;
    }

    /**
     * 表格列表处理
     *
     * @param redisOperations
     * @param table
     * @param statisticTime
     * @param args
     */
    public void handleReplaceListTable(RedisOperations<String, String> redisOperations, XWPFTable table, String statisticTime, String... args) {
        // Finds the template row and loads its record list, then writes the first showSize records
        // after it, optionally a gap row and the last lastSize records. It then deletes the
        // template and fills sum cells over the full list.
        List<XWPFTableRow> rows = table.getRows();
        int index = -1;
        int showSize = -1;
        // showSize and lastSize stay -1 unless a numbering cell declares them; -1 for showSize
        // means every record is shown.
        int lastSize = -1;//后几行
        String key = "";
        Pattern p = Pattern.compile(dataReplaceHandler.getMatch());
        List<String> sumList = new ArrayList<>();

        // The row loop does not stop on a match, so with several template rows the last one sets
        // index and key; cells after the template cell in its own row are not scanned for
        // numbering markers.
        for (int i = 0; i < rows.size(); i++) {
            List<XWPFTableCell> cells = rows.get(i).getTableCells();
            boolean bFlag = false;
            for (int j = 0; j < cells.size(); j++) {
                XWPFTableCell cell = cells.get(j);
                String text = cell.getText();
                if (text.contains(dataReplaceHandler.getListPrefix()) && text.contains(dataReplaceHandler.getListSuffix()) && text.contains(dataReplaceHandler.getSplit())) {
                    // The key is the part of the key code before the first split delimiter;
                    // String.split treats that delimiter as a regular expression.
                    key = dataReplaceHandler.getKeyCode(text).split(dataReplaceHandler.getSplit())[0];
                    index = i;
                    bFlag = true;
                    break;
                } else {
                    if (text.contains(dataReplaceHandler.getNoSuffix())) {
                        // Two parts set showSize from the second; three also set lastSize from the
                        // third, e.g. parts key, 10, 3 give showSize 10 and lastSize 3. A
                        // non-numeric part throws NumberFormatException.
                        String[] noSplit = dataReplaceHandler.getKeyCode(text).split(dataReplaceHandler.getNoSplit());
                        if (noSplit.length == 2)
                            showSize = Integer.parseInt(noSplit[1]);
                        else if (noSplit.length == 3) {
                            showSize = Integer.parseInt(noSplit[1]);
                            lastSize = Integer.parseInt(noSplit[2]);
                        }
                    }
                }

                if (bFlag) {
                    break;
                }
            }
        }

        if (index != -1) {
            XWPFTableRow row = rows.get(index);
            // Redis is tried first with args[1]; only a null result falls back to the SQL lookup,
            // which also takes args[0].
            List<Map<String, Object>> valueMapList = (List<Map<String, Object>>) dataReplaceHandler.findRedis(redisOperations, statisticTime, args[1], key);
            if (null == valueMapList) {
                String formula = dataReplaceHandler.getFormula(key);
                valueMapList = (List<Map<String, Object>>) dataReplaceHandler.getSqlValue(redisOperations, statisticTime, args[1], args[0], key);
            }

            // An empty or null list removes the template row without adding rows; the sum cells
            // below are still processed.
            if (CollectionUtils.isEmpty(valueMapList)) {
                table.removeRow(index);
            } else {
                // With 30 records and showSize 10 only 10 head rows are written; with 4 records,
                // or no declared size, all records are.
                if (valueMapList.size() < showSize || showSize == -1)
                    showSize = valueMapList.size();

                for (int i = 0; i < showSize; i++) {
                    // Copy i goes to index + i + 1, so the template stays at index and the copies
                    // follow it in record order until it is deleted.
                    XWPFTableRow newRow = copyRow(table, row, index + i + 1);
                    List<XWPFTableCell> cells = newRow.getTableCells();
                    for (int j = 0; j < cells.size(); j++) {
                        XWPFTableCell cell = cells.get(j);
                        String text = cell.getText();
                        // Numbering cells get the 1-based record position.
                        if (text.contains(dataReplaceHandler.getNoPrefix())) {//序列
                            cell.getParagraphs().get(0).getRuns().get(0).setText(Integer.valueOf(i + 1).toString(), 0);
                            for (int k = cell.getParagraphs().get(0).getRuns().size() - 1; k > 0; k--) {
                                cell.getParagraphs().get(0).removeRun(k);
                            }
                        } else {
                            // Other placeholders in the cell are resolved as single values and
                            // passed with the record to caculateListValue; they are looked up
                            // again for every row.
                            Matcher m = p.matcher(text);
                            Map<String, Object> otherMap = new HashMap<>();
                            while (m.find()) {
                                String otherKey = m.group();
                                otherMap.put(otherKey, dataReplaceHandler.caculateValue(redisOperations, statisticTime, otherKey, args));
                            }

                            String value = dataReplaceHandler.caculateListValue(valueMapList.get(i), otherMap, text);
                            if (null != value) {
                                cell.getParagraphs().get(0).getRuns().get(0).setText(value, 0);
                                for (int k = cell.getParagraphs().get(0).getRuns().size() - 1; k > 0; k--) {
                                    cell.getParagraphs().get(0).removeRun(k);
                                }
                            } else {
                                //替换text为--
                                cell.getParagraphs().get(0).getRuns().get(0).setText("--", 0);
                                for (int k = cell.getParagraphs().get(0).getRuns().size() - 1; k > 0; k--) {
                                    cell.getParagraphs().get(0).removeRun(k);
                                }
                            }
                        }
                    }
                }

                // A positive lastSize adds a tail of the final records after the head rows.
                if (lastSize > 0) {
                    int addSize = 1; //后几行紧接前几行
                    // A blank gap row is added only when head and tail don't meet: 20 records,
                    // showSize 5, lastSize 3 gives 8 < 20, so the gap row goes at index + 6.
                    if (showSize + lastSize < valueMapList.size()) {
                        XWPFTableRow newRow = copyRow(table, row, index + showSize + 1);

                        List<XWPFTableCell> cells = newRow.getTableCells();
                        for (XWPFTableCell cell : cells) {
                            // Each copied cell holds the single run made by copyRow, so blanking
                            // run 0 empties the cell.
                            cell.getParagraphs().get(0).getRuns().get(0).setText("", 0);
                        }
                        addSize = 2; //前几行与后几行之间插入了空行
                    }

                    // Keeps the tail inside the records not yet shown: 7 records, showSize 5,
                    // lastSize 3 becomes 2, so records 6 and 7 follow the head directly with no
                    // gap.
                    if (lastSize > (valueMapList.size() - showSize)) {
                        lastSize = valueMapList.size() - showSize;
                    }
                    for (int i = valueMapList.size() - lastSize; i < valueMapList.size(); i++) {
                        // With the 20/5/3 example, i = 17, 18, 19 land at index + 7, 8, 9,
                        // directly after the gap row at index + 6.
                        XWPFTableRow newRow = copyRow(table, row, index + showSize + addSize + i - valueMapList.size() + lastSize);

                        List<XWPFTableCell> cells = newRow.getTableCells();
                        for (int j = 0; j < cells.size(); j++) {
                            XWPFTableCell cell = cells.get(j);
                            String text = cell.getText();
                            if (text.contains(dataReplaceHandler.getNoPrefix())) {//序列
                                // The number is the position in the full list, so the tail rows in
                                // that example show 18, 19, 20 rather than restarting.
                                cell.getParagraphs().get(0).getRuns().get(0).setText(Integer.valueOf(i + 1).toString(), 0);
                            } else {
                                Matcher m = p.matcher(text);
                                Map<String, Object> otherMap = new HashMap<>();
                                while (m.find()) {
                                    String otherKey = m.group();
                                    otherMap.put(otherKey, dataReplaceHandler.caculateValue(redisOperations, statisticTime, otherKey, args));
                                }

                                String value = dataReplaceHandler.caculateListValue(valueMapList.get(i), otherMap, text);
                                if (null != value) {
                                    cell.getParagraphs().get(0).getRuns().get(0).setText(value, 0);
                                    for (int k = cell.getParagraphs().get(0).getRuns().size() - 1; k > 0; k--) {
                                        cell.getParagraphs().get(0).removeRun(k);
                                    }
                                } else {
                                    //替换text为--
                                    cell.getParagraphs().get(0).getRuns().get(0).setText("--", 0);
                                    for (int k = cell.getParagraphs().get(0).getRuns().size() - 1; k > 0; k--) {
                                        cell.getParagraphs().get(0).removeRun(k);
                                    }
                                }
                            }
                        }
                    }
                }

                // Deleting the template shifts all copies up by one, so the first record ends at
                // the template's old position.
                table.removeRow(index);
            }

            //替换合计数据
            for (XWPFTableRow sumRow : rows) {
                List<XWPFTableCell> cells = sumRow.getTableCells();
                for (XWPFTableCell cell : cells) {
                    String text = cell.getText();
                    if (text.contains(dataReplaceHandler.getSumPrefix())) {
                        Matcher m = p.matcher(text);
                        Map<String, Object> otherMap = new HashMap<>();
                        while (m.find()) {
                            String otherKey = m.group();
                            otherMap.put(otherKey, dataReplaceHandler.caculateValue(redisOperations, statisticTime, otherKey, args));
                        }

                        String value = dataReplaceHandler.caculateListSumValue(valueMapList, otherMap, text);
                        if (null != value) {
                            cell.getParagraphs().get(0).getRuns().get(0).setText(value, 0);
                            for (int i = cell.getParagraphs().get(0).getRuns().size() - 1; i > 0; i--) {
                                cell.getParagraphs().get(0).removeRun(i);
                            }
                        } else {
                            //替换text为--
                            cell.getParagraphs().get(0).getRuns().get(0).setText("--", 0);
                            for (int i = cell.getParagraphs().get(0).getRuns().size() - 1; i > 0; i--) {
                                cell.getParagraphs().get(0).removeRun(i);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 段落处理,将被拆分到多个run中的变量合并到一个run中
     *
     * @param paragraph
     */
    protected void handleParagraph(XWPFParagraph paragraph) throws Exception {
        // Placeholders that Word stored across several runs are merged into the run where they
        // begin.
        String text = paragraph.getText();
        if (text.contains(dataReplaceHandler.getVarSymbol()) && (text.contains(dataReplaceHandler.getSuffix()) || text.contains(dataReplaceHandler.getListSuffix()) || text.contains(dataReplaceHandler.getSumSuffix()))) {
            List<XWPFRun> runs = paragraph.getRuns();

            for (int i = 0; i < runs.size(); i++) {
                String runText = runs.get(i).text();
                // A run with the variable symbol but no closing suffix starts a split placeholder;
                // following runs are appended until one contains any of the three suffixes.
                if (runText.contains(dataReplaceHandler.getVarSymbol()) && !runText.contains(dataReplaceHandler.getSuffix()) && !runText.contains(dataReplaceHandler.getListSuffix()) && !runText.contains(dataReplaceHandler.getSumSuffix())) {
                    int endIndex = i;
                    List<XWPFRun> removeRuns = new ArrayList<>();
                    for (int j = i + 1; j < runs.size(); j++) {
                        removeRuns.add(runs.get(j));
                        runText = runText + runs.get(j).text();
                        if (runs.get(j).text().contains(dataReplaceHandler.getSuffix()) || runs.get(j).text().contains(dataReplaceHandler.getListSuffix()) || runs.get(j).text().contains(dataReplaceHandler.getSumSuffix())) {
                            endIndex = j;
                            break;
                        }
                    }

                    // If no closing run is found, endIndex stays i and the paragraph is unchanged.
                    // Example: runs A, B, C with the symbol in A and a suffix in C give endIndex
                    // 2; two removals at i + 1 drop B then C, and A's run gets the text ABC with
                    // A's formatting.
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
}
