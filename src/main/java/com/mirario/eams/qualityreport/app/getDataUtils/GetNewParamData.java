/*
 * Runs keyed SQL statements and turns their rows into report values, then derives percentage
 * figures and yes/no flags from named counts. getByData puts the statistic date into each
 * statement, runs it through the repository, and stores under the statement's key a row list, one
 * comma-grouped value, or one of the markers "0", "--" or "—". getSMParams derives year,
 * next-year, school-year and formatted-date strings from the same date text. getResultParams
 * divides part counts by group totals through getCalculationResult, copies chart entries, and
 * merges five section helpers. Those helpers write into the map they receive and return it, so the
 * caller's map changes and all its keys reach the result.
 */
package com.mirario.eams.qualityreport.app.getDataUtils;

import com.mirario.eams.ForDataUtils.ForDateUtils;
import com.mirario.eams.teachingreport.domain.model.TeachingReportNewParam;
import com.mirario.eams.teachingreport.domain.repo.TeachingReportNewRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 根据key获取到数据
 */
@Component
public class GetNewParamData {

    /**
     * Runs raw SQL text in getParamBySql and returns one map per row, keyed by column label, as
     * the label checks in this class expect. getByData is the only method here that uses it. The
     * class keeps no other per-call state in fields, so the methods below depend only on their
     * arguments.
     */
    @Autowired
    protected TeachingReportNewRepository teachingReportRepository;

    /**
     * Column labels whose values numberListPlusComma writes back unchanged, so code or count
     * columns keep their text: without this, a value 001 would become "1" and 1200 would become
     * "1,200". The list is fixed-size, comes from Arrays.asList, and is shared by every instance.
     * contains is an exact, case-sensitive match, so a label returned in another case is formatted
     * like any other column.
     */
    private static List<String> fieldNameList = Arrays.asList(
        "MAJORCODE", "CREATETIME", "YEAR", "PROFESSIONAL_CODE", "PROFESSIONAL_CODE_INSCHOOL",
        "YEARS_OF_PROFESSIONAL", "TYPE_CODE", "CONTAIN_PROFESSIONAL_CODE", "APPROVE_YEAR",
        "MAJOR_UPDATE_TIME", "HOSPITAL_UNIT_NUMBER");

    /**
     * 执行sql语句有结果则获取到结果数据
     */
    public Map<String, Object> getByData(List<TeachingReportNewParam> data, String statisticTime) {
        // Result map keyed by each parameter's key. If two parameters share a key, the one later
        // in the list replaces the earlier entry. When data is null or empty the loop is skipped
        // and this map is returned empty, never null.
        Map<String, Object> map = new HashMap(16);
        //单引号转义，防止拼入sql的统计时间破坏语句
        String safeTime = null == statisticTime ? null : statisticTime.replace("'", "''");
        //获取到sql语句中的key和value进行遍历
        if (null != data && data.size() > 0) {
            // Each parameter is handled on its own: one query per element, run in list order, with
            // no state shared between elements except the result map.
            for (int i = 0; i < data.size(); i++) {
                // Stays null when the parameter has no SQL text. That sends it to the final else
                // branch, which stores "0", the same value a query with no rows produces, so a
                // caller cannot tell the two cases apart.
                List<Map<String, Object>> param = null;
                //判断是否有执行sql语句
                if (null != data.get(i).getValue()) {
                    // Every $DATE$ occurrence becomes a TO_DATE call around the escaped time, with
                    // quotes doubled by the line above: a time written O'x becomes
                    // TO_DATE('O''x','yyyy-MM-dd'). A null statisticTime gives the literal text
                    // null inside the quotes. The rest of the stored statement is passed to the
                    // repository exactly as written.
                    String sqlStr = data.get(i).getValue().replace("$DATE$", "TO_DATE('" + safeTime + "','yyyy-MM-dd')");
                    //执行sql语句获取到结果
                    param = teachingReportRepository.getParamBySql(sqlStr);
                }
                //判断是否有结果
                if (null != param) {
                    //判断结果是否有多条数据
                    if (param.size() > 0 && param.size() > 1) {
                        //判断是否有多个字段
                        if (null != param.get(0) && param.get(0).size() > 1) {
                            //将数字按位加逗号
                            numberListPlusComma(param);
                            // Several rows with several columns: the rows are comma-formatted in
                            // place and the whole list is stored. The caller therefore gets a
                            // List<Map> under this key, not a single value, and has to check the
                            // type.
                            map.put(data.get(i).getKey(), param);
                        } else {
                            // Several rows but a single column, or a null first row, cannot be
                            // reduced to one value here, so the key gets "--".
                            // getCalculationResult treats this marker the same way as a missing
                            // value.
                            map.put(data.get(i).getKey(), "--");
                        }
                        //判断有几条数据
                    } else if (param.size() == 0) {
                        //没有查询到数据
                        map.put(data.get(i).getKey(), "0");
                    } else {
                        //只有一条数据
                        if (null != param.get(0)) {
                            // A single row with several columns is handled the same way as the
                            // multi-row case: it is formatted in place and the one-element list is
                            // stored.
                            if (param.get(0).size() > 1) {
                                numberListPlusComma(param);
                                map.put(data.get(i).getKey(), param);
                            } else {
                                // A single-column row holds one value, so this loop runs once. If
                                // the row map is empty it runs zero times, and no entry is written
                                // for this key at all, so the key is absent from the result.
                                for (Object value : param.get(0).values()) {
                                    //判断值是否有数据
                                    if (null != value && value != "") {
                                        //查询到数据将数据放到Map中
                                        if (param.get(0).containsKey("TO_CHAR(KBBKJYNF,'YYYY')")) {
                                            // Values read under this exact column label are stored
                                            // as the query returned them and are not passed
                                            // through numberValuePlusComma, so their digits are
                                            // never grouped.
                                            map.put(data.get(i).getKey(), value);
                                        } else {
                                            // Numeric values are grouped, e.g. 12345 becomes
                                            // "12,345". Non-numeric text comes back unchanged. A
                                            // null or empty value never gets here; the else branch
                                            // stores "—" for it instead.
                                            map.put(data.get(i).getKey(), numberValuePlusComma(value));
                                        }
                                    } else {
                                        //没有查询到数据
                                        map.put(data.get(i).getKey(), "—");
                                    }
                                }
                            }
                        } else {
                            // Reached when the only row is null: the "--" marker is stored, as in
                            // the multi-row single-column case.
                            map.put(data.get(i).getKey(), "--");
                        }
                    }
                } else {
                    //若无查到数据此处返回数字零
                    map.put(data.get(i).getKey(), "0");
                }
            }
        }
        // The map holds one entry per distinct key that reached a put call, valued as a List, a
        // formatted value, a raw value or a marker string.
        return map;
    }

    /**
     * 将结果数字按位加逗号
     */
    public void numberListPlusComma(List<Map<String, Object>> numList) {
        //转化后的数据
        Object transResult = "";
        //默认的数字格式化类
        NumberFormat numberFormat = NumberFormat.getInstance();
        //如果传入数据不为null
        if (numList != null) {
            //遍历传入数据获取到每个单独的Map
            for (Map<String, Object> numMap : numList) {
                //获取到Map中每一个键值对并遍历
                for (Map.Entry<String, Object> entry : numMap.entrySet()) {
                    //如果是不需要处理的字段则直接返回原始数据否则处理成数字
                    if (!fieldNameList.contains(entry.getKey())) {
                        // Values in this column are written back as they are, exactly like the
                        // columns in fieldNameList. Because transResult is set in every branch
                        // before setValue, no value carries over from the previous entry.
                        if (entry.getKey().equals("SLSJ")) {
                            transResult = entry.getValue();
                        } else {
                            // Double.valueOf on the text form accepts any numeric text, including
                            // exponent forms such as 1.5E3 for 1500. The formatter uses the JVM
                            // default locale, groups thousands and keeps at most three fraction
                            // digits, rounding half-even: 1234567.891 becomes "1,234,567.891" and
                            // 0.12345 becomes "0.123" where the locale uses ',' and '.'. Values
                            // with more than about 15 significant digits lose precision in the
                            // conversion to double.
                            try {
                                //转换成double类型
                                Double floatValue = Double.valueOf(String.valueOf(entry.getValue()));
                                //转换成特定数字格式字符串
                                transResult = numberFormat.format(floatValue);
                            } catch (Exception e) {
                                // Any parse failure keeps the original object, so text columns
                                // pass through unchanged. This covers non-numeric text and a null
                                // value, which String.valueOf turns into the text "null".
                                transResult = entry.getValue();
                            }
                        }
                        // Replaces the value inside the row map itself. The list passed in is
                        // therefore changed and the method returns nothing; callers store that
                        // same list afterwards.
                        entry.setValue(transResult);
                    }
                }
            }
        }
    }

    /**
     * 将结果数字按位加逗号
     */
    public Object numberValuePlusComma(Object numValue) {
        //转化后的数据
        Object transResult = "";
        //默认的数字格式化类
        NumberFormat numberFormat = NumberFormat.getInstance();
        //如果传入数据不为null
        if (numValue != null) {
            // A null argument skips this block, and the method then returns the empty string it
            // started with, not null. A new NumberFormat is created on each call, so no formatter
            // instance is shared between concurrent callers.
            try {
                //转换成double类型
                Double floatValue = Double.valueOf(String.valueOf(numValue));
                //转换成特定数字格式字符串
                transResult = numberFormat.format(floatValue);
            } catch (Exception e) {
                // Non-numeric input comes back as the same object. Numeric input comes back as a
                // String grouped in the default locale, with at most three fraction digits.
                transResult = numValue;
            }
        }

        // The return type is Object because the result is either a formatted String or the
        // untouched input.
        return transResult;
    }

