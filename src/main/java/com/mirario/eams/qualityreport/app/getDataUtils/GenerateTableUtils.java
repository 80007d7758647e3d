/*
 * Turns lists of row maps into HTML table rows for a report. generateTableContent renders any list
 * against a caller-given column order, and falls back to a single full-width placeholder row when
 * the data is null or rendering throws. getMajorLayout builds a header row plus eight data rows,
 * with one column per map and an extra total column. It sums each count across the maps and gets
 * each category's percentage of the total through the injected GetNewParamData. Neither method
 * emits the enclosing table element, so callers wrap the output.
 */
package com.mirario.eams.qualityreport.app.getDataUtils;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class GenerateTableUtils {

    /**
     * Read only by getCalculationResult below, which feeds the percentage row of getMajorLayout.
     */
    @Autowired
    protected GetNewParamData getNewParamData;

    /**
     * 根据查询到的数据集及对应的列名-生成表格中的tr部分html
     * @param datas 对象
     * @param columns 列集合
     * @return HTML-tr部分代码
     */
    public String generateTableContent( Object datas,List<String> columns) {
        StringBuilder stringBuilder = new StringBuilder();
        // Null input yields one placeholder cell whose colspan equals columns.size(), so four
        // columns give colspan='4' and the row spans the whole table; an empty list instead yields
        // an empty string with no placeholder.
        if (datas==null) {
            return "<tr><td width='100%'colspan='"
                    + columns.size() +
                    "'style='border:solid windowtext 1.0pt;'><p align='center'style='text-align:center;'><span style='color:black;'>无数据</span></p></td></tr>";
        }
        try {
            // Unchecked cast: a non-List argument throws ClassCastException here, and a non-Map
            // element throws when the loop reaches it; both land in the catch, which appends the
            // placeholder after any rows already built.
            List<Map<String, Object>> mapList = (List<Map<String, Object>>) datas;
            for (Map<String, Object> map : mapList) {
                stringBuilder.append("<tr>");
                for (String column : columns) {
                    stringBuilder.append("<td  style='border:solid windowtext 1.0pt;'><p align='center'style='text-align:center;'><span style='color:black;'>");
                    // Cell order follows the columns list, not the map; a missing key appends the
                    // text "null" through StringBuilder.append(Object).
                    stringBuilder.append(map.get(column));
                    stringBuilder.append("</span></p></td>");
                }
                stringBuilder.append("</tr>");
            }
        } catch (Exception e) {
            stringBuilder.append("<tr><td width='100%'colspan='"
                    + columns.size() +
                    "'style='border:solid windowtext 1.0pt;'><p align='center'style='text-align:center;'><span style='color:black;'>无数据</span></p></td></tr>");
        }
        return stringBuilder.toString();
    }
    /**
     *  获取学科门类、专业数及总计->html
     * @param maps 查询到的参数
     * @return html
     */
    public StringBuffer getMajorLayout(List<Map<String, Object>> maps){
        // Header row: one cell per map in list order, with the extra total cell added only after
        // the last map, so every later row must also add exactly one extra cell at its last index
        // to keep columns aligned; an empty list leaves each row with just its label.
        StringBuffer tr1 = new StringBuffer();

        tr1.append("<tr style='font-weight:bold;height:50px'><td>学科门类</td>");

        //遍历所有学科门类
        for (int j = 0; j <maps.size() ; j++) {
            if (j==maps.size()-1){
                tr1.append("<td style='width:5%'>"+ maps.get(j).get("SUBJECTSORTNAME")+"</td><td>总计</td>");
            }else {
                tr1.append("<td style='width:5%'>"+ maps.get(j).get("SUBJECTSORTNAME")+"</td>");
            }
        }
        tr1.append("</tr><tr><td style='font-weight:bold;'>所含本科专业数</td>");
        // One running total per counted row; each row's loop adds to its own total before the last
        // cell prints it.
        Integer majorCountTotal=0;
        Integer doctorOneTotal=0;
        Integer doctorTwoTotal=0;
        Integer masterOneTotal=0;
        Integer masterTwoTotal=0;
        Integer importantTwoTotal=0;
        Integer firstTwoTotal=0;

        //本科专业数
        for (int j = 0; j <maps.size() ; j++) {
            // getSingleParam turns null into "0"; any other value must print as a plain integer,
            // since a string like "2.0" makes parseInt throw NumberFormatException, which nothing
            // here catches.
            Integer majorCount = Integer.parseInt(getSingleParam(maps.get(j).get("MAJORCOUNT")));
            majorCountTotal=majorCountTotal+majorCount;
            // Example: MAJORCOUNT values 3 and 7 give cells 3 and 7, then 10 in the total column.
            if (j==maps.size()-1){
                tr1.append("<td>"+ majorCount+"</td><td>"+majorCountTotal+"</td>");
            }else {
                tr1.append("<td>"+ majorCount+"</td>");
            }
        }
        tr1.append("</tr><tr><td style='font-weight:bold;'>比例(%)</td>");

        //比例(%)
        for (int j = 0; j <maps.size() ; j++) {
            // This pass needs majorCountTotal to be complete, which is why the percentages come
            // from a second loop; with counts 3 and 7 it asks for the ratio of 3 to 10 and of 7 to
            // 10.
            Integer majorCount = Integer.parseInt(getSingleParam(maps.get(j).get("MAJORCOUNT")));
            BigDecimal ratio = getCalculationResult(majorCount, majorCountTotal);
            if (j==maps.size()-1){
                // No overall ratio is computed; the total column holds a slash.
                tr1.append("<td>"+ ratio+"</td><td>/</td>");
            }else {
                tr1.append("<td>"+ ratio+"</td>");
            }
        }
        tr1.append("</tr><tr><td style='font-weight:bold;'>博士学位授权一级学科点数</td>");

        //博士学位授权一级学科点数
        for (int j = 0; j <maps.size() ; j++) {
            // The remaining six rows repeat the count pattern, each with its own key and total and
            // none with a ratio.
            Integer doctorOne = Integer.parseInt(getSingleParam(maps.get(j).get("DOCTORFLOWONELEVEL")));
            doctorOneTotal=doctorOneTotal+doctorOne;
            if (j==maps.size()-1){
                tr1.append("<td>"+ doctorOne+"</td><td>"+doctorOneTotal+"</td>");
            }else {
                tr1.append("<td>"+ doctorOne+"</td>");
            }
        }
        tr1.append("</tr><tr><td style='font-weight:bold;'>博士学位授权二级学科点数(不含一级学科覆盖点)</td>");

        //博士学位授权二级学科点数(不含一级学科覆盖点)
        for (int j = 0; j <maps.size() ; j++) {
            Integer doctorTwo = Integer.parseInt(getSingleParam(maps.get(j).get("DOCTORFLOWTWOLEVEL")));
            doctorTwoTotal=doctorTwoTotal+doctorTwo;
            if (j==maps.size()-1){
                tr1.append("<td>"+ doctorTwo+"</td><td>"+doctorTwoTotal+"</td>");
            }else {
                tr1.append("<td>"+ doctorTwo+"</td>");
            }
        }
        tr1.append("</tr><tr><td style='font-weight:bold;'>硕士学位授权一级学科点数</td>");

        //硕士学位授权一级学科点数
        for (int j = 0; j <maps.size() ; j++) {
            Integer masterOne = Integer.parseInt(getSingleParam(maps.get(j).get("MASTERFLOWONELEVEL")));
            masterOneTotal=masterOneTotal + masterOne;
            if (j==maps.size()-1){
                tr1.append("<td>"+ masterOne+"</td><td>"+masterOneTotal+"</td>");
            }else {
                tr1.append("<td>"+ masterOne+"</td>");
            }
        }
        tr1.append("</tr><tr><td style='font-weight:bold;'>硕士学位授权二级学科点数(不含一级学科覆盖点)</td>");

        //硕士学位授权二级学科点数(不含一级学科覆盖点)
        for (int j = 0; j <maps.size() ; j++) {
            Integer masterTwo = Integer.parseInt(getSingleParam(maps.get(j).get("MASTERFLOWTWOLEVEL")));
            masterTwoTotal=masterTwoTotal + masterTwo;
            if (j==maps.size()-1){
                tr1.append("<td>"+ masterTwo+"</td><td>"+masterTwoTotal+"</td>");
            }else {
                tr1.append("<td>"+ masterTwo+"</td>");
            }
        }
        tr1.append("</tr><tr><td style='font-weight:bold;'>重点学科数</td>");

        //重点学科数
        for (int j = 0; j <maps.size() ; j++) {
            Integer important = Integer.parseInt(getSingleParam(maps.get(j).get("IMPORTANTSUBJECTCOUNT")));
            importantTwoTotal=importantTwoTotal + important;
            if (j==maps.size()-1){
                tr1.append("<td>"+ important+"</td><td>"+importantTwoTotal+"</td>");
            }else {
                tr1.append("<td>"+ important+"</td>");
            }
        }
        tr1.append("</tr><tr><td style='font-weight:bold;'>一流学科数</td>");

        //一流学科数
        for (int j = 0; j <maps.size() ; j++) {
            Integer first = Integer.parseInt(getSingleParam(maps.get(j).get("FIRSTSUBJECTCOUNT")));
            firstTwoTotal=firstTwoTotal + first;
            if (j==maps.size()-1){
                tr1.append("<td>"+ first+"</td><td>"+firstTwoTotal+"</td>");
            }else {
                tr1.append("<td>"+ first+"</td>");
            }
        }
        tr1.append("</tr>");
        // Only tr elements are returned, so the caller supplies the surrounding table.
        return tr1;
    }

    /**
     * 获取单个参数,为空时返回"0"
     * @param value 数据
     * @return 结果
     */
    private String getSingleParam(Object value){
        String str = "0";
        if (null!=value){
            str = value.toString();
        }
        return str;
    }

    /**
     * 计算两数之比
     * @param b1 分子
     * @param b2 分母
     * @return 计算结果
     */
    private BigDecimal getCalculationResult(Object b1,Object b2){
        // Passes the Integer counts as plain Objects; the rounding and format of the result are
        // whatever GetNewParamData.getCalculationResult produces.
        return getNewParamData.getCalculationResult(b1,b2);
    }

}
