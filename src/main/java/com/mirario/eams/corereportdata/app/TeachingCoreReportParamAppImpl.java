/*
 * Builds the text and HTML tables for teaching core report modules ref_1 to ref_24, exports all
 * module results into a Word template, and backs the search, form, info, save, update and delete
 * pages for the stored report parameters. For each module, getResultByModule loads that module's
 * parameter rows and runs each row's SQL with $DATE$ replaced by the statistic time. getByData
 * reduces each result to a scalar or a row list, and the resulting map is cached in Redis for one
 * hour under school name + statistic time + module. getAnalysisContent turns one module's map into
 * display text, and writeWord merges every module's map into one set of text and table values for
 * the Word builder. getSchoolNameByKey supplies the school name used in every cache key, and
 * deleteRedisValByKeys clears those keys using the same key format.
 */
package com.mirario.eams.corereportdata.app;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.mirario.eams.corereportdata.app.command.TeachingCoreReportParamSaveCmd;
import com.mirario.eams.corereportdata.app.command.TeachingCoreReportParamUpdateCmd;
import com.mirario.eams.corereportdata.app.viewmodel.TeachingCoreReportParamSearchVm;
import com.mirario.eams.corereportdata.app.viewmodel.factory.TeachingCoreReportParamInfoVmFactory;
import com.mirario.eams.corereportdata.app.viewmodel.factory.TeachingCoreReportParamSearchVmFactory;
import com.mirario.eams.corereportdata.app.viewmodel.factory.TeachingCoreReportParamVmFactory;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParam;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParamAssoc;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParamModel;
import com.mirario.eams.corereportdata.domain.repo.TeachingCoreReportParamQueryCmd;
import com.mirario.eams.corereportdata.domain.repo.TeachingCoreReportParamRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.qualityreport.app.getDataUtils.GetParamDataForCoreData;
import com.mirario.eams.qualityreport.app.getDataUtils.WordUtilsForCoreData;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.teachingreport.domain.model.TeachingReportParam;
import com.mirario.eams.teachingreport.domain.repo.TeachingReportRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.configurationprocessor.json.JSONObject;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.stereotype.Component;

/**
 * Spring bean whose collaborators are all field-injected; besides them it keeps only the static
 * module list, so per-request data lives in Redis and the database.
 */
@Component
public class TeachingCoreReportParamAppImpl implements TeachingCoreReportParamApp {

    /**
     * Supplies the stored parameter rows: getParams(module) yields the SQL text per result key for
     * getResultByModule, and the CRUD methods use it for models.
     */
    @Autowired
    protected TeachingCoreReportParamRepository teachingCoreReportParamRepository;

    @Autowired
    protected TeachingCoreReportParamVmFactory teachingCoreReportParamVmFactory;

    /**
     * Holds one JSON string per school, statistic time and module; written by getResultByModule
     * and cleared by deleteRedisValByKeys.
     */
    @Autowired
    private RedisOperations<String, String> redisOperations;

    /**
     * Runs raw SQL built from parameter values and looks up the school-name query parameter.
     */
    @Autowired
    protected TeachingReportRepository teachingReportRepository;

    /**
     * Provides the ratio calculation used in the teacher tables and the extra parameter maps that
     * writeWord merges.
     */
    @Autowired
    protected GetParamDataForCoreData getParamDataForCoreData;

    /**
     * Fills the Word template from the text map and table map prepared by writeWord.
     */
    @Autowired
    protected WordUtilsForCoreData wordUtilsForCoreData;

    @Autowired
    protected TeachingCoreReportParamSearchVmFactory teachingCoreReportParamSearchVmFactory;

    @Autowired
    protected TeachingCoreReportParamInfoVmFactory teachingCoreReportParamInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    /**
     * The 24 module ids, comma separated. deleteRedisValByKeys, getContentByModule and writeWord
     * all split this string, so they walk the modules in the same order. ref_24 has no branch in
     * getAnalysisContent, but its cache key is still built and deleted, and its results still
     * reach the Word export.
     */
    private static String ALLIDS = "ref_1,ref_2,ref_3,ref_4,ref_5,ref_6,ref_7,ref_8,ref_9,ref_10,ref_11,ref_12,ref_13,ref_14,ref_15,ref_16,ref_17," +
            "ref_18,ref_19,ref_20,ref_21,ref_22,ref_23,ref_24";
    