    /**
     * 获取算式
     *
     * @param statisticTime  统计时间
     */
    public Map<String, Object> getSMParams(String statisticTime) {
        // Result map for the date-derived values. Every value put into it is a String.
        Map<String, Object> analysisMaps = new HashMap(16);
        // A new helper is made on each call; its methods supply the formatted date text, the year,
        // the month and the school-year string used below.
        ForDateUtils forutil = new ForDateUtils();
        // Expects text that starts with yyyy-MM-dd. The formatter is lenient by default, so an
        // out-of-range month such as 13 rolls into the following year instead of failing.
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd");
        // Computed from the raw text before parsing, so this value does not depend on whether
        // sdf.parse succeeds.
        String date = forutil.dateToCnDate(statisticTime);//中文日期
        Date utilDate = null;
        // Parsing reads only the leading date and ignores trailing text such as a time. A new
        // SimpleDateFormat per call means no shared formatter state.
        try {
            utilDate = sdf.parse(statisticTime);
        } catch (ParseException e) {
            // If parsing fails, the stack trace is printed and utilDate stays null. years then
            // keeps its default of 1 and schoolYear stays empty.
            e.printStackTrace();
        }
        // Default year used when the date cannot be parsed; it makes nextYear equal 2.
        int years = 1;
        String schoolYear = "";
        if (null != utilDate) {
            // The year, month and school-year string all come from the ForDateUtils helpers
            // applied to the parsed date.
            years = forutil.getCurrentYear(utilDate);
            int month = forutil.getCurrentMonth(utilDate);
            schoolYear = forutil.getCurrentYearSemester(years, month);
        }
        // nextYear is always years + 1, so it follows the ForDateUtils year and not the Calendar
        // year read below.
        int nextYear = years + 1;
        // Stored as text through string concatenation, e.g. an int year becomes its decimal digits
        // with no grouping.
        analysisMaps.put("years", years + "");
        // The Calendar uses the JVM default time zone and locale, the same defaults as the
        // SimpleDateFormat that produced utilDate.
        Calendar cal = Calendar.getInstance();
        cal.setTime(utilDate);
        // thisYear is read straight from the Calendar and does not depend on the value stored
        // under years.
        int year = cal.get(Calendar.YEAR);
        analysisMaps.put("thisYear", year + "");//当年
        analysisMaps.put("schoolYear", schoolYear);//学年
        analysisMaps.put("nextYear", nextYear + "");//下一年
        analysisMaps.put("date", date);

        return analysisMaps;
    }

