/*
 * Builds report parameters: a year and school-year pair from a yyyy-MM-dd date string, and
 * percentage ratios from a map of aggregated counts. getResultParams reads each count key from its
 * input, divides it by one of three shared totals through getCalculationResult, and puts the
 * result into a fresh map under a short key. getCalculationResult turns placeholder values into
 * safe defaults, so an absent or blank count becomes 0.00 rather than an error. The two public
 * parameter methods share no state and can be called in any order.
 */
package com.mirario.eams.qualityreport.app.getDataUtils;

import com.mirario.eams.ForDataUtils.ForDateUtils;
import com.mirario.eams.teachingreport.domain.repo.TeachingReportRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 计算数据类
 */
@Component
public class GetParamDataForCoreData {
    public GetParamDataForCoreData() {
    }
    /**
     * Field injection means this is null when the class is built with new instead of obtained from
     * the Spring container.
     */
    @Autowired
    protected TeachingReportRepository teachingReportRepository;


    /**
     * 获取算式参数数据
     * @param statisticTime 统计日期（yyyy-MM-dd）
     */
    public Map<String, Object> getSMParams(String statisticTime) {
        Map<String, Object> analysisMaps = new HashMap<>(16);
        // ForDateUtils supplies the year, month and semester values derived from the parsed date.
        ForDateUtils utils = new ForDateUtils();
        Date utilDate = null;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // SimpleDateFormat is lenient by default, so an input such as 2023-13-01 rolls over into
        // the next year instead of failing. Text after a valid date is also ignored.
        try {
            utilDate =  sdf.parse(statisticTime);
        } catch (ParseException e) {
            // A parse failure is only printed; utilDate stays null and the defaults below are
            // used.
            e.printStackTrace();
        }
        // Fallbacks for an unparsable date: year 1, month 0 and an empty school year.
        int month = 0;
        int years = 1;
        String schoolYear = "";
        if(null != utilDate){
            years = utils.getCurrentYear(utilDate);
            month = utils.getCurrentMonth(utilDate);
            schoolYear = utils.getCurrentYearSemester(years,month);
        }
        // The increment runs on both paths. If getCurrentYear yields 2023, "years" becomes "2024".
        // After a failed parse it becomes "2".
        years = years +1;
        // The year is stored as a String, while the school year is whatever string ForDateUtils
        // returned.
        analysisMaps.put("years",years+"");
        analysisMaps.put("schoolYear",schoolYear);
        return analysisMaps;
    }
    /**
     * 获取计算结果
     * @param analysisMap 统计后数据集
     */
    public Map<String, Object> getResultParams(Map<String, Object> analysisMap) {
        // The input map is only read; all ratios go into this new map.
        Map<String, Object> analysisMaps = new HashMap<>(16);
        //本科生数占在校生数比例(%)
        Object newDenominator = analysisMap.get("students_count");
        BigDecimal bkszqrzxszsbl = getCalculationResult(analysisMap.get("undergraduate_count"), newDenominator);
        analysisMaps.put("bkszqrzxszsbl",bkszqrzxszsbl);
        //新生专任教师
        //汇总教师总数
        Object jsdwzrjszs = analysisMap.get("new_profession_teacher_count");
        //1.1职称结构-(其他正高级职称人数/教师总数)*100
        BigDecimal jsdwzrjs = getCalculationResult(analysisMap.get("all_other_managers_count"),jsdwzrjszs);
        //1.2职称结构-(高级职称人数/教师总数)*100
        BigDecimal jsdwzrfjs = getCalculationResult(analysisMap.get("all_professor_count"),jsdwzrjszs);
        //1.3职称结构-(其他副高级职称人数/教师总数)*100
        BigDecimal jsdwzrjsb = getCalculationResult(analysisMap.get("all_other_unprofessional_count"),jsdwzrjszs);
        //1.4职称结构-(中级职称人数/教师总数)*100
        BigDecimal jsdwzrzj = getCalculationResult(analysisMap.get("all_unprofessional_count"),jsdwzrjszs);
        //1.5职称结构-(其他中级职称人数/教师总数)*100
        BigDecimal jsdwzrqtzgj = getCalculationResult(analysisMap.get("all_other_middle_count"),jsdwzrjszs);
        //1.6职称结构-(讲师职称人数/教师总数)*100
        BigDecimal jsdwzrqtfgj = getCalculationResult(analysisMap.get("all_lecturer_count"),jsdwzrjszs);
        //1.7职称结构-(初级职称人数/教师总数)*100
        BigDecimal jsdwzrqtzj = getCalculationResult(analysisMap.get("all_other_junior_count"),jsdwzrjszs);
        //1.8职称结构-(助教人数/教师总数)*100
        BigDecimal jsdwzrqtcj = getCalculationResult(analysisMap.get("all_assistant_count"),jsdwzrjszs);
        //1.9职称结构-(未定职级人数/教师总数)*100
        BigDecimal jsdwzrwpj = getCalculationResult(analysisMap.get("all_no_position_count"),jsdwzrjszs);
        //2.1博士学位教师-(博士学位人数/教师总数)*100
        BigDecimal jsdwzrbs = getCalculationResult(analysisMap.get("all_doctor_count"),jsdwzrjszs);
        //2.2硕士学位教师-(硕士学位/教师总数)*100
        BigDecimal jsdwzrss = getCalculationResult(analysisMap.get("all_master_count"),jsdwzrjszs);
        //2.3具有学士学位教师比例 -(学士学位人数/教师总数)*100
        BigDecimal jsdwzrxs = getCalculationResult(analysisMap.get("all_bachelor_count"),jsdwzrjszs);
        //2.4未具有学位教师比例-(未定学位人数/教师总数)*100
        BigDecimal jsdwzrwxw = getCalculationResult(analysisMap.get("all_no_degree_count"),jsdwzrjszs);
        //3.1（35岁以下教师人数/教师总数）*100
        BigDecimal jsdwzr35 = getCalculationResult(analysisMap.get("all_age_below_35_count"),jsdwzrjszs);
        //3.2（36-45岁教师人数/教师总数）*100
        BigDecimal jsdwzr36 = getCalculationResult(analysisMap.get("all_between_36to45_count"),jsdwzrjszs);
        //3.3（46-55岁教师人数/教师总数）*100
        BigDecimal jsdwzr46 = getCalculationResult(analysisMap.get("all_between_46to55_count"),jsdwzrjszs);
        //3.4（56岁以上教师人数/教师总数）*100
        BigDecimal jsdwzr56 = getCalculationResult(analysisMap.get("all_over_56_count"),jsdwzrjszs);
        // Output keys match the variable names, and a count key absent from the input still
        // produces an entry of 0.00.
        analysisMaps.put("jsdwzrjs",jsdwzrjs);
        analysisMaps.put("jsdwzrfjs",jsdwzrfjs);
        analysisMaps.put("jsdwzrjsb",jsdwzrjsb);
        analysisMaps.put("jsdwzrzj",jsdwzrzj);
        analysisMaps.put("jsdwzrqtzgj",jsdwzrqtzgj);
        analysisMaps.put("jsdwzrqtfgj",jsdwzrqtfgj);
        analysisMaps.put("jsdwzrqtzj",jsdwzrqtzj);
        analysisMaps.put("jsdwzrqtcj",jsdwzrqtcj);
        analysisMaps.put("jsdwzrwpj",jsdwzrwpj);
        analysisMaps.put("jsdwzrbs",jsdwzrbs);
        analysisMaps.put("jsdwzrss",jsdwzrss);
        analysisMaps.put("jsdwzrxs",jsdwzrxs);
        analysisMaps.put("jsdwzrwxw",jsdwzrwxw);
        analysisMaps.put("jsdwzr35",jsdwzr35);
        analysisMaps.put("jsdwzr36",jsdwzr36);
        analysisMaps.put("jsdwzr46",jsdwzr46);
        analysisMaps.put("jsdwzr56",jsdwzr56);
        //教师队伍结构计算
        //新生外聘教师
        //汇总教师总数
        Object jsdwwpjszs = analysisMap.get("new_foreign_teacher_count");
        //1.1职称结构-(其他正高级职称人数/教师总数)*100
        BigDecimal jsdwwpjs = getCalculationResult(analysisMap.get("all_foreign_other_managers_count"),jsdwwpjszs);
        //1.2职称结构-(高级职称人数/教师总数)*100
        BigDecimal jsdwwpfjs = getCalculationResult(analysisMap.get("all_foreign_professor_count"),jsdwwpjszs);
        //1.3职称结构-(其他副高级职称人数/教师总数)*100
        BigDecimal jsdwwpjsb = getCalculationResult(analysisMap.get("all_foreign_other_unprofessional_count"),jsdwwpjszs);
        //1.4职称结构-(中级职称人数/教师总数)*100
        BigDecimal jsdwwpzj = getCalculationResult(analysisMap.get("all_foreign_unprofessional_count"),jsdwwpjszs);
        //1.5职称结构-(其他中级职称人数/教师总数)*100
        BigDecimal jsdwwpqtzgj = getCalculationResult(analysisMap.get("all_foreign_other_middle_count"),jsdwwpjszs);
        //1.6职称结构-(讲师职称人数/教师总数)*100
        BigDecimal jsdwwpqtfgj = getCalculationResult(analysisMap.get("all_foreign_lecturer_count"),jsdwwpjszs);
        //1.7职称结构-(初级职称人数/教师总数)*100
        BigDecimal jsdwwpqtzj = getCalculationResult(analysisMap.get("all_foreign_other_junior_count"),jsdwwpjszs);
        //1.8职称结构-(助教人数/教师总数)*100
        BigDecimal jsdwwpqtcj = getCalculationResult(analysisMap.get("all_foreign_assistant_count"),jsdwwpjszs);
        //1.9职称结构-(未定职级人数/教师总数)*100
        BigDecimal jsdwwpwpj = getCalculationResult(analysisMap.get("all_foreign_no_position_count"),jsdwwpjszs);
        //2.1博士学位教师-(博士学位人数/教师总数)*100
        BigDecimal jsdwwpbs = getCalculationResult(analysisMap.get("all_foreign_doctor_count"),jsdwwpjszs);
        //2.2硕士学位教师-(硕士学位/教师总数)*100
        BigDecimal jsdwwpss = getCalculationResult(analysisMap.get("all_foreign_master_count"),jsdwwpjszs);
        //2.3具有学士学位教师比例 - (学士学位人数/教师总数)*100
        BigDecimal jsdwwpxs = getCalculationResult(analysisMap.get("all_foreign_bachelor_count"),jsdwwpjszs);
        //2.4未具有学位教师比例-(未定学位人数/教师总数)*100
        BigDecimal jsdwwpwxw = getCalculationResult(analysisMap.get("all_foreign_no_degree_count"),jsdwwpjszs);
        //3.1（35岁以下教师人数/教师总数）*100
        BigDecimal jsdwwp35 = getCalculationResult(analysisMap.get("all_foreign_age_below_35_count"),jsdwwpjszs);
        //3.2（36-45岁教师人数/教师总数）*100
        BigDecimal jsdwwp36 = getCalculationResult(analysisMap.get("all_foreign_between_36to45_count"),jsdwwpjszs);
        //3.3（46-55岁教师人数/教师总数）*100
        BigDecimal jsdwwp46 = getCalculationResult(analysisMap.get("all_foreign_between_46to55_count"),jsdwwpjszs);
        //3.4（56岁以上教师人数/教师总数）*100
        BigDecimal jsdwwp56 = getCalculationResult(analysisMap.get("all_foreign_over_56_count"),jsdwwpjszs);
        analysisMaps.put("jsdwwpjs",jsdwwpjs);
        analysisMaps.put("jsdwwpfjs",jsdwwpfjs);
        analysisMaps.put("jsdwwpjsb",jsdwwpjsb);
        analysisMaps.put("jsdwwpzj",jsdwwpzj);
        analysisMaps.put("jsdwwpqtzgj",jsdwwpqtzgj);
        analysisMaps.put("jsdwwpqtfgj",jsdwwpqtfgj);
        analysisMaps.put("jsdwwpqtzj",jsdwwpqtzj);
        analysisMaps.put("jsdwwpqtcj",jsdwwpqtcj);
        analysisMaps.put("jsdwwpwpj",jsdwwpwpj);
        analysisMaps.put("jsdwwpbs",jsdwwpbs);
        analysisMaps.put("jsdwwpss",jsdwwpss);
        analysisMaps.put("jsdwwpxs",jsdwwpxs);
        analysisMaps.put("jsdwwpwxw",jsdwwpwxw);
        analysisMaps.put("jsdwwp35",jsdwwp35);
        analysisMaps.put("jsdwwp36",jsdwwp36);
        analysisMaps.put("jsdwwp46",jsdwwp46);
        analysisMaps.put("jsdwwp56",jsdwwp56);
        // The map always holds 35 entries: one student ratio plus seventeen ratios for each
        // teacher group.
        return analysisMaps;
    }
    /**
     * 计算公共方法：(被除数*100)/除数，保留两位小数；空值、"--"、"0" 按被除数0、除数1处理
     */
    public BigDecimal getCalculationResult(Object dividend, Object divisor) {
        // "0", "--" and the long dash "—" act as "no value" markers. Without them, dividend 0 and
        // divisor 1 are used, so the result is 0.00 and not a division by zero.
        String fenMu = "0";
        String symbol = "--";
        String bb = "";
        String aa = "";
        BigDecimal d = new BigDecimal("0");
        BigDecimal c = new BigDecimal("1");
        // The match is on exact text, so only the literal "0" is replaced. A value such as "0.0"
        // reaches divide, and BigDecimal throws ArithmeticException for a zero divisor.
        if(divisor !=null && !symbol.equals(divisor.toString()) && !"—".equals(divisor.toString()) && !fenMu.equals(divisor.toString())){
            bb = divisor.toString();
            // Thousands separators are removed so "1,234" parses as 1234. Any other non-numeric
            // text makes the BigDecimal constructor throw NumberFormatException.
            bb = bb.replace(",","");
            c = new BigDecimal(bb);
        }
        // The dividend gets the same placeholder handling; "0" simply keeps d at zero.
        if(dividend !=null && !symbol.equals(dividend.toString()) && !"—".equals(dividend.toString()) && !fenMu.equals(dividend.toString())){
            aa = dividend.toString();
            aa = aa.replace(",","");
            d = new BigDecimal(aa);
        }
        // Multiplying before dividing keeps precision. For example, 37 and 120 give 3700/120 =
        // 30.833… which becomes 30.83. Halves round to the even digit: 1 and 32 give 3.125, which
        // becomes 3.12, while 3 and 32 give 9.375, which becomes 9.38. A zero dividend yields 0.00
        // at scale 2.
        return d.multiply(new BigDecimal(100)).divide(c,2,RoundingMode.HALF_EVEN);
    }

}
