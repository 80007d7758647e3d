/*
 * Answers two service calls: one returns a module's parameters read through the teaching report
 * repository, the other deletes a comma-separated list of keys from Redis. The rest of the class
 * is private formatting support: helpers that turn two numbers given as text into a rounded
 * quotient, a scaled quotient, a percentage or an "x:1" ratio, and builders that turn lists of row
 * maps into HTML table rows with fixed inline styles. The table builders write "--" for any
 * missing value, and the numeric helpers treat "--" as no value, so both sides share that
 * placeholder.
 */
package com.mirario.eams.qualityreport.app.teacherreport;

import com.mirario.eams.teachingreport.domain.repo.TeachingReportRepository;

import java.text.NumberFormat;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.stereotype.Component;

/**
 * Registered as a Spring bean. Its only fields are the two injected collaborators, and no method
 * writes to them, so calls share no mutable state held by this class.
 */
@Component
public class TeachingReportParamAppImpl implements TeachingReportParamApp {

    /**
     * Source of the parameter maps. It is protected, so subclasses and classes in the same package
     * can reach it as well.
     */
    @Autowired
    protected TeachingReportRepository teachingReportRepository;

    /**
     * Typed with String keys and values, so the keys passed to delete are matched exactly as the
     * split strings, spaces included.
     */
    @Autowired
    private RedisOperations<String, String> redisOperations;

    /**
     * The stored parameters of the module, by key.
     */
    @Override
    public Map<String, Object> getParamByModule(String parentCode) {
        // Copies the repository's map into a fresh HashMap, so callers can add or remove entries
        // without touching the map the repository returned. The copy is shallow, so the values
        // themselves are shared. If the repository returns null, the HashMap constructor throws a
        // NullPointerException.
        return new HashMap<>(teachingReportRepository.getParamMap(parentCode));
    }

    /**
     * Deletes the cached values under the given comma-separated keys.
     */
    @Override
    public void deleteRedisValByKeys(String keys) {
        // Splitting on "," keeps surrounding spaces, so "a, b" deletes "a" and " b". String.split
        // drops trailing empty pieces, so "a,b," gives only the two keys a and b. Redis ignores
        // keys that do not exist, and the count of deleted keys that delete returns is discarded.
        // A null argument throws before Redis is called.
        redisOperations.delete(Arrays.asList(keys.split(",")));
    }

    /**
     * 计算平均值 保留2个小数点
     */
    private String getAverage(Object num1,Object num2){
        // Stays null unless the guard below passes, so callers must be ready for a null result.
        String str = null;
        // Every test strips thousands separators first, so "1,000" compares as "1000". The
        // quotient is skipped when either value is null or "--", or when the divisor is the exact
        // text "0"; only that literal counts as zero here.
        if(num2 != null && !"0".equals(num2.toString().replace(",", "")) && num1 != null && !"--".equals(num1.toString().replace(",", "")) && !"--".equals(num2.toString().replace(",", ""))){
            // NumberFormat.getInstance uses the default locale, so the decimal and grouping
            // symbols in the result follow the server's locale. Grouping is on, giving output such
            // as "1,234.5" in an English locale; the examples below assume such a locale.
            NumberFormat numberFormat = NumberFormat.getInstance();
            // At most two fraction digits are kept, and trailing zeros are dropped, so 2.50 prints
            // as "2.5" and 3.00 as "3".
            numberFormat.setMaximumFractionDigits(2);
            // Both values are parsed as float, so only about seven significant digits survive, and
            // non-numeric text throws NumberFormatException. Example: num1 "1,234" and num2 "3"
            // give 1234 / 3 = 411.333..., which half-even rounding formats as "411.33".
            str = numberFormat.format(Float.valueOf(num1.toString().replace(",","")).floatValue()/Float.valueOf(num2.toString().replace(",","")).floatValue());
        }
        return str;
    }

    /**
     * 计算比值并乘以10000 保留2个小数点
     */
    private String getAverage2(Object num1,Object num2){
        String str = null;
        // Same guard as getAverage: a null value, a "--", or a divisor of exactly "0" leaves the
        // result null.
        if(num2 != null && !"0".equals(num2.toString().replace(",", "")) && num1 != null && !"--".equals(num1.toString().replace(",", "")) && !"--".equals(num2.toString().replace(",", ""))){
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            // The quotient is scaled by 10000 before rounding to two decimals. Example: num1 "3"
            // and num2 "2000" give 0.0015 * 10000 = 15, shown as "15" because empty fraction
            // digits are not printed.
            str = numberFormat.format(Float.valueOf(num1.toString().replace(",","")).floatValue()/Float.valueOf(num2.toString().replace(",","")).floatValue()*10000);
        }
        return str;
    }