    /**
     * 获取算式结果
     */
    public Map<String, Object> getResultParams(Map<String, Object> analysisMap) {
        // A new output map, separate from the input. Every ratio put in it is a BigDecimal with
        // scale 2. Image entries keep whatever object the input held, including null.
        Map<String, Object> analysisMaps = new HashMap(16);
        //学生部分
        Object new_denominator = analysisMap.get("new_students_count");
        // Example: new_undergraduate_count "3,000" over new_students_count "4,000" gives 75.00,
        // because commas are stripped before parsing.
        BigDecimal bkszqrzxszsbl = getCalculationResult((analysisMap.get("new_undergraduate_count")), new_denominator);//本科生占全日制新生数比例
        analysisMaps.put("bkszqrzxszsbl", bkszqrzxszsbl);

        // All eight ratios below share one total. If that total is missing or a marker, each ratio
        // falls back to numerator × 100.
        Object denominator_xld = analysisMap.get("new_senior_count");  //学历段
        BigDecimal xldbs = getCalculationResult((analysisMap.get("new_doctor_count")), denominator_xld); //博士
        BigDecimal xldss = getCalculationResult((analysisMap.get("new_master_count")), denominator_xld); //硕士
        BigDecimal xldxs = getCalculationResult((analysisMap.get("new_bachelor_count")), denominator_xld); //学士
        BigDecimal xldwxw = getCalculationResult((analysisMap.get("new_no_degree_count")), denominator_xld); //无学位
        BigDecimal xld35 = getCalculationResult((analysisMap.get("new_age_below_35_count")), denominator_xld); //35岁以下
        BigDecimal xld36 = getCalculationResult((analysisMap.get("new_between_36to45_count")), denominator_xld); //36-45岁
        BigDecimal xld46 = getCalculationResult((analysisMap.get("new_between_46to55_count")), denominator_xld); //46-55岁
        BigDecimal xld56 = getCalculationResult((analysisMap.get("new_over_56_count")), denominator_xld); //56岁以上

        // Output keys differ from the input count keys, so these put calls add entries and do not
        // overwrite inputs.
        analysisMaps.put("xldbs", xldbs);
        analysisMaps.put("xldss", xldss);
        analysisMaps.put("xldxs", xldxs);
        analysisMaps.put("xldwxw", xldwxw);
        analysisMaps.put("xld35", xld35);
        analysisMaps.put("xld36", xld36);
        analysisMaps.put("xld46", xld46);
        analysisMaps.put("xld56", xld56);

        //图表
        analysisMaps.put("${imagexld1}", analysisMap.get("img0"));
        // Chart entries are copied under literal keys that begin with "${". A missing imgN still
        // creates the key, with a null value, because HashMap accepts null values.
        analysisMaps.put("${imagexld2}", analysisMap.get("img1"));

        //学校管理人员部分
        Object denominator_xj = analysisMap.get("new_managers_school_count");  //学校
        // Thirteen ratios share the school manager total. If it is null, "--", "—" or exactly "0",
        // each ratio becomes its numerator × 100 instead of a share.
        BigDecimal xjzgj = getCalculationResult((analysisMap.get("new_managers_zgj_count")), denominator_xj); //正高级
        BigDecimal xjfgj = getCalculationResult((analysisMap.get("new_managers_fgj_count")), denominator_xj); //副高级
        BigDecimal xjzj = getCalculationResult((analysisMap.get("new_managers_zj_count")), denominator_xj);   //中级
        BigDecimal xjcj = getCalculationResult((analysisMap.get("new_managers_cj_count")), denominator_xj);   //初级
        BigDecimal xjwzc = getCalculationResult((analysisMap.get("new_managers_wzc_count")), denominator_xj); //无职称
        BigDecimal xjbs = getCalculationResult((analysisMap.get("new_bs_count")), denominator_xj);   //博士
        BigDecimal xjss = getCalculationResult((analysisMap.get("new_ss_count")), denominator_xj);   //硕士
        BigDecimal xjxs = getCalculationResult((analysisMap.get("new_xs_count")), denominator_xj);   //学士
        BigDecimal xjwxw = getCalculationResult((analysisMap.get("new_wxw_count")), denominator_xj);    //无学位
        BigDecimal xj35 = getCalculationResult((analysisMap.get("new_schoolManager_age_below_35_count")), denominator_xj);  //35岁以下
        BigDecimal xj36 = getCalculationResult((analysisMap.get("new_schoolManager_between_36to45_count")), denominator_xj);   //36-45岁
        BigDecimal xj46 = getCalculationResult((analysisMap.get("new_schoolManager_between_46to55_count")), denominator_xj);   //46-55岁
        BigDecimal xj56 = getCalculationResult((analysisMap.get("new_schoolManager_over_56_count")), denominator_xj); //56岁以上
        // Stored under short keys; no later step reads them back from this map.
        analysisMaps.put("xjzgj", xjzgj);
        analysisMaps.put("xjfgj", xjfgj);
        analysisMaps.put("xjzj", xjzj);
        analysisMaps.put("xjcj", xjcj);
        analysisMaps.put("xjwzc", xjwzc);
        analysisMaps.put("xjbs", xjbs);
        analysisMaps.put("xjss", xjss);
        analysisMaps.put("xjxs",xjxs);
        analysisMaps.put("xjwxw", xjwxw);
        analysisMaps.put("xj35", xj35);
        analysisMaps.put("xj36", xj36);
        analysisMaps.put("xj46", xj46);
        analysisMaps.put("xj56", xj56);

        //图表
        analysisMaps.put("${imagexj1}", analysisMap.get("img2"));
        // Charts img2 to img4 belong to the school manager section; as above, an absent input
        // creates a null entry.
        analysisMaps.put("${imagexj2}", analysisMap.get("img3"));
        analysisMaps.put("${imagexj3}", analysisMap.get("img4"));

        //任课教师部分---1
        Object zrjszs = analysisMap.get("new_profession_teacher_count");  //任教教师总数
        // Each share in this block divides by new_profession_teacher_count.
        BigDecimal zrjsssxw = getCalculationResult((analysisMap.get("new_master_teacher_count")), zrjszs); //任教教师中硕士学位(含博士)
        BigDecimal zrjsbsxw = getCalculationResult((analysisMap.get("new_doctor_teacher_count")), zrjszs); //任教教师中博士学位
        BigDecimal zrjsssx = getCalculationResult((analysisMap.get("new_double_teacher_count")), zrjszs); //任教教师中双师
        BigDecimal zrjsgcbj = getCalculationResult((analysisMap.get("new_engineer_teacher_count")), zrjszs); //任教教师中工程背景
        BigDecimal zrjshybj = getCalculationResult((analysisMap.get("new_industry_teacher_count")), zrjszs); //任教教师中行业背景
        // Unlike the rest of this block, this ratio divides by the external-teacher count
        // new_foreign_teacher_count, not by the teaching total.
        BigDecimal wpjsjwjs = getCalculationResult((analysisMap.get("new_abroad_teacher_count")), analysisMap.get("new_foreign_teacher_count")); //外聘教师境外教师

        // The six results are stored one-for-one under their variable names.
        analysisMaps.put("zrjsssxw", zrjsssxw); //任教教师中硕士学位(含博士)
        analysisMaps.put("zrjsbsxw", zrjsbsxw); //任教教师中博士学位
        analysisMaps.put("zrjsssx", zrjsssx); //任教教师中双师
        analysisMaps.put("zrjsgcbj", zrjsgcbj); //任教教师中工程背景
        analysisMaps.put("zrjshybj", zrjshybj); //任教教师中行业背景
        analysisMaps.put("wpjsjwjs", wpjsjwjs); //外聘教师境外教师

        //任课教师部分---2
        Object jsdwzrjszs = analysisMap.get("new_profession_teacher_count");  //任教教师总数
        // jsdwzrjszs reads the same key as zrjszs above, so both blocks share one denominator.
        // Twenty ratios follow, covering title, degree, age and origin.
        BigDecimal jsdwzrjs = getCalculationResult((analysisMap.get("all_professor_count")), jsdwzrjszs); //教授
        BigDecimal jsdwzrfjs = getCalculationResult((analysisMap.get("all_unprofessional_count")), jsdwzrjszs); //副教授
        BigDecimal jsdwzrjsb = getCalculationResult((analysisMap.get("all_lecturer_count")), jsdwzrjszs);  //讲师
        BigDecimal jsdwzrzj = getCalculationResult((analysisMap.get("all_assistant_count")), jsdwzrjszs); //助教
        BigDecimal jsdwzrqtzgj = getCalculationResult((analysisMap.get("all_other_managers_count")), jsdwzrjszs); //其他职称 正高级
        BigDecimal jsdwzrqtfgj = getCalculationResult((analysisMap.get("all_other_unprofessional_count")), jsdwzrjszs); //其他职称 副高级
        BigDecimal jsdwzrqtzj = getCalculationResult((analysisMap.get("all_other_middle_count")), jsdwzrjszs);//其他职称 中级
        BigDecimal jsdwzrqtcj = getCalculationResult((analysisMap.get("all_other_junior_count")), jsdwzrjszs); //其他职称 初级
        BigDecimal jsdwzrwpj = getCalculationResult((analysisMap.get("all_no_position_count")), jsdwzrjszs); //暂无评级
        BigDecimal jsdwzrbs = getCalculationResult((analysisMap.get("all_doctor_count")), jsdwzrjszs); //博士
        BigDecimal jsdwzrss = getCalculationResult((analysisMap.get("all_master_count")), jsdwzrjszs); //硕士
        BigDecimal jsdwzrxs = getCalculationResult((analysisMap.get("all_bachelor_count")), jsdwzrjszs); //学士
        BigDecimal jsdwzrwxw = getCalculationResult((analysisMap.get("all_no_degree_count")), jsdwzrjszs); //无学位
        BigDecimal jsdwzr35 = getCalculationResult((analysisMap.get("all_age_below_35_count")), jsdwzrjszs); //35岁以下
        BigDecimal jsdwzr36 = getCalculationResult((analysisMap.get("all_between_36to45_count")), jsdwzrjszs); //36-45岁
        BigDecimal jsdwzr46 = getCalculationResult((analysisMap.get("all_between_46to55_count")), jsdwzrjszs); //46-55岁
        BigDecimal jsdwzr56 = getCalculationResult((analysisMap.get("all_over_56_count")), jsdwzrjszs); //56岁以上
        BigDecimal jsdwzrbx = getCalculationResult((analysisMap.get("all_inner_school_count")), jsdwzrjszs); //本校
        BigDecimal jsdwzrjn = getCalculationResult((analysisMap.get("all_internal_count")), jsdwzrjszs); //境内
        BigDecimal jsdwzrjw = getCalculationResult((analysisMap.get("all_abroad_count")), jsdwzrjszs); //境外

        // Key names match the local variable names one-for-one.
        analysisMaps.put("jsdwzrjs", jsdwzrjs); //正教授
        analysisMaps.put("jsdwzrfjs", jsdwzrfjs);//副教授
        analysisMaps.put("jsdwzrjsb", jsdwzrjsb);//讲师
        analysisMaps.put("jsdwzrzj", jsdwzrzj);//助教
        analysisMaps.put("jsdwzrqtzgj", jsdwzrqtzgj);//其他正高级
        analysisMaps.put("jsdwzrqtfgj", jsdwzrqtfgj);//其他副高级
        analysisMaps.put("jsdwzrqtzj", jsdwzrqtzj);//其他中级
        analysisMaps.put("jsdwzrqtcj", jsdwzrqtcj);//其他初级
        analysisMaps.put("jsdwzrwpj", jsdwzrwpj);//无评级
        analysisMaps.put("jsdwzrbs", jsdwzrbs);//博士
        analysisMaps.put("jsdwzrss", jsdwzrss);//硕士
        analysisMaps.put("jsdwzrxs", jsdwzrxs);//学士
        analysisMaps.put("jsdwzrwxw", jsdwzrwxw);//无学位
        analysisMaps.put("jsdwzr35", jsdwzr35);//35岁以下
        analysisMaps.put("jsdwzr36", jsdwzr36);//36-45岁
        analysisMaps.put("jsdwzr46", jsdwzr46);//46-55岁
        analysisMaps.put("jsdwzr56", jsdwzr56);//56岁以上
        analysisMaps.put("jsdwzrbx", jsdwzrbx);//本校
        analysisMaps.put("jsdwzrjn", jsdwzrjn);//境内
        analysisMaps.put("jsdwzrjw", jsdwzrjw);//境外

        //外聘教师部分
        Object jsdwwpjszs = analysisMap.get("new_foreign_teacher_count");  //外聘教师总数
        // External teacher ratios divide by new_foreign_teacher_count, the same total used by
        // wpjsjwjs above.
        BigDecimal jsdwwpjs = getCalculationResult((analysisMap.get("all_foreign_professor_count")), jsdwwpjszs); //外聘教授
        BigDecimal jsdwwpfjs = getCalculationResult((analysisMap.get("all_foreign_unprofessional_count")), jsdwwpjszs); //外聘副教授
        BigDecimal jsdwwpjsb = getCalculationResult((analysisMap.get("all_foreign_lecturer_count")), jsdwwpjszs);  //外聘讲师
        BigDecimal jsdwwpzj = getCalculationResult((analysisMap.get("all_foreign_assistant_count")), jsdwwpjszs); //外聘助教
        BigDecimal jsdwwpqtzgj = getCalculationResult((analysisMap.get("all_foreign_other_managers_count")), jsdwwpjszs); //外聘其他职称 正高级
        BigDecimal jsdwwpqtfgj = getCalculationResult((analysisMap.get("all_foreign_other_unprofessional_count")), jsdwwpjszs); //外聘其他职称 副高级
        BigDecimal jsdwwpqtzj = getCalculationResult((analysisMap.get("all_foreign_other_middle_count")), jsdwwpjszs);//外聘其他职称 中级
        BigDecimal jsdwwpqtcj = getCalculationResult((analysisMap.get("all_foreign_other_junior_count")), jsdwwpjszs); //外聘其他职称 初级
        BigDecimal jsdwwpwpj = getCalculationResult((analysisMap.get("all_foreign_no_position_count")), jsdwwpjszs); //外聘暂无评级
        BigDecimal jsdwwpbs = getCalculationResult((analysisMap.get("all_foreign_doctor_count")), jsdwwpjszs); //外聘博士
        BigDecimal jsdwwpss = getCalculationResult((analysisMap.get("all_foreign_master_count")), jsdwwpjszs); //外聘硕士
        BigDecimal jsdwwpxs = getCalculationResult((analysisMap.get("all_foreign_bachelor_count")), jsdwwpjszs); //外聘学士
        BigDecimal jsdwwpwxw = getCalculationResult((analysisMap.get("all_foreign_no_degree_count")), jsdwwpjszs); //外聘无学位
        BigDecimal jsdwwp35 = getCalculationResult((analysisMap.get("all_foreign_age_below_35_count")), jsdwwpjszs); //外聘35岁以下
        BigDecimal jsdwwp36 = getCalculationResult((analysisMap.get("all_foreign_between_36to45_count")), jsdwwpjszs); //外聘36-45岁
        BigDecimal jsdwwp46 = getCalculationResult((analysisMap.get("all_foreign_between_46to55_count")), jsdwwpjszs); //外聘46-55岁
        BigDecimal jsdwwp56 = getCalculationResult((analysisMap.get("all_foreign_over_56_count")), jsdwwpjszs); //外聘56岁以上

        // Seventeen results, stored under their variable names.
        analysisMaps.put("jsdwwpjs", jsdwwpjs); //外聘正教授
        analysisMaps.put("jsdwwpfjs", jsdwwpfjs);//外聘副教授
        analysisMaps.put("jsdwwpjsb", jsdwwpjsb);//外聘讲师
        analysisMaps.put("jsdwwpzj", jsdwwpzj);//外聘助教
        analysisMaps.put("jsdwwpqtzgj", jsdwwpqtzgj);//外聘其他正高级
        analysisMaps.put("jsdwwpqtfgj", jsdwwpqtfgj);//外聘其他副高级
        analysisMaps.put("jsdwwpqtzj", jsdwwpqtzj);//外聘其他中级
        analysisMaps.put("jsdwwpqtcj", jsdwwpqtcj);//外聘其他初级
        analysisMaps.put("jsdwwpwpj", jsdwwpwpj);//外聘无评级
        analysisMaps.put("jsdwwpbs", jsdwwpbs);//外聘博士
        analysisMaps.put("jsdwwpss", jsdwwpss);//外聘硕士
        analysisMaps.put("jsdwwpxs", jsdwwpxs);//外聘学士
        analysisMaps.put("jsdwwpwxw", jsdwwpwxw);//外聘无学位
        analysisMaps.put("jsdwwp35", jsdwwp35);//外聘35岁以下
        analysisMaps.put("jsdwwp36", jsdwwp36);//外聘36-45岁
        analysisMaps.put("jsdwwp46", jsdwwp46);//外聘46-55岁
        analysisMaps.put("jsdwwp56", jsdwwp56);//外聘56岁以上

        //开设课程部分
        Object new_professional_count = (analysisMap.get("new_professional_count"));  //实施专业数
        // Only the f-prefixed count ratios use this total; the f-prefixed total and sort ratios
        // still use the shared course counts.
        Object new_f_professional_count = analysisMap.get("new_f_professional_count"); //分教学点专业数
        // Shared denominator for every *_total key in this section and in the graduate section
        // below.
        Object new_course_count = (analysisMap.get("new_course_count"));  //开设课程数
        // Shared denominator for every *_sort_total key in this section and in the graduate
        // section below.
        Object new_course_sort_count = (analysisMap.get("new_course_sort_count"));  //课程类别数

        // The denominator depends on the key suffix: *_count keys divide by
        // new_professional_count, *_total keys by new_course_count, and *_sort_total keys by
        // new_course_sort_count. The same three-way pattern repeats for each course kind below.
        BigDecimal ssjsskrsbl = getCalculationResult((analysisMap.get("new_professional_course_count")), new_professional_count); //负责实施_授课任务场次占实施专业数的比例
        BigDecimal ssjskcmcbl = getCalculationResult((analysisMap.get("new_professional_course_total")), new_course_count); //负责实施_课程门次占实施专业数的比例
        BigDecimal ssjskcmsbl = getCalculationResult((analysisMap.get("new_professional_course_sort_total")), new_course_sort_count); //负责实施_课程门数占实施专业数的比例
        analysisMaps.put("ssjsskrsbl", ssjsskrsbl);
        analysisMaps.put("ssjskcmcbl", ssjskcmcbl);
        analysisMaps.put("ssjskcmsbl", ssjskcmsbl);

        // Required-course triple, with the same denominators as the row above.
        BigDecimal ggbxkskrsbl = getCalculationResult((analysisMap.get("new_public_must_course_count")), new_professional_count); //负责实施_公共必修课_授课任务场次占实施专业数的比例
        BigDecimal ggbxkkcmcbl = getCalculationResult((analysisMap.get("new_public_must_course_total")), new_course_count); //负责实施_公共必修课_课程门次占实施专业数的比例
        BigDecimal ggbxkkcmsbl = getCalculationResult((analysisMap.get("new_public_must_course_sort_total")), new_course_sort_count); //负责实施_公共必修课_课程门数占实施专业数的比例
        analysisMaps.put("ggbxkskrsbl", ggbxkskrsbl);
        analysisMaps.put("ggbxkkcmcbl", ggbxkkcmcbl);
        analysisMaps.put("ggbxkkcmsbl", ggbxkkcmsbl);

        // Elective-course triple, with the same denominators as the rows above.
        BigDecimal ggxxkkrsbl = getCalculationResult((analysisMap.get("new_public_select_course_count")), new_professional_count); //负责实施_公共选修课_授课任务场次占实施专业数的比例
        BigDecimal ggxxkkcmcbl = getCalculationResult((analysisMap.get("new_public_select_course_total")), new_course_count); //负责实施_公共选修课_课程门次占实施专业数的比例
        BigDecimal ggxxkkcmsbl = getCalculationResult((analysisMap.get("new_public_select_course_sort_total")), new_course_sort_count); //负责实施_公共选修课_课程门数占实施专业数的比例
        analysisMaps.put("ggxxkkrsbl", ggxxkkrsbl);
        analysisMaps.put("ggxxkkcmcbl", ggxxkkcmcbl);
        analysisMaps.put("ggxxkkcmsbl", ggxxkkcmsbl);

        // Major-course triple, with the same denominators as the rows above.
        BigDecimal zykskrsbl = getCalculationResult((analysisMap.get("new_major_course_count")), new_professional_count); //负责实施_专业课_授课任务场次占实施专业数的比例
        BigDecimal zykkcmcbl = getCalculationResult((analysisMap.get("new_major_course_total")), new_course_count); //负责实施_专业课_课程门次占实施专业数的比例
        BigDecimal zykkcmsbl = getCalculationResult((analysisMap.get("new_major_course_sort_total")), new_course_sort_count); //负责实施_专业课_课程门数占实施专业数的比例
        analysisMaps.put("zykskrsbl", zykskrsbl);
        analysisMaps.put("zykkcmcbl", zykkcmcbl);
        analysisMaps.put("zykkcmsbl", zykkcmsbl);

        // For the f-prefixed keys, only the count ratio switches to new_f_professional_count. The
        // total and sort ratios still divide by the shared course counts.
        BigDecimal ssfjsskrsbl = getCalculationResult((analysisMap.get("new_f_professional_course_count")), new_f_professional_count); //实施专业数+分教学点专业数/授课任务场次占比
        BigDecimal ssfjskcmcbl = getCalculationResult((analysisMap.get("new_f_professional_course_total")), new_course_count); //实施专业数+分教学点专业数/负责实施_课程门次占实施专业数的比例
        BigDecimal ssfjskcmsbl = getCalculationResult((analysisMap.get("new_f_professional_course_sort_total")), new_course_sort_count); //实施专业数+分教学点专业数/负责实施_课程门数占实施专业数的比例
        analysisMaps.put("ssfjsskrsbl", ssfjsskrsbl);
        analysisMaps.put("ssfjskcmcbl", ssfjskcmcbl);
        analysisMaps.put("ssfjskcmsbl", ssfjskcmsbl);

        // Same split as the row above, for the f-prefixed required courses.
        BigDecimal fggbxkskrsbl = getCalculationResult((analysisMap.get("new_f_public_must_course_count")), new_f_professional_count); //实施专业数+分教学点专业数/负责实施_公共必修课_授课任务场次占实施专业数的比例
        BigDecimal fggbxkcmcbl = getCalculationResult((analysisMap.get("new_f_public_must_course_total")), new_course_count); //实施专业数+分教学点专业数/负责实施_公共必修课_课程门次占实施专业数的比例
        BigDecimal fggbxkcmsbl = getCalculationResult((analysisMap.get("new_f_public_must_course_sort_total")), new_course_sort_count); //实施专业数+分教学点专业数/负责实施_公共必修课_课程门数占实施专业数的比例
        analysisMaps.put("fggbxkskrsbl", fggbxkskrsbl);
        analysisMaps.put("fggbxkcmcbl", fggbxkcmcbl);
        analysisMaps.put("fggbxkcmsbl", fggbxkcmsbl);

        // Same split, for the f-prefixed electives.
        BigDecimal fggxxkskrsbl = getCalculationResult((analysisMap.get("new_f_public_select_course_count")), new_f_professional_count); //实施专业数+分教学点专业数/负责实施_公共选修课_授课任务场次占实施专业数的比例
        BigDecimal fggxxkcmcbl = getCalculationResult((analysisMap.get("new_f_public_select_course_total")), new_course_count); //实施专业数+分教学点专业数/负责实施_公共选修课_课程门次占实施专业数的比例
        BigDecimal fggxxkcmsbl = getCalculationResult((analysisMap.get("new_f_public_select_course_sort_total")), new_course_sort_count); //实施专业数+分教学点专业数/负责实施_公共选修课_课程门数占实施专业数的比例
        analysisMaps.put("fggxxkskrsbl", fggxxkskrsbl);
        analysisMaps.put("fggxxkcmcbl", fggxxkcmcbl);
        analysisMaps.put("fggxxkcmsbl", fggxxkcmsbl);

        // Same split, for the f-prefixed major courses.
        BigDecimal fzykskrsbl = getCalculationResult((analysisMap.get("new_f_major_course_count")), new_f_professional_count); //实施专业数+分教学点专业数/负责实施_专业课_授课任务场次占实施专业数的比例
        BigDecimal fzykcmcbl = getCalculationResult((analysisMap.get("new_f_major_course_total")), new_course_count); //实施专业数+分教学点专业数/负责实施_专业课_课程门次占实施专业数的比例
        BigDecimal fzykcmsbl = getCalculationResult((analysisMap.get("new_f_major_course_sort_total")), new_course_sort_count); //实施专业数+分教学点专业数/负责实施_专业课_课程门数占实施专业数的比例
        analysisMaps.put("fzykskrsbl", fzykskrsbl);
        analysisMaps.put("fzykcmcbl", fzykcmcbl);
        analysisMaps.put("fzykcmsbl", fzykcmsbl);

        //研究生课程部分
        Object new_master_total = (analysisMap.get("new_master_total"));  //实施研究生专业总数：
        // Count denominator used only by the c-prefixed graduate triple.
        Object new_c_master_total = analysisMap.get("new_c_master_total"); //实施工程类专业总数
        // Count denominator used only by the p-prefixed graduate triple.
        Object new_p_master_total = analysisMap.get("new_p_master_total"); //实施金融、法律、行政、教育硕士专业总数：

        // Graduate triples divide their *_count key by their own programme total, while *_total
        // and *_sort_total keys divide by the course counts shared with the section above.
        BigDecimal ysskrsbl = getCalculationResult((analysisMap.get("new_master_course_count")), new_master_total); //实施研究生专业_授课任务场次占实施专业数的比例
        BigDecimal yskcmcbl = getCalculationResult((analysisMap.get("new_master_course_total")), new_course_count); //实施研究生专业_课程门次占实施专业数的比例
        BigDecimal yskcmsbl = getCalculationResult((analysisMap.get("new_master_course_sort_total")), new_course_sort_count); //实施研究生专业_课程门数占实施专业数的比例
        analysisMaps.put("ysskrsbl", ysskrsbl);
        analysisMaps.put("yskcmcbl", yskcmcbl);
        analysisMaps.put("yskcmsbl", yskcmsbl);

        // Same split, with new_c_master_total as the count denominator.
        BigDecimal ggjskrsbl = getCalculationResult((analysisMap.get("new_c_master_course_count")), new_c_master_total); //实施工程类专业总数_授课任务场次占实施专业数的比例
        BigDecimal ggjkcmcbl = getCalculationResult((analysisMap.get("new_c_master_course_total")), new_course_count); //实施工程类专业总数_课程门次占实施专业数的比例
        BigDecimal ggjkcmsbl = getCalculationResult((analysisMap.get("new_c_master_course_sort_total")), new_course_sort_count); //实施工程类专业总数_课程门数占实施专业数的比例
        analysisMaps.put("ggjskrsbl", ggjskrsbl);
        analysisMaps.put("ggjkcmcbl", ggjkcmcbl);
        analysisMaps.put("ggjkcmsbl", ggjkcmsbl);

        // Same split, with new_p_master_total as the count denominator.
        BigDecimal sbjskrsbl = getCalculationResult((analysisMap.get("new_p_master_course_count")), new_p_master_total); //实施金融、法律、行政、教育硕士专业总数_授课任务场次占实施专业数的比例
        BigDecimal sbjkcmcbl = getCalculationResult((analysisMap.get("new_p_master_course_total")), new_course_count); //实施金融、法律、行政、教育硕士专业总数_课程门次占实施专业数的比例
        BigDecimal sbjkcmsbl = getCalculationResult((analysisMap.get("new_p_master_course_sort_total")), new_course_sort_count); //实施金融、法律、行政、教育硕士专业总数_课程门数占实施专业数的比例
        analysisMaps.put("sbjskrsbl", sbjskrsbl);
        analysisMaps.put("sbjkcmcbl", sbjkcmcbl);
        analysisMaps.put("sbjkcmsbl", sbjkcmsbl);

        //专业教师担任专业课程部分
        Object major_profession_teacher_count = analysisMap.get("major_profession_teacher_count");
        // Thirteen ratios share major_profession_teacher_count.
        BigDecimal zydtrzgj = getCalculationResult((analysisMap.get("major_other_managers_count")), major_profession_teacher_count); //其他职称 正高级
        BigDecimal zydtrfgj = getCalculationResult((analysisMap.get("major_other_unprofessional_count")), major_profession_teacher_count); //其他职称 副高级
        BigDecimal zydtrqt = getCalculationResult((analysisMap.get("major_no_position_count")), major_profession_teacher_count); //其他
        BigDecimal zydtrbs = getCalculationResult((analysisMap.get("major_doctor_count")), major_profession_teacher_count); //博士
        BigDecimal zydtrss = getCalculationResult((analysisMap.get("major_master_count")), major_profession_teacher_count); //硕士
        BigDecimal zydtrxs = getCalculationResult((analysisMap.get("major_bachelor_count")), major_profession_teacher_count); //学士
        BigDecimal zydtr35 = getCalculationResult((analysisMap.get("major_age_below_35_count")), major_profession_teacher_count); //35岁以下
        BigDecimal zydtr36 = getCalculationResult((analysisMap.get("major_between_36to45_count")), major_profession_teacher_count); //36-45岁
        BigDecimal zydtr46 = getCalculationResult((analysisMap.get("major_between_46to55_count")), major_profession_teacher_count); //46-55岁
        BigDecimal zydtr56 = getCalculationResult((analysisMap.get("major_over_56_count")), major_profession_teacher_count); //56岁以上
        BigDecimal zydtrbx = getCalculationResult((analysisMap.get("major_inner_school_count")), major_profession_teacher_count); //本校
        BigDecimal zydtrzjn = getCalculationResult((analysisMap.get("major_internal_count")), major_profession_teacher_count); //境内
        BigDecimal zydtrjw = getCalculationResult((analysisMap.get("major_abroad_count")), major_profession_teacher_count); //境外

        // Stored under their variable names.
        analysisMaps.put("zydtrzgj", zydtrzgj);
        analysisMaps.put("zydtrfgj", zydtrfgj);
        analysisMaps.put("zydtrqt", zydtrqt);
        analysisMaps.put("zydtrbs", zydtrbs);
        analysisMaps.put("zydtrss", zydtrss);
        analysisMaps.put("zydtrxs", zydtrxs);
        analysisMaps.put("zydtr35", zydtr35);
        analysisMaps.put("zydtr36", zydtr36);
        analysisMaps.put("zydtr46", zydtr46);
        analysisMaps.put("zydtr56", zydtr56);
        analysisMaps.put("zydtrbx", zydtrbx);
        analysisMaps.put("zydtrzjn", zydtrzjn);
        analysisMaps.put("zydtrjw", zydtrjw);

        // Charts img5 to img7 go with the section above.
        analysisMaps.put("${imagezydtr1}", analysisMap.get("img5"));
        analysisMaps.put("${imagezydtr2}", analysisMap.get("img6"));
        analysisMaps.put("${imagezydtr3}", analysisMap.get("img7"));

        //校内实验技术人员部分
        Object xxsyjsryzs = analysisMap.get("school_profession_teacher_count");
        // Thirteen ratios share school_profession_teacher_count.
        BigDecimal xxsyjsryzg = getCalculationResult((analysisMap.get("school_other_managers_count")), xxsyjsryzs); //其他职称 正高级
        BigDecimal xxsyjsryfg = getCalculationResult((analysisMap.get("school_other_unprofessional_count")), xxsyjsryzs); //其他职称 副高级
        BigDecimal xxsyjsryzj = getCalculationResult((analysisMap.get("school_other_middle_count")), xxsyjsryzs); //其他职称 中级
        BigDecimal xxsyjsrycj = getCalculationResult((analysisMap.get("school_other_junior_count")), xxsyjsryzs); //其他职称 初级
        BigDecimal xxsyjsrywzc = getCalculationResult((analysisMap.get("school_no_position_count")), xxsyjsryzs); //无职称
        BigDecimal xxsyjsrybs = getCalculationResult((analysisMap.get("school_doctor_count")), xxsyjsryzs); //博士
        BigDecimal xxsyjsryss = getCalculationResult((analysisMap.get("school_master_count")), xxsyjsryzs); //硕士
        BigDecimal xxsyjsryxs = getCalculationResult((analysisMap.get("school_bachelor_count")), xxsyjsryzs); //学士
        BigDecimal xxsyjsrywxw = getCalculationResult((analysisMap.get("school_no_degree_count")), xxsyjsryzs); //无学位
        BigDecimal xxsyjsry35 = getCalculationResult((analysisMap.get("school_age_below_35_count")), xxsyjsryzs); //35岁以下
        BigDecimal xxsyjsry36 = getCalculationResult((analysisMap.get("school_between_36to45_count")), xxsyjsryzs); //36-45岁
        BigDecimal xxsyjsry46 = getCalculationResult((analysisMap.get("school_between_46to55_count")), xxsyjsryzs); //46-55岁
        BigDecimal xxsyjsry56 = getCalculationResult((analysisMap.get("school_over_56_count")), xxsyjsryzs); //56岁以上

        // Stored under their variable names.
        analysisMaps.put("xxsyjsryzg", xxsyjsryzg);
        analysisMaps.put("xxsyjsryfg", xxsyjsryfg);
        analysisMaps.put("xxsyjsryzj", xxsyjsryzj);
        analysisMaps.put("xxsyjsrycj", xxsyjsrycj);
        analysisMaps.put("xxsyjsrywzc", xxsyjsrywzc);
        analysisMaps.put("xxsyjsrybs", xxsyjsrybs);
        analysisMaps.put("xxsyjsryss", xxsyjsryss);
        analysisMaps.put("xxsyjsryxs", xxsyjsryxs);
        analysisMaps.put("xxsyjsrywxw", xxsyjsrywxw);
        analysisMaps.put("xxsyjsry35", xxsyjsry35);
        analysisMaps.put("xxsyjsry36", xxsyjsry36);
        analysisMaps.put("xxsyjsry46", xxsyjsry46);
        analysisMaps.put("xxsyjsry56", xxsyjsry56);

        // Charts img8 to img10 go with the section above.
        analysisMaps.put("${imagesyjsry1}", analysisMap.get("img8"));
        analysisMaps.put("${imagesyjsry2}", analysisMap.get("img9"));
        analysisMaps.put("${imagesyjsry3}", analysisMap.get("img10"));
        //教学科研部分
        analysisMaps.putAll(getJxkysbqk(analysisMap));
        //创新创业情况
        analysisMaps.putAll(getxxcxcyqk(analysisMap));

        //交流学生占本科生比例
        Object bkszrs = analysisMap.get("new_undergraduate_count");
        // Uses the same undergraduate count as the denominator, not the numerator, of
        // bkszqrzxszsbl above. The putAll calls that follow copy the whole input map again, so a
        // same-named key already in the input would replace this value.
        BigDecimal jlxszbksbl = getCalculationResult((analysisMap.get("this_year_communicate_count")), bkszrs);
        analysisMaps.put("jlxszbksbl", jlxszbksbl);

        //学生管理部分
        analysisMaps.putAll(getXsglryjg(analysisMap));
        //毕业生去向服务情况
        analysisMaps.putAll(getBysqxfbqk(analysisMap));

        //教学质量管理队伍
        analysisMaps.putAll(getJxzl(analysisMap));
        // Each section helper returns the input map itself. The result therefore holds every input
        // key as well as the computed ones, and where names collide, the map merged last wins.
        return analysisMaps;
    }

