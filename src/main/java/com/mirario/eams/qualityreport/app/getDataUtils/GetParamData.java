/*
 * Runs configured SQL snippets to get report values, then turns the counts into percentage figures
 * for a teaching-quality report. getByData sends each parameter's SQL to the injected repository,
 * after replacing any $DATE$ token with a TO_DATE literal built from the statistic date. Under the
 * parameter key it stores a formatted scalar, a formatted row list, a raw value, or a placeholder
 * ("0", "--", "—"). getResultParams reads counts by key and turns numerator/denominator pairs into
 * percentages through getCalculationResult, which strips grouping commas and returns 0 for the
 * same placeholders. Its helper methods write into the map they receive and return that map, so
 * the whole input map is merged into the result. getSMParams separately derives year, next-year,
 * school-year and date strings from the statistic date.
 */
package com.mirario.eams.qualityreport.app.getDataUtils;

import com.mirario.eams.ForDataUtils.ForDateUtils;
import com.mirario.eams.teachingreport.domain.model.TeachingReportParam;
import com.mirario.eams.teachingreport.domain.repo.TeachingReportRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Spring registers this class as a component, so the repository field is injected and callers
 * share one instance by default. The only fields are that repository and a static list, and each
 * formatter is created inside the method that uses it, so no formatter instance is shared between
 * calls.
 */
@Component
public class GetParamData {

    /**
     * Only getByData uses this repository. It passes the SQL text after $DATE$ substitution and
     * treats the List<Map<String,Object>> it gets back as rows of column-to-value maps.
     */
    @Autowired
    protected TeachingReportRepository teachingReportRepository;
    /**
     * numberListPlusComma leaves columns with these keys unformatted, so their values keep their
     * raw form and are not rewritten with grouping separators. For example, 2021 in one of these
     * columns stays 2021 instead of becoming "2,021". Matching is exact and case-sensitive, and
     * the list is fixed-size and static, so every instance shares it.
     */
    private static List<String> fieldNameList = Arrays.asList("MAJORCODE","CREATETIME","YEAR","PROFESSIONAL_CODE","PROFESSIONAL_CODE_INSCHOOL","YEARS_OF_PROFESSIONAL","TYPE_CODE","CONTAIN_PROFESSIONAL_CODE","APPROVE_YEAR","MAJOR_UPDATE_TIME","HOSPITAL_UNIT_NUMBER");

    /**
     * Builds a key-to-value map with one entry per parameter key; a later parameter with the same
     * key replaces the earlier entry. A null or empty list returns an empty map. A null or
     * malformed statisticTime fails only when some parameter's SQL contains $DATE$.
     */
    public Map<String, Object>  getByData(List<TeachingReportParam> data, String statisticTime){
        Map<String,Object> map = new HashMap<>(16);
        // Parameters are processed strictly in list order, one query each, and the order decides
        // which one wins for a repeated key.
        if (null != data && data.size() > 0){
            for (int s = 0; s < data.size(); s++) {
                //根据sql取值
                List<Map<String, Object>> param = null;
                // A parameter with a null value runs no query. param then stays null, and the key
                // gets "0" below, the same as for an empty result.
                if(null != data.get(s).getValue()) {
                    String sqlStr = data.get(s).getValue();
                    // The date is validated only when the token is present, so SQL without $DATE$
                    // accepts any statisticTime. replace swaps every occurrence: statisticTime
                    // "2021-9-1" turns each $DATE$ into TO_DATE('2021-09-01','yyyy-MM-dd').
                    if (sqlStr.contains("$DATE$")) {
                        sqlStr = sqlStr.replace("$DATE$", "TO_DATE('" + toSqlDate(statisticTime) + "','yyyy-MM-dd')");
                    }
                    // An exception from the repository is not caught here, so it ends the whole
                    // loop and the caller gets no partial map.
                    param = teachingReportRepository.getParamBySql(sqlStr);
                }
                //将值放入map中
                if (null != param){
                    // An empty result set is stored as the string "0", which getCalculationResult
                    // later reads as zero.
                    if(param.size() > 0){
                        // A result with several rows is kept as a table only when its first row
                        // has more than one column. Only that first row's width is checked, and a
                        // multi-row single-column result collapses to "--".
                        if (param.size() > 1) {
                            if (null != param.get(0) && param.get(0).size() > 1) {
                                // The rows are formatted in place before they are stored, so the
                                // map holds the same list object the repository returned, now
                                // containing formatted strings.
                                this.numberListPlusComma(param);
                                map.put(data.get(s).getKey(),param);
                            }else {
                                map.put(data.get(s).getKey(),"--");
                            }
                        }else {
                            // A single row that is null is stored as "--". A single row with more
                            // than one column is formatted and stored as a one-element list, the
                            // same way as the multi-row case.
                            if(null != param.get(0)){
                                if (param.get(0).size() > 1) {
                                    this.numberListPlusComma(param);
                                    map.put(data.get(s).getKey(),param);
                                }else {
                                    // A one-column row has exactly one value, so this loop writes
                                    // the key once. A row with zero columns never enters the loop
                                    // and leaves the key absent from the map.
                                    for(Object val: param.get(0).values()) {
                                        // A null value, or the empty-string literal, is stored as
                                        // "—". getCalculationResult treats that text as missing in
                                        // both numerator and denominator.
                                        if (null != val && val != ""){
                                            // A value from a column with exactly this TO_CHAR
                                            // expression as its key is stored as-is, so 2021 is
                                            // not shown as "2,021". Every other single value goes
                                            // through numberValuePlusComma, which turns 12345 into
                                            // "12,345" in a locale that groups digits with commas.
                                            if (param.get(0).containsKey("TO_CHAR(KBBKJYNF,'YYYY')")){
                                                map.put(data.get(s).getKey(),val);
                                            }else {
                                                // Numeric values stored here are grouped strings
                                                // such as "1,234". Consumers that do arithmetic on
                                                // them strip the commas again, as
                                                // getCalculationResult and getAddResult do.
                                                map.put(data.get(s).getKey(),this.numberValuePlusComma(val));
                                            }
                                        }else {
                                            map.put(data.get(s).getKey(),"—");
                                        }
                                    }
                                }
                            }else {
                                map.put(data.get(s).getKey(),"--");
                            }
                        }
                    }else{
                        map.put(data.get(s).getKey(),"0");
                    }
                }else{
                    map.put(data.get(s).getKey(),"0");
                }
            }
        }
        // The map holds values of mixed types: String placeholders, formatted number strings, raw
        // objects, and List<Map> tables. A consumer therefore cannot assume one type per key.
        return  map;
    }

    /**
     * Checks statisticTime strictly and rewrites it as yyyy-MM-dd. Non-lenient parsing rejects
     * impossible dates such as 2021-02-30. The ParsePosition check rejects trailing text: for
     * "2021-03-05x" parsing stops at index 10 instead of 11, so IllegalArgumentException is
     * thrown. A null input throws the same exception.
     */
    private static String toSqlDate(String statisticTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        // parse with a ParsePosition returns null on failure instead of throwing ParseException,
        // so the null test below reports the error. For a null input the expression never calls
        // parse at all.
        Date date = null == statisticTime ? null : sdf.parse(statisticTime, pos);
        // The null test comes first, so statisticTime.length() is reached only when parsing
        // succeeded and the string is therefore non-null.
        if (null == date || pos.getIndex() != statisticTime.length()) {
            throw new IllegalArgumentException("Invalid statistic time: " + statisticTime);
        }
        // Formatting pads short fields with zeros, so "2021-3-5" comes back as "2021-03-05" for
        // the SQL literal.
        return sdf.format(date);
    }

    /**
     * Rewrites the numeric cells of every row in place, skipping keys in fieldNameList. A value
     * Double.valueOf cannot read is written back unchanged; this covers text, null and an already
     * grouped "1,234". The default formatter keeps at most three fraction digits, so 12345.6789
     * becomes "12,345.679" where commas group digits. A null list is ignored.
     */
    public void numberListPlusComma(List<Map<String, Object>> numList){
        Object transResult = "";
        // A new default-locale instance is created on each call, so the grouping and decimal
        // characters follow the JVM default locale.
        NumberFormat numberFormat = NumberFormat.getInstance();//数字格式化类的对象
        if (numList != null) {
            for (Map<String, Object> numMap : numList) {
                for (Map.Entry<String, Object> entry : numMap.entrySet()) {
                    if (!fieldNameList.contains(entry.getKey())) { //是否是指定的字段；如果不是
                        try { //如果是数字，格式化
                            // Converting through String.valueOf lets Integer, Long, BigDecimal and
                            // numeric strings all parse. Exponent text also parses, so "1E3"
                            // becomes "1,000".
                            Double floatValue = Double.valueOf(String.valueOf(entry.getValue()));
                            transResult = numberFormat.format(floatValue);//把数字转化为千分位格式化的字符串
                        } catch (Exception e) { //否则，不做转换
                            transResult = entry.getValue();
                        }
                        // setValue changes a value without adding or removing keys, so it does not
                        // disturb the entrySet iteration in progress.
                        entry.setValue(transResult);
                    }
                }
            }
        }
    }
    /**
     * Single-value version of numberListPlusComma, without the fieldNameList exclusion. A null
     * input returns the empty string, and a numeric value returns its grouped string: 1234567
     * becomes "1,234,567" where commas group digits. Anything that does not parse is returned as
     * given, for example "--" or "1,234".
     */
    public Object numberValuePlusComma(Object numValue){
        Object transResult = "";
        NumberFormat numberFormat = NumberFormat.getInstance();//数字格式化类的对象
        if (numValue != null) {
            try { //如果是数字，格式化
                Double floatValue = Double.valueOf(String.valueOf(numValue));
                transResult = numberFormat.format(floatValue);//把数字转化为千分位格式化的字符串
            } catch (Exception e) { //否则，不做转换
                transResult = numValue;
            }
        }
        return transResult;
    }