    @Override
    public Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc) {
        // Only the base-code entries go in, and getBasecodeDatum returns an empty map unless a
        // subclass overrides it.
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(this.getBasecodeDatum(bizTypeAssoc));

        return datum;
    }

    /**
     * 删除所有分析key的缓存数据
     */
    @Override
    public void deleteRedisValByKeys(String statisticTime){
        // The school name is part of every cache key, so it must be resolved exactly as
        // getResultByModule does. An empty name still yields keys of the form statisticTime +
        // module.
        String schoolName = getSchoolNameByKey(statisticTime);
        List keys = new ArrayList<>();
        // One key per module: for school S and time T the keys are S+T+ref_1 through S+T+ref_24,
        // the same format getResultByModule writes. Only this school and time are cleared; entries
        // for other times stay until their one-hour expiry.
        String[] str = ALLIDS.split(",");
        for(String s1:str){
            String analysisRedisStr = schoolName + statisticTime + s1;
            keys.add(analysisRedisStr);
        }
        // A single Redis delete covers all 24 keys, and keys that are absent are ignored.
        redisOperations.delete(keys);
    }


    /**
     * 根据统计时间查询学校名称
     */
    @Override
    public String getSchoolNameByKey(String statisticTime){
        // The school-name query is itself stored as a parameter under module gy1 with key
        // schoolName. Its value is SQL text containing a $DATE$ placeholder.
        String schoolModule = "gy1";
        String schoolName = "";
        String key = "schoolName";
        TeachingReportParam schoolNameData = teachingReportRepository.getNewParamByModuleKey(schoolModule,key);
        // The placeholder becomes a TO_DATE call on the statistic time. Single quotes in the time
        // are doubled first so the value stays inside the quoted literal, and the time must match
        // the yyyy-MM-dd mask.
        String sqlStr = schoolNameData.getValue().replace("$DATE$","TO_DATE('" + escapeSqlLiteral(statisticTime) + "','yyyy-MM-dd')");
        List<Map<String, Object>> param = teachingReportRepository.getParamBySql(sqlStr);
        // Only the first row's XXMC column is used. No rows, or a null XXMC, leave the name as the
        // empty string.
        if(null != param && param.size() > 0){
            Map<String, Object> map = param.get(0);
            if(map.get("XXMC") != null){
                schoolName = map.get("XXMC").toString();
            }
        }
        return schoolName;
    }

    @Override
    public List<TeachingCoreReportParam> getContentByModule(String statisticTime, String module){
        // Module all expands to every id in ALLIDS and yields 24 entries in that order; any other
        // value yields exactly one entry. An unknown id still gets an entry with only its module
        // set, because getAnalysisContent matches no branch and leaves val untouched.
        List<TeachingCoreReportParam> contents = Lists.newArrayList();
        String schoolName = getSchoolNameByKey(statisticTime);
        String id = "all";
        if(module.equals(id)){
            String[] str = ALLIDS.split(",");
            for(String s:str){
                TeachingCoreReportParam param = new TeachingCoreReportParamModel();
                param.setModule(s);
                // getAnalysisContent fills val on the object it receives and returns that same
                // object, so the reassignment keeps the reference unchanged.
                param = getAnalysisContent(param,s,statisticTime,schoolName);
                contents.add(param);
            }
        }else{
            TeachingCoreReportParam param = new TeachingCoreReportParamModel();
            param.setModule(module);
            param = getAnalysisContent(param,module,statisticTime,schoolName);
            contents.add(param);
        }
        return contents;
    }


    /**
     * 准备各模块的文字分析内容
     * @param module
     * @return
     */
    private TeachingCoreReportParam getAnalysisContent(TeachingCoreReportParam content,String module,String statisticTime, String schoolName){
        // The branches are independent ifs, not else-ifs. Module ids are distinct, so at most one
        // branch matches and each cached map is fetched once per call. Values are read from the
        // map by result key, and a key missing from the map prints as the text null.
        String ref1 = "ref_1";
        if(ref1.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime, module, schoolName);
            // The share is getCalculationResult(undergraduates, full-time total) followed by a
            // percent sign. Both raw counts are printed as cached, so a query with no rows shows 0
            // and a blank single value shows —.
            content.setVal("本科生数:" + analysisMap.get("undergraduate_count")
                    + "人" + ";全日制在校生数：" + analysisMap.get("students_count")+"人；"
                    + "本科生占全日制在校生总数的比例：" + getCalculationResult(analysisMap.get("undergraduate_count"),analysisMap.get("students_count")) +"%");
        }
        String ref2 = "ref_2";
        if(ref2.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime, module, schoolName);
            // Denominators for table 1's share columns: each full-time count is divided by the
            // full-time total, and each external-teacher count by the external total, via
            // getCalculationResult.
            Object denominator = analysisMap.get("new_profession_teacher_count");
            Object foreignDenominator = analysisMap.get("new_foreign_teacher_count");
            StringBuffer trs = new StringBuffer();
            StringBuffer trs2 = new StringBuffer();
            try {
                // getByData stores these keys as row lists only when the query returned several
                // columns. Otherwise the value is a string such as 0 or --, the cast throws
                // ClassCastException, and the catch substitutes a no-data row.
                List<Map<String, Object>> maps = (List<Map<String, Object>>) analysisMap.get("major_teacher_number_situation");
                List<Map<String, Object>> maps2 = (List<Map<String, Object>>) analysisMap.get("major_teacher_position_situation");
                // A null or empty list also falls back to one no-data row; colspan 7 and 10
                // stretch it across tables 2 and 3.
                if (null != maps && maps.size() > 0) {
                    trs = getmajorForTeacherNum(maps);
                } else {
                    trs.append("<tr ><td colspan=7>" + "无数据" + "</td></tr>");
                }
                if (null != maps2 && maps2.size() > 0) {
                    trs2 = getmajorForTeacherPos(maps2);
                } else {
                    trs2.append("<tr ><td colspan=10>" + "无数据" + "</td></tr>");
                }
            }catch (Exception e){
                // Both casts run before anything is appended, so when a cast fails each table gets
                // a single no-data row.
                e.printStackTrace();
                trs.append("<tr ><td colspan=7>" + "无数据" + "</td></tr>");
                trs2.append("<tr ><td colspan=10>" + "无数据" + "</td></tr>");
            }
            // Table 1 has fixed rows for the title, degree and age bands, each showing the count
            // and share for both teacher groups, and the total row prints / in the share columns.
            // Tables 2 and 3 have fixed headers, with the per-major rows from trs and trs2
            // inserted below them.
            content.setVal("（1）全校整体情况<br/><div style='text-align:center;width:80%;'>附表1 全校教师数量及结构统计表</div>"
                    + "<table  style=text-align:center;width:80%;border-collapse:collapse;padding:0px;margin-top:10px; bordercolor=#000000 border=1>" +
                    "<tbody>" +
                    "<tr style='font-weight: bold; height:35px;'>" +
                    "<td colspan=4 rowspan=2>" + "项目" + "</td>" +
                    "<td colspan=2>" + "专任教师" + "</td>" +
                    "<td colspan=2>" + "外聘教师" + "</td>" +
                    "</tr>" +
                    "<tr style='font-weight: bold;'>" +
                    "<td>" + "数量" + "</td>" +
                    "<td>" + "比例（%）" + "</td>" +
                    "<td>" + "数量" + "</td>" +
                    "<td>" + "比例（%）" + "</td>" +
                    "</tr>" +
                    "<tr><td colspan=4 style='font-weight: bold;'>" + "总计" + "</td>" +
                    "<td>" + analysisMap.get("new_profession_teacher_count") + "</td>" +
                    "<td>" + "/" + "</td>" +
                    "<td>" + analysisMap.get("new_foreign_teacher_count") + "</td>" +
                    "<td>" + "/" + "</td>" +
                    "</tr>" +
                    "<tr><td colspan=2 rowspan=9 style='font-weight: bold;'>" + "职称" + "</td>" +
                    "<td colspan=2 style='font-weight: bold;'>" + "正高级" + "</td>" +
                    "<td>" + analysisMap.get("all_other_managers_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_other_managers_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_other_managers_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_other_managers_count"),foreignDenominator) + "</td>" +
                    "<tr><td colspan=2 style='font-weight: bold;'>" + "其中教授" + "</td>" +
                    "<td>" + analysisMap.get("all_professor_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_professor_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_professor_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_professor_count"),foreignDenominator) + "</td>" +
                    "</tr>" +
                    "<tr><td colspan=2 style='font-weight: bold;'>" + "副高级" + "</td>" +
                    "<td>" + analysisMap.get("all_other_unprofessional_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_other_unprofessional_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_other_unprofessional_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_other_unprofessional_count"),foreignDenominator) + "</td>" +
                    "</tr>" +
                    "<tr><td colspan=2 style='font-weight: bold;'>" + "其中副教授" + "</td>" +
                    "<td>" + analysisMap.get("all_unprofessional_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_unprofessional_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_unprofessional_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_unprofessional_count"),foreignDenominator) + "</td>" +
                    "</tr>" +
                    "<tr><td colspan=2 style='font-weight: bold;'>" + "中级" + "</td>" +
                    "<td>" + analysisMap.get("all_other_middle_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_other_middle_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_other_middle_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_other_middle_count"),foreignDenominator) + "</td>" +
                    "</tr>" +
                    "<tr><td colspan=2 style='font-weight: bold;'>" + "其中讲师" + "</td>" +
                    "<td>" + analysisMap.get("all_lecturer_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_lecturer_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_lecturer_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_lecturer_count"),foreignDenominator) + "</td>" +
                    "</tr>" +
                    "<tr><td colspan=2 style='font-weight: bold;'>" + "初级" + "</td>" +
                    "<td>" + analysisMap.get("all_other_junior_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_other_junior_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_other_junior_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_other_junior_count"),foreignDenominator) + "</td>" +
                    "</tr>" +
                    "<tr><td colspan=2 style='font-weight: bold;'>" + "其中助教" + "</td>" +
                    "<td>" + analysisMap.get("all_assistant_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_assistant_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_assistant_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_assistant_count"),foreignDenominator) + "</td>" +
                    "</tr>" +
                    "<tr><td colspan=2 style='font-weight: bold;'>" + "未评级" + "</td>" +
                    "<td>" + analysisMap.get("all_no_position_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_no_position_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_no_position_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_no_position_count"),foreignDenominator) + "</td>" +
                    "</tr>" +

                    "<tr><td colspan=2 rowspan=4 style='font-weight: bold;'>" + "最高学位" + "</td>" +
                    "<td colspan=2 style='font-weight: bold;'>" + "博士" + "</td>" +
                    "<td>" + analysisMap.get("all_doctor_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_doctor_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_doctor_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_doctor_count"),foreignDenominator) + "</td>" +
                    "</tr>" +
                    "<tr><td colspan=2 style='font-weight: bold;'>" + "硕士" + "</td>" +
                    "<td>" + analysisMap.get("all_master_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_master_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_master_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_master_count"),foreignDenominator) + "</td>" +
                    "</tr>" +
                    "<tr><td colspan=2 style='font-weight: bold;'>" + "学士" + "</td>" +
                    "<td>" + analysisMap.get("all_bachelor_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_bachelor_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_bachelor_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_bachelor_count"),foreignDenominator) + "</td>" +
                    "</tr>" +
                    "<tr><td colspan=2 style='font-weight: bold;'>" + "无学位" + "</td>" +
                    "<td>" + analysisMap.get("all_no_degree_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_no_degree_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_no_degree_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_no_degree_count"),foreignDenominator) + "</td>" +
                    "</tr>" +
                    "<tr><td colspan=2 rowspan=4 style='font-weight: bold;'>" + "年龄" + "</td>" +
                    "<td colspan=2 style='font-weight: bold;'>" + "35岁及以下" + "</td>" +
                    "<td>" + analysisMap.get("all_age_below_35_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_age_below_35_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_age_below_35_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_age_below_35_count"),foreignDenominator) + "</td>" +
                    "</tr>" +
                    "<tr><td colspan=2 style='font-weight: bold;'>" + "36-45岁" + "</td>" +
                    "<td>" + analysisMap.get("all_between_36to45_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_between_36to45_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_between_36to45_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_between_36to45_count"),foreignDenominator) + "</td>" +
                    "</tr>" +
                    "<tr><td colspan=2 style='font-weight: bold;'>" + "46-55岁" + "</td>" +
                    "<td>" + analysisMap.get("all_between_46to55_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_between_46to55_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_between_46to55_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_between_46to55_count"),foreignDenominator) + "</td>" +
                    "</tr>" +
                    "<tr><td colspan=2 style='font-weight: bold;'>" + "56岁及以上" + "</td>" +
                    "<td>" + analysisMap.get("all_over_56_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_over_56_count"),denominator) + "</td>" +
                    "<td>" + analysisMap.get("all_foreign_over_56_count") + "</td>" +
                    "<td>" + getCalculationResult(analysisMap.get("all_foreign_over_56_count"),foreignDenominator) + "</td>" +
                    "</tr>" +
                    "</tbody>" +
                    "</table>" +
                    "<br/>" +
                    "（2）分专业情况<br/>" +
                    "<div style='text-align:center;width:80%;'>" +
                    "附表2 分专业专任教师数量情况" +
                    "</div>" +
                    "<table style=text-align:center;border-collapse:collapse;width:80%;padding:0px; bordercolor='#000000' border='1'><tbody>" +
                    "<tr style='font-weight: bold; height:35px;'>" +
                    "<td>" + "专业代码" + "</td><td>" + "专业名称" +
                    "</td><td>" + "专任教师数量" + "</td><td>" + "生师比" +
                    "</td><td>" + "近五年新进教师" + "</td><td>" + "双师型教师" +
                    "</td><td>" + "具有行业企业背景教师" + "</td></tr>" +
                    trs +
                    "</tbody></table>" +
                    "<br/>" +
                    "<div style='text-align:center;width:80%;'>" +
                    "附表3 分专业专任教师职称、学历结构" +
                    "</div>" +
                    "<table style=text-align:center;border-collapse:collapse;width:80%;padding:0px; bordercolor='#000000' border='1'><tbody>" +
                    "<tr style='font-weight: bold; height:35px;'>" +
                    "<td rowspan=3>" + "专业代码" + "</td>" +
                    "<td rowspan=3>" + "专业名称" + "</td>" +
                    "<td rowspan=3>" + "专任教师总数" + "</td>" +
                    "<td colspan=4>" + "职称结构" + "</td>" +
                    "<td colspan=3>" + "学历结构" + "</td>" +
                    "</tr>" +
                    "<tr style='font-weight: bold;'><td colspan=2>" + "教授" + "</td>" +
                    "<td rowspan=2>" + "副教授" + "</td>" +
                    "<td rowspan=2>" + "中级及以下" + "</td>" +
                    "<td rowspan=2>" + "博士" + "</td>" +
                    "<td rowspan=2>" + "硕士" + "</td>" +
                    "<td rowspan=2>" + "学士及以下" + "</td>" +
                    "</tr><tr style='font-weight: bold;'>" +
                    "<td>" + "数量" + "</td>" +
                    "<td>" + "授课教授比例" + "</td>" +
                    "</tr>" +
                    trs2 +
                    "</tbody>" +
                    "</table>");
        }
        String ref3 = "ref_3";
        if(ref3.equals(module)){
            // Table 4 is a single data row; each of the four keys is printed directly, so each is
            // expected to hold one value, 0, -- or —.
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            content.setVal("<div style='text-align:center;width:80%;'>" +
                    "附表4  专业设置及调整情况" +
                    "</div>" +
                    "<table style=text-align:center;border-collapse:collapse;width:80%;padding:0px; bordercolor='#000000' border='1'><tbody>" +
                    "<tr style='font-weight: bold; height:35px;'>" +
                    "<td>" + "本科专业总数" + "</td>" +
                    "<td>" + "当年本科招生专业总数" + "</td>" +
                    "<td>" + "新专业名单" + "</td>" +
                    "<td>" + "当年停招专业名单" + "</td></tr><tr><td>" +
                    analysisMap.get("bkzys") + "</td><td>" +
                    analysisMap.get("dnbkzss") + "</td><td>" +
                    analysisMap.get("xzymd") + "</td><td>" +
                    analysisMap.get("dntzzymd") + "</td></tr>" +
                    "</tbody></table>"
                   );

        }
        String ref4 = "ref_4";
        if(ref4.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            // Printed as N：1 using the cached value as N. The per-major ratios are the SSB column
            // of table 2 built by ref_2.
            content.setVal("全校整体生师比:" + analysisMap.get("new_teacher_per_student") + "：1，"
                    + "各专业生师比参见附表2");
        }
        // This branch and the ones up to ref_13 each print one or two cached values after a fixed
        // label. Nothing is calculated here, so units and rounding are whatever the parameter SQL
        // returns.
        String ref5 = "ref_5";
        if(ref5.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            content.setVal("生均教学科研仪器设备值（元）" + analysisMap.get("student_per_equipment"));
        }
        String ref6 = "ref_6";
        if(ref6.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            content.setVal("当年新增教学科研仪器设备值（万元）" +analysisMap.get("this_year_add_equipment"));
        }
        String ref7 = "ref_7";
        if(ref7.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            content.setVal("生均图书（册）:" + analysisMap.get("student_per_book"));
        }
        String ref8 = "ref_8";
        if(ref8.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            content.setVal("电子期刊（种类）:" + analysisMap.get("books_data_count"));
        }
        String ref9 = "ref_9";
        if(ref9.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            content.setVal("生均教学行政用房（平方米）:" + analysisMap.get("student_per_administer") +
                    "，生均实验室面积（平方米）:" + analysisMap.get("student_per_experiment"));
        }
        String ref10 = "ref_10";
        if(ref10.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            content.setVal("生均本科教学日常运行支出（元）" + analysisMap.get("student_per_education_pay"));
        }
        String ref11 = "ref_11";
        if(ref11.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            content.setVal("本科专项教学经费（自然年度内学校立项用于本科教学改革和建设的专项经费总额）（万元）" +
                    analysisMap.get("major_teacher_funds"));
        }
        String ref12 = "ref_12";
        if(ref12.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            content.setVal("生均本科实验经费（自然年度内学校用于实验教学运行、维护经费生均值）（元）" +
                    analysisMap.get("student_per_major_experience_funds"));
        }
        String ref13 = "ref_13";
        if(ref13.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            content.setVal("生均本科实习经费（自然年度内用于本科培养方案内的实习环节支出经费生均值）（元）" +
                    analysisMap.get("student_per_expert_funds"));
        }
        String ref14 = "ref_14";
        if(ref14.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            // The trailing span is a fixed note rendered in a smaller font after the count.
            content.setVal("全校开设课程总门数:" + analysisMap.get("course_open_total") +
                    "<span class='remark' style='font-family:仿宋_GB2312;font-size:10.5000pt;'>【注】1.学年度内实际开设的本科培养计划内课程总数，跨学期讲授的同一门课程记1门</span>");
        }

        String ref15 = "ref_15";
        if(ref15.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            // Per-major rows come from experience_teaching_credit, followed by one school-average
            // row from the first element of experience_teaching_credit_avg. That row uses the same
            // seven value keys as getExperienceTeaCredit.
            StringBuffer department = new StringBuffer();
            try {
                List<Map<String, Object>> departmentMaps = (List<Map<String, Object>>) analysisMap.get("experience_teaching_credit");
                if (null != departmentMaps && departmentMaps.size() > 0) {
                    department = getExperienceTeaCredit(departmentMaps);
                    // If the average value is a string or an empty list, the cast or get(0)
                    // throws. The per-major rows are already in department at that point, so the
                    // no-data row is appended after them.
                    List<Map<String, Object>> jsonArray = (List<Map<String, Object>>) analysisMap.get("experience_teaching_credit_avg");
                    if (jsonArray != null){
                        Map<String, Object> avg = jsonArray.get(0);
                        department.append("<tr ><td colspan=2>" + "全校校均" + "</td><td>" + avg.get("SJHJ_XF")
                                + "</td><td>" + avg.get("SYJX_XF")
                                + "</td><td>" + avg.get("KWHD_XF")
                                + "</td><td>" + avg.get("SJHJ_RATIO")
                                + "</td><td>" + avg.get("SYSSL")
                                + "</td><td>" + avg.get("SXJD_SL")
                                + "</td><td>" + avg.get("DNJSXSS")
                                + "</td></tr>");
                    }
                } else {
                    // With no per-major data, one spanning row takes the place of all major rows
                    // and no average row is added.
                    department.append("<tr ><td colspan=12>" + "无数据" + "</td></tr>");

                }
            }catch (Exception e){
                department.append("<tr ><td colspan=12>" + "无数据" + "</td></tr>");
            }
            content.setVal("<div style='text-align:center;width:80%;'>" +
                    "附表5 各专业实践教学学分及实践场地情况" +
                    "</div>" +
                    "<table style=text-align:center;border-collapse:collapse;width:80%;padding:0px;margin-top:10px; bordercolor=#000000 border=1>" +
                    "<tbody>" +
                    "<tr style='font-weight:bold;height: 35px;'><td rowspan=3>专业代码</td><td rowspan=3>专业名称</td><td colspan=4>实践学分</td><td colspan=3>实践场地</td></tr>" +
                    "<tr style='font-weight:bold;height: 35px;'><td rowspan=2>集中性实践环节</td><td rowspan=2>实验教学</td><td rowspan=2>课外科技活动</td><td rowspan=2>实践环节占比</td><td rowspan=2>专业实验室数量</td><td colspan=2>实习实训基地</td></tr>" +
                    "<tr style='font-weight:bold;height: 35px;'><td>数量</td><td>当年接收学生数</td></tr>"+
                    department+
                    "</tbody></table>");

        }

        String ref16 = "ref_16";
        if(ref16.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            StringBuffer department = new StringBuffer();
            try {
                // Same pattern as ref_15 with ten cells per row: period total and shares, then
                // credit total and shares from getSelectTeaCredit, plus a school-average row from
                // select_teaching_credit_avg.
                List<Map<String, Object>> departmentMaps = (List<Map<String, Object>>) analysisMap.get("select_teaching_credit");
                if (null != departmentMaps && departmentMaps.size() > 0) {
                    department = getSelectTeaCredit(departmentMaps);
                    List<Map<String, Object>> jsonArray = (List<Map<String, Object>>) analysisMap.get("select_teaching_credit_avg");
                    if (jsonArray != null) {
                        Map<String, Object> avg = jsonArray.get(0);
                        department.append("<tr ><td colspan=2>" + "全校校均" + "</td><td>" + avg.get("PERIODNUM")
                                + "</td><td>" + avg.get("PERIO_BX_RATIO")
                                + "</td><td>" + avg.get("PERIO_XU_RATIO")
                                + "</td><td>" + avg.get("LL_RATIO")
                                + "</td><td>" + avg.get("SY_RATIO")
                                + "</td><td>" + avg.get("CREDITNUM")
                                + "</td><td>" + avg.get("CREDIT_BX_RATIO")
                                + "</td><td>" + avg.get("CREDIT_XX_RATIO")
                                + "</td></tr>");
                    }
                } else {
                    department.append("<tr ><td colspan=12>" + "无数据" + "</td></tr>");
                }
            }catch (Exception e){
                department.append("<tr ><td colspan=12>" + "无数据" + "</td></tr>");
            }
            content.setVal("<div style='text-align:center;width:80%;'>" +
                    "附表6 各专业人才培养方案学时、学分情况" +
                    "</div>" +
                    "<table style=text-align:center;border-collapse:collapse;width:80%;padding:0px;margin-top:10px; bordercolor=#000000 border=1>" +
                    "<tbody>" +
                    "<tr style='font-weight:bold;height: 35px;'><td rowspan=3>专业代码</td><td rowspan=3>专业名称</td><td colspan=5>学时数</td><td colspan=3>学分数</td></tr>" +
                    "<tr style='font-weight:bold;height: 35px;'><td rowspan=2>总数</td><td colspan=2>其中</td><td colspan=2>其中</td><td rowspan=2>总数</td><td colspan=2>其中</td></tr>" +
                    "<tr style='font-weight:bold;height: 35px;'><td>必修课占比</td><td>选修课占比</td><td>理论教学占比</td><td>实验教学占比</td><td>必修课占比</td><td>选修课占比</td></tr>"+
                    department+
                    "</tbody></table>");
        }

        String ref17 = "ref_17";
        if(ref17.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            // The stored value is printed with a percent sign. The per-major share of teaching
            // professors is the SKJSBL column of table 3 built by ref_2.
            content.setVal("主讲本科课程的教授占教授总数的比例（不含讲座）:"+
            analysisMap.get("major_course_professor_count") +
            "%，"+"各专业主讲本科课程的教授占教授总数的比例（不含讲座）参见附表3。");
        }

        String ref18 = "ref_18";
        if(ref18.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            content.setVal("教授讲授本科课程占课程总门次数的比例:" +
                    analysisMap.get("course_professor_count") +
                    "%");
        }

        String ref19 = "ref_19";
        if(ref19.equals(module)){
            // This branch does no cache lookup; its text only points to table 5, which ref_15
            // builds.
            content.setVal("各专业实践教学及实习实训基地及其使用情况参见附表5。");
        }

        String ref20 = "ref_20";
        if(ref20.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            StringBuffer department = new StringBuffer();
            try {
                // Graduation rate text plus table 7: per-major rows of class size, graduates and
                // rate from major_student_ratio, then a whole-school row from the first element of
                // major_student_ratio_total.
                List<Map<String, Object>> departmentMaps = (List<Map<String, Object>>) analysisMap.get("major_student_ratio");
                if (null != departmentMaps && departmentMaps.size() > 0) {
                    department = getMajorStdRatio(departmentMaps);
                    List<Map<String, Object>> jsonArray = (List<Map<String, Object>>) analysisMap.get("major_student_ratio_total");
                    if (jsonArray != null){
                        Map<String, Object> avg = jsonArray.get(0);
                        department.append("<tr ><td colspan=2>" + "全校校均" + "</td><td>" + avg.get("CLASSNUM")
                                + "</td><td>" + avg.get("STUDENTNUM")
                                + "</td><td>" + avg.get("RATIO")
                                + "</td></tr>");
                    }
                } else {
                    department.append("<tr ><td colspan=5>" + "无数据" + "</td></tr>");
                }
            }catch (Exception e){
                department.append("<tr ><td colspan=5>" + "无数据" + "</td></tr>");
            }
            content.setVal("应届本科生毕业率:" +
                    analysisMap.get("graduate_student_ratio") +
                    "%"+
                    ",分专业本科生毕业率见附表7。"+
                    "<div style='text-align:center;width:80%;'>" +
                    "附表7  分专业本科生毕业率" +
                    "</div>" +
                    "<table style=text-align:center;border-collapse:collapse;width:80%;padding:0px;margin-top:10px; bordercolor=#000000 border=1>" +
                    "<tbody>" +
                    "<tr style='font-weight:bold;height: 35px;'><td>专业代码</td><td>专业名称</td><td>毕业班人数</td><td>毕业人数</td><td>毕业率（%）</td></tr>" +
                    department+
                    "</tbody></table>");

        }

        String ref21 = "ref_21";
        if(ref21.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            StringBuffer department = new StringBuffer();
            try {
                // Same layout as ref_20, with DEGREENUM as the third column and the degree-award
                // totals for the school row.
                List<Map<String, Object>> departmentMaps = (List<Map<String, Object>>) analysisMap.get("major_degree_student_ratio");
                if (null != departmentMaps && departmentMaps.size() > 0) {
                    department = getMajorDegreeRatio(departmentMaps);
                    List<Map<String, Object>> jsonArray = (List<Map<String, Object>>) analysisMap.get("major_degree_student_ratio_total");
                    if (jsonArray != null) {
                        Map<String, Object> avg = jsonArray.get(0);
                        department.append("<tr ><td colspan=2>" + "全校校均" + "</td><td>" + avg.get("CLASSNUM")
                                + "</td><td>" + avg.get("DEGREENUM")
                                + "</td><td>" + avg.get("RATIO")
                                + "</td></tr>");
                    }
                } else {
                    department.append("<tr ><td colspan=5>" + "无数据" + "</td></tr>");
                }
            }catch (Exception e){
                department.append("<tr ><td colspan=5>" + "无数据" + "</td></tr>");

            }
            content.setVal("应届本科生学位授予率:" +
                    analysisMap.get("degree_student_ratio") +
                    "%，"+
                    "分专业本科生学位授予率见附表8。"+
             "<div style='text-align:center;width:80%;'>" +
                     "附表8  分专业本科生学位授予率" +
                     "</div>" +
                     "<table style=text-align:center;border-collapse:collapse;width:80%;padding:0px;margin-top:10px; bordercolor=#000000 border=1>" +
                     "<tbody>" +
                     "<tr style='font-weight:bold;height: 35px;'><td>专业代码</td><td>专业名称</td><td>毕业班人数</td><td>获得学位人数</td><td>学位授予率（%）</td></tr>" +
                     department+
                     "</tbody></table>");
        }

        String ref22 = "ref_22";
        if(ref22.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            StringBuffer department = new StringBuffer();
            try {
                // Unlike the other tables, the school-wide divide_major_stu_ratio_avg is one value
                // rather than a list, so it is appended as it is. writeWord treats this key
                // specially for the same reason.
                List<Map<String, Object>> departmentMaps = (List<Map<String, Object>>) analysisMap.get("divide_major_stu_ratio");
                if (null != departmentMaps && departmentMaps.size() > 0) {
                    department = getDivideStuRatio(departmentMaps);
                    Object divide_major_stu_ratio_avg = analysisMap.get("divide_major_stu_ratio_avg");
                    if (divide_major_stu_ratio_avg != null){

                        // Only the overall employment rate is filled. The five breakdown cells
                        // stay empty, matching the per-major rows from getDivideStuRatio.
                        department.append("<tr ><td colspan=2>" + "全校整体" + "</td><td>" + divide_major_stu_ratio_avg
                                + "</td><td></td><td></td><td></td><td></td><td></td></tr>");
                    }
                } else {
                    department.append("<tr ><td colspan=8>" + "无数据" + "</td></tr>");
                }
            }catch (Exception e){
                e.printStackTrace();
                department.append("<tr ><td colspan=8>" + "无数据" + "</td></tr>");

            }
            content.setVal("应届本科生初次就业率:" +
                    analysisMap.get("employment_student_ratio") +
                    "%，"+
                    "分专业毕业生就业率见附表9。"+
            "<div style='text-align:center;width:80%;'>" +
                    "附表9 分专业毕业生就业率" +
                    "</div>" +
                    "<table style=text-align:center;border-collapse:collapse;width:80%;padding:0px;margin-top:10px; bordercolor=#000000 border=1>" +
                    "<tbody>" +
                    "<tr style='font-weight:bold;height: 35px;'><td rowspan=3>专业代码</td><td rowspan=3>专业名称</td><td rowspan=3>就业率</td><td colspan=5>其中</td></tr>" +
                    "<tr style='font-weight:bold;height: 35px;'><td rowspan=2>协议就业率</td><td colspan=2>升学率</td><td rowspan=2>灵活就业率</td><td rowspan=2>自主创业比例</td></tr>" +
                    "<tr style='font-weight:bold;height: 35px;'><td>境内升学</td><td>境外深造</td></tr>"+
                    department+
                    "</tbody></table>");
        }

        String ref23 = "ref_23";
        if(ref23.equals(module)){
            Map<String, Object> analysisMap = getResultByModule(statisticTime,module,schoolName);
            StringBuffer department = new StringBuffer();
            try {
                // Physique test table: per-major rows plus a school row from the first element of
                // divide_major_physique_ratio_total, with the same no-data fallback on a missing
                // or non-list value.
                List<Map<String, Object>> departmentMaps = (List<Map<String, Object>>) analysisMap.get("divide_major_physique_ratio");
                if (null != departmentMaps && departmentMaps.size() > 0) {
                    department = getDividePhysiqueRatio(departmentMaps);
                    List<Map<String, Object>> jsonArray = (List<Map<String, Object>>) analysisMap.get("divide_major_physique_ratio_total");
                    if (jsonArray != null){
                        Map<String, Object> avg = jsonArray.get(0);
                        department.append("<tr ><td colspan=2>" + "全校校均" + "</td><td>" + avg.get("TESTNUM")
                                + "</td><td>" + avg.get("QUALIFIEMUN")
                                + "</td><td>" + avg.get("RATIO")
                                + "</td></tr>");
                    }
                } else {
                    department.append("<tr ><td colspan=5>" + "无数据" + "</td></tr>");
                }
            }catch (Exception e){
                department.append("<tr ><td colspan=5>" + "无数据" + "</td></tr>");
            }
            content.setVal("体质测试达标率:" +
                    analysisMap.get("physical_test_qualified_ratio") +
                    "%，"+
                    "分专业体质测试合格率见附表10。"+
                    "<div style='text-align:center;width:80%;'>" +
                    "附表10  分专业体质测试合格率" +
                    "</div>" +
                    "<table style=text-align:center;border-collapse:collapse;width:80%;padding:0px;margin-top:10px; bordercolor=#000000 border=1>" +
                    "<tbody>" +
                    "<tr style='font-weight:bold;height: 35px;'><td>专业代码</td><td>专业名称</td><td>参与测试人数</td><td>测试合格人数</td><td>合格率（%）</td></tr>" +
                    department+
                    "</tbody></table>");
        }


        // Returns the object passed in; for ref_24 or any unknown module, its val is left as it
        // was.
        return content;
    }

    /**
     * Each major row becomes a seven-cell table row in table 2's column order. Rows with a null
     * MAJORCODE are skipped, and other null columns print as null.
     */
    private StringBuffer getmajorForTeacherNum(List<Map<String, Object>> maps) {
        StringBuffer str = new StringBuffer();
        if (null != maps && maps.size() > 0) {
            for (int j = 0; j < maps.size(); j++) {
                Map<String, Object> major = maps.get(j);
                Object name = major.get("MAJORCODE");
                if (null != name) {
                    Object ssdwmc = major.get("MAJORNAME");
                    Object zysznf = major.get("ZRJSSL");
                    Object xkml = major.get("SSB");
                    Object zszt = major.get("JWNXZJS");
                    Object sfxzy = major.get("SSXJS");
                    Object sfsflzy = major.get("JYQYBJJS");
                    str.append("<tr ><td>" + name + "</td><td>" + ssdwmc
                            + "</td><td>" + zysznf + "</td><td>" + xkml
                            + "</td><td>" + zszt + "</td><td>" + sfxzy
                            + "</td><td>" + sfsflzy
                            + "</td></tr>");
                }
            }
        }
        return str;
    }

    /**
     * Ten cells per row, in the order of table 3's ten columns; rows without MAJORCODE are
     * skipped.
     */
    private StringBuffer getmajorForTeacherPos(List<Map<String, Object>> maps) {
        StringBuffer str = new StringBuffer();
        if (null != maps && maps.size() > 0) {
            for (int j = 0; j < maps.size(); j++) {
                Map<String, Object> major = maps.get(j);
                Object name = major.get("MAJORCODE");
                if (null != name) {
                    Object ssdwmc = major.get("MAJORNAME");
                    Object zysznf = major.get("ZRJSZS");
                    Object xkml = major.get("JSSL");
                    Object zszt = major.get("SKJSBL");
                    Object sfxzy = major.get("FJS");
                    Object zjjyx = major.get("ZJJYX");
                    Object bs = major.get("BS");
                    Object ss = major.get("SS");
                    Object xsjyx = major.get("XSJYX");
                    str.append("<tr ><td>" + name + "</td><td>" + ssdwmc
                            + "</td><td>" + zysznf + "</td><td>" + xkml
                            + "</td><td>" + zszt + "</td><td>" + sfxzy
                            + "</td><td>" + zjjyx + "</td><td>" + bs
                            + "</td><td>" + ss + "</td><td>" + xsjyx
                            + "</td></tr>");
                }
            }
        }
        return str;
    }

    /**
     * Nine cells per row, using the same keys in the same order as the school-average row appended
     * in ref_15.
     */
    private StringBuffer getExperienceTeaCredit(List<Map<String, Object>> maps) {
        StringBuffer str = new StringBuffer();
        if (null != maps && maps.size() > 0) {
            for (int j = 0; j < maps.size(); j++) {
                Map<String, Object> major = maps.get(j);
                Object name = major.get("MAJORCODE");
                if (null != name) {
                    Object ssdwmc = major.get("MAJORNAME");
                    Object zysznf = major.get("SJHJ_XF");
                    Object xkml = major.get("SYJX_XF");
                    Object zszt = major.get("KWHD_XF");
                    Object sfxzy = major.get("SJHJ_RATIO");
                    Object zjjyx = major.get("SYSSL");
                    Object bs = major.get("SXJD_SL");
                    Object ss = major.get("DNJSXSS");
                    str.append("<tr ><td>" + name + "</td><td>" + ssdwmc
                            + "</td><td>" + zysznf + "</td><td>" + xkml
                            + "</td><td>" + zszt + "</td><td>" + sfxzy
                            + "</td><td>" + zjjyx + "</td><td>" + bs
                            + "</td><td>" + ss
                            + "</td></tr>");
                }
            }
        }
        return str;
    }

    /**
     * Ten cells per row, using the same keys and order as the average row in ref_16.
     */
    private StringBuffer getSelectTeaCredit(List<Map<String, Object>> maps) {
        StringBuffer str = new StringBuffer();
        if (null != maps && maps.size() > 0) {
            for (int j = 0; j < maps.size(); j++) {
                Map<String, Object> major = maps.get(j);
                Object name = major.get("MAJORCODE");
                if (null != name) {
                    Object ssdwmc = major.get("MAJORNAME");
                    Object zysznf = major.get("PERIODNUM");
                    Object xkml = major.get("PERIO_BX_RATIO");
                    Object zszt = major.get("PERIO_XU_RATIO");
                    Object sfxzy = major.get("LL_RATIO");
                    Object zjjyx = major.get("SY_RATIO");
                    Object bs = major.get("CREDITNUM");
                    Object ss = major.get("CREDIT_BX_RATIO");
                    Object ratio = major.get("CREDIT_XX_RATIO");
                    str.append("<tr ><td>" + name + "</td><td>" + ssdwmc
                            + "</td><td>" + zysznf + "</td><td>" + xkml
                            + "</td><td>" + zszt + "</td><td>" + sfxzy
                            + "</td><td>" + zjjyx + "</td><td>" + bs
                            + "</td><td>" + ss
                            + "</td><td>" + ratio
                            + "</td></tr>");
                }
            }
        }
        return str;
    }

    /**
     * Five cells per row for table 7; the school row in ref_20 uses the same CLASSNUM, STUDENTNUM
     * and RATIO keys.
     */
    private StringBuffer getMajorStdRatio(List<Map<String, Object>> maps) {
        StringBuffer str = new StringBuffer();
        if (null != maps && maps.size() > 0) {
            for (int j = 0; j < maps.size(); j++) {
                Map<String, Object> major = maps.get(j);
                Object name = major.get("MAJORCODE");
                if (null != name) {
                    Object ssdwmc = major.get("MAJORNAME");
                    Object xkml = major.get("CLASSNUM");
                    Object zszt = major.get("STUDENTNUM");
                    Object sfxzy = major.get("RATIO");
                    str.append("<tr ><td>" + name + "</td><td>" + ssdwmc
                            + "</td><td>" + xkml
                            + "</td><td>" + zszt + "</td><td>" + sfxzy
                            + "</td></tr>");
                }
            }
        }
        return str;
    }

    /**
     * Five cells per row for table 8, with DEGREENUM in place of STUDENTNUM.
     */
    private StringBuffer getMajorDegreeRatio(List<Map<String, Object>> maps) {
        StringBuffer str = new StringBuffer();
        if (null != maps && maps.size() > 0) {
            for (int j = 0; j < maps.size(); j++) {
                Map<String, Object> major = maps.get(j);
                Object name = major.get("MAJORCODE");
                if (null != name) {
                    Object ssdwmc = major.get("MAJORNAME");
                    Object zysznf = major.get("CLASSNUM");
                    Object xkml = major.get("DEGREENUM");
                    Object zszt = major.get("RATIO");
                    str.append("<tr ><td>" + name + "</td><td>" + ssdwmc
                            + "</td><td>" + zysznf + "</td><td>" + xkml
                            + "</td><td>" + zszt
                            + "</td></tr>");
                }
            }
        }
        return str;
    }

    /**
     * Eight cells per row: code, name and WORKRATIO, then five empty cells so the row lines up
     * with table 9's eight columns.
     */
    private StringBuffer getDivideStuRatio(List<Map<String, Object>> maps) {
        StringBuffer str = new StringBuffer();
        if (null != maps && maps.size() > 0) {
            for (int j = 0; j < maps.size(); j++) {
                Map<String, Object> major = maps.get(j);
                Object name = major.get("MAJORCODE");
                if (null != name) {
                    Object ssdwmc = major.get("MAJORNAME");
                    Object workratio = major.get("WORKRATIO");
                    str.append("<tr ><td>" + name + "</td><td>" + ssdwmc
                            + "</td><td>" + workratio+"</td><td></td><td></td><td></td><td></td><td></td></tr>"
                            );
                }
            }
        }
        return str;
    }

    /**
     * Five cells per row for table 10, from TESTNUM, QUALIFIEMUN and RATIO.
     */
    private StringBuffer getDividePhysiqueRatio(List<Map<String, Object>> maps) {
        StringBuffer str = new StringBuffer();
        if (null != maps && maps.size() > 0) {
            for (int j = 0; j < maps.size(); j++) {
                Map<String, Object> major = maps.get(j);
                Object name = major.get("MAJORCODE");
                if (null != name) {
                    Object ssdwmc = major.get("MAJORNAME");
                    Object zysznf = major.get("TESTNUM");
                    Object xkml = major.get("QUALIFIEMUN");
                    Object zszt = major.get("RATIO");
                    str.append("<tr ><td>" + name + "</td><td>" + ssdwmc
                            + "</td><td>" + zysznf + "</td><td>" + xkml
                            + "</td><td>" + zszt
                            + "</td></tr>");
                }
            }
        }
        return str;
    }

    /**
     * 计算结果
     */
    private BigDecimal getCalculationResult(Object a, Object b){
        // Passes both operands unchanged to GetParamDataForCoreData. They are raw cached values,
        // so they may be numbers or strings such as 0, -- or —.
        return getParamDataForCoreData.getCalculationResult(a,b);
    }

    /**
     * 保留两位小数，值为0时返回空串
     */
    private String getDoublePraString(Double obj){
        // String.format with %.2f rounds half-up and uses the default locale, so 3.14159 gives
        // 3.14 and 2.5 gives 2.50.
        String rel = "";
        Double initVal = 0.0;
        // Double.equals compares exact values, so only 0.0 itself gives the empty string; 0.001
        // still formats as 0.00.
        if(!obj.equals(initVal)){
            rel = String.format( "%.2f", obj );
        }
        return rel;
    }

    /**
     * 一个值的空判断
     */
    private static String getSingleParam(Object a){
        // Null becomes the string 0; any other value becomes its toString.
        String b = "0";
        if(a != null){
            b = a.toString();
        }
        return b;
    }

    /**
     * 转义SQL字符串字面量中的单引号
     */
    private static String escapeSqlLiteral(String value){
        // Doubles each single quote, so a'b becomes a''b and stays inside the surrounding quotes;
        // null passes through as null.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 判断文件是否位于指定目录之内
     */
    private static boolean isInsideFolder(String baseDir, File file){
        // A null base resolves against the working directory. Both paths are made absolute and
        // normalized, which collapses . and .. segments before the comparison.
        Path base = new File(baseDir == null ? "" : baseDir).toPath().toAbsolutePath().normalize();
        Path target = file.toPath().toAbsolutePath().normalize();
        // Path.startsWith compares whole name elements, so /app2/x.doc is not inside /app. With
        // base /app/ and name ../x, the path /app/../x.doc normalizes to /x.doc and fails. The
        // base folder itself also fails.
        return target.startsWith(base) && !target.equals(base);
    }

    /**
     * 优先读取Redis缓存，缓存缺失时查询并缓存一小时
     */
    private Map<String, Object> getResultByModule(String statisticTime, String module, String schoolName) {
        // This key format must match deleteRedisValByKeys, or cached entries would survive a
        // clear.
        String analysisRedisStr = schoolName + statisticTime + module;
        Map<String, Object> analysisMaps;
        if (null != redisOperations.boundValueOps(analysisRedisStr).get()) {
            String analysisStr = redisOperations.boundValueOps(analysisRedisStr).get();
            // On a hit, fastjson parses the stored string. Its objects and arrays implement Map
            // and List, so they pass the casts in getAnalysisContent and writeWord.
            analysisMaps = (Map<String, Object>) JSON.parse(analysisStr);
        } else {
            // On a miss, the freshly built map is returned as it is, and only a JSON copy goes to
            // Redis.
            List<TeachingCoreReportParam> data = teachingCoreReportParamRepository.getParams(module);
            analysisMaps = getByData(data, statisticTime);
            // JSONObject here is Spring Boot's configuration-processor copy of the org.json API.
            // It serializes the map into the string that later hits parse.
            JSONObject json = new JSONObject(analysisMaps);
            redisOperations.boundValueOps(analysisRedisStr).set(json.toString());
            // The expiry is set in a separate call after the write; an entry lives one hour unless
            // deleteRedisValByKeys removes it first.
            redisOperations.expire(analysisRedisStr, 1L, TimeUnit.HOURS);
        }
        return analysisMaps;
    }

    private Map<String, Object> getByData(List<TeachingCoreReportParam> data, String statisticTime) {
        // Reduces each parameter's query result to one entry under the parameter's key. For
        // example, [{XXMC=A}] becomes A, while [{CODE=1,NAME=x},{CODE=2,NAME=y}] stays a two-row
        // list. When two parameters share a key, the later one overwrites the earlier.
        Map<String, Object> map = new HashMap<>(16);
        if (null != data && data.size() > 0) {
            for (int s = 0; s < data.size(); s++) {
                List<Map<String, Object>> param = null;
                if (null != data.get(s).getVal()) {
                    // Same $DATE$ substitution as getSchoolNameByKey, applied to each parameter's
                    // own SQL.
                    String sqlStr = data.get(s).getVal().replace("$DATE$", "TO_DATE('" + escapeSqlLiteral(statisticTime) + "','yyyy-MM-dd')");
                    param = teachingReportRepository.getParamBySql(sqlStr);
                }
                if (null != param) {
                    // Several rows are kept as a table only when the first row has more than one
                    // column. A multi-row, single-column result cannot be shown as one value and
                    // becomes --.
                    if (param.size() > 0 && param.size() > 1) {
                        if (null != param.get(0) && param.get(0).size() > 1) {
                            map.put(data.get(s).getKey(), param);
                        } else {
                            map.put(data.get(s).getKey(), "--");
                        }
                    } else if (param.size() == 0) {
                        // Zero rows count as 0.
                        map.put(data.get(s).getKey(), "0");
                    } else {
                        // Exactly one row: a null row gives --, several columns keep the one-row
                        // list, and a single column is reduced to its value.
                        if (null != param.get(0)) {
                            if (param.get(0).size() > 1) {
                                map.put(data.get(s).getKey(), param);
                            } else {
                                // The loop runs once for a single-column row and stores that
                                // value, or — when it is null or empty. An empty row map stores
                                // nothing and leaves the key absent.
                                for (Object value : param.get(0).values()) {
                                    if (null != value && !"".equals(value)) {
                                        map.put(data.get(s).getKey(), value);
                                    } else {
                                        map.put(data.get(s).getKey(), "—");
                                    }
                                }
                            }
                        } else {
                            map.put(data.get(s).getKey(), "--");
                        }
                    }
                } else {
                    // A parameter without SQL, or a null result from the repository, counts as 0.
                    map.put(data.get(s).getKey(), "0");

                }
            }
        }
        return map;
    }

    protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
        // Returns an empty map. The index, new and edit page datums all merge this result, so an
        // override's entries reach all three.
        Map<String, Object> datum = new HashMap<>();

        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(TeachingCoreReportParamQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>();
        // The view-model list goes to PaginationDatumExtractor, which copies its rows and paging
        // info into the datum.
        List<TeachingCoreReportParamSearchVm> modelSearchVmList = this.querySearchVm(queryCmd);
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }

    protected List<TeachingCoreReportParamSearchVm> querySearchVm(TeachingCoreReportParamQueryCmd queryCmd) {
        List<TeachingCoreReportParam> modelList = teachingCoreReportParamRepository.advanceQuery(queryCmd);
        // When the repository returns a PageList, its entries are swapped for view models so the
        // paging metadata is kept; a plain list is simply converted.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) (Object) modelList;
            return pageList.replaceDatas(teachingCoreReportParamSearchVmFactory.create(modelList));
        }
        return teachingCoreReportParamSearchVmFactory.create(modelList);
    }

    @Override
    public Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc) {
        // A new form needs the same reference data as an edit form, but no model.
        return this.getFormPageDatum(bizTypeAssoc);
    }

    @Override
    public Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, TeachingCoreReportParamAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // The model is put first, so a base-code entry named model would replace it in the putAll
        // below.
        datum.put("model", teachingCoreReportParamRepository.getByAssoc(modelAssoc));
        datum.putAll(this.getFormPageDatum(bizTypeAssoc));
        return datum;
    }

    protected Map<String, Object> getFormPageDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(this.getBasecodeDatum(bizTypeAssoc));
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(TeachingCoreReportParamAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // The info page uses a view model built from the association by its own factory, not the
        // repository model.
        datum.put("model", teachingCoreReportParamInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    @Override
    public void executeSave(TeachingCoreReportParamSaveCmd saveCmd) {

        // A fresh repository model is filled from the command by the object mapper and then
        // persisted through the model's own saveOrUpdate.
        TeachingCoreReportParam model = teachingCoreReportParamRepository.newModel();

        mapper.map(saveCmd, model);

        model.saveOrUpdate();

    }

    @Override
    public void executeUpdate(TeachingCoreReportParamUpdateCmd updateCmd) {

        // Loads the existing model by id, copies the command onto it, and persists it with the
        // same saveOrUpdate used by executeSave.
        TeachingCoreReportParam model = teachingCoreReportParamRepository.getById(updateCmd.getId());

        mapper.map(updateCmd, model);

        model.saveOrUpdate();

    }

    @Override
    public void executeDelete(TeachingCoreReportParamAssoc[] modelAssocs) {

        // All associations are handed to the repository in a single call.
        teachingCoreReportParamRepository.deleteByAssocs(modelAssocs);

    }

    /**
     * Copies command fields onto domain models in executeSave and executeUpdate.
     */
    @Autowired
    protected ObjectMapper mapper;

    @Override
    public File writeWord(HttpServletRequest request, String contentHtml, String fileName, String statisticTime,InputStream is) {
        // The export is written into the web application's root folder as fileName.doc, and the
        // returned File points there.
        String baseDir = request.getServletContext().getRealPath("/");
        String exportFile = baseDir + fileName + ".doc";
        File file = new File(exportFile);
        // The check runs before any database or Redis work. A name whose .. segments lead outside
        // the root, or that resolves to the root itself, fails at once with
        // IllegalArgumentException.
        if (!isInsideFolder(baseDir, file)) {
            throw new IllegalArgumentException("Invalid file name: " + fileName);
        }
        String schoolName = getSchoolNameByKey(statisticTime);
        try {
            Map<String,Object> paramMap = new HashMap<>(16);
            String [] str = ALLIDS.split(",");
            for(String s1:str){
                // Merges every module's cached or freshly computed map into one, in ALLIDS order;
                // a key repeated across modules keeps the later module's value.
                paramMap.putAll(getResultByModule(statisticTime,s1,schoolName));
            }
            paramMap.put("schoolName",schoolName);
            paramMap.putAll(getParamDataForCoreData.getSMParams(statisticTime));
            // getResultParams receives the map built so far, so it must run after the module
            // results, school name and getSMParams entries are in place.
            paramMap.putAll(getParamDataForCoreData.getResultParams(paramMap));

            Map<String,String> contentMap = new HashMap<>(16);
            Map<String,Object> tableList = new HashMap<>(16);
            // Splits the merged values into text placeholders and table data using the same rules
            // as getByData: multi-column row lists go to tableList, and everything else becomes a
            // string in contentMap.
            for (Map.Entry<String,Object> entry : paramMap.entrySet()) {
                try {
                    // The cast only checks that the value is a List. Strings and numbers throw
                    // ClassCastException and take the catch path, while null falls through to the
                    // 0 case.
                    List<Map<String, Object>> param = (List<Map<String, Object>>) entry.getValue();
                    if (null != param) {
                        // Several single-column rows cannot form a table and become --, as in
                        // getByData.
                        if (param.size() > 0 && param.size() > 1) {
                            if (null != param.get(0) && param.get(0).size() > 1) {
                                tableList.put(entry.getKey(), param);
                            } else {
                                contentMap.put(entry.getKey(), "--");
                            }
                        } else if (param.size() == 0) {
                            contentMap.put(entry.getKey(), "0");
                        } else {
                            if (null != param.get(0)) {
                                if (param.get(0).size() > 1) {
                                    tableList.put(entry.getKey(), param);
                                } else {
                                    for (Object value : param.get(0).values()) {
                                        if (null != value && !"".equals(value)) {
                                            contentMap.put(entry.getKey(), String.valueOf(value));
                                        } else {
                                            contentMap.put(entry.getKey(), "—");
                                        }
                                    }
                                }
                            } else {
                                contentMap.put(entry.getKey(), "--");
                            }
                        }
                    } else {
                        contentMap.put(entry.getKey(), "0");
                    }
                }catch(Exception e){
                    // 非列表的值作为普通文本，整体平均值同时作为表格数据
                    if(entry.getKey().equals("divide_major_stu_ratio_avg")){
                        // ref_22 prints this key as a scalar school row inside table 9, so it is
                        // put into the table map as well as the text map.
                        tableList.put(entry.getKey(), entry.getValue());
                    }
                    // Scalar values are stored in their string form; for example, a BigDecimal
                    // 12.50 becomes 12.50.
                    contentMap.put(entry.getKey(), entry.getValue() == null ? "0" : String.valueOf(entry.getValue()));
                }
            }
            // The template is read from the caller's stream, and this method does not close that
            // stream. The Word builder fills the document from both maps before it is written out.
            XWPFDocument doc = new XWPFDocument(is);
            wordUtilsForCoreData.getBuild(contentMap,tableList,doc);
            // An existing file with the same name in the root folder is replaced.
            OutputStream outputStream = new FileOutputStream(exportFile);
            doc.write(outputStream);
            outputStream.flush();
            outputStream.close();
        }catch(Exception e){
            // Wraps any failure, from data loading through template parsing and writing, and keeps
            // the original cause.
            throw new IllegalStateException("Word export failed: " + fileName, e);
        }
        // Reached only after the document has been written; the File was created before the path
        // check.
        return file;
    }
}