    /**
     * 教学科研部分
     */
    public Map<String, Object> getJxkysbqk(Map<String, Object> map) {
        // Total funds; it forms the denominator together with the equipment figure below.
        Object obj1 = map.get("teaching_research_funds");
        // Read again by key as the numerator below, so the numerator is the raw map value, not the
        // parsed one.
        Object obj2 = map.get("new_this_year_add_equipment");
        String objStr1 = "";
        String objStr2 = "";
        Object fundsTotal = null;
        // Both values must be present for the subtraction; otherwise the raw funds value is used
        // as the denominator.
        if (null != obj1 && null != obj2) {
            objStr1 = obj1.toString();
            objStr1 = objStr1.replace(",", "");
            // Commas are stripped so that grouped text such as "1,500" parses. Any other
            // non-numeric text, including the "--" marker, makes the BigDecimal constructor throw
            // NumberFormatException.
            BigDecimal param1 = new BigDecimal(objStr1);

            objStr2 = obj2.toString();
            objStr2 = objStr2.replace(",", "");
            BigDecimal param2 = new BigDecimal(objStr2);
            // Example: funds "1,500" minus equipment "500" gives a denominator of 1000.
            fundsTotal = (param1.subtract(param2));
        } else {
            // When either value is missing, the funds value itself, which may be null, becomes the
            // denominator. A null denominator makes getCalculationResult divide by 1.
            fundsTotal = obj1;
        }
        // Continuing the example: 500 × 100 / 1000 gives 50.00. If the difference is 0 with scale
        // 0 it prints as "0" and is treated as 1.
        BigDecimal jxkydnxz = getCalculationResult((map.get("new_this_year_add_equipment")), fundsTotal);//本年度新增占比
        // Written into the caller's map, which is then returned, so the putAll in getResultParams
        // copies this whole map.
        map.put("jxkydnxz", jxkydnxz);
        return map;
    }