    /**
     * Derives display parameters from statisticTime. The raw string goes to
     * ForDateUtils.dateToCnDate before parsing, so the date value is produced even when parsing
     * fails. A parse failure only prints the stack trace; years then stays 1, nextYear becomes 2
     * and schoolYear stays empty. All four entries are stored as strings.
     */
    public Map<String, Object> getSMParams(String statisticTime){
        Map<String,Object> analysisMaps = new HashMap<>(16);
        ForDateUtils utils = new ForDateUtils();
        // Unlike the formatter in toSqlDate, this one is lenient. "2021-13-01" rolls over into
        // January 2022 instead of failing, and trailing text after a valid date is ignored by
        // parse(String).
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        String date = utils.dateToCnDate(statisticTime);//根据参数（时间），转换指定格式的年月日

        Date util_date = null;
        try {
            util_date = sdf.parse(statisticTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        int years = 1;
        String schoolYear = "";
        if (null != util_date){
            // The year, month and school-year values come only from ForDateUtils and are used here
            // only when parsing succeeded.
            years = utils.getCurrentYear(util_date);//获取当前年份
            int month = utils.getCurrentMonth(util_date);//获取当前月份
            schoolYear = utils.getCurrentYearSemester(years,month);//获取当前学年学期
        }
        // nextYear is computed from years even after a parse failure, which gives 2 in that case.
        int nextYear = years+1;//获取下一年年份

        // Concatenating with "" stores the numbers as Strings, so consumers of this map receive
        // text such as "2021" rather than Integers.
        analysisMaps.put("years",years+"");
        analysisMaps.put("schoolYear",schoolYear);
        analysisMaps.put("nextYear",nextYear+"");
        analysisMaps.put("date",date);

        return analysisMaps;
    }

    /**
     * Builds the report's percentage map from raw counts in analysisMap. Each figure is
     * getCalculationResult(numerator, denominator), a percentage with two decimals, so a missing
     * or zero denominator gives 0 instead of an exception. Image entries are copied across under
     * ${...} keys. The helper calls at the end modify analysisMap and return it, so putAll copies
     * every raw input entry along with the helpers' figures.
     */
    public Map<String, Object> getResultParams(Map<String,Object> analysisMap){
        Map<String,Object> analysisMaps = new HashMap<>(16);//最终返回的所有值

        //本科生（两院）情况
        //（1）应届本科生中国防及行业企业学生人数占当年招生人数的比例  new_undergraduate
        Object new_denominator = analysisMap.get("new_students_count");
        // Example: new_undergraduate_count "1,200" and new_students_count "4,800" give 120000/4800
        // = 25.00.
        BigDecimal bkszqrzxszsbl = this.getCalculationResult(analysisMap.get("new_undergraduate_count"),new_denominator);

        analysisMaps.put("bkszqrzxszsbl",bkszqrzxszsbl);

        //学历
        Object denominator_xld = analysisMap.get("new_senior_count");
        //（1）具有博士学位教师占试验室教师总人数比例
        BigDecimal xldbs = this.getCalculationResult(analysisMap.get("new_doctor_count"),denominator_xld);
        //（2）具有硕士学位教师占试验室教师总人数比例
        BigDecimal xldss = this.getCalculationResult(analysisMap.get("new_master_count"),denominator_xld);
        //（3）具有学士学位教师占试验室教师总人数比例
        BigDecimal xldxs = this.getCalculationResult(analysisMap.get("new_bachelor_count"),denominator_xld);
        //（4）无学位教师占试验室教师总人数比例
        BigDecimal xldwxw = this.getCalculationResult(analysisMap.get("new_no_degree_count"),denominator_xld);
        //（5）35岁及以下的教师占试验室教师总人数比例
        BigDecimal xld35 = this.getCalculationResult(analysisMap.get("new_age_below_35_count"),denominator_xld);
        //（6）36岁到45岁的教师占试验室教师总人数比例
        BigDecimal xld36 = this.getCalculationResult(analysisMap.get("new_between_36to45_count"),denominator_xld);
        //（7）46岁到55岁的教师占试验室教师总人数比例
        BigDecimal xld46 = this.getCalculationResult(analysisMap.get("new_between_46to55_count"),denominator_xld);
        //（8）56岁以上的教师占试验室教师总人数比例
        BigDecimal xld56 = this.getCalculationResult(analysisMap.get("new_over_56_count"),denominator_xld);

        // All eight figures in this block share the new_senior_count denominator read above. If
        // that key is missing or "0", all eight are 0.
        analysisMaps.put("xldbs",xldbs);
        analysisMaps.put("xldss",xldss);
        analysisMaps.put("xldxs",xldxs);
        analysisMaps.put("xldwxw",xldwxw);
        analysisMaps.put("xld35",xld35);
        analysisMaps.put("xld36",xld36);
        analysisMaps.put("xld46",xld46);
        analysisMaps.put("xld56",xld56);

        // The chart entries are passed through unchanged: img0 and img1 go under ${imagexld1} and
        // ${imagexld2}, and the value is null when an input key is absent.
        analysisMaps.put("${imagexld1}",analysisMap.get("img0"));
        analysisMaps.put("${imagexld2}",analysisMap.get("img1"));

        //职称
        Object denominator_xj = analysisMap.get("new_managers_school_count");
        //（1）正高级职称教师占试验室教师总人数比例
        BigDecimal xjzgj = this.getCalculationResult(analysisMap.get("new_managers_zgj_count"),denominator_xj);
        //（2）副高级职称教师占试验室教师总人数比例
        BigDecimal xjfgj = this.getCalculationResult(analysisMap.get("new_managers_fgj_count"),denominator_xj);
        //（3）中级职称教师占试验室教师总人数比例
        BigDecimal xjzj = this.getCalculationResult(analysisMap.get("new_managers_zj_count"),denominator_xj);
        //（4）初级职称教师占试验室教师总人数比例
        BigDecimal xjcj = this.getCalculationResult(analysisMap.get("new_managers_cj_count"),denominator_xj);
        //（5）无职称教师占试验室教师总人数比例
        BigDecimal xjwzc = this.getCalculationResult(analysisMap.get("new_managers_wzc_count"),denominator_xj);
        //（6）具有博士学位教师占试验室教师总人数比例
        BigDecimal xjbs = this.getCalculationResult(analysisMap.get("new_bs_count"),denominator_xj);
        //（7）具有硕士学位教师占试验室教师总人数比例
        BigDecimal xjss = this.getCalculationResult(analysisMap.get("new_ss_count"),denominator_xj);
        //（8）具有学士学位教师占试验室教师总人数比例
        BigDecimal xjxs = this.getCalculationResult(analysisMap.get("new_xs_count"),denominator_xj);
        //（9）无学位教师占试验室教师总人数比例
        BigDecimal xjwxw = this.getCalculationResult(analysisMap.get("new_wxw_count"),denominator_xj);
        //（10）35岁及以下的教师占试验室教师总人数比例
        BigDecimal xj35 = this.getCalculationResult(analysisMap.get("new_schoolManager_age_below_35_count"),denominator_xj);
        //（11）36岁到45岁的教师占试验室教师总人数比例
        BigDecimal xj36 = this.getCalculationResult(analysisMap.get("new_schoolManager_between_36to45_count"),denominator_xj);
        //（12）46岁到55岁的教师占试验室教师总人数比例
        BigDecimal xj46 = this.getCalculationResult(analysisMap.get("new_schoolManager_between_46to55_count"),denominator_xj);
        //（13）56岁以上的教师占试验室教师总人数比例
        BigDecimal xj56 = this.getCalculationResult(analysisMap.get("new_schoolManager_over_56_count"),denominator_xj);

        // All thirteen figures in this block divide by new_managers_school_count, including the
        // degree and age groups.
        analysisMaps.put("xjzgj",xjzgj);
        analysisMaps.put("xjfgj",xjfgj);
        analysisMaps.put("xjzj",xjzj);
        analysisMaps.put("xjcj",xjcj);
        analysisMaps.put("xjwzc",xjwzc);

        analysisMaps.put("xjbs",xjbs);
        analysisMaps.put("xjss",xjss);
        analysisMaps.put("xjxs",xjxs);
        analysisMaps.put("xjwxw",xjwxw);

        analysisMaps.put("xj35",xj35);
        analysisMaps.put("xj36",xj36);
        analysisMaps.put("xj46",xj46);
        analysisMaps.put("xj56",xj56);

        // img2 to img4 fill the three ${imagexj...} keys. Image input numbering continues across
        // blocks, with img5–img7 and img8–img10 used further down.
        analysisMaps.put("${imagexj1}",analysisMap.get("img2"));
        analysisMaps.put("${imagexj2}",analysisMap.get("img3"));
        analysisMaps.put("${imagexj3}",analysisMap.get("img4"));

        //示范性产业学院建设情况
        //师资队伍情况
        //（1）专任教师中硕士学历及以上人员占比
        Object zrjszs = analysisMap.get("new_profession_teacher_count");
        // The first five figures here divide by new_profession_teacher_count. The sixth, wpjsjwjs,
        // instead divides new_abroad_teacher_count by new_foreign_teacher_count.
        BigDecimal zrjsssxw = this.getCalculationResult(analysisMap.get("new_master_teacher_count"),zrjszs);
        //（2）专任教师中博士学历及以上人员占比
        BigDecimal zrjsbsxw = this.getCalculationResult(analysisMap.get("new_doctor_teacher_count"),zrjszs);
        //（3）双师型专任教师占比
        BigDecimal zrjsssx = this.getCalculationResult(analysisMap.get("new_double_teacher_count"),zrjszs);
        //（4）具有工程背景教师占比
        BigDecimal zrjsgcbj = this.getCalculationResult(analysisMap.get("new_engineer_teacher_count"),zrjszs);
        //（5）具有行业背景教师占比
        BigDecimal zrjshybj = this.getCalculationResult(analysisMap.get("new_industry_teacher_count"),zrjszs);
        //（6）外聘教师境外教师占比
        BigDecimal wpjsjwjs = this.getCalculationResult(analysisMap.get("new_abroad_teacher_count"),analysisMap.get("new_foreign_teacher_count"));

        analysisMaps.put("zrjsssxw",zrjsssxw);
        analysisMaps.put("zrjsbsxw",zrjsbsxw);
        analysisMaps.put("zrjsssx",zrjsssx);
        analysisMaps.put("zrjsgcbj",zrjsgcbj);
        analysisMaps.put("zrjshybj",zrjshybj);
        analysisMaps.put("wpjsjwjs",wpjsjwjs);

        //专任教师结构
        Object jsdwzrjszs = analysisMap.get("new_profession_teacher_count");
        // This block reads new_profession_teacher_count again under another name, so each of its
        // twenty figures is a share of that total. For example, all_professor_count 18 out of 120
        // gives 15.00.
        BigDecimal jsdwzrjs = this.getCalculationResult(analysisMap.get("all_professor_count"),jsdwzrjszs);
        BigDecimal jsdwzrfjs = this.getCalculationResult(analysisMap.get("all_unprofessional_count"),jsdwzrjszs);
        BigDecimal jsdwzrjsb = this.getCalculationResult(analysisMap.get("all_lecturer_count"),jsdwzrjszs);
        BigDecimal jsdwzrzj = this.getCalculationResult(analysisMap.get("all_assistant_count"),jsdwzrjszs);
        BigDecimal jsdwzrqtzgj = this.getCalculationResult(analysisMap.get("all_other_managers_count"),jsdwzrjszs);
        BigDecimal jsdwzrqtfgj = this.getCalculationResult(analysisMap.get("all_other_unprofessional_count"),jsdwzrjszs);
        BigDecimal jsdwzrqtzj = this.getCalculationResult(analysisMap.get("all_other_middle_count"),jsdwzrjszs);
        BigDecimal jsdwzrqtcj = this.getCalculationResult(analysisMap.get("all_other_junior_count"),jsdwzrjszs);
        BigDecimal jsdwzrwpj = this.getCalculationResult(analysisMap.get("all_no_position_count"),jsdwzrjszs);
        BigDecimal jsdwzrbs = this.getCalculationResult(analysisMap.get("all_doctor_count"),jsdwzrjszs);
        BigDecimal jsdwzrss = this.getCalculationResult(analysisMap.get("all_master_count"),jsdwzrjszs);
        BigDecimal jsdwzrxs = this.getCalculationResult(analysisMap.get("all_bachelor_count"),jsdwzrjszs);
        BigDecimal jsdwzrwxw = this.getCalculationResult(analysisMap.get("all_no_degree_count"),jsdwzrjszs);
        BigDecimal jsdwzr35 = this.getCalculationResult(analysisMap.get("all_age_below_35_count"),jsdwzrjszs);
        BigDecimal jsdwzr36 = this.getCalculationResult(analysisMap.get("all_between_36to45_count"),jsdwzrjszs);
        BigDecimal jsdwzr46 = this.getCalculationResult(analysisMap.get("all_between_46to55_count"),jsdwzrjszs);
        BigDecimal jsdwzr56 = this.getCalculationResult(analysisMap.get("all_over_56_count"),jsdwzrjszs);
        BigDecimal jsdwzrbx = this.getCalculationResult(analysisMap.get("all_inner_school_count"),jsdwzrjszs);
        BigDecimal jsdwzrjn = this.getCalculationResult(analysisMap.get("all_internal_count"),jsdwzrjszs);
        BigDecimal jsdwzrjw = this.getCalculationResult(analysisMap.get("all_abroad_count"),jsdwzrjszs);

        analysisMaps.put("jsdwzrjs",jsdwzrjs);//教授
        analysisMaps.put("jsdwzrfjs",jsdwzrfjs);//副教授
        analysisMaps.put("jsdwzrjsb",jsdwzrjsb);//讲师
        analysisMaps.put("jsdwzrzj",jsdwzrzj);//助教

        analysisMaps.put("jsdwzrqtzgj",jsdwzrqtzgj);//其他正高级
        analysisMaps.put("jsdwzrqtfgj",jsdwzrqtfgj);//其他副高级
        analysisMaps.put("jsdwzrqtzj",jsdwzrqtzj);//其他中级
        analysisMaps.put("jsdwzrqtcj",jsdwzrqtcj);//其他初级
        analysisMaps.put("jsdwzrwpj",jsdwzrwpj);//无评级

        analysisMaps.put("jsdwzrbs",jsdwzrbs);//学历-博士
        analysisMaps.put("jsdwzrss",jsdwzrss);//学历-硕士
        analysisMaps.put("jsdwzrxs",jsdwzrxs);//学历-学士
        analysisMaps.put("jsdwzrwxw",jsdwzrwxw);//学历-无学位

        analysisMaps.put("jsdwzr35",jsdwzr35);//年龄-35岁及以下
        analysisMaps.put("jsdwzr36",jsdwzr36);//年龄-36-45岁
        analysisMaps.put("jsdwzr46",jsdwzr46);//年龄-46-55岁
        analysisMaps.put("jsdwzr56",jsdwzr56);//年龄-56岁以上

        analysisMaps.put("jsdwzrbx",jsdwzrbx);//校内外-校内
        analysisMaps.put("jsdwzrjn",jsdwzrjn);//校内外-校外（境内）
        analysisMaps.put("jsdwzrjw",jsdwzrjw);//校内外-境外

        //外聘教师 new_foreign_teacher_count
        Object jsdwwpjszs = analysisMap.get("new_foreign_teacher_count");
        // The seventeen external-teacher shares divide by new_foreign_teacher_count, the same
        // total used as the wpjsjwjs denominator above.
        BigDecimal jsdwwpjs = this.getCalculationResult(analysisMap.get("all_foreign_professor_count"),jsdwwpjszs);
        BigDecimal jsdwwpfjs = this.getCalculationResult(analysisMap.get("all_foreign_unprofessional_count"),jsdwwpjszs);
        BigDecimal jsdwwpjsb = this.getCalculationResult(analysisMap.get("all_foreign_lecturer_count"),jsdwwpjszs);
        BigDecimal jsdwwpzj = this.getCalculationResult(analysisMap.get("all_foreign_assistant_count"),jsdwwpjszs);
        BigDecimal jsdwwpqtzgj = this.getCalculationResult(analysisMap.get("all_foreign_other_managers_count"),jsdwwpjszs);
        BigDecimal jsdwwpqtfgj = this.getCalculationResult(analysisMap.get("all_foreign_other_unprofessional_count"),jsdwwpjszs);
        BigDecimal jsdwwpqtzj = this.getCalculationResult(analysisMap.get("all_foreign_other_middle_count"),jsdwwpjszs);
        BigDecimal jsdwwpqtcj = this.getCalculationResult(analysisMap.get("all_foreign_other_junior_count"),jsdwwpjszs);
        BigDecimal jsdwwpwpj = this.getCalculationResult(analysisMap.get("all_foreign_no_position_count"),jsdwwpjszs);
        BigDecimal jsdwwpbs = this.getCalculationResult(analysisMap.get("all_foreign_doctor_count"),jsdwwpjszs);
        BigDecimal jsdwwpss = this.getCalculationResult(analysisMap.get("all_foreign_master_count"),jsdwwpjszs);
        BigDecimal jsdwwpxs = this.getCalculationResult(analysisMap.get("all_foreign_bachelor_count"),jsdwwpjszs);
        BigDecimal jsdwwpwxw = this.getCalculationResult(analysisMap.get("all_foreign_no_degree_count"),jsdwwpjszs);
        BigDecimal jsdwwp35 = this.getCalculationResult(analysisMap.get("all_foreign_age_below_35_count"),jsdwwpjszs);
        BigDecimal jsdwwp36 = this.getCalculationResult(analysisMap.get("all_foreign_between_36to45_count"),jsdwwpjszs);
        BigDecimal jsdwwp46 = this.getCalculationResult(analysisMap.get("all_foreign_between_46to55_count"),jsdwwpjszs);
        BigDecimal jsdwwp56 = this.getCalculationResult(analysisMap.get("all_foreign_over_56_count"),jsdwwpjszs);

        analysisMaps.put("jsdwwpjs",jsdwwpjs);//外聘教师-教授
        analysisMaps.put("jsdwwpfjs",jsdwwpfjs);//外聘教师-副教授
        analysisMaps.put("jsdwwpjsb",jsdwwpjsb);//外聘教师-讲师
        analysisMaps.put("jsdwwpzj",jsdwwpzj);//外聘教师-助教

        analysisMaps.put("jsdwwpqtzgj",jsdwwpqtzgj);//外聘教师-其他正高级
        analysisMaps.put("jsdwwpqtfgj",jsdwwpqtfgj);//外聘教师-其他副高级
        analysisMaps.put("jsdwwpqtzj",jsdwwpqtzj);//外聘教师-其他中级
        analysisMaps.put("jsdwwpqtcj",jsdwwpqtcj);//外聘教师-其他初级
        analysisMaps.put("jsdwwpwpj",jsdwwpwpj);//外聘教师-无评级

        analysisMaps.put("jsdwwpbs",jsdwwpbs);//外聘教师-学历-博士
        analysisMaps.put("jsdwwpss",jsdwwpss);//外聘教师-学历-硕士
        analysisMaps.put("jsdwwpxs",jsdwwpxs);//外聘教师-学历-学士
        analysisMaps.put("jsdwwpwxw",jsdwwpwxw);//外聘教师-学历-无学位

        analysisMaps.put("jsdwwp35",jsdwwp35);//外聘教师-年龄-35岁及以下
        analysisMaps.put("jsdwwp36",jsdwwp36);//外聘教师-年龄-36-45岁
        analysisMaps.put("jsdwwp46",jsdwwp46);//外聘教师-年龄-46-55岁
        analysisMaps.put("jsdwwp56",jsdwwp56);//外聘教师-年龄-56岁以上

        //人才培养模式创新情况

        //**产业学院课程列表 new_professional
        Object new_professional_count = analysisMap.get("new_professional_count");
        // Two head-count denominators are used below: new_professional_count for the regular
        // course groups and new_f_professional_count for the "f" groups. The total and sort-total
        // figures of both sets divide by the shared new_course_count and new_course_sort_count.
        Object new_f_professional_count = analysisMap.get("new_f_professional_count");
        //产业学院自主开发课程总数 new_course
        Object new_course_count = analysisMap.get("new_course_count");
        //产业学院自主开发课程门次数 new_course
        Object new_course_sort_count = analysisMap.get("new_course_sort_count");
        //1、示范性产业学院课程列表
        //1.1、示范性产业学院省品质专业课程列表
        //（1）示范性产业学院省品质专业课程开课人数占比 //分子 new_professional_course，分母new_professional
        BigDecimal ssjsskrsbl = this.getCalculationResult(analysisMap.get("new_professional_course_count"),new_professional_count);
        //（2）示范性产业学院省品质专业课程总数占比 //分子 new_professional_course，分母new_course
        BigDecimal ssjskcmcbl = this.getCalculationResult(analysisMap.get("new_professional_course_total"),new_course_count);
        //（3）示范性产业学院省品质专业课程门次占比  //分子 new_professional_course，分母new_course_sort
        BigDecimal ssjskcmsbl = this.getCalculationResult(analysisMap.get("new_professional_course_sort_total"),new_course_sort_count);

        // Each course group produces three figures: a head-count share, a share of
        // new_course_count and a share of new_course_sort_count. The groups below repeat this
        // pattern.
        analysisMaps.put("ssjsskrsbl",ssjsskrsbl);
        analysisMaps.put("ssjskcmcbl",ssjskcmcbl);
        analysisMaps.put("ssjskcmsbl",ssjskcmsbl);
        //1.2、示范性产业学院公共必修课程
        //（1）示范性产业学院公共必修课程开课人数占比  //分子 new_public_must_course，分母new_professional
        BigDecimal ggbxkskrsbl = this.getCalculationResult(analysisMap.get("new_public_must_course_count"),new_professional_count);
        //（2）示范性产业学院公共必修课程总数占比 //分子 new_public_must_course，分母new_course
        BigDecimal ggbxkkcmcbl = this.getCalculationResult(analysisMap.get("new_public_must_course_total"),new_course_count);
        //（3）示范性产业学院公共必修课程门次占比  //分子 new_public_must_course，分母new_course_sort
        BigDecimal ggbxkkcmsbl = this.getCalculationResult(analysisMap.get("new_public_must_course_sort_total"),new_course_sort_count);

        analysisMaps.put("ggbxkskrsbl",ggbxkskrsbl);
        analysisMaps.put("ggbxkkcmcbl",ggbxkkcmcbl);
        analysisMaps.put("ggbxkkcmsbl",ggbxkkcmsbl);

        //1.3、示范性产业学院公共限选课程
        //（1）示范性产业学院公共限选课程开课人数占比  //分子 new_public_select_course，分母new_professional
        BigDecimal ggxxkkrsbl = this.getCalculationResult(analysisMap.get("new_public_select_course_count"),new_professional_count);
        //（2）示范性产业学院公共限选课程总数占比
        BigDecimal ggxxkkcmcbl = this.getCalculationResult(analysisMap.get("new_public_select_course_total"),new_course_count);
        //（3）示范性产业学院公共限选课程门次占比
        BigDecimal ggxxkkcmsbl = this.getCalculationResult(analysisMap.get("new_public_select_course_sort_total"),new_course_sort_count);
        analysisMaps.put("ggxxkkrsbl",ggxxkkrsbl);
        analysisMaps.put("ggxxkkcmcbl",ggxxkkcmcbl);
        analysisMaps.put("ggxxkkcmsbl",ggxxkkcmsbl);

        //1.4、示范性产业学院专业核心课程
        //（1）示范性产业学院专业核心课程开课人数占比
        BigDecimal zykskrsbl = this.getCalculationResult(analysisMap.get("new_major_course_count"),new_professional_count);
        //（2）示范性产业学院专业核心课程总数占比
        BigDecimal zykkcmcbl = this.getCalculationResult(analysisMap.get("new_major_course_total"),new_course_count);
        //（3）示范性产业学院专业核心课程门次占比
        BigDecimal zykkcmsbl = this.getCalculationResult(analysisMap.get("new_major_course_sort_total"),new_course_sort_count);
        analysisMaps.put("zykskrsbl",zykskrsbl);
        analysisMaps.put("zykkcmcbl",zykkcmcbl);
        analysisMaps.put("zykkcmsbl",zykkcmsbl);

        //2、示范性产业学院外聘教师主讲课程列表
        //2.1、示范性产业学院外聘教师主讲省品质专业课程列表
        //（1）示范性产业学院外聘教师主讲省品质专业课程开课人数占比 //分子 new_f_professional_course，分母new_f_professional
        BigDecimal ssfjsskrsbl = this.getCalculationResult(analysisMap.get("new_f_professional_course_count"),new_f_professional_count);
        //（2）示范性产业学院外聘教师主讲省品质专业课程总数占比 //分子 new_f_professional_course，分母new_course
        BigDecimal ssfjskcmcbl = this.getCalculationResult(analysisMap.get("new_f_professional_course_total"),new_course_count);
        //（3）示范性产业学院外聘教师主讲省品质专业课程门次占比  //分子 new_f_professional_course，分母new_course_sort
        BigDecimal ssfjskcmsbl = this.getCalculationResult(analysisMap.get("new_f_professional_course_sort_total"),new_course_sort_count);

        // The external-teacher course groups change only the head-count denominator, to
        // new_f_professional_count. Their total and sort-total shares still divide by the
        // all-course totals.
        analysisMaps.put("ssfjsskrsbl",ssfjsskrsbl);
        analysisMaps.put("ssfjskcmcbl",ssfjskcmcbl);
        analysisMaps.put("ssfjskcmsbl",ssfjskcmsbl);
        //2.2、示范性产业学院外聘教师主讲公共必修课程
        //（1）示范性产业学院外聘教师主讲公共必修课程开课人数占比  //分子 new_f_public_must_course，分母new_f_professional
        BigDecimal fggbxkskrsbl = this.getCalculationResult(analysisMap.get("new_f_public_must_course_count"),new_f_professional_count);
        //（2）示范性产业学院外聘教师主讲公共必修课程总数占比 //分子 new_f_public_must_course，分母new_course
        BigDecimal fggbxkcmcbl = this.getCalculationResult(analysisMap.get("new_f_public_must_course_total"),new_course_count);
        //（3）示范性产业学院外聘教师主讲公共必修课程门次占比  //分子 new_f_public_must_course，分母new_course_sort
        BigDecimal fggbxkcmsbl = this.getCalculationResult(analysisMap.get("new_f_public_must_course_sort_total"),new_course_sort_count);

        analysisMaps.put("fggbxkskrsbl",fggbxkskrsbl);
        analysisMaps.put("fggbxkcmcbl",fggbxkcmcbl);
        analysisMaps.put("fggbxkcmsbl",fggbxkcmsbl);

        //2.3、示范性产业学院外聘教师主讲公共限选课程
        //（1）示范性产业学院外聘教师主讲公共限选课程开课人数占比  //分子 new_f_public_select_course，分母new_f_professional
        BigDecimal fggxxkskrsbl = this.getCalculationResult(analysisMap.get("new_f_public_select_course_count"),new_f_professional_count);
        //（2）示范性产业学院外聘教师主讲公共限选课程开课总数占比
        BigDecimal fggxxkcmcbl = this.getCalculationResult(analysisMap.get("new_f_public_select_course_total"),new_course_count);
        //（3）示范性产业学院外聘教师主讲公共限选课程开课门次占比
        BigDecimal fggxxkcmsbl = this.getCalculationResult(analysisMap.get("new_f_public_select_course_sort_total"),new_course_sort_count);
        analysisMaps.put("fggxxkskrsbl",fggxxkskrsbl);
        analysisMaps.put("fggxxkcmcbl",fggxxkcmcbl);
        analysisMaps.put("fggxxkcmsbl",fggxxkcmsbl);

        //2.4、示范性产业学院外聘教师主讲专业核心课程
        //（1）示范性产业学院外聘教师主讲专业核心课程开课人数占比  //分子 new_f_major_course，分母new_f_professional
        BigDecimal fzykskrsbl = this.getCalculationResult(analysisMap.get("new_f_major_course_count"),new_f_professional_count);
        //（2）示范性产业学院外聘教师主讲专业核心课程开课总数占比 //分子 new_f_major_course，分母new_course
        BigDecimal fzykcmcbl = this.getCalculationResult(analysisMap.get("new_f_major_course_total"),new_course_count);
        //（3）示范性产业学院外聘教师主讲专业核心课程开课门次占比  //分子 new_f_major_course，分母new_course_sort
        BigDecimal fzykcmsbl = this.getCalculationResult(analysisMap.get("new_f_major_course_sort_total"),new_course_sort_count);
        analysisMaps.put("fzykskrsbl",fzykskrsbl);
        analysisMaps.put("fzykcmcbl",fzykcmcbl);
        analysisMaps.put("fzykcmsbl",fzykcmsbl);

        //**研究研修生课程列表 new_master_total
        Object new_master_total = analysisMap.get("new_master_total");
        // Each of these three head-count totals is used only for the head-count share of its own
        // postgraduate course group. The total and sort-total shares divide by new_course_count
        // and new_course_sort_count again.
        Object new_c_master_total = analysisMap.get("new_c_master_total");
        Object new_p_master_total = analysisMap.get("new_p_master_total");

        //1、示范性产业学院研究研修生课程
        //1.1、硕士研究生课程列表
        //（1）示范性产业学院硕士研究生课程开课人数占比  //分子 new_master_course，分母new_master_total
        BigDecimal ysskrsbl = this.getCalculationResult(analysisMap.get("new_master_course_count"),new_master_total);
        //（2）示范性产业学院硕士研究生课程开课总数占比  //分子 new_master_course，分母new_course
        BigDecimal yskcmcbl = this.getCalculationResult(analysisMap.get("new_master_course_total"),new_course_count);
        //（3）示范性产业学院硕士研究生课程开课门次占比 //分子 new_master_course，分母new_course_sort
        BigDecimal yskcmsbl = this.getCalculationResult(analysisMap.get("new_master_course_sort_total"),new_course_sort_count);
        analysisMaps.put("ysskrsbl",ysskrsbl);
        analysisMaps.put("yskcmcbl",yskcmcbl);
        analysisMaps.put("yskcmsbl",yskcmsbl);
        //1.2、工程硕士研究生课程
        //（1）示范性产业学院工程硕士研究生课程开课人数占比  //分子 new_c_master_course，分母new_c_master_total
        BigDecimal ggjskrsbl = this.getCalculationResult(analysisMap.get("new_c_master_course_count"),new_c_master_total);
        //（2）示范性产业学院工程硕士研究生课程开课总数占比 //分子 new_c_master_course，分母new_course
        BigDecimal ggjkcmcbl = this.getCalculationResult(analysisMap.get("new_c_master_course_total"),new_course_count);
        //（3）示范性产业学院工程硕士研究生课程开课门次占比 //分子 new_c_master_course，分母new_course_sort
        BigDecimal ggjkcmsbl = this.getCalculationResult(analysisMap.get("new_c_master_course_sort_total"),new_course_sort_count);
        analysisMaps.put("ggjskrsbl",ggjskrsbl);
        analysisMaps.put("ggjkcmcbl",ggjkcmcbl);
        analysisMaps.put("ggjkcmsbl",ggjkcmsbl);
        //1.3、示范性产业学院博士研究生课程
        //（1）示范性产业学院博士研究生课程开课人数占比   //分子 new_p_master_course，分母new_p_master_total
        BigDecimal sbjskrsbl = this.getCalculationResult(analysisMap.get("new_p_master_course_count"),new_p_master_total);
        //（2）示范性产业学院博士研究生课程开课总数占比 //分子 new_p_master_course，分母new_course
        BigDecimal sbjkcmcbl = this.getCalculationResult(analysisMap.get("new_p_master_course_total"),new_course_count);
        //（3）示范性产业学院博士研究生课程开课门次占比   //分子 new_p_master_course，分母new_course_sort
        BigDecimal sbjkcmsbl = this.getCalculationResult(analysisMap.get("new_p_master_course_sort_total"),new_course_sort_count);
        analysisMaps.put("sbjskrsbl",sbjskrsbl);
        analysisMaps.put("sbjkcmcbl",sbjkcmcbl);
        analysisMaps.put("sbjkcmsbl",sbjkcmsbl);

        //示范性产业学院专业带头人情况
        Object major_profession_teacher_count = analysisMap.get("major_profession_teacher_count");
        // Every figure in this block divides by major_profession_teacher_count. Only three title
        // figures and three degree figures are computed, not the five and four used in the other
        // staff blocks.
        BigDecimal zydtrzgj = this.getCalculationResult(analysisMap.get("major_other_managers_count"),major_profession_teacher_count);
        BigDecimal zydtrfgj = this.getCalculationResult(analysisMap.get("major_other_unprofessional_count"),major_profession_teacher_count);
        BigDecimal zydtrqt = this.getCalculationResult(analysisMap.get("major_no_position_count"),major_profession_teacher_count);

        BigDecimal zydtrbs = this.getCalculationResult(analysisMap.get("major_doctor_count"),major_profession_teacher_count);
        BigDecimal zydtrss = this.getCalculationResult(analysisMap.get("major_master_count"),major_profession_teacher_count);
        BigDecimal zydtrxs = this.getCalculationResult(analysisMap.get("major_no_degree_count"),major_profession_teacher_count);//无学位的数量

        BigDecimal zydtr35 = this.getCalculationResult(analysisMap.get("major_age_below_35_count"),major_profession_teacher_count);
        BigDecimal zydtr36 = this.getCalculationResult(analysisMap.get("major_between_36to45_count"),major_profession_teacher_count);
        BigDecimal zydtr46 = this.getCalculationResult(analysisMap.get("major_between_46to55_count"),major_profession_teacher_count);
        BigDecimal zydtr56 = this.getCalculationResult(analysisMap.get("major_over_56_count"),major_profession_teacher_count);

        BigDecimal zydtrbx = this.getCalculationResult(analysisMap.get("major_inner_school_count"),major_profession_teacher_count);
        BigDecimal zydtrzjn = this.getCalculationResult(analysisMap.get("major_internal_count"),major_profession_teacher_count);
        BigDecimal zydtrjw = this.getCalculationResult(analysisMap.get("major_abroad_count"),major_profession_teacher_count);

        analysisMaps.put("zydtrzgj",zydtrzgj);
        analysisMaps.put("zydtrfgj",zydtrfgj);
        analysisMaps.put("zydtrqt",zydtrqt);

        analysisMaps.put("zydtrbs",zydtrbs);
        analysisMaps.put("zydtrss",zydtrss);
        analysisMaps.put("zydtrxs",zydtrxs);

        analysisMaps.put("zydtr35",zydtr35);
        analysisMaps.put("zydtr36",zydtr36);
        analysisMaps.put("zydtr46",zydtr46);
        analysisMaps.put("zydtr56",zydtr56);

        analysisMaps.put("zydtrbx",zydtrbx);
        analysisMaps.put("zydtrzjn",zydtrzjn);
        analysisMaps.put("zydtrjw",zydtrjw);

        // img5 to img7 are passed through the same way as the earlier chart entries.
        analysisMaps.put("${imagezydtr1}",analysisMap.get("img5"));
        analysisMaps.put("${imagezydtr2}",analysisMap.get("img6"));
        analysisMaps.put("${imagezydtr3}",analysisMap.get("img7"));
        //示范性产业学院教师队伍结构和教学能力提升情况
        Object xxsyjsryzs = analysisMap.get("school_profession_teacher_count");
        // These are shares of school_profession_teacher_count, using the same title, degree and
        // age layout as the staff blocks above.
        BigDecimal xxsyjsryzg = this.getCalculationResult(analysisMap.get("school_other_managers_count"),xxsyjsryzs);
        BigDecimal xxsyjsryfg = this.getCalculationResult(analysisMap.get("school_other_unprofessional_count"),xxsyjsryzs);
        BigDecimal xxsyjsryzj = this.getCalculationResult(analysisMap.get("school_other_middle_count"),xxsyjsryzs);
        BigDecimal xxsyjsrycj = this.getCalculationResult(analysisMap.get("school_other_junior_count"),xxsyjsryzs);
        BigDecimal xxsyjsrywzc = this.getCalculationResult(analysisMap.get("school_no_position_count"),xxsyjsryzs);

        BigDecimal xxsyjsrybs = this.getCalculationResult(analysisMap.get("school_doctor_count"),xxsyjsryzs);
        BigDecimal xxsyjsryss = this.getCalculationResult(analysisMap.get("school_master_count"),xxsyjsryzs);
        BigDecimal xxsyjsryxs = this.getCalculationResult(analysisMap.get("school_bachelor_count"),xxsyjsryzs);
        BigDecimal xxsyjsrywxw = this.getCalculationResult(analysisMap.get("school_no_degree_count"),xxsyjsryzs);//无学位的数量

        BigDecimal xxsyjsry35 = this.getCalculationResult(analysisMap.get("school_age_below_35_count"),xxsyjsryzs);
        BigDecimal xxsyjsry36 = this.getCalculationResult(analysisMap.get("school_between_36to45_count"),xxsyjsryzs);
        BigDecimal xxsyjsry46 = this.getCalculationResult(analysisMap.get("school_between_46to55_count"),xxsyjsryzs);
        BigDecimal xxsyjsry56 = this.getCalculationResult(analysisMap.get("school_over_56_count"),xxsyjsryzs);

        analysisMaps.put("xxsyjsryzg",xxsyjsryzg);
        analysisMaps.put("xxsyjsryfg",xxsyjsryfg);
        analysisMaps.put("xxsyjsryzj",xxsyjsryzj);
        analysisMaps.put("xxsyjsrycj",xxsyjsrycj);
        analysisMaps.put("xxsyjsrywzc",xxsyjsrywzc);

        analysisMaps.put("xxsyjsrybs",xxsyjsrybs);
        analysisMaps.put("xxsyjsryss",xxsyjsryss);
        analysisMaps.put("xxsyjsryxs",xxsyjsryxs);
        analysisMaps.put("xxsyjsrywxw",xxsyjsrywxw);

        analysisMaps.put("xxsyjsry35",xxsyjsry35);
        analysisMaps.put("xxsyjsry36",xxsyjsry36);
        analysisMaps.put("xxsyjsry46",xxsyjsry46);
        analysisMaps.put("xxsyjsry56",xxsyjsry56);

        analysisMaps.put("${imagesyjsry1}",analysisMap.get("img8"));
        analysisMaps.put("${imagesyjsry2}",analysisMap.get("img9"));
        analysisMaps.put("${imagesyjsry3}",analysisMap.get("img10"));

        //教学科研设备情况
        analysisMaps.putAll(this.getJxkysbqk(analysisMap));
        //学校创新创业情况
        analysisMaps.putAll(this.getxxcxcyqk(analysisMap));
        //本科生（两院）高层次项目获奖情况
        Object bkszrs = analysisMap.get("new_undergraduate_count");
        //（1）两院本科生获高层次项目奖励数占当年招生人数的比例
        BigDecimal jlxszbksbl = this.getCalculationResult(analysisMap.get("this_year_communicate_count"),bkszrs);
        // This figure divides this_year_communicate_count by new_undergraduate_count, not by the
        // new_students_count used for bkszqrzxszsbl. It is written before the later putAll calls,
        // so an input key with the same name would replace it.
        analysisMaps.put("jlxszbksbl",jlxszbksbl);
        //学生管理人员结构
        analysisMaps.putAll(this.getXsglryjg(analysisMap));
        //毕业生去向分布情况
        analysisMaps.putAll(this.getBysqxfbqk(analysisMap));
        //教学质量保障队伍
        analysisMaps.putAll(this.getJxzl(analysisMap));
        // Each helper returns analysisMap itself, so the returned map also holds every original
        // input key. That includes the img entries under their raw names and any input key whose
        // name matches a figure computed earlier, which replaces that figure.
        return analysisMaps;
    }

    /**
     * Adds jxkydnxz to the given map and returns the same map. The denominator is
     * teaching_research_funds minus new_this_year_add_equipment when both are present. For
     * example, "1,500" and "300" give 1200, and 300×100/1200 = 25.00. When the equipment value is
     * null the numerator is missing too, so the figure is 0.00; a null funds value gives 0.
     */
    public Map<String, Object> getJxkysbqk(Map<String,Object> map){

        Object obj1 = map.get("teaching_research_funds");
        Object obj2 = map.get("new_this_year_add_equipment");
        String objStr1 ="";
        String objStr2 = "";
        Object fundsTotal;
        // Both values must be numeric after the commas are stripped. A placeholder such as "--" or
        // "—" from getByData makes new BigDecimal throw NumberFormatException.
        if(null != obj1 && null != obj2) {
            objStr1 = obj1.toString();
            objStr1 = objStr1.replace(",", "");
            BigDecimal param1 = new BigDecimal(objStr1);

            objStr2 = obj2.toString();
            objStr2 = objStr2.replace(",", "");
            BigDecimal param2 = new BigDecimal(objStr2);
            // When both values have no decimal part and are equal, the difference prints as "0".
            // getCalculationResult catches that text and returns 0.
            fundsTotal = param1.subtract(param2);
        }else{
            fundsTotal = obj1;
        }

        BigDecimal jxkydnxz = this.getCalculationResult(map.get("new_this_year_add_equipment"),fundsTotal);
        map.put("jxkydnxz",jxkydnxz);
        return map;
    }

    /**
     * Turns three flags into display text. A value whose string form is exactly "0" gives 否 (no),
     * any other value gives 是 (yes), and a missing key gives "----". The comparison uses toString,
     * so Integer 0 counts as no while BigDecimal 0.0 counts as yes. The results go into the given
     * map, which is returned.
     */
    public Map<String, Object> getxxcxcyqk(Map<String,Object> map){
        String fenMu = "0";
        String group = "否";
        Object groups = map.get("is_build_group");
        if(null != groups){
            if(fenMu.equals(groups.toString())){
                group = "否";
            }else{
                group = "是";
            }
        }else{
            group = "----";
        }

        String innovation = "否";
        Object innovations = map.get("is_open_innovation");
        if(null != innovations){
            if(fenMu.equals(innovations.toString())){
                innovation = "否";
            }else{
                innovation = "是";
            }
        }else{
            innovation = "----";
        }
        String plan = "否";
        Object plans = map.get("is_innovation_aim_plan");
        if(null != plans){
            if(fenMu.equals(plans.toString())){
                plan = "否";
            }else{
                plan = "是";
            }
        }else{
            plan = "----";
        }
        // The text values are stored under the plain keys group, innovation and plan.
        // getResultParams copies them through putAll.
        map.put("group",group);
        map.put("innovation",innovation);
        map.put("plan",plan);

        return map;
    }

    /**
     * Computes three parallel sets of shares. Their denominators come from
     * school_level_managers_count, department_managers_count and psychological_managers_count.
     * Each set has five title, four degree and four age figures, and every figure is put back into
     * analysisMap, which is returned.
     */
    public Map<String, Object> getXsglryjg(Map<String,Object> analysisMap){

        //学生管理人员结构
        Object a = analysisMap.get("school_level_managers_count");
        Object b = analysisMap.get("department_managers_count");
        Object c = analysisMap.get("psychological_managers_count");

        //学校级学生管理人员结构比例
        BigDecimal s_zgj = this.getCalculationResult(analysisMap.get("school_level_zgj"),a);
        BigDecimal s_fgj = this.getCalculationResult(analysisMap.get("school_level_fgj"),a);
        BigDecimal s_zj = this.getCalculationResult(analysisMap.get("school_level_zj"),a);
        BigDecimal s_cj = this.getCalculationResult(analysisMap.get("school_level_cj"),a);
        BigDecimal s_wzc = this.getCalculationResult(analysisMap.get("school_level_wzc"),a);

        BigDecimal s_bs = this.getCalculationResult(analysisMap.get("school_level_bs"),a);
        BigDecimal s_ss = this.getCalculationResult(analysisMap.get("school_level_ss"),a);
        BigDecimal s_xs = this.getCalculationResult(analysisMap.get("school_level_xs"),a);
        BigDecimal s_wxw = this.getCalculationResult(analysisMap.get("school_level_wxw"),a);

        BigDecimal s_35 = this.getCalculationResult(analysisMap.get("school_level_low35"),a);
        BigDecimal s_36 = this.getCalculationResult(analysisMap.get("school_level_36_45"),a);
        // A numerator key that is absent from the map gives 0.00 rather than an error, while its
        // denominator still applies. Keys are matched exactly as written here.
        BigDecimal s_46 = this.getCalculationResult(analysisMap.get("school_level_46_45"),a);
        BigDecimal s_56 = this.getCalculationResult(analysisMap.get("school_level_up56"),a);

        analysisMap.put("s_zgj",s_zgj);
        analysisMap.put("s_fgj",s_fgj);
        analysisMap.put("s_zj",s_zj);
        analysisMap.put("s_cj",s_cj);
        analysisMap.put("s_wzc",s_wzc);

        analysisMap.put("s_bs",s_bs);
        analysisMap.put("s_ss",s_ss);
        analysisMap.put("s_xs",s_xs);
        analysisMap.put("s_wxw",s_wxw);

        analysisMap.put("s_35",s_35);
        analysisMap.put("s_36",s_36);
        analysisMap.put("s_46",s_46);
        analysisMap.put("s_56",s_56);

        //院系级学生管理人员结构比例
        BigDecimal d_zgj = this.getCalculationResult(analysisMap.get("department_zgj"),b);
        BigDecimal d_fgj = this.getCalculationResult(analysisMap.get("department_fgj"),b);
        BigDecimal d_zj = this.getCalculationResult(analysisMap.get("department_zj"),b);
        BigDecimal d_cj = this.getCalculationResult(analysisMap.get("department_cj"),b);
        BigDecimal d_wzc = this.getCalculationResult(analysisMap.get("department_wzc"),b);

        BigDecimal d_bs = this.getCalculationResult(analysisMap.get("department_bs"),b);
        BigDecimal d_ss = this.getCalculationResult(analysisMap.get("department_ss"),b);
        BigDecimal d_xs = this.getCalculationResult(analysisMap.get("department_xs"),b);
        BigDecimal d_wxw = this.getCalculationResult(analysisMap.get("department_wxw"),b);

        BigDecimal d_35 = this.getCalculationResult(analysisMap.get("department_low35"),b);
        BigDecimal d_36 = this.getCalculationResult(analysisMap.get("department_36_45"),b);
        BigDecimal d_46 = this.getCalculationResult(analysisMap.get("department_46_45"),b);
        BigDecimal d_56 = this.getCalculationResult(analysisMap.get("department_up56"),b);

        analysisMap.put("d_zgj",d_zgj);
        analysisMap.put("d_fgj",d_fgj);
        analysisMap.put("d_zj",d_zj);
        analysisMap.put("d_cj",d_cj);
        analysisMap.put("d_wzc",d_wzc);

        analysisMap.put("d_bs",d_bs);
        analysisMap.put("d_ss",d_ss);
        analysisMap.put("d_xs",d_xs);
        analysisMap.put("d_wxw",d_wxw);

        analysisMap.put("d_35",d_35);
        analysisMap.put("d_36",d_36);
        analysisMap.put("d_46",d_46);
        analysisMap.put("d_56",d_56);

        //学校级心理专（兼）职教师结构比例
        BigDecimal p_zgj = this.getCalculationResult(analysisMap.get("psychological_zgj"),c);
        BigDecimal p_fgj = this.getCalculationResult(analysisMap.get("psychological_fgj"),c);
        BigDecimal p_zj = this.getCalculationResult(analysisMap.get("psychological_zj"),c);
        BigDecimal p_cj = this.getCalculationResult(analysisMap.get("psychological_cj"),c);
        BigDecimal p_wzc = this.getCalculationResult(analysisMap.get("psychological_wzc"),c);

        BigDecimal p_bs = this.getCalculationResult(analysisMap.get("psychological_bs"),c);
        BigDecimal p_ss = this.getCalculationResult(analysisMap.get("psychological_ss"),c);
        BigDecimal p_xs = this.getCalculationResult(analysisMap.get("psychological_xs"),c);
        BigDecimal p_wxw = this.getCalculationResult(analysisMap.get("psychological_wxw"),c);

        BigDecimal p_35 = this.getCalculationResult(analysisMap.get("psychological_low35"),c);
        BigDecimal p_36 = this.getCalculationResult(analysisMap.get("psychological_36_45"),c);
        BigDecimal p_46 = this.getCalculationResult(analysisMap.get("psychological_46_45"),c);
        BigDecimal p_56 = this.getCalculationResult(analysisMap.get("psychological_up56"),c);

        analysisMap.put("p_zgj",p_zgj);
        analysisMap.put("p_fgj",p_fgj);
        analysisMap.put("p_zj",p_zj);
        analysisMap.put("p_cj",p_cj);
        analysisMap.put("p_wzc",p_wzc);

        analysisMap.put("p_bs",p_bs);
        analysisMap.put("p_ss",p_ss);
        analysisMap.put("p_xs",p_xs);
        analysisMap.put("p_wxw",p_wxw);

        analysisMap.put("p_35",p_35);
        analysisMap.put("p_36",p_36);
        analysisMap.put("p_46",p_46);
        analysisMap.put("p_56",p_56);

        return analysisMap;
    }

    /**
     * Each destination category has an in-area count and a non-area count, under the keys
     * school_area_* and school_non_*. getAddResult sums each pair, and both halves are then shown
     * as shares of that sum. For example, 30 and 10 give a total of 40, then 75.00 and 25.00.
     * Results go into analysisMap, which is returned.
     */
    public Map<String, Object> getBysqxfbqk(Map<String,Object> analysisMap){

        Object stuCount1 = analysisMap.get("school_area_total");
        Object stuCount2 = analysisMap.get("school_non_total");
        // getAddResult treats null as 0 but does not skip placeholders. A "--" or "—" in any of
        // these twenty keys throws before any figure is written.
        BigDecimal stuCount = this.getAddResult(stuCount1,stuCount2);

        Object gavCount1 = analysisMap.get("school_area_gav_total");
        Object gavCount2 = analysisMap.get("school_non_gav_total");
        BigDecimal gavCount = this.getAddResult(gavCount1,gavCount2);

        Object careerCount1 = analysisMap.get("school_area_career_total");
        Object careerCount2 = analysisMap.get("school_non_career_total");
        BigDecimal careerCount = this.getAddResult(careerCount1,careerCount2);

        Object enterpriseCount1 = analysisMap.get("school_area_enterprise_total");
        Object enterpriseCount2 = analysisMap.get("school_non_enterprise_total");
        BigDecimal enterpriseCount = this.getAddResult(enterpriseCount1,enterpriseCount2);

        Object troopsCount1 = analysisMap.get("school_area_troops_total");
        Object troopsCount2 = analysisMap.get("school_non_troops_total");
        BigDecimal troopsCount = this.getAddResult(troopsCount1,troopsCount2);

        Object countryCount1 = analysisMap.get("school_area_country_total");
        Object countryCount2 = analysisMap.get("school_non_country_total");
        BigDecimal countryCount = this.getAddResult(countryCount1,countryCount2);

        Object sxCount1 = analysisMap.get("school_area_sx_total");
        Object sxuCount2 = analysisMap.get("school_non_sx_total");
        BigDecimal sxCount = this.getAddResult(sxCount1,sxuCount2);

        Object lhjyCount1 = analysisMap.get("school_area_lhjy_total");
        Object lhjyCount2 = analysisMap.get("school_non_lhjy_total");
        BigDecimal lhjyCount = this.getAddResult(lhjyCount1,lhjyCount2);

        Object zzcyCount1 = analysisMap.get("school_area_zzcy_total");
        Object zzcyCount2 = analysisMap.get("school_non_zzcy_total");
        BigDecimal zzcyCount = this.getAddResult(zzcyCount1,zzcyCount2);

        Object otherCount1 = analysisMap.get("school_area_other_total");
        Object otherCount2 = analysisMap.get("school_non_other_total");
        BigDecimal otherCount = this.getAddResult(otherCount1,otherCount2);

        // With integer inputs, a pair that sums to 0 prints as "0", so both of its shares come out
        // as 0.
        BigDecimal xsszqu_zs = this.getCalculationResult(analysisMap.get("school_area_total"),stuCount);
        BigDecimal xsszqu__non_zs = this.getCalculationResult(analysisMap.get("school_non_total"),stuCount);

        BigDecimal xsszqu_ga = this.getCalculationResult(analysisMap.get("school_area_gav_total"),gavCount);
        BigDecimal xsszqu__non_ga = this.getCalculationResult(analysisMap.get("school_non_gav_total"),gavCount);

        BigDecimal xsszqu_ca = this.getCalculationResult(analysisMap.get("school_area_career_total"),careerCount);
        BigDecimal xsszqu__non_ca = this.getCalculationResult(analysisMap.get("school_non_career_total"),careerCount);

        BigDecimal xsszqu_en = this.getCalculationResult(analysisMap.get("school_area_enterprise_total"),enterpriseCount);
        BigDecimal xsszqu__non_en = this.getCalculationResult(analysisMap.get("school_non_enterprise_total"),enterpriseCount);

        BigDecimal xsszqu_tr = this.getCalculationResult(analysisMap.get("school_area_troops_total"),troopsCount);
        BigDecimal xsszqu__non_tr = this.getCalculationResult(analysisMap.get("school_non_troops_total"),troopsCount);

        BigDecimal xsszqu_co = this.getCalculationResult(analysisMap.get("school_area_country_total"),countryCount);
        BigDecimal xsszqu__non_co = this.getCalculationResult(analysisMap.get("school_non_country_total"),countryCount);

        BigDecimal xsszqu_sx = this.getCalculationResult(analysisMap.get("school_area_sx_total"),sxCount);
        BigDecimal xsszqu__non_sx = this.getCalculationResult(analysisMap.get("school_non_sx_total"),sxCount);

        BigDecimal xsszqu_lh = this.getCalculationResult(analysisMap.get("school_area_lhjy_total"),lhjyCount);
        BigDecimal xsszqu__non_lh = this.getCalculationResult(analysisMap.get("school_non_lhjy_total"),lhjyCount);

        BigDecimal xsszqu_zz = this.getCalculationResult(analysisMap.get("school_area_zzcy_total"),zzcyCount);
        BigDecimal xsszqu__non_zz = this.getCalculationResult(analysisMap.get("school_non_zzcy_total"),zzcyCount);

        BigDecimal xsszqu_ot = this.getCalculationResult(analysisMap.get("school_area_other_total"),otherCount);
        BigDecimal xsszqu__non_ot = this.getCalculationResult(analysisMap.get("school_non_other_total"),otherCount);

        analysisMap.put("xsszqu_zs",xsszqu_zs);
        analysisMap.put("xsszqu__non_zs",xsszqu__non_zs);

        analysisMap.put("xsszqu_ga",xsszqu_ga);
        analysisMap.put("xsszqu__non_ga",xsszqu__non_ga);

        analysisMap.put("xsszqu_ca",xsszqu_ca);
        analysisMap.put("xsszqu__non_ca",xsszqu__non_ca);

        analysisMap.put("xsszqu_en",xsszqu_en);
        analysisMap.put("xsszqu__non_en",xsszqu__non_en);

        analysisMap.put("xsszqu_tr",xsszqu_tr);
        analysisMap.put("xsszqu__non_tr",xsszqu__non_tr);

        analysisMap.put("xsszqu_co",xsszqu_co);
        analysisMap.put("xsszqu__non_co",xsszqu__non_co);

        analysisMap.put("xsszqu_sx",xsszqu_sx);
        analysisMap.put("xsszqu__non_sx",xsszqu__non_sx);

        analysisMap.put("xsszqu_lh",xsszqu_lh);
        analysisMap.put("xsszqu__non_lh",xsszqu__non_lh);

        analysisMap.put("xsszqu_zz",xsszqu_zz);
        analysisMap.put("xsszqu__non_zz",xsszqu__non_zz);

        analysisMap.put("xsszqu_ot",xsszqu_ot);
        analysisMap.put("xsszqu__non_ot",xsszqu__non_ot);

        return analysisMap;
    }

    /**
     * Uses the same title, degree and age layout as getXsglryjg for three sets, with totals
     * sch_manage_total, fac_manage_total and sch_monitor_total. Thirteen figures per set are
     * written into analysisMap, which is returned.
     */
    public Map<String, Object> getJxzl(Map<String,Object> analysisMap){

        Object manages = analysisMap.get("sch_manage_total");
        Object facs = analysisMap.get("fac_manage_total");
        Object monitors = analysisMap.get("sch_monitor_total");

        //管理人员
        BigDecimal sch_zgj = this.getCalculationResult(analysisMap.get("sch_manage_major_high_level"),manages);
        BigDecimal sch_fgj = this.getCalculationResult(analysisMap.get("sch_manage_vice_high_level"),manages);
        BigDecimal sch_zj = this.getCalculationResult(analysisMap.get("sch_manage_mid_level"),manages);
        BigDecimal sch_cj = this.getCalculationResult(analysisMap.get("sch_manage_primary_level"),manages);
        BigDecimal sch_wzc = this.getCalculationResult(analysisMap.get("sch_manage_none_level"),manages);

        BigDecimal sch_bs = this.getCalculationResult(analysisMap.get("sch_manage_doctor"),manages);
        BigDecimal sch_ss = this.getCalculationResult(analysisMap.get("sch_manage_master"),manages);
        BigDecimal sch_xs = this.getCalculationResult(analysisMap.get("sch_manage_bachelor"),manages);
        BigDecimal sch_wxw = this.getCalculationResult(analysisMap.get("sch_manage_null_academic_degree"),manages);

        BigDecimal sch_35 = this.getCalculationResult(analysisMap.get("sch_manage_less_than_thirty_five"),manages);
        BigDecimal sch_36 = this.getCalculationResult(analysisMap.get("sch_manage_between_thirty_six_to_forty_five"),manages);
        BigDecimal sch_46 = this.getCalculationResult(analysisMap.get("sch_manage_between_forty_six_to_fifty_five"),manages);
        BigDecimal sch_56 = this.getCalculationResult(analysisMap.get("sch_manage_more_than_fifty_six"),manages);

        // Results are written into the input map under short keys such as sch_zgj, next to the
        // long raw keys they were computed from.
        analysisMap.put("sch_zgj",sch_zgj);
        analysisMap.put("sch_fgj",sch_fgj);
        analysisMap.put("sch_zj",sch_zj);
        analysisMap.put("sch_cj",sch_cj);
        analysisMap.put("sch_wzc",sch_wzc);

        analysisMap.put("sch_bs",sch_bs);
        analysisMap.put("sch_ss",sch_ss);
        analysisMap.put("sch_xs",sch_xs);
        analysisMap.put("sch_wxw",sch_wxw);

        analysisMap.put("sch_35",sch_35);
        analysisMap.put("sch_36",sch_36);
        analysisMap.put("sch_46",sch_46);
        analysisMap.put("sch_56",sch_56);

        //兼职教学管理队伍
        BigDecimal fac_zgj = this.getCalculationResult(analysisMap.get("fac_manage_major_high_level"),facs);
        BigDecimal fac_fgj = this.getCalculationResult(analysisMap.get("fac_manage_vice_high_level"),facs);
        BigDecimal fac_zj = this.getCalculationResult(analysisMap.get("fac_manage_mid_level"),facs);
        BigDecimal fac_cj = this.getCalculationResult(analysisMap.get("fac_manage_primary_level"),facs);
        BigDecimal fac_wzc = this.getCalculationResult(analysisMap.get("fac_manage_none_level"),facs);

        BigDecimal fac_bs = this.getCalculationResult(analysisMap.get("fac_manage_doctor"),facs);
        BigDecimal fac_ss = this.getCalculationResult(analysisMap.get("fac_manage_master"),facs);
        BigDecimal fac_xs = this.getCalculationResult(analysisMap.get("fac_manage_bachelor"),facs);
        BigDecimal fac_wxw = this.getCalculationResult(analysisMap.get("fac_manage_none_academic_degree"),facs);

        BigDecimal fac_35 = this.getCalculationResult(analysisMap.get("fac_manage_less_than_thirty_five"),facs);
        BigDecimal fac_36 = this.getCalculationResult(analysisMap.get("fac_manage_between_thirty_six_to_forty_five"),facs);
        BigDecimal fac_46 = this.getCalculationResult(analysisMap.get("fac_manage_between_forty_six_to_fifty_five"),facs);
        BigDecimal fac_56 = this.getCalculationResult(analysisMap.get("fac_manage_more_than_fifty_six"),facs);

        analysisMap.put("fac_zgj",fac_zgj);
        analysisMap.put("fac_fgj",fac_fgj);
        analysisMap.put("fac_zj",fac_zj);
        analysisMap.put("fac_cj",fac_cj);
        analysisMap.put("fac_wzc",fac_wzc);

        analysisMap.put("fac_bs",fac_bs);
        analysisMap.put("fac_ss",fac_ss);
        analysisMap.put("fac_xs",fac_xs);
        analysisMap.put("fac_wxw",fac_wxw);

        analysisMap.put("fac_35",fac_35);
        analysisMap.put("fac_36",fac_36);
        analysisMap.put("fac_46",fac_46);
        analysisMap.put("fac_56",fac_56);

        //兼职教学督导及信息员队伍比例结构
        BigDecimal monitor_zgj = this.getCalculationResult(analysisMap.get("sch_monitor_major_high_level"),monitors);
        // The monitor set reads sch_monitor_* numerators and divides each by sch_monitor_total.
        BigDecimal monitor_fgj = this.getCalculationResult(analysisMap.get("sch_monitor_vice_high_level"),monitors);
        BigDecimal monitor_zj = this.getCalculationResult(analysisMap.get("sch_monitor_mid_level"),monitors);
        BigDecimal monitor_cj = this.getCalculationResult(analysisMap.get("sch_monitor_primary_level"),monitors);
        BigDecimal monitor_wzc = this.getCalculationResult(analysisMap.get("sch_monitor_none_level"),monitors);

        BigDecimal monitor_bs = this.getCalculationResult(analysisMap.get("sch_monitor_doctor"),monitors);
        BigDecimal monitor_ss = this.getCalculationResult(analysisMap.get("sch_monitor_master"),monitors);
        BigDecimal monitor_xs = this.getCalculationResult(analysisMap.get("sch_monitor_bachelor"),monitors);
        BigDecimal monitor_wxw = this.getCalculationResult(analysisMap.get("sch_monitor_none_academic_degree"),monitors);

        BigDecimal monitor_35 = this.getCalculationResult(analysisMap.get("sch_monitor_less_than_thirty_five"),monitors);
        BigDecimal monitor_36 = this.getCalculationResult(analysisMap.get("sch_monitor_between_thirty_six_to_forty_five"),monitors);
        BigDecimal monitor_46 = this.getCalculationResult(analysisMap.get("sch_monitor_between_forty_six_to_fifty_five"),monitors);
        BigDecimal monitor_56 = this.getCalculationResult(analysisMap.get("sch_monitor_more_than_fifty_six"),monitors);

        analysisMap.put("monitor_zgj",monitor_zgj);
        analysisMap.put("monitor_fgj",monitor_fgj);
        analysisMap.put("monitor_zj",monitor_zj);
        analysisMap.put("monitor_cj",monitor_cj);
        analysisMap.put("monitor_wzc",monitor_wzc);

        analysisMap.put("monitor_bs",monitor_bs);
        analysisMap.put("monitor_ss",monitor_ss);
        analysisMap.put("monitor_xs",monitor_xs);
        analysisMap.put("monitor_wxw",monitor_wxw);

        analysisMap.put("monitor_35",monitor_35);
        analysisMap.put("monitor_36",monitor_36);
        analysisMap.put("monitor_46",monitor_46);
        analysisMap.put("monitor_56",monitor_56);

        return analysisMap;
    }

    /**
     * Returns a×100/b as a BigDecimal with two decimals, rounded HALF_EVEN, after stripping
     * grouping commas from both values. If b is null, "--", "—" or exactly "0", the result is a
     * scale-0 zero and no division happens. A numerator that is null, "--", "—" or "0" counts as
     * 0, giving 0.00. Example: a "1,234" and b "5,000" give 123400/5000 = 24.68; a 1 and b 800
     * give 0.125, which rounds to the even 0.12.
     */
    public BigDecimal getCalculationResult(Object a,Object b){
        String fenMu = "0";
        String symbol = "--";
        String aa = "";
        String bb = "";
        //公式a/b    算总数时a/a+b     a/--
        //判断分母是为空、为"--"、为0
        if(null != b && !(symbol.equals(b.toString())) && !"—".equals(b.toString()) && !(fenMu.equals(b.toString()))){
            BigDecimal c = new BigDecimal("1");
            BigDecimal d = new BigDecimal("0");
            //需要处理类似2,121的数字
            if(null !=b && !symbol.equals(b.toString()) && !(fenMu.equals(b.toString()))){
                bb = b.toString();
                bb = bb.replace(",","");
                c = new BigDecimal(bb);
            }
            //需要处理类似2,121的数字
            if(null !=a && !symbol.equals(a.toString()) && !"—".equals(a.toString()) && !(fenMu.equals(a.toString()))){
                aa = a.toString();
                aa = aa.replace(",","");
                d = new BigDecimal(aa);
            }

            // Multiplying before dividing keeps the two decimals of the percentage. 1/3 gives
            // 100/3 = 33.33, whereas dividing first would give 0.33×100 = 33.00.
            return d.multiply(new BigDecimal(100)).divide(c, 2,RoundingMode.HALF_EVEN);
        }else{
            // This zero has scale 0, so it prints as 0, while computed figures print with two
            // decimals, such as 0.00.
            return new BigDecimal(0);
        }
    }

    /**
     * Returns the plain ratio a/b to two decimals, rounded HALF_EVEN, with the same comma
     * stripping and placeholder checks as getCalculationResult but without the ×100. A skipped
     * denominator leaves c at 1, so the numerator comes back rounded: a 5 with b null gives 5.00,
     * while a 3 and b 4 give 0.75.
     */
    public BigDecimal getCalculationRatio(Object a,Object b){
        String fenMu = "0";
        String symbol = "--";
        String aa = "";
        String bb = "";
        BigDecimal c = new BigDecimal("1");
        BigDecimal d = new BigDecimal("0");
        //需要处理类似2,121的数字
        if(null !=b && !symbol.equals(b.toString()) && !"—".equals(b.toString()) && !(fenMu.equals(b.toString()))){
            bb = b.toString();
            bb = bb.replace(",","");
            c = new BigDecimal(bb);
        }
        //需要处理类似2,121的数字
        if(null !=a && !symbol.equals(a.toString()) && !"—".equals(a.toString()) && !(fenMu.equals(a.toString()))){
            aa = a.toString();
            aa = aa.replace(",","");
            d = new BigDecimal(aa);
        }

        return d.divide(c, 2,RoundingMode.HALF_EVEN);
    }

    /**
     * Adds two counts after stripping commas, treating null as 0, so "1,200" plus null gives 1200.
     * Placeholder text such as "--" or "—" is not filtered and makes new BigDecimal throw
     * NumberFormatException.
     */
    public BigDecimal getAddResult(Object a,Object b){
        BigDecimal c = new BigDecimal("0");
        BigDecimal d = new BigDecimal("0");
        String aa = "";
        String bb = "";
        if(null != a){
            aa = a.toString();
            aa = aa.replace(",","");
            c = new BigDecimal(aa);
        }

        if(null != b){
            bb = b.toString();
            bb = bb.replace(",","");
            d = new BigDecimal(bb);
        }

        // The sum keeps the larger scale of its operands, so 3 plus 2.5 gives 5.5 and two integers
        // give an integer result.
        return c.add(d);
    }
}