    /**
     * 计算比例 保留1个小数点
     */
    private String getProportion(Object num1,Object num2){
        // Returns null on null or "--" input. Unlike getAverage, a zero divisor still yields a
        // result.
        String str = null;
        if(num2 != null && num1 != null && !"--".equals(num1.toString().replace(",", "")) && !"--".equals(num2.toString().replace(",", ""))){
            // A zero divisor is caught before dividing and reported as num1 followed by ":0". This
            // uses num1's original text with its commas kept, so "1,200" and "0" give "1,200:0".
            if("0".equals(num2.toString().replace(",", ""))){
                str = num1.toString()+":0";
            }else{
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMaximumFractionDigits(1);
                // Otherwise the quotient is rounded to one decimal and shown against 1. Example:
                // "7" and "2" give 3.5, so "3.5:1"; "10" and "3" give 3.333..., so "3.3:1".
                str = numberFormat.format(Float.valueOf(num1.toString().replace(",","")).floatValue()/Float.valueOf(num2.toString().replace(",","")).floatValue())+":1";
            }
        }
        return str;
    }

    /**
     * 计算比例 不保留小数点
     */
    private String getProportion1(Object num1,Object num2){
        String str = null;
        // Same guard and zero-divisor branch as getProportion. Only the rounding of the quotient
        // differs.
        if(num2 != null && num1 != null && !"--".equals(num1.toString().replace(",", "")) && !"--".equals(num2.toString().replace(",", ""))){
            if("0".equals(num2.toString().replace(",", ""))){
                str = num1.toString()+":0";
            }else{
                NumberFormat numberFormat = NumberFormat.getInstance();
                // With no fraction digits the quotient is rounded half-even to a whole number, so
                // an exact tie goes to the even neighbour.
                numberFormat.setMaximumFractionDigits(0);
                // Example: "5" and "2" give 2.5, which rounds to 2, giving "2:1". By contrast, "7"
                // and "2" give 3.5, which rounds to 4, giving "4:1".
                str = numberFormat.format(Float.valueOf(num1.toString().replace(",","")).floatValue()/Float.valueOf(num2.toString().replace(",","")).floatValue())+":1";
            }
        }
        return str;
    }

    /**
     * 计算比例 比例保留2个小数点
     */
    private String getProportion2(Object num1,Object num2){
        String str = null;
        // Same guard and zero-divisor branch as getProportion, but the quotient keeps two fraction
        // digits.
        if(num2 != null && num1 != null && !"--".equals(num1.toString().replace(",", "")) && !"--".equals(num2.toString().replace(",", ""))){
            if("0".equals(num2.toString().replace(",", ""))){
                str = num1.toString()+":0";
            }else{
                NumberFormat numberFormat = NumberFormat.getInstance();
                numberFormat.setMaximumFractionDigits(2);
                // Example: "10" and "3" give 3.333..., shown as "3.33:1". "3" and "2" give
                // "1.5:1", since unused fraction digits are not padded.
                str = numberFormat.format(Float.valueOf(num1.toString().replace(",","")).floatValue()/Float.valueOf(num2.toString().replace(",","")).floatValue())+":1";
            }
        }
        return str;
    }

    /**
     * 计算百分比 保留2位小数
     */
    private String getGercentage(Object num1,Object num2){
        // Starts at "0" rather than null, so a skipped calculation still prints a number.
        String str = "0";
        // Unlike the other helpers, both "0" and "0.0" count as a zero divisor here. Either of
        // those, a null, or a "--" leaves the "0" default in place.
        if(num2 != null && !"0".equals(num2.toString().replace(",", "")) && !"0.0".equals(num2.toString().replace(",", "")) && num1 != null && !"--".equals(num1.toString().replace(",", "")) && !"--".equals(num2.toString().replace(",", ""))){
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            // The quotient is multiplied by 100 and rounded to two decimals, with no percent sign
            // added. Example: "1" and "3" give 33.333..., shown as "33.33"; "1,500" and "2,000"
            // give 0.75 * 100, shown as "75".
            str = numberFormat.format(Float.valueOf(num1.toString().replace(",","")).floatValue()/Float.valueOf(num2.toString().replace(",","")).floatValue()*100);
        }
        return str;
    }