    /**
     * 创新创业情况，值为"0"时为否，无值时为"----"
     */
    public Map<String, Object> getxxcxcyqk(Map<String, Object> map) {
        // Text compared with each flag; only an exact match counts as no.
        String fenMu = "0";
        String group = "否";
        Object groups = map.get("is_build_group");//是否建立教学团队
        // Each flag has three outcomes: a missing key or null gives "----", text exactly "0" gives
        // "否", and any other value gives "是".
        if (null != groups) {
            // The test is on text, so "0.0", "--" or "00" all count as yes.
            if (!fenMu.equals(groups.toString())) {
                group = "是";
            }
        } else {
            // No value at all is reported as "----", separately from an explicit no.
            group = "----";
        }


        String innovation = "否";
        Object innovations = map.get("is_open_innovation");//是否开展创新
        // Same three-way rule as the first flag.
        if (null != innovations) {
            if (!fenMu.equals(innovations.toString())) {
                innovation = "是";
            }
        } else {
            innovation = "----";
        }

        String plan = "否";
        Object plans = map.get("is_innovation_aim_plan");//是否有创新目标计划
        // Same three-way rule as the first flag.
        if (null != plans) {
            if (!fenMu.equals(plans.toString())) {
                plan = "是";
            }
        } else {
            plan = "----";
        }
        // The three strings are written into the input map under fixed keys, overwriting any
        // earlier entries with those names.
        map.put("group", group);
        map.put("innovation", innovation);
        map.put("plan", plan);


        return map;
    }

    /**
     * 学生管理人员结构
     */
    public Map<String, Object> getXsglryjg(Map<String, Object> analysisMap) {
        // Each of the three totals is the denominator for its own group of thirteen ratios below.
        Object schoolLevelManagers = analysisMap.get("school_level_managers_count");
        Object departmentManagers = analysisMap.get("department_managers_count");
        Object psychologicalManagers = analysisMap.get("psychological_managers_count");

        //学校级
        BigDecimal s_zgj = getCalculationResult((analysisMap.get("school_level_zgj")), schoolLevelManagers); //正高级
        // Each school-level ratio divides by schoolLevelManagers and, like all ratios here, falls
        // back to numerator × 100 when that total is missing or "0".
        BigDecimal s_fgj = getCalculationResult((analysisMap.get("school_level_fgj")), schoolLevelManagers); //副高级
        BigDecimal s_zj = getCalculationResult((analysisMap.get("school_level_zj")), schoolLevelManagers);   //中级
        BigDecimal s_cj = getCalculationResult((analysisMap.get("school_level_cj")), schoolLevelManagers);   //初级
        BigDecimal s_wzc = getCalculationResult((analysisMap.get("school_level_wzc")), schoolLevelManagers); //无职称
        BigDecimal s_bs = getCalculationResult((analysisMap.get("school_level_bs")), schoolLevelManagers);   //博士
        BigDecimal s_ss = getCalculationResult((analysisMap.get("school_level_ss")), schoolLevelManagers);   //硕士
        BigDecimal s_xs = getCalculationResult((analysisMap.get("school_level_xs")), schoolLevelManagers);   //学士
        BigDecimal s_wxw = getCalculationResult((analysisMap.get("school_level_wxw")), schoolLevelManagers); //无学位
        BigDecimal s_35 = getCalculationResult((analysisMap.get("school_level_low35")), schoolLevelManagers);  //35岁以下
        BigDecimal s_36 = getCalculationResult((analysisMap.get("school_level_36_45")), schoolLevelManagers);   //36-45岁
        BigDecimal s_46 = getCalculationResult((analysisMap.get("school_level_46_45")), schoolLevelManagers);   //46-55岁
        BigDecimal s_56 = getCalculationResult((analysisMap.get("school_level_up56")), schoolLevelManagers); //56岁以上
        // Results go back into the input map under short keys, not into a new map.
        analysisMap.put("s_zgj", s_zgj);
        analysisMap.put("s_fgj", s_fgj);
        analysisMap.put("s_zj", s_zj);
        analysisMap.put("s_cj", s_cj);
        analysisMap.put("s_wzc", s_wzc);
        analysisMap.put("s_bs", s_bs);
        analysisMap.put("s_ss", s_ss);
        analysisMap.put("s_xs", s_xs);
        analysisMap.put("s_wxw", s_wxw);
        analysisMap.put("s_35", s_35);
        analysisMap.put("s_36", s_36);
        analysisMap.put("s_46", s_46);
        analysisMap.put("s_56", s_56);

        //院系级
        BigDecimal d_zgj = getCalculationResult((analysisMap.get("department_zgj")), departmentManagers); //正高级
        // Department ratios use departmentManagers as the denominator.
        BigDecimal d_fgj = getCalculationResult((analysisMap.get("department_fgj")), departmentManagers); //副高级
        BigDecimal d_zj = getCalculationResult((analysisMap.get("department_zj")), departmentManagers);   //中级
        BigDecimal d_cj = getCalculationResult((analysisMap.get("department_cj")), departmentManagers);   //初级
        BigDecimal d_wzc = getCalculationResult((analysisMap.get("department_wzc")), departmentManagers); //无职称
        BigDecimal d_bs = getCalculationResult((analysisMap.get("department_bs")), departmentManagers);   //博士
        BigDecimal d_ss = getCalculationResult((analysisMap.get("department_ss")), departmentManagers);   //硕士
        BigDecimal d_xs = getCalculationResult((analysisMap.get("department_xs")), departmentManagers);   //学士
        BigDecimal d_wxw = getCalculationResult((analysisMap.get("department_wxw")), departmentManagers); //无学位
        BigDecimal d_35 = getCalculationResult((analysisMap.get("department_low35")), departmentManagers);  //35岁以下
        BigDecimal d_36 = getCalculationResult((analysisMap.get("department_36_45")), departmentManagers);   //36-45岁
        BigDecimal d_46 = getCalculationResult((analysisMap.get("department_46_45")), departmentManagers);   //46-55岁
        BigDecimal d_56 = getCalculationResult((analysisMap.get("department_up56")), departmentManagers); //56岁以上
        // Written into the same input map, after the school-level entries.
        analysisMap.put("d_zgj", d_zgj);
        analysisMap.put("d_fgj", d_fgj);
        analysisMap.put("d_zj", d_zj);
        analysisMap.put("d_cj", d_cj);
        analysisMap.put("d_wzc", d_wzc);
        analysisMap.put("d_bs", d_bs);
        analysisMap.put("d_ss", d_ss);
        analysisMap.put("d_xs", d_xs);
        analysisMap.put("d_wxw", d_wxw);
        analysisMap.put("d_35", d_35);
        analysisMap.put("d_36", d_36);
        analysisMap.put("d_46", d_46);
        analysisMap.put("d_56", d_56);

        //心理
        BigDecimal p_zgj = getCalculationResult((analysisMap.get("psychological_zgj")), psychologicalManagers); //正高级
        // Psychology ratios use psychologicalManagers as the denominator.
        BigDecimal p_fgj = getCalculationResult((analysisMap.get("psychological_fgj")), psychologicalManagers); //副高级
        BigDecimal p_zj = getCalculationResult((analysisMap.get("psychological_zj")), psychologicalManagers);   //中级
        BigDecimal p_cj = getCalculationResult((analysisMap.get("psychological_cj")), psychologicalManagers);   //初级
        BigDecimal p_wzc = getCalculationResult((analysisMap.get("psychological_wzc")), psychologicalManagers); //无职称
        BigDecimal p_bs = getCalculationResult((analysisMap.get("psychological_bs")), psychologicalManagers);   //博士
        BigDecimal p_ss = getCalculationResult((analysisMap.get("psychological_ss")), psychologicalManagers);   //硕士
        BigDecimal p_xs = getCalculationResult((analysisMap.get("psychological_xs")), psychologicalManagers);   //学士
        BigDecimal p_wxw = getCalculationResult((analysisMap.get("psychological_wxw")), psychologicalManagers); //无学位
        BigDecimal p_35 = getCalculationResult((analysisMap.get("psychological_low35")), psychologicalManagers);  //35岁以下
        BigDecimal p_36 = getCalculationResult((analysisMap.get("psychological_36_45")), psychologicalManagers);   //36-45岁
        BigDecimal p_46 = getCalculationResult((analysisMap.get("psychological_46_45")), psychologicalManagers);   //46-55岁
        BigDecimal p_56 = getCalculationResult((analysisMap.get("psychological_up56")), psychologicalManagers); //56岁以上
        // Written into the same input map as the previous groups.
        analysisMap.put("p_zgj", p_zgj);
        analysisMap.put("p_fgj", p_fgj);
        analysisMap.put("p_zj", p_zj);
        analysisMap.put("p_cj", p_cj);
        analysisMap.put("p_wzc", p_wzc);
        analysisMap.put("p_bs", p_bs);
        analysisMap.put("p_ss", p_ss);
        analysisMap.put("p_xs", p_xs);
        analysisMap.put("p_wxw", p_wxw);
        analysisMap.put("p_35", p_35);
        analysisMap.put("p_36", p_36);
        analysisMap.put("p_46", p_46);
        analysisMap.put("p_56", p_56);
        // Returns the input map, so the caller sees these 39 entries both in its own map and in
        // whatever it merges this result into.
        return analysisMap;
    }