    /**
     * 表1 学生数
     * @param maps 目标数据
     * @return 表格行
     */
    private StringBuffer getTable1(List<Map<String, Object>> maps){
        // Starts empty, so a null or empty list yields an empty buffer rather than null.
        StringBuffer str = new StringBuffer("");
        // Null and empty lists both skip the loop.
        if(null != maps && maps.size() > 0){
            for(int j=0;j<maps.size();j++){
                Map<String,Object> tableTd = maps.get(j);
                /** 在校生总数 */
                String allStudCount = (tableTd.get("ALL_STUD_COUNT")==null)?"--":(tableTd.get("ALL_STUD_COUNT")).toString();
                // Each cell value falls back to "--" when its key is absent or mapped to null.
                // Otherwise it uses the value's toString, so numbers appear exactly as the data
                // source typed them, with no rounding or grouping added.
                String ordinaryStud = (tableTd.get("ORDINARY_STUD")==null)?"--":(tableTd.get("ORDINARY_STUD")).toString();
                /** 全日制硕士生数 */
                String fullTimeMaster = (tableTd.get("FULL_TIME_MASTER")==null)?"--":(tableTd.get("FULL_TIME_MASTER")).toString();
                /** 非全日制硕士生数 */
                String partTimeMaster = (tableTd.get("PART_TIME_MASTER")==null)?"--":(tableTd.get("PART_TIME_MASTER")).toString();
                /** 全日制博士生数 */
                String fullTimeDoctor = (tableTd.get("FULL_TIME_DOCTOR")==null)?"--":(tableTd.get("FULL_TIME_DOCTOR")).toString();
                /** 非全日制博士生数 */
                String partTimeDoctor = (tableTd.get("PART_TIME_DOCTOR")==null)?"--":(tableTd.get("PART_TIME_DOCTOR")).toString();
                String overseas = (tableTd.get("OVERSEAS")==null)?"--":(tableTd.get("OVERSEAS")).toString();
                /** 普通预科生数 */
                String generalPreparatory = (tableTd.get("GENERAL_PREPARATORY")==null)?"--":(tableTd.get("GENERAL_PREPARATORY")).toString();
                /** 进修生数 */
                String advanced = (tableTd.get("ADVANCED")==null)?"--":(tableTd.get("ADVANCED")).toString();
                /** 脱产成人学历生数 */
                String adultOffJob = (tableTd.get("ADULT_OFF_JOB")==null)?"--":(tableTd.get("ADULT_OFF_JOB")).toString();
                /** 夜大生数 */
                String eveningCollege = (tableTd.get("EVENING_COLLEGE")==null)?"--":(tableTd.get("EVENING_COLLEGE")).toString();
                /** 函授生数 */
                String hsxss = (tableTd.get("HSXSS")==null)?"--":(tableTd.get("HSXSS")).toString();
                String onlineCount = (tableTd.get("ONLINE_COUNT")==null)?"--":(tableTd.get("ONLINE_COUNT")).toString();
                // Keys are looked up in upper case exactly as written. A map whose keys use
                // another case finds nothing and shows "--" in every cell.
                String selfTest = (tableTd.get("SELF_TEST")==null)?"--":(tableTd.get("SELF_TEST")).toString();

                // Builds one row per map, in list order. The fourteen cells below follow the order
                // of the values read above, so reordering these appends reorders the report
                // columns.
                str.append("<tr>");
                // Every cell repeats the same inline styles: transparent background, 1pt solid
                // black border, centred paragraph, and 14px text in the 宋体 font. The markup
                // carries no stylesheet, so a style change has to be made in each cell of each
                // table method.
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+allStudCount+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+ordinaryStud+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+fullTimeMaster+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+partTimeMaster+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+fullTimeDoctor+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+partTimeDoctor+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+overseas+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+generalPreparatory+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+advanced+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+adultOffJob+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+eveningCollege+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+hsxss+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+onlineCount+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+selfTest+"</span>");
                str.append("</p>");
                str.append("</td>");
                // Closing the row inside the loop keeps each map's cells on a row of their own.
                str.append("</tr>");
            }

        }
        // Returns the buffer itself, with all rows accumulated, so the caller can append it into
        // surrounding table markup.
        return str;
    }

    /**
     * 表2 分省（市、区）录取情况
     * @param maps 目标数据
     * @return 表格行
     */
    private StringBuffer getTable2(List<Map<String, Object>> maps){
        StringBuffer str = new StringBuffer("");
        // Same shape as getTable1: a null or empty list gives an empty buffer, and otherwise there
        // is one row per map.
        if(null != maps && maps.size() > 0){
            for(int j=0;j<maps.size();j++){
                Map<String,Object> tableTd = maps.get(j);
                /** 省份 */
                String province = (tableTd.get("PROVINCE")==null)?"--":(tableTd.get("PROVINCE")).toString();
                /** 批次 */
                String batch = (tableTd.get("BATCH")==null)?"--":(tableTd.get("BATCH")).toString();
                /** 文科入学者高考成绩平均数 */
                String artsEnrollment = (tableTd.get("ARTS_ENROLLMENT")==null)?"--":(tableTd.get("ARTS_ENROLLMENT")).toString();
                /** 理科入学者高考成绩平均数 */
                String scienceEnrollment = (tableTd.get("SCIENCE_ENROLLMENT")==null)?"--":(tableTd.get("SCIENCE_ENROLLMENT")).toString();
                /** 文理兼收入学者高考成绩平均数 */
                String bothEnrollment = (tableTd.get("BOTH_ENROLLMENT")==null)?"--":(tableTd.get("BOTH_ENROLLMENT")).toString();
                /** 文科最低控制线 */
                String artsMiniContrLine = (tableTd.get("ARTS_MINI_CONTR_LINE")==null)?"--":(tableTd.get("ARTS_MINI_CONTR_LINE")).toString();
                /** 理科最低控制线 */
                String scienceMiniContrLine = (tableTd.get("SCIENCE_MINI_CONTR_LINE")==null)?"--":(tableTd.get("SCIENCE_MINI_CONTR_LINE")).toString();
                /** 文理兼收最低控制线 */
                String bothMiniContrLine = (tableTd.get("BOTH_MINI_CONTR_LINE")==null)?"--":(tableTd.get("BOTH_MINI_CONTR_LINE")).toString();
                /** 文科平均分-最低分 */
                String artsAverMiniDiffer = (tableTd.get("ARTS_AVER_MINI_DIFFER")==null)?"--":(tableTd.get("ARTS_AVER_MINI_DIFFER")).toString();
                /** 理科平均分-最低分 */
                String scienceAverMiniDiffer = (tableTd.get("SCIENCE_AVER_MINI_DIFFER")==null)?"--":(tableTd.get("SCIENCE_AVER_MINI_DIFFER")).toString();
                /** 文理兼收平均分-最低分 */
                String bothAverMiniDiffer = (tableTd.get("BOTH_AVER_MINI_DIFFER")==null)?"--":(tableTd.get("BOTH_AVER_MINI_DIFFER")).toString();

                // Each row has eleven cells. The first two hold the province and batch text. Three
                // groups of three follow: averages, minimum control lines, and
                // average-minus-minimum differences, each in arts, science, combined order.
                str.append("<tr>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+province+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+batch+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+artsEnrollment+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+scienceEnrollment+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+bothEnrollment+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+artsMiniContrLine+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+scienceMiniContrLine+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+bothMiniContrLine+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+artsAverMiniDiffer+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+scienceAverMiniDiffer+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+bothAverMiniDiffer+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("</tr>");
            }
        }
        return str;
    }

    /**
     * 表6 学校各学科课程学分占比（每行显示两个学科）
     * @param maps 目标数据
     * @return 表格行
     */
    private StringBuffer getTable6(List<Map<String, Object>> maps){
        // Empty when no maps are given, as in the other table builders.
        StringBuffer str = new StringBuffer("");
        if(null != maps && maps.size() > 0){
            /** 左列行数，数量为奇数时左列多一行 */
            int half = (maps.size()+1)/2;
            // The list is split into two halves laid side by side. Row j shows entry j on the left
            // and entry j+half on the right, so the first half reads down the first four columns
            // and the second half down the last four. Example: five maps give half = 3, so the
            // rows pair 0 with 3, 1 with 4, and 2 with nothing.
            for(int j=0;j<half;j++){
                // The left entry always exists, because j < half and half is at most the list size
                // for any non-empty list.
                Map<String,Object> tableTd = maps.get(j);
                /** 学科 */
                String subject = (tableTd.get("SUBJECT")==null)?"--":(tableTd.get("SUBJECT")).toString();
                /** 必修课学分占比 */
                String requiredCourseCreditRatio = (tableTd.get("REQUIRED_COURSE_CREDIT_RATIO")==null)?"--":(tableTd.get("REQUIRED_COURSE_CREDIT_RATIO")).toString();
                /** 课程学分占比 */
                String creditCourseCreditRatio = (tableTd.get("CREDIT_COURSE_CREDIT_RATIO")==null)?"--":(tableTd.get("CREDIT_COURSE_CREDIT_RATIO")).toString();
                /** 实践课程比例 */
                String sjkbl = (tableTd.get("SJKBL")==null)?"--":(tableTd.get("SJKBL")).toString();

                /** 学科1 */
                String subject1 = "--";
                /** 必修课学分占比1 */
                String requiredCourseCreditRatio1 = "--";
                /** 课程学分占比1 */
                String creditCourseCreditRatio1 = "--";
                /** 实践课程比例1 */
                String sjkbl1 = "--";
                // The right entry is read only when its index is inside the list and the entry is
                // not null. Otherwise its four cells keep "--", which fills the last row's right
                // side when the count is odd. Example: with five maps, row 2 checks index 5, which
                // is out of range.
                if((j+half)<maps.size() && null != maps.get(j+half)){
                    Map<String,Object> tableTd1 = maps.get(j+half);
                    subject1 = (tableTd1.get("SUBJECT")==null)?"--":(tableTd1.get("SUBJECT")).toString();
                    requiredCourseCreditRatio1 = (tableTd1.get("REQUIRED_COURSE_CREDIT_RATIO")==null)?"--":(tableTd1.get("REQUIRED_COURSE_CREDIT_RATIO")).toString();
                    creditCourseCreditRatio1 = (tableTd1.get("CREDIT_COURSE_CREDIT_RATIO")==null)?"--":(tableTd1.get("CREDIT_COURSE_CREDIT_RATIO")).toString();
                    sjkbl1 = (tableTd1.get("SJKBL")==null)?"--":(tableTd1.get("SJKBL")).toString();
                }

                // Each row has eight cells: four for the left entry, then four for the right entry
                // in the same field order.
                str.append("<tr>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+subject+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+requiredCourseCreditRatio+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+creditCourseCreditRatio+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+sjkbl+"</span>");
                str.append("</p>");
                str.append("</td>");

                // Right-hand block. For the last row of an odd-length list, these cells show "--".
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+subject1+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+requiredCourseCreditRatio1+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+creditCourseCreditRatio1+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+sjkbl1+"</span>");
                str.append("</p>");
                str.append("</td>");
                // The table therefore has half rows, not size rows. A single map gives one row
                // whose right half is all "--".
                str.append("</tr>");

            }
        }
        return str;
    }

    /**
     * 表8 国家级、省级项目数
     * @param maps 目标数据
     * @return 表格行
     */
    private StringBuffer getTable8(List<Map<String, Object>> maps){
        StringBuffer str = new StringBuffer("");
        // A null or empty list gives an empty buffer.
        if(null != maps && maps.size() > 0){
            for(int j=0;j<maps.size();j++){
                Map<String,Object> tableTd = maps.get(j);
                /** 项目类型 */
                String projectType = (tableTd.get("PROJECT_TYPE")==null)?"--":(tableTd.get("PROJECT_TYPE")).toString();
                /** 国家级项目 */
                String natiProject = (tableTd.get("NATI_PROJECT")==null)?"--":(tableTd.get("NATI_PROJECT")).toString();
                /** 省级项目 */
                String provProject = (tableTd.get("PROV_PROJECT")==null)?"--":(tableTd.get("PROV_PROJECT")).toString();
                /** 合计 */
                String totalProject = (tableTd.get("TOTAL_PROJECT")==null)?"--":(tableTd.get("TOTAL_PROJECT")).toString();

                // Each row has four cells: project type, national count, provincial count and
                // total. The total is printed as supplied and is not summed here.
                str.append("<tr>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+projectType+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+natiProject+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+provProject+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("<td style='background-color:transparent;border:solid black 1.0pt;'>");
                str.append("<p align='center' style='text-align:center;'>");
                str.append("<span style='font-family:宋体;font-size:14px;'>"+totalProject+"</span>");
                str.append("</p>");
                str.append("</td>");
                str.append("</tr>");
            }
        }
        return str;
    }
}