    /**
     * 毕业生去向服务情况
     */
    public Map<String, Object> getBysqxfbqk(Map<String, Object> analysisMap) {
        // Each destination total is the sum of its area and non-area counts. getAddResult counts a
        // missing side as zero.
        Object stuCount1 = analysisMap.get("school_area_total");
        Object stuCount2 = analysisMap.get("school_non_total");
        // Example: area "1,200" and a missing non-area count give a total of 1200.
        BigDecimal stuCount = getAddResult(stuCount1, stuCount2);

        Object gavCount1 = analysisMap.get("school_area_gav_total");
        Object gavCount2 = analysisMap.get("school_non_gav_total");
        // Same pattern for every destination below: one total per pair, used only by that pair's
        // two ratios.
        BigDecimal gavCount = getAddResult(gavCount1, gavCount2);

        Object careerCount1 = analysisMap.get("school_area_career_total");
        Object careerCount2 = analysisMap.get("school_non_career_total");
        BigDecimal careerCount = getAddResult(careerCount1, careerCount2);

        Object enterpriseCount1 = analysisMap.get("school_area_enterprise_total");
        Object enterpriseCount2 = analysisMap.get("school_non_enterprise_total");
        BigDecimal enterpriseCount = getAddResult(enterpriseCount1, enterpriseCount2);

        Object troopsCount1 = analysisMap.get("school_area_troops_total");
        Object troopsCount2 = analysisMap.get("school_non_troops_total");
        BigDecimal troopsCount = getAddResult(troopsCount1, troopsCount2);

        Object countryCount1 = analysisMap.get("school_area_country_total");
        Object countryCount2 = analysisMap.get("school_non_country_total");
        BigDecimal countryCount = getAddResult(countryCount1, countryCount2);

        Object sxCount1 = analysisMap.get("school_area_sx_total");
        Object sxuCount2 = analysisMap.get("school_non_sx_total");
        BigDecimal sxCount = getAddResult(sxCount1, sxuCount2);

        Object lhjyCount1 = analysisMap.get("school_area_lhjy_total");
        Object lhjyCount2 = analysisMap.get("school_non_lhjy_total");
        BigDecimal lhjyCount = getAddResult(lhjyCount1, lhjyCount2);

        Object zzcyCount1 = analysisMap.get("school_area_zzcy_total");
        Object zzcyCount2 = analysisMap.get("school_non_zzcy_total");
        BigDecimal zzcyCount = getAddResult(zzcyCount1, zzcyCount2);

        Object otherCount1 = analysisMap.get("school_area_other_total");
        Object otherCount2 = analysisMap.get("school_non_other_total");
        BigDecimal otherCount = getAddResult(otherCount1, otherCount2);

        // Each pair splits its combined total. Example: area 30 and non-area 70 give 30.00 and
        // 70.00. If both sides are absent the total prints as "0", is treated as 1, and both
        // shares are 0.00.
        BigDecimal xsszqu_zs = getCalculationResult((analysisMap.get("school_area_total")), stuCount);//总数
        BigDecimal xsszqu__non_zs = getCalculationResult((analysisMap.get("school_non_total")), stuCount);
        BigDecimal xsszqu_ga = getCalculationResult((analysisMap.get("school_area_gav_total")), gavCount);
        BigDecimal xsszqu__non_ga = getCalculationResult((analysisMap.get("school_non_gav_total")), gavCount);
        BigDecimal xsszqu_ca = getCalculationResult((analysisMap.get("school_area_career_total")), careerCount);//事业单位
        BigDecimal xsszqu__non_ca = getCalculationResult((analysisMap.get("school_non_career_total")), careerCount);
        BigDecimal xsszqu_en = getCalculationResult((analysisMap.get("school_area_enterprise_total")), enterpriseCount);//企业
        BigDecimal xsszqu__non_en = getCalculationResult((analysisMap.get("school_non_enterprise_total")), enterpriseCount);
        BigDecimal xsszqu_tr = getCalculationResult((analysisMap.get("school_area_troops_total")), troopsCount);//部队
        BigDecimal xsszqu__non_tr = getCalculationResult((analysisMap.get("school_non_troops_total")), troopsCount);
        BigDecimal xsszqu_co = getCalculationResult((analysisMap.get("school_area_country_total")), countryCount);
        BigDecimal xsszqu__non_co = getCalculationResult((analysisMap.get("school_non_country_total")), countryCount);
        BigDecimal xsszqu_sx = getCalculationResult((analysisMap.get("school_area_sx_total")), sxCount);
        BigDecimal xsszqu__non_sx = getCalculationResult((analysisMap.get("school_non_sx_total")), sxCount);
        BigDecimal xsszqu_lh = getCalculationResult((analysisMap.get("school_area_lhjy_total")), lhjyCount);//灵活就业
        BigDecimal xsszqu__non_lh = getCalculationResult((analysisMap.get("school_non_lhjy_total")), lhjyCount);
        BigDecimal xsszqu_zz = getCalculationResult((analysisMap.get("school_area_zzcy_total")), zzcyCount);//自主创业
        BigDecimal xsszqu__non_zz = getCalculationResult((analysisMap.get("school_non_zzcy_total")), zzcyCount);
        BigDecimal xsszqu_ot = getCalculationResult((analysisMap.get("school_area_other_total")), otherCount);//其他
        BigDecimal xsszqu__non_ot = getCalculationResult((analysisMap.get("school_non_other_total")), otherCount);
        // Written into the input map as the previous helpers do, 20 entries in all.
        analysisMap.put("xsszqu_zs", xsszqu_zs);
        analysisMap.put("xsszqu__non_zs", xsszqu__non_zs);
        analysisMap.put("xsszqu_ga", xsszqu_ga);
        analysisMap.put("xsszqu__non_ga",xsszqu__non_ga);
        analysisMap.put("xsszqu_ca", xsszqu_ca);
        analysisMap.put("xsszqu__non_ca",xsszqu__non_ca);
        analysisMap.put("xsszqu_en", xsszqu_en);
        analysisMap.put("xsszqu__non_en",xsszqu__non_en);
        analysisMap.put("xsszqu_tr", xsszqu_tr);
        analysisMap.put("xsszqu__non_tr",xsszqu__non_tr);
        analysisMap.put("xsszqu_co", xsszqu_co);
        analysisMap.put("xsszqu__non_co",xsszqu__non_co);
        analysisMap.put("xsszqu_sx", xsszqu_sx);
        analysisMap.put("xsszqu__non_sx",xsszqu__non_sx);
        analysisMap.put("xsszqu_lh", xsszqu_lh);
        analysisMap.put("xsszqu__non_lh",xsszqu__non_lh);
        analysisMap.put("xsszqu_zz", xsszqu_zz);
        analysisMap.put("xsszqu__non_zz",xsszqu__non_zz);
        analysisMap.put("xsszqu_ot", xsszqu_ot);
        analysisMap.put("xsszqu__non_ot",xsszqu__non_ot);
        return analysisMap;
    }

    /**
     * 教学质量管理队伍
     */
    public Map<String, Object> getJxzl(Map<String, Object> analysisMap) {
        // Each of the three totals is the denominator for its own group of thirteen ratios.
        Object manages = analysisMap.get("sch_manage_total");//学校
        Object facs = analysisMap.get("fac_manage_total");//院系级
        Object monitors = analysisMap.get("sch_monitor_total");//督导

        //学校
        BigDecimal sch_zgj = getCalculationResult((analysisMap.get("sch_manage_major_high_level")), manages); //正高级
        // School ratios divide by manages; missing, "--", "—" or "0" totals fall back to 1.
        BigDecimal sch_fgj = getCalculationResult((analysisMap.get("sch_manage_vice_high_level")), manages); //副高级
        BigDecimal sch_zj = getCalculationResult((analysisMap.get("sch_manage_mid_level")), manages);   //中级
        BigDecimal sch_cj = getCalculationResult((analysisMap.get("sch_manage_primary_level")), manages);   //初级
        BigDecimal sch_wzc = getCalculationResult((analysisMap.get("sch_manage_none_level")), manages); //无职称
        BigDecimal sch_bs = getCalculationResult((analysisMap.get("sch_manage_doctor")), manages);   //博士
        BigDecimal sch_ss = getCalculationResult((analysisMap.get("sch_manage_master")), manages);   //硕士
        BigDecimal sch_xs = getCalculationResult((analysisMap.get("sch_manage_bachelor")), manages);   //学士
        BigDecimal sch_wxw = getCalculationResult((analysisMap.get("sch_manage_null_academic_degree")), manages); //无学位
        BigDecimal sch_35 = getCalculationResult((analysisMap.get("sch_manage_less_than_thirty_five")), manages);  //35岁以下
        BigDecimal sch_36 = getCalculationResult((analysisMap.get("sch_manage_between_thirty_six_to_forty_five")), manages);   //36-45岁
        BigDecimal sch_46 = getCalculationResult((analysisMap.get("sch_manage_between_forty_six_to_fifty_five")), manages);   //46-55岁
        BigDecimal sch_56 = getCalculationResult((analysisMap.get("sch_manage_more_than_fifty_six")), manages); //56岁以上
        // Written into the input map, which is also returned.
        analysisMap.put("sch_zgj", sch_zgj);
        analysisMap.put("sch_fgj", sch_fgj);
        analysisMap.put("sch_zj", sch_zj);
        analysisMap.put("sch_cj", sch_cj);
        analysisMap.put("sch_wzc", sch_wzc);
        analysisMap.put("sch_bs", sch_bs);
        analysisMap.put("sch_ss", sch_ss);
        analysisMap.put("sch_xs", sch_xs);
        analysisMap.put("sch_wxw", sch_wxw);
        analysisMap.put("sch_35", sch_35);
        analysisMap.put("sch_36", sch_36);
        analysisMap.put("sch_46", sch_46);
        analysisMap.put("sch_56", sch_56);

        //院系级
        BigDecimal fac_zgj = getCalculationResult((analysisMap.get("fac_manage_major_high_level")), facs); //正高级
        // Department-level ratios divide by facs.
        BigDecimal fac_fgj = getCalculationResult((analysisMap.get("fac_manage_vice_high_level")), facs); //副高级
        BigDecimal fac_zj = getCalculationResult((analysisMap.get("fac_manage_mid_level")), facs);   //中级
        BigDecimal fac_cj = getCalculationResult((analysisMap.get("fac_manage_primary_level")), facs);   //初级
        BigDecimal fac_wzc = getCalculationResult((analysisMap.get("fac_manage_none_level")), facs); //无职称
        BigDecimal fac_bs = getCalculationResult((analysisMap.get("fac_manage_doctor")), facs);   //博士
        BigDecimal fac_ss = getCalculationResult((analysisMap.get("fac_manage_master")), facs);   //硕士
        BigDecimal fac_xs = getCalculationResult((analysisMap.get("fac_manage_bachelor")), facs);   //学士
        BigDecimal fac_wxw = getCalculationResult((analysisMap.get("fac_manage_none_academic_degree")), facs); //无学位
        BigDecimal fac_35 = getCalculationResult((analysisMap.get("fac_manage_less_than_thirty_five")), facs);  //35岁以下
        BigDecimal fac_36 = getCalculationResult((analysisMap.get("fac_manage_between_thirty_six_to_forty_five")), facs);   //36-45岁
        BigDecimal fac_46 = getCalculationResult((analysisMap.get("fac_manage_between_forty_six_to_fifty_five")), facs);   //46-55岁
        BigDecimal fac_56 = getCalculationResult((analysisMap.get("fac_manage_more_than_fifty_six")), facs); //56岁以上
        // Written into the same input map.
        analysisMap.put("fac_zgj", fac_zgj);
        analysisMap.put("fac_fgj", fac_fgj);
        analysisMap.put("fac_zj", fac_zj);
        analysisMap.put("fac_cj", fac_cj);
        analysisMap.put("fac_wzc", fac_wzc);
        analysisMap.put("fac_bs", fac_bs);
        analysisMap.put("fac_ss", fac_ss);
        analysisMap.put("fac_xs", fac_xs);
        analysisMap.put("fac_wxw", fac_wxw);
        analysisMap.put("fac_35", fac_35);
        analysisMap.put("fac_36", fac_36);
        analysisMap.put("fac_46", fac_46);
        analysisMap.put("fac_56", fac_56);

        //督导
        BigDecimal monitor_zgj = getCalculationResult((analysisMap.get("sch_monitor_major_high_level")), monitors); //正高级
        // Supervisor ratios divide by monitors.
        BigDecimal monitor_fgj = getCalculationResult((analysisMap.get("sch_monitor_vice_high_level")), monitors); //副高级
        BigDecimal monitor_zj = getCalculationResult((analysisMap.get("sch_monitor_mid_level")), monitors);   //中级
        BigDecimal monitor_cj = getCalculationResult((analysisMap.get("sch_monitor_primary_level")), monitors);   //初级
        BigDecimal monitor_wzc = getCalculationResult((analysisMap.get("sch_monitor_none_level")), monitors); //无职称
        BigDecimal monitor_bs = getCalculationResult((analysisMap.get("sch_monitor_doctor")), monitors);   //博士
        BigDecimal monitor_ss = getCalculationResult((analysisMap.get("sch_monitor_master")), monitors);   //硕士
        BigDecimal monitor_xs = getCalculationResult((analysisMap.get("sch_monitor_bachelor")), monitors);   //学士
        BigDecimal monitor_wxw = getCalculationResult((analysisMap.get("sch_monitor_none_academic_degree")), monitors); //无学位
        BigDecimal monitor_35 = getCalculationResult((analysisMap.get("sch_monitor_less_than_thirty_five")), monitors);  //35岁以下
        BigDecimal monitor_36 = getCalculationResult((analysisMap.get("sch_monitor_between_thirty_six_to_forty_five")), monitors);   //36-45岁
        BigDecimal monitor_46 = getCalculationResult((analysisMap.get("sch_monitor_between_forty_six_to_fifty_five")), monitors);   //46-55岁
        BigDecimal monitor_56 = getCalculationResult((analysisMap.get("sch_monitor_more_than_fifty_six")), monitors); //56岁以上
        // Written into the same input map.
        analysisMap.put("monitor_zgj", monitor_zgj);
        analysisMap.put("monitor_fgj", monitor_fgj);
        analysisMap.put("monitor_zj", monitor_zj);
        analysisMap.put("monitor_cj", monitor_cj);
        analysisMap.put("monitor_wzc", monitor_wzc);
        analysisMap.put("monitor_bs", monitor_bs);
        analysisMap.put("monitor_ss", monitor_ss);
        analysisMap.put("monitor_xs", monitor_xs);
        analysisMap.put("monitor_wxw", monitor_wxw);
        analysisMap.put("monitor_35", monitor_35);
        analysisMap.put("monitor_36", monitor_36);
        analysisMap.put("monitor_46", monitor_46);
        analysisMap.put("monitor_56", monitor_56);

        // Returns the input map with 39 entries added or replaced.
        return analysisMap;
    }


    /**
     * 算式计算：分子*100/分母，保留两位小数；分母为空、"--"或"0"时按1计算
     *
     * @param numerator   分子
     * @param denominator 分母
     * @return 百分比结果
     */
    public BigDecimal getCalculationResult(Object numerator, Object denominator) {
        // The zero test compares text: only a value whose text is exactly "0" falls back to 1. A
        // value such as "0.0" reaches divide as zero and throws ArithmeticException.
        String fenMu = "0";
        // Marker checked on both arguments, together with "—" below.
        String symbol = "--";
        String numeratorText = "";//分子
        String denominatorText = "";//分母
        // Defaults: denominator 1 and numerator 0, used whenever the matching argument is null or
        // a marker. A missing numerator gives 0.00, and a missing denominator gives numerator ×
        // 100, e.g. 5 gives 500.00.
        BigDecimal denominatorValue = new BigDecimal("1");//分母值
        BigDecimal numeratorValue = new BigDecimal("0");//分子值
        if (denominator != null) {
            // Both dash markers are skipped, so the defaults stay in place.
            if (!symbol.equals(denominator.toString()) && !"—".equals(denominator.toString())) {
                if (!fenMu.equals(denominator.toString())) {
                    denominatorText = denominator.toString();
                    // Commas are stripped so grouped text such as "4,000" parses. Any other
                    // non-numeric text throws NumberFormatException from the constructor.
                    denominatorText = denominatorText.replace(",", "");
                    denominatorValue = new BigDecimal(denominatorText);
                }
            }
        }

        if (numerator != null) {
            if (!symbol.equals(numerator.toString()) && !"—".equals(numerator.toString())) {
                // Text exactly "0" skips parsing, giving the same zero as the default.
                if (!fenMu.equals(numerator.toString())) {
                    numeratorText = numerator.toString();
                    numeratorText = numeratorText.replace(",", "");
                    numeratorValue = new BigDecimal(numeratorText);
                }
            }
        }

        // Multiplying before dividing keeps two decimals in the percentage, rounded half-even.
        // Examples: 1 of 3 gives 33.33, 2 of 3 gives 66.67, and 1 of 800 gives exactly 0.125,
        // which rounds to 0.12.
        return (numeratorValue.multiply(new BigDecimal(100)).divide(denominatorValue, 2, RoundingMode.HALF_EVEN));

    }

    /**
     * 加法计算，空值按0计算
     */
    private BigDecimal getAddResult(Object two, Object one) {
        // Both operands start at zero, so a null argument adds nothing.
        BigDecimal oneNumbwe = new BigDecimal("0");
        BigDecimal twoNumbwe = new BigDecimal("0");
        String oneNumbweText = "";
        String twoNumbweText = "";
        // Each argument is parsed on its own. Swapping the two arguments gives the same sum.
        if (two != null) {
            oneNumbweText = two.toString();
            // Commas are stripped before parsing. Unlike getCalculationResult, markers such as
            // "--" are not skipped, so they throw NumberFormatException here.
            oneNumbweText = oneNumbweText.replace(",", "");
            oneNumbwe = new BigDecimal(oneNumbweText);
        }
        if (one != null) {
            twoNumbweText = one.toString();
            twoNumbweText = twoNumbweText.replace(",", "");
            twoNumbwe = new BigDecimal(twoNumbweText);
        }
        // The scale of the sum follows its inputs: "1.5" plus "2" gives 3.5, and two nulls give 0
        // with scale 0, which prints as "0".
        return (oneNumbwe.add(twoNumbwe));
    }
}
