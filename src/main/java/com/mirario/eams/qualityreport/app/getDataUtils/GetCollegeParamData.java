package com.mirario.eams.qualityreport.app.getDataUtils;

import com.mirario.eams.ForDataUtils.ForDateUtils;
import com.mirario.eams.teachingreport.domain.model.TeachingReportCollegeParam;
import com.mirario.eams.teachingreport.domain.repo.TeachingReportRepository;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 根据学院执行SQL，生成相应参数
 */
@Component
public class GetCollegeParamData {

	@Autowired
	protected TeachingReportRepository teachingReportRepository;

	/**
	 * 不需要格式化的字段名集合
	 */
	private static List<String> fieldNameList = Arrays.asList(
			"MAJORCODE",
			"CREATETIME",
			"YEAR",
			"PROFESSIONAL_CODE",
			"PROFESSIONAL_CODE_INSCHOOL",
			"YEARS_OF_PROFESSIONAL",
			"TYPE_CODE",
			"CONTAIN_PROFESSIONAL_CODE",
			"APPROVE_YEAR",
			"MAJOR_UPDATE_TIME",
			"HOSPITAL_UNIT_NUMBER"
	);

	/**
	 * @Description 根据学院执行SQL，生成相应参数Map集合
	 * @return
	 */
	public Map<String, Object> getByCollegeData(List<TeachingReportCollegeParam> data, String statisticTime, String collegeId) {
		// Each entry's getKey becomes a map key. If two entries share a key, the later one
		// replaces the earlier.
		Map<String, Object> map = new HashMap<String,Object>(16);
		if (null != data && data.size() > 0) {
			for (int s = 0; s < data.size(); s++) {
				List<Map<String, Object>> param = null;
				if (null != data.get(s).getValue()) {
					// 转义单引号，防止拼接SQL时注入
					String safeCollegeId = String.valueOf(collegeId).replace("'", "''");
					String safeStatisticTime = String.valueOf(statisticTime).replace("'", "''");
					// 替换占位符后执行sql获取数据
					String sqlStr = data.get(s).getValue().replace("$DWH$", "'"+safeCollegeId+"'")
							.replace("$DATE$","TO_DATE('"+safeStatisticTime+"','yyyy-MM-dd')")
							.replace("$year$","TO_DATE('"+safeStatisticTime+"','yyyy')");
					// param stays null when the entry has no SQL text, and that case falls through
					// to the "0" branch below.
					param = teachingReportRepository.getParamBySql(sqlStr);
				}
				// 以参数名为key存入map
				if (null != param) {
					// With more than one row, the whole row list is stored only when rows have
					// several columns. A single-column result with several rows is stored as "--".
					if (param.size() > 0 && param.size() > 1) {
						if (null != param.get(0) && param.get(0).size() > 1) {
							map.put(data.get(s).getKey(), param);
						} else {
							map.put(data.get(s).getKey(), "--");
						}
					} else if(param.size() == 0){
						// An empty result set is stored as the text "0", not as a number.
						map.put(data.get(s).getKey(), "0");
					}else {
						if (null != param.get(0)) {
							// A single row with several columns is kept as the list itself for
							// table rendering.
							if (param.get(0).size() > 1) {
								map.put(data.get(s).getKey(), param);
							} else {
								// A single row with a single column is reduced to that column's
								// value.
								for (Object value:param.get(0).values()){
									if(null !=value && value !=""){
										//特殊处理单独返回获取的时间字段值
										if(param.get(0).containsKey("TO_CHAR(KBBKJYNF,'YYYY')")){
											map.put(data.get(s).getKey(), value);
										}else{
											// Numeric values are stored as grouped text, for
											// example 12345 as "12,345". Non-numeric text is
											// stored unchanged.
											map.put(data.get(s).getKey(), numberValuePlusComma(value));
										}
									}else{
										// A null or empty-string value is stored as the dash "—".
										// This differs from the "--" used in the branches above.
										map.put(data.get(s).getKey(), "—");
									}
								}
							}
						} else {
							map.put(data.get(s).getKey(), "--");
						}
					}
				} else {
					// An entry with no SQL text also yields "0".
					map.put(data.get(s).getKey(), "0");
				}
			}
		}
		return map;
	}

	/**
	 * 给指定字段值以千分符处理
	 * @param numList
	 */
	public void numberListPlusComma(List<Map<String, Object>> numList) {
		Object transResult = "";
		NumberFormat numberFormat = NumberFormat.getInstance();
		if (numList != null) {
			for (Map<String,Object> numMap : numList) {
				for (Map.Entry<String, Object> entry : numMap.entrySet()) {
					//不需要格式化的字段不处理
					if(!fieldNameList.contains(entry.getKey())){
						//剩下的为数字值字段，给予千分符处理
						try {
							//值转换
							Double floatValue = Double.valueOf(String.valueOf(entry.getValue()));
							// NumberFormat.getInstance uses the default locale and keeps at most
							// three fraction digits. For example, 1234.5678 becomes "1,234.568"
							// where the comma is the grouping mark.
							transResult = numberFormat.format(floatValue);
						} catch (Exception e) {
							// A null value becomes the text "null" and fails to parse, so it is
							// kept as null.
							transResult = entry.getValue();
						}
						//Map键值对重置数据
						entry.setValue(transResult);
					}
				}
			}
		}
	}

	/**
	 * 给指定数字值数据转换为千分符格式
	 * @param numValue
	 * @return
	 */
	public Object numberValuePlusComma(Object numValue) {
		// A null input returns the empty string rather than null.
		Object transResult = "";
		NumberFormat numberFormat = NumberFormat.getInstance();
		if (numValue != null) {
				//数字值给予千分符处理，非数字原样返回
				try {
					//值转换
					Double floatValue = Double.valueOf(String.valueOf(numValue));
					// Values pass through a double, so integers beyond 2^53 can lose digits. For
					// example, "1000000" becomes "1,000,000".
					transResult = numberFormat.format(floatValue);
				} catch (Exception e) {
					// Non-numeric input such as "--" is returned unchanged.
					transResult = numValue;
				}
		}
		return transResult;
	}

	/**
	 * 根据日期生成年份、学年学期、下一年，以便直接调用
	 * @param statisticTime
	 * @return
	 */
	public Map<String, Object> getSMParams(String statisticTime) {
		Map<String, Object> analysisMaps = new HashMap<String,Object>(16);
		ForDateUtils utils = new ForDateUtils();
		// SimpleDateFormat is created per call because it is not thread-safe. It is lenient by
		// default, so an out-of-range day rolls over instead of failing.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		//转换为中文日期
		String date = utils.dateToCnDate(statisticTime);
		//日期转换
		Date utilDate = null;
		try {
			// If parsing fails, the trace is printed and utilDate stays null.
			utilDate = sdf.parse(statisticTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		//当前日期年份
		int years = 1;
		//学年学期
		String schoolYear = "";
		// When parsing failed, years stays 1, nextYear becomes 2 and schoolYear stays empty. The
		// "date" value is still taken from dateToCnDate.
		if(null != utilDate){
			//当前日期的年份
			years = utils.getCurrentYear(utilDate);
			//当前月份
			int month = utils.getCurrentMonth(utilDate);
			//当前学年学期
			schoolYear = utils.getCurrentYearSemester(years, month);
		}
		//当前日期年份+1
		int nextYear = years+1;
		//装入map
		analysisMaps.put("years", years+"");
		analysisMaps.put("schoolYear", schoolYear);
		analysisMaps.put("nextYear", nextYear+"");
		analysisMaps.put("date", date);
		return analysisMaps;
	}

	/**
	 * 根据数据计算得出百分比数据
	 * @param analysisMap
	 * @return
	 */
	public Map<String, Object> getResultParams(Map<String, Object> analysisMap) {
		Map<String, Object> analysisMaps = new HashMap<String,Object>(16);
		// The helper methods write their results into analysisMap and return that same map. putAll
		// therefore copies every input entry into the result as well; keys set below with the same
		// name replace those entries.
		analysisMaps.putAll(getXsglryjg(analysisMap));
		analysisMaps.putAll(getBysqxfbqk(analysisMap));
		analysisMaps.putAll(getJxzl(analysisMap));

		//校级负责人：各职称、学位、年龄段占比
		Object denominator_xj = analysisMap.get("new_managers_school_count");
		BigDecimal xjzgj = getCalculationResult(analysisMap.get("new_managers_zgj_count"), denominator_xj);
		BigDecimal xjfgj = getCalculationResult(analysisMap.get("new_managers_fgj_count"), denominator_xj);
		BigDecimal xjzj = getCalculationResult(analysisMap.get("new_managers_zj_count"), denominator_xj);
		BigDecimal xjcj = getCalculationResult(analysisMap.get("new_managers_cj_count"), denominator_xj);
		BigDecimal xjwzc = getCalculationResult(analysisMap.get("new_managers_wzc_count"), denominator_xj);
		BigDecimal xjbs = getCalculationResult(analysisMap.get("new_bs_count"), denominator_xj);
		BigDecimal xjss = getCalculationResult(analysisMap.get("new_ss_count"), denominator_xj);
		BigDecimal xjxs = getCalculationResult(analysisMap.get("new_xs_count"), denominator_xj);
		BigDecimal xjwxw = getCalculationResult(analysisMap.get("new_wxw_count"), denominator_xj);
		BigDecimal xj35 = getCalculationResult(analysisMap.get("new_schoolManager_age_below_35_count"), denominator_xj);
		BigDecimal xj36 = getCalculationResult(analysisMap.get("new_schoolManager_between_36to45_count"), denominator_xj);
		BigDecimal xj46 = getCalculationResult(analysisMap.get("new_schoolManager_between_46to55_count"), denominator_xj);
		BigDecimal xj56 = getCalculationResult(analysisMap.get("new_schoolManager_over_56_count"), denominator_xj);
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
		//插图
		analysisMaps.put("${imagejsdwjg10}", analysisMap.get("img10"));
		analysisMaps.put("${imagejsdwjg11}", analysisMap.get("img11"));
		analysisMaps.put("${imagejsdwjg12}", analysisMap.get("img12"));

		//专任教师总数
		Object zrjszs = analysisMap.get("new_profession_teacher_count");
		//硕士以上学位专任教师
		BigDecimal zrjsssxw = getCalculationResult(analysisMap.get("new_master_teacher_count"), zrjszs);
		//博士学位专任教师
		BigDecimal zrjsbsxw = getCalculationResult(analysisMap.get("new_doctor_teacher_count"), zrjszs);
		//双师双能型专任教师
		BigDecimal zrjsssx = getCalculationResult(analysisMap.get("new_double_teacher_count"), zrjszs);
		//具有工程背景专任教师
		BigDecimal zrjsgcbj = getCalculationResult(analysisMap.get("new_engineer_teacher_count"), zrjszs);
		//具有行业背景专任教师
		BigDecimal zrjshybj = getCalculationResult(analysisMap.get("new_industry_teacher_count"), zrjszs);
		//境外教师占外聘教师比例
		BigDecimal wpjsjwjs = getCalculationResult(analysisMap.get("new_abroad_teacher_count"),analysisMap.get("new_foreign_teacher_count"));
		analysisMaps.put("zrjsssxw", zrjsssxw);
		analysisMaps.put("zrjsbsxw", zrjsbsxw);
		analysisMaps.put("zrjsssx", zrjsssx);
		analysisMaps.put("zrjsgcbj", zrjsgcbj);
		analysisMaps.put("zrjshybj", zrjshybj);
		analysisMaps.put("wpjsjwjs", wpjsjwjs);

		//生师比
		BigDecimal srb = getCalculationRatio(analysisMap.get("new_undergraduate_count"), analysisMap.get("professionalTeacher"));
		analysisMaps.put("srb", srb);

		//专任教师队伍结构，分母为专任教师总数
		Object jsdwzrjszs = analysisMap.get("new_profession_teacher_count");
		//教授
		BigDecimal jsdwzrjs = getCalculationResult(analysisMap.get("all_professor_count"), jsdwzrjszs);
		//副教授
		BigDecimal jsdwzrfjs = getCalculationResult(analysisMap.get("all_unprofessional_count"), jsdwzrjszs);
		//讲师
		BigDecimal jsdwzrjsb = getCalculationResult(analysisMap.get("all_lecturer_count"), jsdwzrjszs);
		//助教
		BigDecimal jsdwzrzj = getCalculationResult(analysisMap.get("all_assistant_count"), jsdwzrjszs);
		//其他正高级
		BigDecimal jsdwzrqtzgj = getCalculationResult(analysisMap.get("all_other_managers_count"), jsdwzrjszs);
		//其他副高级
		BigDecimal jsdwzrqtfgj = getCalculationResult(analysisMap.get("all_other_unprofessional_count"), jsdwzrjszs);
		//其他中级
		BigDecimal jsdwzrqtzj = getCalculationResult(analysisMap.get("all_other_middle_count"), jsdwzrjszs);
		//其他初级
		BigDecimal jsdwzrqtcj = getCalculationResult(analysisMap.get("all_other_junior_count"), jsdwzrjszs);
		//无职称
		BigDecimal jsdwzrwpj = getCalculationResult(analysisMap.get("all_no_position_count"), jsdwzrjszs);
		//博士学位
		BigDecimal jsdwzrbs = getCalculationResult(analysisMap.get("all_doctor_count"), jsdwzrjszs);
		//硕士学位
		BigDecimal jsdwzrss = getCalculationResult(analysisMap.get("all_master_count"), jsdwzrjszs);
		//学士学位
		BigDecimal jsdwzrxs = getCalculationResult(analysisMap.get("all_bachelor_count"), jsdwzrjszs);
		//无学位
		BigDecimal jsdwzrwxw = getCalculationResult(analysisMap.get("all_no_degree_count"), jsdwzrjszs);
		//35岁以下
		BigDecimal jsdwzr35 = getCalculationResult(analysisMap.get("all_age_below_35_count"), jsdwzrjszs);
		//36-45岁
		BigDecimal jsdwzr36 = getCalculationResult(analysisMap.get("all_between_36to45_count"), jsdwzrjszs);
		//46-55岁
		BigDecimal jsdwzr46 = getCalculationResult(analysisMap.get("all_between_46to55_count"), jsdwzrjszs);
		//56岁以上
		BigDecimal jsdwzr56 = getCalculationResult(analysisMap.get("all_over_56_count"), jsdwzrjszs);
		//本校
		BigDecimal jsdwzrbx = getCalculationResult(analysisMap.get("all_inner_school_count"), jsdwzrjszs);
		//境内
		BigDecimal jsdwzrjn = getCalculationResult(analysisMap.get("all_internal_count"), jsdwzrjszs);
		//境外
		BigDecimal jsdwzrjw = getCalculationResult(analysisMap.get("all_abroad_count"), jsdwzrjszs);
		analysisMaps.put("jsdwzrjs", jsdwzrjs);
		analysisMaps.put("jsdwzrfjs", jsdwzrfjs);
		analysisMaps.put("jsdwzrjsb", jsdwzrjsb);
		analysisMaps.put("jsdwzrzj", jsdwzrzj);
		analysisMaps.put("jsdwzrqtzgj", jsdwzrqtzgj);
		analysisMaps.put("jsdwzrqtfgj", jsdwzrqtfgj);
		analysisMaps.put("jsdwzrqtzj", jsdwzrqtzj);
		analysisMaps.put("jsdwzrqtcj", jsdwzrqtcj);
		analysisMaps.put("jsdwzrwpj", jsdwzrwpj);
		analysisMaps.put("jsdwzrbs", jsdwzrbs);
		analysisMaps.put("jsdwzrss", jsdwzrss);
		analysisMaps.put("jsdwzrxs", jsdwzrxs);
		analysisMaps.put("jsdwzrwxw", jsdwzrwxw);
		analysisMaps.put("jsdwzr35", jsdwzr35);
		analysisMaps.put("jsdwzr36", jsdwzr36);
		analysisMaps.put("jsdwzr46", jsdwzr46);
		analysisMaps.put("jsdwzr56", jsdwzr56);
		analysisMaps.put("jsdwzrbx", jsdwzrbx);
		analysisMaps.put("jsdwzrjn", jsdwzrjn);
		analysisMaps.put("jsdwzrjw", jsdwzrjw);
		//插图
		analysisMaps.put("${imagejsdwjg1}", analysisMap.get("img0"));
		analysisMaps.put("${imagejsdwjg2}", analysisMap.get("img1"));
		analysisMaps.put("${imagejsdwjg3}", analysisMap.get("img2"));
		analysisMaps.put("${imagejsdwjg4}", analysisMap.get("img3"));

		//外聘教师队伍结构，分母为外聘教师总数
		Object jsdwwpjszs = analysisMap.get("new_foreign_teacher_count");
		//教授
		BigDecimal jsdwwpjs = getCalculationResult(analysisMap.get("all_foreign_professor_count"), jsdwwpjszs);
		//副教授
		BigDecimal jsdwwpfjs = getCalculationResult(analysisMap.get("all_foreign_unprofessional_count"), jsdwwpjszs);
		//讲师
		BigDecimal jsdwwpjsb = getCalculationResult(analysisMap.get("all_foreign_lecturer_count"), jsdwwpjszs);
		//助教
		BigDecimal jsdwwpzj = getCalculationResult(analysisMap.get("all_foreign_assistant_count"), jsdwwpjszs);
		//其他正高级
		BigDecimal jsdwwpqtzgj = getCalculationResult(analysisMap.get("all_foreign_other_managers_count"), jsdwwpjszs);
		//其他副高级
		BigDecimal jsdwwpqtfgj = getCalculationResult(analysisMap.get("all_foreign_other_unprofessional_count"), jsdwwpjszs);
		//其他中级
		BigDecimal jsdwwpqtzj = getCalculationResult(analysisMap.get("all_foreign_other_middle_count"), jsdwwpjszs);
		//其他初级
		BigDecimal jsdwwpqtcj = getCalculationResult(analysisMap.get("all_foreign_other_junior_count"), jsdwwpjszs);
		//无职称
		BigDecimal jsdwwpwpj = getCalculationResult(analysisMap.get("all_foreign_no_position_count"), jsdwwpjszs);
		//博士学位
		BigDecimal jsdwwpbs = getCalculationResult(analysisMap.get("all_foreign_doctor_count"), jsdwwpjszs);
		//硕士学位
		BigDecimal jsdwwpss = getCalculationResult(analysisMap.get("all_foreign_master_count"), jsdwwpjszs);
		//学士学位
		BigDecimal jsdwwpxs = getCalculationResult(analysisMap.get("all_foreign_bachelor_count"), jsdwwpjszs);
		//无学位
		BigDecimal jsdwwpwxw = getCalculationResult(analysisMap.get("all_foreign_no_degree_count"), jsdwwpjszs);
		//35岁以下
		BigDecimal jsdwwp35 = getCalculationResult(analysisMap.get("all_foreign_age_below_35_count"), jsdwwpjszs);
		//36-45岁
		BigDecimal jsdwwp36 = getCalculationResult(analysisMap.get("all_foreign_between_36to45_count"), jsdwwpjszs);
		//46-55岁
		BigDecimal jsdwwp46 = getCalculationResult(analysisMap.get("all_foreign_between_46to55_count"), jsdwwpjszs);
		//56岁以上
		BigDecimal jsdwwp56 = getCalculationResult(analysisMap.get("all_foreign_over_56_count"), jsdwwpjszs);
		//本校
		BigDecimal afisc = getCalculationResult(analysisMap.get("all_foreign_inner_school_count"), jsdwwpjszs);
		//境内
		BigDecimal afic = getCalculationResult(analysisMap.get("all_foreign_internal_count"), jsdwwpjszs);
		//境外
		BigDecimal afac = getCalculationResult(analysisMap.get("all_foreign_abroad_count"), jsdwwpjszs);
		analysisMaps.put("jsdwwpjs", jsdwwpjs);
		analysisMaps.put("jsdwwpfjs", jsdwwpfjs);
		analysisMaps.put("jsdwwpjsb", jsdwwpjsb);
		analysisMaps.put("jsdwwpzj", jsdwwpzj);
		analysisMaps.put("jsdwwpqtzgj", jsdwwpqtzgj);
		analysisMaps.put("jsdwwpqtfgj", jsdwwpqtfgj);
		analysisMaps.put("jsdwwpqtzj", jsdwwpqtzj);
		analysisMaps.put("jsdwwpqtcj", jsdwwpqtcj);
		analysisMaps.put("jsdwwpwpj", jsdwwpwpj);
		analysisMaps.put("jsdwwpbs", jsdwwpbs);
		analysisMaps.put("jsdwwpss", jsdwwpss);
		analysisMaps.put("jsdwwpxs", jsdwwpxs);
		analysisMaps.put("jsdwwpwxw", jsdwwpwxw);
		analysisMaps.put("jsdwwp35", jsdwwp35);
		analysisMaps.put("jsdwwp36", jsdwwp36);
		analysisMaps.put("jsdwwp46", jsdwwp46);
		analysisMaps.put("jsdwwp56", jsdwwp56);
		analysisMaps.put("afisc", afisc);
		analysisMaps.put("afic", afic);
		analysisMaps.put("afac", afac);

		//查询结果为List，取第一行
		Map<String,Object> mapsgdwybksqk = new HashMap<String,Object>(16);
		try{
			// The value must be a list of row maps. If it is anything else, the cast exception is
			// swallowed, the empty map stays in place, and every field below becomes null.
			List<Map<String,Object>> maps = (List<Map<String, Object>>) analysisMap.get("get_teacherDepartment_situation");
			if (null != maps && maps.size() > 0){
				// Only the first row is used; any later rows are ignored.
				mapsgdwybksqk =  maps.get(0);
			}
		}catch(Exception e){
		}
		analysisMaps.put("departname23",mapsgdwybksqk.get("DEPARTNAME"));
		analysisMaps.put("totalzs",mapsgdwybksqk.get("TOTAL"));
		analysisMaps.put("seniorcountzs",mapsgdwybksqk.get("SENIORCOUNT"));
		// If TOTAL is missing, the share is computed against 1, and if SENIORCOUNT is missing it
		// is 0.00.
		analysisMaps.put("seniorcountbl",getCalculationResult(mapsgdwybksqk.get("SENIORCOUNT"), mapsgdwybksqk.get("TOTAL")));
		analysisMaps.put("yongcountzs",mapsgdwybksqk.get("YONGCOUNT"));
		analysisMaps.put("yongcountbl",getCalculationResult(mapsgdwybksqk.get("YONGCOUNT"), mapsgdwybksqk.get("TOTAL")));
		analysisMaps.put("addcountzs",mapsgdwybksqk.get("ADDCOUNT"));
		analysisMaps.put("addcountbl",getCalculationResult(mapsgdwybksqk.get("ADDCOUNT"), mapsgdwybksqk.get("TOTAL")));
		analysisMaps.put("foreigncountzs",mapsgdwybksqk.get("FOREIGNCOUNT"));
		analysisMaps.put("stucountzs",mapsgdwybksqk.get("STUCOUNT"));
		analysisMaps.put("ratio23",mapsgdwybksqk.get("RATIO"));

		//各类课程占比的分母
		Object new_professional_count = analysisMap.get("new_professional_count");
		Object new_f_professional_count = analysisMap.get("new_f_professional_count");
		Object new_course_count = analysisMap.get("new_course_count");
		Object new_course_sort_count = analysisMap.get("new_course_sort_count");
		//(rs)
		BigDecimal ssjsskrsbl = getCalculationResult(analysisMap.get("new_professional_course_count"), new_professional_count);
		//(cm)
		BigDecimal ssjskcmcbl = getCalculationResult(analysisMap.get("new_professional_course_total"), new_course_count);
		//(sm)
		BigDecimal ssjskcmsbl = getCalculationResult(analysisMap.get("new_professional_course_sort_total"), new_course_sort_count);
		analysisMaps.put("ssjsskrsbl", ssjsskrsbl);
		analysisMaps.put("ssjskcmcbl", ssjskcmcbl);
		analysisMaps.put("ssjskcmsbl", ssjskcmsbl);

		//公共必修课程占比(rs)
		BigDecimal ggbxkskrsbl = getCalculationResult(analysisMap.get("new_public_must_course_count"), new_professional_count);
		//公共必修课程占比(cm)
		BigDecimal ggbxkkcmcbl = getCalculationResult(analysisMap.get("new_public_must_course_total"), new_course_count);
		//公共必修课程占比(sm)
		BigDecimal ggbxkkcmsbl = getCalculationResult(analysisMap.get("new_public_must_course_sort_total"), new_course_sort_count);
		analysisMaps.put("ggbxkskrsbl", ggbxkskrsbl);
		analysisMaps.put("ggbxkkcmcbl", ggbxkkcmcbl);
		analysisMaps.put("ggbxkkcmsbl", ggbxkkcmsbl);

		//公共选修课程占比(rs)
		BigDecimal ggxxkkrsbl = getCalculationResult(analysisMap.get("new_public_select_course_count"), new_professional_count);
		//公共选修课程占比(cm)
		BigDecimal ggxxkkcmcbl = getCalculationResult(analysisMap.get("new_public_select_course_total"), new_course_count);
		//公共选修课程占比(sm)
		BigDecimal ggxxkkcmsbl = getCalculationResult(analysisMap.get("new_public_select_course_sort_total"), new_course_sort_count);
		analysisMaps.put("ggxxkkrsbl", ggxxkkrsbl);
		analysisMaps.put("ggxxkkcmcbl", ggxxkkcmcbl);
		analysisMaps.put("ggxxkkcmsbl", ggxxkkcmsbl);

		//专业课占比(rs)
		BigDecimal zykskrsbl = getCalculationResult(analysisMap.get("new_major_course_count"), new_professional_count);
		//专业课占比(cm)
		BigDecimal zykkcmcbl = getCalculationResult(analysisMap.get("new_major_course_total"), new_course_count);
		//专业课占比(sm)
		BigDecimal zykkcmsbl = getCalculationResult(analysisMap.get("new_major_course_sort_total"), new_course_sort_count);
		analysisMaps.put("zykskrsbl", zykskrsbl);
		analysisMaps.put("zykkcmcbl", zykkcmcbl);
		analysisMaps.put("zykkcmsbl", zykkcmsbl);

		//(rs)
		BigDecimal ssfjsskrsbl = getCalculationResult(analysisMap.get("new_f_professional_course_count"), new_f_professional_count);
		//(cm)
		BigDecimal ssfjskcmcbl = getCalculationResult(analysisMap.get("new_f_professional_course_total"), new_course_count);
		//(sm)
		BigDecimal ssfjskcmsbl = getCalculationResult(analysisMap.get("new_f_professional_course_sort_total"), new_course_sort_count);
		analysisMaps.put("ssfjsskrsbl", ssfjsskrsbl);
		analysisMaps.put("ssfjskcmcbl", ssfjskcmcbl);
		analysisMaps.put("ssfjskcmsbl", ssfjskcmsbl);

		//公共必修课程占比(rs)
		BigDecimal fggbxkskrsbl = getCalculationResult(analysisMap.get("new_f_public_must_course_count"), new_f_professional_count);
		//公共必修课程占比(cm)
		BigDecimal fggbxkcmcbl = getCalculationResult(analysisMap.get("new_f_public_must_course_total"), new_course_count);
		//公共必修课程占比(sm)
		BigDecimal fggbxkcmsbl = getCalculationResult(analysisMap.get("new_f_public_must_course_sort_total"), new_course_sort_count);
		analysisMaps.put("fggbxkskrsbl", fggbxkskrsbl);
		analysisMaps.put("fggbxkcmcbl", fggbxkcmcbl);
		analysisMaps.put("fggbxkcmsbl", fggbxkcmsbl);

		//公共选修课程占比(rs)
		BigDecimal fggxxkskrsbl = getCalculationResult(analysisMap.get("new_f_public_select_course_count"), new_f_professional_count);
		//公共选修课程占比(cm)
		BigDecimal fggxxkcmcbl = getCalculationResult(analysisMap.get("new_f_public_select_course_total"), new_course_count);
		//公共选修课程占比(sm)
		BigDecimal fggxxkcmsbl = getCalculationResult(analysisMap.get("new_f_public_select_course_sort_total"), new_course_sort_count);
		analysisMaps.put("fggxxkskrsbl", fggxxkskrsbl);
		analysisMaps.put("fggxxkcmcbl", fggxxkcmcbl);
		analysisMaps.put("fggxxkcmsbl", fggxxkcmsbl);

		//专业课占比(rs)
		BigDecimal fzykskrsbl = getCalculationResult(analysisMap.get("new_f_major_course_count"), new_f_professional_count);
		//专业课占比(cm)
		BigDecimal fzykcmcbl = getCalculationResult(analysisMap.get("new_f_major_course_total"), new_course_count);
		//专业课占比(sm)
		BigDecimal fzykcmsbl = getCalculationResult(analysisMap.get("new_f_major_course_sort_total"), new_course_sort_count);
		analysisMaps.put("fzykskrsbl", fzykskrsbl);
		analysisMaps.put("fzykcmcbl", fzykcmcbl);
		analysisMaps.put("fzykcmsbl", fzykcmsbl);

		// The master groups use their own (rs) denominators, but they share new_course_count and
		// new_course_sort_count with the groups above.
		Object new_master_total = analysisMap.get("new_master_total");
		Object new_c_master_total = analysisMap.get("new_c_master_total");
		Object new_p_master_total = analysisMap.get("new_p_master_total");
		//(rs)
		BigDecimal ysskrsbl = getCalculationResult(analysisMap.get("new_master_course_count"), new_master_total);
		//(cm)
		BigDecimal yskcmcbl = getCalculationResult(analysisMap.get("new_master_course_total"), new_course_count);
		//(sm)
		BigDecimal yskcmsbl = getCalculationResult(analysisMap.get("new_master_course_sort_total"), new_course_sort_count);
		analysisMaps.put("ysskrsbl", ysskrsbl);
		analysisMaps.put("yskcmcbl", yskcmcbl);
		analysisMaps.put("yskcmsbl", yskcmsbl);

		//(rs)
		BigDecimal ggjskrsbl = getCalculationResult(analysisMap.get("new_c_master_course_count"), new_c_master_total);
		//(cm)
		BigDecimal ggjkcmcbl = getCalculationResult(analysisMap.get("new_c_master_course_total"), new_course_count);
		//(sm)
		BigDecimal ggjkcmsbl = getCalculationResult(analysisMap.get("new_c_master_course_sort_total"), new_course_sort_count);
		analysisMaps.put("ggjskrsbl", ggjskrsbl);
		analysisMaps.put("ggjkcmcbl", ggjkcmcbl);
		analysisMaps.put("ggjkcmsbl", ggjkcmsbl);

		//(rs)
		BigDecimal sbjskrsbl = getCalculationResult(analysisMap.get("new_p_master_course_count"), new_p_master_total);
		//(cm)
		BigDecimal sbjkcmcbl = getCalculationResult(analysisMap.get("new_p_master_course_total"), new_course_count);
		//(sm)
		BigDecimal sbjkcmsbl = getCalculationResult(analysisMap.get("new_p_master_course_sort_total"), new_course_sort_count);
		analysisMaps.put("sbjskrsbl", sbjskrsbl);
		analysisMaps.put("sbjkcmcbl", sbjkcmcbl);
		analysisMaps.put("sbjkcmsbl", sbjkcmsbl);

		//职称结构：专任教师与核心课程教师
		Object zyk_teacher_count = analysisMap.get("new_profession_teacher_count_281");
		Object core_teacher_count = analysisMap.get("all_core_teacher_count_281");
		BigDecimal all_professor_count_281_bl = getCalculationResult(analysisMap.get("all_professor_count_281"), zyk_teacher_count);
		BigDecimal all_professor_lower_count_281_bl = getCalculationResult(analysisMap.get("all_professor_lower_count_281"), zyk_teacher_count);
		BigDecimal all_unprofessional_count_281_bl = getCalculationResult(analysisMap.get("all_unprofessional_count_281"), zyk_teacher_count);
		BigDecimal all_lecturer_count_281_bl = getCalculationResult(analysisMap.get("all_lecturer_count_281"), zyk_teacher_count);
		BigDecimal all_assistant_count_281_bl = getCalculationResult(analysisMap.get("all_assistant_count_281"), zyk_teacher_count);
		//其他正高级
		BigDecimal all_other_managers_count_281_bl = getCalculationResult(analysisMap.get("all_other_managers_count_281"), zyk_teacher_count);
		//其他副高级
		BigDecimal all_other_unprofessional_count_281_bl = getCalculationResult(analysisMap.get("all_other_unprofessional_count_281"), zyk_teacher_count);
		//其他中级
		BigDecimal all_other_middle_count_281_bl = getCalculationResult(analysisMap.get("all_other_middle_count_281"), zyk_teacher_count);
		//其他初级
		BigDecimal all_other_junior_count_281_bl = getCalculationResult(analysisMap.get("all_other_junior_count_281"), zyk_teacher_count);
		//无职称
		BigDecimal all_no_position_count_281_bl = getCalculationResult(analysisMap.get("all_no_position_count_281"), zyk_teacher_count);
		BigDecimal all_core_profession_count_281_bl = getCalculationResult(analysisMap.get("all_core_profession_count_281"), core_teacher_count);
		BigDecimal all_core_profession_lower_count_281_bl = getCalculationResult(analysisMap.get("all_core_profession_lower_count_281"), core_teacher_count);
		BigDecimal all_core_unprofessional_count_281_bl = getCalculationResult(analysisMap.get("all_core_unprofessional_count_281"), core_teacher_count);
		BigDecimal all_core_lecturer_count_281_bl = getCalculationResult(analysisMap.get("all_core_lecturer_count_281"), core_teacher_count);
		BigDecimal all_core_assistant_count_281_bl = getCalculationResult(analysisMap.get("all_core_assistant_count_281"), core_teacher_count);
		//其他正高级
		BigDecimal all_core_other_managers_count_281_bl = getCalculationResult(analysisMap.get("all_core_other_managers_count_281"), core_teacher_count);
		//其他副高级
		BigDecimal all_core_other_unprofessional_count_281_bl = getCalculationResult(analysisMap.get("all_core_other_unprofessional_count_281"), core_teacher_count);
		//其他中级
		BigDecimal all_core_other_middle_count_281_bl = getCalculationResult(analysisMap.get("all_core_other_middle_count_281"), core_teacher_count);
		//其他初级
		BigDecimal all_core_other_junior_count_281_bl = getCalculationResult(analysisMap.get("all_core_other_junior_count_281"), core_teacher_count);
		//无职称
		BigDecimal all_core_no_position_count_281_bl = getCalculationResult(analysisMap.get("all_core_no_position_count_281"), core_teacher_count);
		// The output keys are shortened names that the template must match exactly, including
		// "aplc_ount_281_bl".
		analysisMaps.put("apc_281_bl", all_professor_count_281_bl);
		analysisMaps.put("aplc_ount_281_bl", all_professor_lower_count_281_bl);
		analysisMaps.put("auc_281_bl", all_unprofessional_count_281_bl);
		analysisMaps.put("alc_281_bl", all_lecturer_count_281_bl);
		analysisMaps.put("aac_281_bl", all_assistant_count_281_bl);
		analysisMaps.put("aomc_281_bl", all_other_managers_count_281_bl);
		analysisMaps.put("aouc_281_bl", all_other_unprofessional_count_281_bl);
		analysisMaps.put("aomic_281_bl", all_other_middle_count_281_bl);
		analysisMaps.put("aojc_281_bl", all_other_junior_count_281_bl);
		analysisMaps.put("anpc_281_bl", all_no_position_count_281_bl);
		analysisMaps.put("acpc_281_bl", all_core_profession_count_281_bl);
		analysisMaps.put("acplc_281_bl", all_core_profession_lower_count_281_bl);
		analysisMaps.put("acuc_281_bl", all_core_unprofessional_count_281_bl);
		analysisMaps.put("aclc_281_bl", all_core_lecturer_count_281_bl);
		analysisMaps.put("acac_281_bl", all_core_assistant_count_281_bl);
		analysisMaps.put("acomc_281_bl", all_core_other_managers_count_281_bl);
		analysisMaps.put("acouc_281_bl", all_core_other_unprofessional_count_281_bl);
		analysisMaps.put("acomic_281_bl", all_core_other_middle_count_281_bl);
		analysisMaps.put("acojc_281_bl", all_core_other_junior_count_281_bl);
		analysisMaps.put("acnpc_281_bl", all_core_no_position_count_281_bl);

		//学位结构
		Object new_profession_teacher_count_282_zgxw = analysisMap.get("new_profession_teacher_count_282");
		Object all_core_teacher_count_282_zgxw = analysisMap.get("all_core_teacher_count_282");
		//博士
		BigDecimal all_doctor_count_282_bl = getCalculationResult(analysisMap.get("all_doctor_count_282"),new_profession_teacher_count_282_zgxw);
		//硕士
		BigDecimal all_master_count_282_bl = getCalculationResult(analysisMap.get("all_master_count_282"), new_profession_teacher_count_282_zgxw);
		//学士
		BigDecimal all_bachelor_count_282_bl = getCalculationResult(analysisMap.get("all_bachelor_count_282"), new_profession_teacher_count_282_zgxw);
		//无学位
		BigDecimal all_no_degree_count_282_bl = getCalculationResult(analysisMap.get("all_no_degree_count_282"), new_profession_teacher_count_282_zgxw);
		//博士
		BigDecimal all_core_doctor_count_282_bl = getCalculationResult(analysisMap.get("all_core_doctor_count_282"), all_core_teacher_count_282_zgxw);
		//硕士
		BigDecimal all_core_master_count_282_bl = getCalculationResult(analysisMap.get("all_core_master_count_282"), all_core_teacher_count_282_zgxw);
		//学士
		BigDecimal all_core_bachelor_count_282_bl = getCalculationResult(analysisMap.get("all_core_bachelor_count_282"), all_core_teacher_count_282_zgxw);
		//无学位
		BigDecimal all_core_noDegree_count_282_bl = getCalculationResult(analysisMap.get("all_core_noDegree_count_282"), all_core_teacher_count_282_zgxw);

		analysisMaps.put("adocc_282_bl", all_doctor_count_282_bl);
		analysisMaps.put("amasc_282_bl", all_master_count_282_bl);
		analysisMaps.put("abacc_282_bl", all_bachelor_count_282_bl);
		analysisMaps.put("andegc_282_bl", all_no_degree_count_282_bl);
		analysisMaps.put("acdocc_282_bl", all_core_doctor_count_282_bl);
		analysisMaps.put("acmasc_282_bl", all_core_master_count_282_bl);
		analysisMaps.put("acbocc_282_bl", all_core_bachelor_count_282_bl);
		analysisMaps.put("acnoDc_282_bl", all_core_noDegree_count_282_bl);

		//年龄结构
		Object new_profession_teacher_count_283_age = analysisMap.get("new_profession_teacher_count_283");
		Object all_core_profession_count_283_age = analysisMap.get("all_core_profession_count_283");

		BigDecimal all_age_below_35_count_283_bl = getCalculationResult(analysisMap.get("all_age_below_35_count_283"), new_profession_teacher_count_283_age);

		BigDecimal all_between_36to45_count_283_bl = getCalculationResult(analysisMap.get("all_between_36to45_count_283"), new_profession_teacher_count_283_age);

		BigDecimal all_between_46to55_count_283_bl = getCalculationResult(analysisMap.get("all_between_46to55_count_283"), new_profession_teacher_count_283_age);

		BigDecimal all_over_56_count_283_bl = getCalculationResult(analysisMap.get("all_over_56_count_283"), new_profession_teacher_count_283_age);

		BigDecimal all_core_age_below_35_count_283_bl = getCalculationResult(analysisMap.get("all_core_age_below_35_count_283"),all_core_profession_count_283_age);

		BigDecimal all_core_between_36to45_count_283_bl = getCalculationResult(analysisMap.get("all_core_between_36to45_count_283"),all_core_profession_count_283_age);

		BigDecimal all_core_between_46to55_count_283_bl = getCalculationResult(analysisMap.get("all_core_between_46to55_count_283"),all_core_profession_count_283_age);

		BigDecimal all_core_over_56_count_283_bl = getCalculationResult(analysisMap.get("all_core_over_56_count_283"),all_core_profession_count_283_age);

		analysisMaps.put("aab_35_c_283_bl", all_age_below_35_count_283_bl);
		analysisMaps.put("ab_36to45_c_283_bl", all_between_36to45_count_283_bl);
		analysisMaps.put("ab_46to55_c_283_bl", all_between_46to55_count_283_bl);
		analysisMaps.put("ao_56_c_283_bl", all_over_56_count_283_bl);
		analysisMaps.put("acab_35_c_283_bl", all_core_age_below_35_count_283_bl);
		analysisMaps.put("acb_36to45_c_283_bl", all_core_between_36to45_count_283_bl);
		analysisMaps.put("acb_46to55_c_283_bl", all_core_between_46to55_count_283_bl);
		analysisMaps.put("aco_56_c_283_bl", all_core_over_56_count_283_bl);

		//教龄结构
		Object all_new_teacher_count_284_time = analysisMap.get("all_new_teacher_count_284");
		Object all_core_teacher_count_284_time = analysisMap.get("all_core_teacher_count_284");
		//5年以下
		BigDecimal all_5_year_below_count_284_bl = getCalculationResult(analysisMap.get("all_5_year_below_count_284"), all_new_teacher_count_284_time);
		//5年至10年
		BigDecimal all_5to10_year_count_284_bl = getCalculationResult(analysisMap.get("all_5to10_year_count_284"), all_new_teacher_count_284_time);
		//10年至20年
		BigDecimal all_10to20_year_count_284_bl = getCalculationResult(analysisMap.get("all_10to20_year_count_284"), all_new_teacher_count_284_time);
		//20年以上
		BigDecimal all_20_top_year_count_284_bl = getCalculationResult(analysisMap.get("all_20_top_year_count_284"), all_new_teacher_count_284_time);
		//5年以下
		BigDecimal all_core_5_year_below_count_284_bl = getCalculationResult(analysisMap.get("all_core_5_year_below_count_284"), all_core_teacher_count_284_time);
		//5年至10年
		BigDecimal all_core_5to10_year_count_284_bl = getCalculationResult(analysisMap.get("all_core_5to10_year_count_284"), all_core_teacher_count_284_time);
		//10年至20年
		BigDecimal all_core_10to20_year_count_284_bl = getCalculationResult(analysisMap.get("all_core_10to20_year_count_284"), all_core_teacher_count_284_time);
		//20年以上
		BigDecimal all_core_20_top_year_count_284_bl = getCalculationResult(analysisMap.get("all_core_20_top_year_count_284"), all_core_teacher_count_284_time);

		// These output keys start with a digit, so the template must refer to them literally.
		analysisMaps.put("5_ybc_284_bl",all_5_year_below_count_284_bl);
		analysisMaps.put("5to10_yc_284_bl",all_5to10_year_count_284_bl);
		analysisMaps.put("10to20_yc_284_bl",all_10to20_year_count_284_bl);
		analysisMaps.put("20_tyc_284_bl",all_20_top_year_count_284_bl);
		analysisMaps.put("core_5_ybc_284_bl",all_core_5_year_below_count_284_bl);
		analysisMaps.put("core_5to10_yc_284_bl",all_core_5to10_year_count_284_bl);
		analysisMaps.put("core_10to20_yc_284_bl",all_core_10to20_year_count_284_bl);
		analysisMaps.put("core_20_tyc_284_bl",all_core_20_top_year_count_284_bl);

		//来源结构
		Object all_new_teacher_count_285_ly = analysisMap.get("all_new_teacher_count_285");
		Object all_core_teacher_count_285_ly = analysisMap.get("all_core_teacher_count_285");
		//校内
		BigDecimal all_xn_count_285_bl = getCalculationResult(analysisMap.get("all_xn_count_285"), all_new_teacher_count_285_ly);
		//境内
		BigDecimal all_jn_count_285_bl = getCalculationResult(analysisMap.get("all_jn_count_285"), all_new_teacher_count_285_ly);
		//境外
		BigDecimal all_jw_count_285_bl = getCalculationResult(analysisMap.get("all_jw_count_285"), all_new_teacher_count_285_ly);
		//校内
		BigDecimal all_core_xn_count_285_bl = getCalculationResult(analysisMap.get("all_core_xn_count_285"), all_core_teacher_count_285_ly);
		//境内
		BigDecimal all_core_jn_count_285_bl = getCalculationResult(analysisMap.get("all_core_jn_count_285"), all_core_teacher_count_285_ly);
		//境外
		BigDecimal all_core_jw_count_285_bl = getCalculationResult(analysisMap.get("all_core_jw_count_285"), all_core_teacher_count_285_ly);
		analysisMaps.put("xn_count_285_bl",all_xn_count_285_bl);
		analysisMaps.put("jn_count_285_bl",all_jn_count_285_bl);
		analysisMaps.put("jw_count_285_bl",all_jw_count_285_bl);
		analysisMaps.put("c_xn_count_285_bl",all_core_xn_count_285_bl);
		analysisMaps.put("c_jn_count_285_bl",all_core_jn_count_285_bl);
		analysisMaps.put("c_jw_count_285_bl",all_core_jw_count_285_bl);

		//外聘教师结构
		Object new_foreign_teacher_count_286 = analysisMap.get("new_foreign_teacher_count_286");
		//职称
		//教授
		BigDecimal all_foreign_professor_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_professor_count_286"), new_foreign_teacher_count_286);
		//副教授
		BigDecimal all_foreign_unprofessional_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_unprofessional_count_286"), new_foreign_teacher_count_286);
		//讲师
		BigDecimal all_foreign_lecturer_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_lecturer_count_286"), new_foreign_teacher_count_286);
		//助教
		BigDecimal all_foreign_assistant_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_assistant_count_286"), new_foreign_teacher_count_286);
		//其他正高级
		BigDecimal all_foreign_other_managers_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_other_managers_count_286"), new_foreign_teacher_count_286);
		//其他副高级
		BigDecimal all_foreign_other_unprofessional_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_other_unprofessional_count_286"), new_foreign_teacher_count_286);
		//其他中级
		BigDecimal all_foreign_other_middle_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_other_middle_count_286"), new_foreign_teacher_count_286);
		//其他初级
		BigDecimal all_foreign_other_junior_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_other_junior_count_286"), new_foreign_teacher_count_286);
		//无职称
		BigDecimal all_foreign_no_position_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_no_position_count_286"), new_foreign_teacher_count_286);
		//学位
		//博士
		BigDecimal all_foreign_doctor_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_doctor_count_286"), new_foreign_teacher_count_286);
		//硕士
		BigDecimal all_foreign_master_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_master_count_286"), new_foreign_teacher_count_286);
		//学士
		BigDecimal all_foreign_bachelor_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_bachelor_count_286"), new_foreign_teacher_count_286);
		//无
		BigDecimal all_foreign_no_degree_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_no_degree_count_286"), new_foreign_teacher_count_286);
		//年龄
		//35岁以下
		BigDecimal all_foreign_age_below_35_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_age_below_35_count_286"), new_foreign_teacher_count_286);
		//36到45
		BigDecimal all_foreign_between_36to45_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_between_36to45_count_286"), new_foreign_teacher_count_286);
		//46到55
		BigDecimal all_foreign_between_46to55_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_between_46to55_count_286"), new_foreign_teacher_count_286);
		//56岁以上
		BigDecimal all_foreign_over_56_count_286_bl = getCalculationResult(analysisMap.get("all_foreign_over_56_count_286"), new_foreign_teacher_count_286);
		//工作类别
		//行政单位
		BigDecimal all_gzlb_xzdw_count_286_bl = getCalculationResult(analysisMap.get("all_gzlb_xzdw_count_286"), new_foreign_teacher_count_286);
		//科研单位
		BigDecimal all_gzlb_kydw_count_286_bl = getCalculationResult(analysisMap.get("all_gzlb_kydw_count_286"), new_foreign_teacher_count_286);
		//高等学校
		BigDecimal all_gzlb_gdxx_count_286_bl = getCalculationResult(analysisMap.get("all_gzlb_gdxx_count_286"), new_foreign_teacher_count_286);
		//基础教育学校
		BigDecimal all_gzlb_jcjyxx_count_286_bl = getCalculationResult(analysisMap.get("all_gzlb_jcjyxx_count_286"), new_foreign_teacher_count_286);
		//其他事业单位
		BigDecimal all_gzlb_qtsydw_count_286_bl = getCalculationResult(analysisMap.get("all_gzlb_qtsydw_count_286"), new_foreign_teacher_count_286);
		//企业公司
		BigDecimal all_gzlb_qygs_count_286_bl = getCalculationResult(analysisMap.get("all_gzlb_qygs_count_286"), new_foreign_teacher_count_286);
		BigDecimal all_gzlb_bd_count_286_bl = getCalculationResult(analysisMap.get("all_gzlb_bd_count_286"), new_foreign_teacher_count_286);
		BigDecimal all_gzlb_bshbsh_count_286_bl = getCalculationResult(analysisMap.get("all_gzlb_bshbsh_count_286"), new_foreign_teacher_count_286);
		//其他单位
		BigDecimal all_gzlb_qtdw_count_286_bl = getCalculationResult(analysisMap.get("all_gzlb_qtdw_count_286"), new_foreign_teacher_count_286);
		analysisMaps.put("fpc_286_bl",all_foreign_professor_count_286_bl);
		analysisMaps.put("fuc_286_bl",all_foreign_unprofessional_count_286_bl);
		analysisMaps.put("flc_286_bl",all_foreign_lecturer_count_286_bl);
		analysisMaps.put("fac_286_bl",all_foreign_assistant_count_286_bl);
		analysisMaps.put("fomc_286_bl",all_foreign_other_managers_count_286_bl);
		analysisMaps.put("fouc_286_bl",all_foreign_other_unprofessional_count_286_bl);
		analysisMaps.put("fomic_286_bl",all_foreign_other_middle_count_286_bl);
		analysisMaps.put("fojc_286_bl",all_foreign_other_junior_count_286_bl);
		analysisMaps.put("fnpc_286_bl",all_foreign_no_position_count_286_bl);
		analysisMaps.put("fdc_286_bl",all_foreign_doctor_count_286_bl);
		analysisMaps.put("fmc_286_bl",all_foreign_master_count_286_bl);
		analysisMaps.put("fbc_286_bl",all_foreign_bachelor_count_286_bl);
		analysisMaps.put("fndc_286_bl",all_foreign_no_degree_count_286_bl);
		analysisMaps.put("fab_35_286_bl",all_foreign_age_below_35_count_286_bl);
		analysisMaps.put("fb_36to45_286_bl",all_foreign_between_36to45_count_286_bl);
		analysisMaps.put("fb_46to55_286_bl",all_foreign_between_46to55_count_286_bl);
		analysisMaps.put("fo_56_286_bl",all_foreign_over_56_count_286_bl);
		analysisMaps.put("gzlb_xzdw_count_286_bl",all_gzlb_xzdw_count_286_bl);
		analysisMaps.put("gzlb_kydw_count_286_bl",all_gzlb_kydw_count_286_bl);
		analysisMaps.put("gzlb_gdxx_count_286_bl",all_gzlb_gdxx_count_286_bl);
		analysisMaps.put("gzlb_jcjyxx_count_286_bl",all_gzlb_jcjyxx_count_286_bl);
		analysisMaps.put("gzlb_qtsydw_count_286_bl",all_gzlb_qtsydw_count_286_bl);
		analysisMaps.put("gzlb_qygs_count_286_bl",all_gzlb_qygs_count_286_bl);
		analysisMaps.put("gzlb_bd_count_286_bl",all_gzlb_bd_count_286_bl);
		analysisMaps.put("gzlb_bshbsh_count_286_bl",all_gzlb_bshbsh_count_286_bl);
		analysisMaps.put("gzlb_qtdw_count_286_bl",all_gzlb_qtdw_count_286_bl);

		Object new_profession_teacher_count_291 = analysisMap.get("new_profession_teacher_count_291");
		//教授
		BigDecimal all_professor_count_291_bl = getCalculationResult(analysisMap.get("all_professor_count_291"), new_profession_teacher_count_291);
		//副教授
		BigDecimal all_associate_professor_count_291_bl = getCalculationResult(analysisMap.get("all_associate_professor_count_291"), new_profession_teacher_count_291);
		//讲师
		BigDecimal all_lecturer_count_291_bl = getCalculationResult(analysisMap.get("all_lecturer_count_291"), new_profession_teacher_count_291);
		//助教
		BigDecimal all_assistant_count_291_bl = getCalculationResult(analysisMap.get("all_assistant_count_291"), new_profession_teacher_count_291);
		//其他正高级
		BigDecimal all_other_managers_count_291_bl = getCalculationResult(analysisMap.get("all_other_managers_count_291"), new_profession_teacher_count_291);
		//其他副高级
		BigDecimal all_other_unprofessional_count_291_bl = getCalculationResult(analysisMap.get("all_other_unprofessional_count_291"), new_profession_teacher_count_291);
		//其他中级
		BigDecimal all_other_middle_count_291_bl = getCalculationResult(analysisMap.get("all_other_middle_count_291"), new_profession_teacher_count_291);
		//其他初级
		BigDecimal all_other_junior_count_291_bl = getCalculationResult(analysisMap.get("all_other_junior_count_291"), new_profession_teacher_count_291);
		//无职称
		BigDecimal all_no_position_count_291_bl = getCalculationResult(analysisMap.get("all_no_position_count_291"), new_profession_teacher_count_291);
		analysisMaps.put("all_professor_count_291_bl",all_professor_count_291_bl);
		analysisMaps.put("all_associate_professor_count_291_bl",all_associate_professor_count_291_bl);
		analysisMaps.put("all_lecturer_count_291_bl",all_lecturer_count_291_bl);
		analysisMaps.put("all_assistant_count_291_bl",all_assistant_count_291_bl);
		analysisMaps.put("all_other_managers_count_291_bl",all_other_managers_count_291_bl);
		analysisMaps.put("all_other_unprofessional_count_291_bl",all_other_unprofessional_count_291_bl);
		analysisMaps.put("all_other_middle_count_291_bl",all_other_middle_count_291_bl);
		analysisMaps.put("all_other_junior_count_291_bl",all_other_junior_count_291_bl);
		analysisMaps.put("all_no_position_count_291_bl",all_no_position_count_291_bl);

		Object new_profession_teacher_count_292 = analysisMap.get("new_profession_teacher_count_292");
		//博士
		BigDecimal all_doctor_count_292_bl = getCalculationResult(analysisMap.get("all_doctor_count_292"), new_profession_teacher_count_292);
		//硕士
		BigDecimal all_master_count_292_bl = getCalculationResult(analysisMap.get("all_master_count_292"), new_profession_teacher_count_292);
		//学士
		BigDecimal all_bachelor_count_292_bl = getCalculationResult(analysisMap.get("all_bachelor_count_292"), new_profession_teacher_count_292);
		//无
		BigDecimal all_no_degree_count_292_bl = getCalculationResult(analysisMap.get("all_no_degree_count_292"), new_profession_teacher_count_292);
		analysisMaps.put("all_doctor_count_292_bl",all_doctor_count_292_bl);
		analysisMaps.put("all_master_count_292_bl",all_master_count_292_bl);
		analysisMaps.put("all_bachelor_count_292_bl",all_bachelor_count_292_bl);
		analysisMaps.put("all_no_degree_count_292_bl",all_no_degree_count_292_bl);

		Object new_profession_teacher_count_293 = analysisMap.get("new_profession_teacher_count_293");
		//年龄
		//35岁以下
		BigDecimal all_age_below_35_count_293_bl = getCalculationResult(analysisMap.get("all_age_below_35_count_293"), new_profession_teacher_count_293);
		//36岁至45岁
		BigDecimal all_between_36to45_count_293_bl = getCalculationResult(analysisMap.get("all_between_36to45_count_293"), new_profession_teacher_count_293);
		//46岁至55岁
		BigDecimal all_between_46to55_count_293_bl = getCalculationResult(analysisMap.get("all_between_46to55_count_293"), new_profession_teacher_count_293);
		//56岁以上
		BigDecimal all_over_56_count_293_bl = getCalculationResult(analysisMap.get("all_over_56_count_293"), new_profession_teacher_count_293);
		analysisMaps.put("all_age_below_35_count_293_bl",all_age_below_35_count_293_bl);
		analysisMaps.put("all_between_36to45_count_293_bl",all_between_36to45_count_293_bl);
		analysisMaps.put("all_between_46to55_count_293_bl",all_between_46to55_count_293_bl);
		analysisMaps.put("all_over_56_count_293_bl",all_over_56_count_293_bl);

		Object all_teacher_count_294 = analysisMap.get("all_teacher_count_294");
		//有教研室
		BigDecimal all_department_count_294_bl = getCalculationResult(analysisMap.get("all_department_count_294"), all_teacher_count_294);
		//无教研室
		BigDecimal all_no_department_count_294_bl = getCalculationResult(analysisMap.get("all_no_department_count_294"), all_teacher_count_294);
		//非本校
		BigDecimal all_other_school_department_count_294_bl = getCalculationResult(analysisMap.get("all_other_school_department_count_294"), all_teacher_count_294);
		//外聘教师
		BigDecimal all_foreign_count_294_bl = getCalculationResult(analysisMap.get("all_foreign_count_294"), all_teacher_count_294);
		analysisMaps.put("all_department_count_294_bl",all_department_count_294_bl);
		analysisMaps.put("all_no_department_count_294_bl",all_no_department_count_294_bl);
		analysisMaps.put("all_other_school_department_count_294_bl",all_other_school_department_count_294_bl);
		analysisMaps.put("all_foreign_count_294_bl",all_foreign_count_294_bl);

		//科研与教研论文数量合计
		int all_count_total = parseCount(analysisMap.get("all_ky_count")) +
				parseCount(analysisMap.get("all_jy_count"));
		//SCI
		int all_ky_SCI_count = parseCount(analysisMap.get("all_ky_SCI_count")) +
				parseCount(analysisMap.get("all_jy_SCI_count"));
		//SSCI
		int all_ky_SSCI_count = parseCount(analysisMap.get("all_ky_SSCI_count")) +
				parseCount(analysisMap.get("all_jy_SSCI_count"));
		//EI
		int all_ky_EI_count = parseCount(analysisMap.get("all_ky_EI_count")) +
				parseCount(analysisMap.get("all_jy_EI_count"));
		//CPCI
		int all_ky_CPCI_count = parseCount(analysisMap.get("all_ky_CPCI_count")) +
				parseCount(analysisMap.get("all_jy_CPCI_count"));
		//A&HCI
		int all_ky_AHCI_count = parseCount(analysisMap.get("all_ky_A&HCI_count")) +
				parseCount(analysisMap.get("all_jy_A&HCI_count"));
		//CSCD
		int all_ky_CSCD_count = parseCount(analysisMap.get("all_ky_CSCD_count")) +
				parseCount(analysisMap.get("all_jy_CSCD_count"));
		//CSSCI
		int all_ky_CSSCI_count = parseCount(analysisMap.get("all_ky_CSSCI_count")) +
				parseCount(analysisMap.get("all_jy_CSSCI_count"));
		//北大核心
		int all_ky_BD_count = parseCount(analysisMap.get("all_ky_BD_count")) +
				parseCount(analysisMap.get("all_jy_BD_count"));

		// Paper counts are stored as int sums, not percentages.
		analysisMaps.put("all_count_total",all_count_total);
		analysisMaps.put("all_ky_SCI_count",all_ky_SCI_count);
		analysisMaps.put("all_ky_SSCI_count",all_ky_SSCI_count);
		analysisMaps.put("all_ky_EI_count",all_ky_EI_count);
		analysisMaps.put("all_ky_CPCI_count",all_ky_CPCI_count);
		analysisMaps.put("all_ky_AHCI_count",all_ky_AHCI_count);
		analysisMaps.put("all_ky_CSCD_count",all_ky_CSCD_count);
		analysisMaps.put("all_ky_CSSCI_count",all_ky_CSSCI_count);
		analysisMaps.put("all_ky_BD_count",all_ky_BD_count);

		//各类培训进修占比，分母为培训总人数
		Object all_px_count = analysisMap.get("all_px_count");
		BigDecimal all_jnpxjx_count_bl = getCalculationResult(analysisMap.get("all_jnpxjx_count"), all_px_count);
		BigDecimal all_jwpxjx_count_bl = getCalculationResult(analysisMap.get("all_jwpxjx_count"), all_px_count);
		BigDecimal all_gdbs_count_bl = getCalculationResult(analysisMap.get("all_gdbs_count"), all_px_count);
		BigDecimal all_gdss_count_bl = getCalculationResult(analysisMap.get("all_gdss_count"), all_px_count);
		BigDecimal all_jnjl_count_bl = getCalculationResult(analysisMap.get("all_jnjl_count"), all_px_count);
		BigDecimal all_jwjl_count_bl = getCalculationResult(analysisMap.get("all_jwjl_count"), all_px_count);
		analysisMaps.put("all_jnpxjx_count_bl",all_jnpxjx_count_bl);
		analysisMaps.put("all_jwpxjx_count_bl",all_jwpxjx_count_bl);
		analysisMaps.put("all_gdbs_count_bl",all_gdbs_count_bl);
		analysisMaps.put("all_gdss_count_bl",all_gdss_count_bl);
		analysisMaps.put("all_jnjl_count_bl",all_jnjl_count_bl);
		analysisMaps.put("all_jwjl_count_bl",all_jwjl_count_bl);

		Object major_profession_teacher_count = analysisMap.get("major_profession_teacher_count");
		//职称
		BigDecimal zydtrzgj = getCalculationResult(analysisMap.get("major_other_managers_count"), major_profession_teacher_count);
		BigDecimal zydtrfgj = getCalculationResult(analysisMap.get("major_other_unprofessional_count"), major_profession_teacher_count);
		BigDecimal zydtrqt = getCalculationResult(analysisMap.get("major_no_position_count"), major_profession_teacher_count);
		//学位
		BigDecimal zydtrbs = getCalculationResult(analysisMap.get("major_doctor_count"), major_profession_teacher_count);
		BigDecimal zydtrss = getCalculationResult(analysisMap.get("major_master_count"), major_profession_teacher_count);
		BigDecimal zydtrxs = getCalculationResult(analysisMap.get("major_bachelor_count"), major_profession_teacher_count);
		//年龄
		//35岁以下
		BigDecimal zydtr35 = getCalculationResult(analysisMap.get("major_age_below_35_count"), major_profession_teacher_count);
		//36岁至45岁
		BigDecimal zydtr36 = getCalculationResult(analysisMap.get("major_between_36to45_count"), major_profession_teacher_count);
		//46岁至55岁
		BigDecimal zydtr46 = getCalculationResult(analysisMap.get("major_between_46to55_count"), major_profession_teacher_count);
		//56岁以上
		BigDecimal zydtr56 = getCalculationResult(analysisMap.get("major_over_56_count"), major_profession_teacher_count);
		//来源
		BigDecimal zydtrbx = getCalculationResult(analysisMap.get("major_inner_school_count"), major_profession_teacher_count);
		BigDecimal zydtrzjn = getCalculationResult(analysisMap.get("major_internal_count"), major_profession_teacher_count);
		BigDecimal zydtrjw = getCalculationResult(analysisMap.get("major_abroad_count"), major_profession_teacher_count);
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
		//插图
		analysisMaps.put("${imagezydtr1}", analysisMap.get("img4"));
		analysisMaps.put("${imagezydtr2}", analysisMap.get("img5"));
		analysisMaps.put("${imagezydtr3}", analysisMap.get("img6"));
		analysisMaps.put("${imagezydtr4}", analysisMap.get("img16"));

		Object xxsyjsryzs = analysisMap.get("school_profession_teacher_count");
		//正高级
		BigDecimal xxsyjsryzg = getCalculationResult(analysisMap.get("school_other_managers_count"), xxsyjsryzs);
		//副高级
		BigDecimal xxsyjsryfg = getCalculationResult(analysisMap.get("school_other_unprofessional_count"), xxsyjsryzs);
		//中级
		BigDecimal xxsyjsryzj = getCalculationResult(analysisMap.get("school_other_middle_count"), xxsyjsryzs);
		//初级
		BigDecimal xxsyjsrycj = getCalculationResult(analysisMap.get("school_other_junior_count"), xxsyjsryzs);
		//无职称
		BigDecimal xxsyjsrywzc = getCalculationResult(analysisMap.get("school_no_position_count"), xxsyjsryzs);
		//学位
		//博士学位
		BigDecimal xxsyjsrybs = getCalculationResult(analysisMap.get("school_doctor_count"), xxsyjsryzs);
		//硕士
		BigDecimal xxsyjsryss = getCalculationResult(analysisMap.get("school_master_count"), xxsyjsryzs);
		//学士
		BigDecimal xxsyjsryxs = getCalculationResult(analysisMap.get("school_bachelor_count"), xxsyjsryzs);
		//无
		BigDecimal xxsyjsrywxw = getCalculationResult(analysisMap.get("school_no_degree_count"), xxsyjsryzs);
		//年龄
		//35岁以下
		BigDecimal xxsyjsry35 = getCalculationResult(analysisMap.get("school_age_below_35_count"), xxsyjsryzs);
		//36岁至45岁
		BigDecimal xxsyjsry36 = getCalculationResult(analysisMap.get("school_between_36to45_count"), xxsyjsryzs);
		//46岁至55岁
		BigDecimal xxsyjsry46 = getCalculationResult(analysisMap.get("school_between_46to55_count"), xxsyjsryzs);
		//56岁以上
		BigDecimal xxsyjsry56 = getCalculationResult(analysisMap.get("school_over_56_count"), xxsyjsryzs);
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

		//插图
		analysisMaps.put("${imagesyjsry1}", analysisMap.get("img7"));
		analysisMaps.put("${imagesyjsry2}", analysisMap.get("img8"));
		analysisMaps.put("${imagesyjsry3}", analysisMap.get("img9"));

		Object school_profession_teacher_count_213 = analysisMap.get("school_profession_teacher_count_213");
		//正高级
		BigDecimal school_other_managers_count_213_bl = getCalculationResult(analysisMap.get("school_other_managers_count_213"), school_profession_teacher_count_213);
		//副高级
		BigDecimal school_other_unprofessional_count_213_bl = getCalculationResult(analysisMap.get("school_other_unprofessional_count_213"), school_profession_teacher_count_213);
		//中级
		BigDecimal school_other_middle_count_213_bl = getCalculationResult(analysisMap.get("school_other_middle_count_213"), school_profession_teacher_count_213);
		//初级
		BigDecimal school_other_junior_count_213_bl = getCalculationResult(analysisMap.get("school_other_junior_count_213"), school_profession_teacher_count_213);
		//无
		BigDecimal school_no_position_count_213_bl = getCalculationResult(analysisMap.get("school_no_position_count_213"), school_profession_teacher_count_213);
		//学位
		//博士
		BigDecimal school_doctor_count_213_bl = getCalculationResult(analysisMap.get("school_doctor_count_213"), school_profession_teacher_count_213);
		//硕士
		BigDecimal school_master_count_213_bl = getCalculationResult(analysisMap.get("school_master_count_213"), school_profession_teacher_count_213);
		//学士
		BigDecimal school_bachelor_count_213_bl = getCalculationResult(analysisMap.get("school_bachelor_count_213"), school_profession_teacher_count_213);
		//无
		BigDecimal school_no_degree_count_213_bl = getCalculationResult(analysisMap.get("school_no_degree_count_213"), school_profession_teacher_count_213);
		//年龄
		//35岁以下
		BigDecimal school_age_below_35_count_213_bl = getCalculationResult(analysisMap.get("school_age_below_35_count_213"), school_profession_teacher_count_213);
		//36岁至45岁
		BigDecimal school_between_36to45_count_213_bl = getCalculationResult(analysisMap.get("school_between_36to45_count_213"), school_profession_teacher_count_213);
		//46岁至55岁
		BigDecimal school_between_46to55_count_213_bl = getCalculationResult(analysisMap.get("school_between_46to55_count_213"), school_profession_teacher_count_213);
		//56岁以上
		BigDecimal school_over_56_count_213_bl = getCalculationResult(analysisMap.get("school_over_56_count_213"), school_profession_teacher_count_213);

		analysisMaps.put("somc_213_bl",school_other_managers_count_213_bl);
		analysisMaps.put("souc_213_bl",school_other_unprofessional_count_213_bl);
		analysisMaps.put("somic_213_bl",school_other_middle_count_213_bl);
		analysisMaps.put("sojc_213_bl",school_other_junior_count_213_bl);
		analysisMaps.put("snpc_213_bl",school_no_position_count_213_bl);
		analysisMaps.put("sdc_213_bl",school_doctor_count_213_bl);
		analysisMaps.put("smc_213_bl",school_master_count_213_bl);
		analysisMaps.put("sbc_213_bl",school_bachelor_count_213_bl);
		analysisMaps.put("sndc_213_bl",school_no_degree_count_213_bl);
		analysisMaps.put("sag_35_count_213_bl",school_age_below_35_count_213_bl);
		analysisMaps.put("sb_36to45_count_213_bl",school_between_36to45_count_213_bl);
		analysisMaps.put("sb_46to55_count_213_bl",school_between_46to55_count_213_bl);
		analysisMaps.put("so_56_count_213_bl",school_over_56_count_213_bl);
		//插图
		analysisMaps.put("${imagezydtr13}",analysisMap.get("img13"));
		analysisMaps.put("${imagezydtr14}",analysisMap.get("img14"));
		analysisMaps.put("${imagezydtr15}",analysisMap.get("img15"));

		//查询结果为List，取第一行
		Map<String,Object> bdwxsglryqk = new HashMap<String,Object>(16);
		// This uses the same first-row rule as above. A wrong type or an empty list leaves all
		// four fields null.
		try{
			List<Map<String,Object>> maps = (List<Map<String, Object>>) analysisMap.get("get_per_teaching_manager_situation");
			if (null != maps && maps.size() > 0){
				bdwxsglryqk =  maps.get(0);
			}
		}catch(Exception e){
		}
		analysisMaps.put("stucount54",bdwxsglryqk.get("STUCOUNT"));
		analysisMaps.put("instructor54",bdwxsglryqk.get("INSTRUCTOR"));
		analysisMaps.put("undergradute_stu_count54",bdwxsglryqk.get("UNDERGRADUTE_STU_COUNT"));
		analysisMaps.put("ratio54",bdwxsglryqk.get("RATIO"));

		//各年级论文数量及合计
		List<Map<String,Object>> maps_ynj = (List<Map<String, Object>>) analysisMap.get("ynj_lw_count");
		List<Map<String,Object>> maps_enj = (List<Map<String, Object>>) analysisMap.get("enj_lw_count");
		List<Map<String,Object>> maps_snj = (List<Map<String, Object>>) analysisMap.get("snj_lw_count");
		List<Map<String,Object>> maps_fnj = (List<Map<String, Object>>) analysisMap.get("fnj_lw_count");
		// Each grade's result must be a non-empty list of row maps. A null or empty list here
		// throws and aborts the whole method.
		Object ynj_total = maps_ynj.get(0).get("TOTAL");
		Object enj_total = maps_enj.get(0).get("TOTAL");
		Object snj_total = maps_snj.get(0).get("TOTAL");
		Object fnj_total = maps_fnj.get(0).get("TOTAL");
		analysisMaps.put("ynj_total",ynj_total);
		analysisMaps.put("enj_total",enj_total);
		analysisMaps.put("snj_total",snj_total);
		analysisMaps.put("fnj_total",fnj_total);
		// Every grade TOTAL must be non-null and integer text, so "1,234" or "--" would throw
		// here.
		analysisMaps.put("lwtotal",Integer.valueOf(ynj_total.toString())+Integer.valueOf(enj_total.toString())+Integer.valueOf(snj_total.toString())+Integer.valueOf(fnj_total.toString()));

		Object ynj_SCI = maps_ynj.get(0).get("SCI");
		Object ynj_SSCI = maps_ynj.get(0).get("SSCI");
		Object ynj_EI = maps_ynj.get(0).get("EI");
		Object ynj_CPCI = maps_ynj.get(0).get("CPCI");
		Object ynj_A_HCI = maps_ynj.get(0).get("A_HCI");
		Object ynj_CSCD = maps_ynj.get(0).get("CSCD");
		Object ynj_CSSCI = maps_ynj.get(0).get("CSSCI");
		Object ynj_BDZWHXQK = maps_ynj.get(0).get("BDZWHXQK");
		Object ynj_QTQK = maps_ynj.get(0).get("QTQK");

		Object enj_SCI = maps_enj.get(0).get("SCI");
		Object enj_SSCI = maps_enj.get(0).get("SSCI");
		Object enj_EI = maps_enj.get(0).get("EI");
		Object enj_CPCI = maps_enj.get(0).get("CPCI");
		Object enj_A_HCI = maps_enj.get(0).get("A_HCI");
		Object enj_CSCD = maps_enj.get(0).get("CSCD");
		Object enj_CSSCI = maps_enj.get(0).get("CSSCI");
		Object enj_BDZWHXQK = maps_enj.get(0).get("BDZWHXQK");
		Object enj_QTQK = maps_enj.get(0).get("QTQK");

		Object snj_SCI = maps_snj.get(0).get("SCI");
		Object snj_SSCI = maps_snj.get(0).get("SSCI");
		Object snj_EI = maps_snj.get(0).get("EI");
		Object snj_CPCI = maps_snj.get(0).get("CPCI");
		Object snj_A_HCI = maps_snj.get(0).get("A_HCI");
		Object snj_CSCD = maps_snj.get(0).get("CSCD");
		Object snj_CSSCI = maps_snj.get(0).get("CSSCI");
		Object snj_BDZWHXQK = maps_snj.get(0).get("BDZWHXQK");
		Object snj_QTQK = maps_snj.get(0).get("QTQK");

		Object fnj_SCI = maps_fnj.get(0).get("SCI");
		Object fnj_SSCI = maps_fnj.get(0).get("SSCI");
		Object fnj_EI = maps_fnj.get(0).get("EI");
		Object fnj_CPCI = maps_fnj.get(0).get("CPCI");
		Object fnj_A_HCI = maps_fnj.get(0).get("A_HCI");
		Object fnj_CSCD = maps_fnj.get(0).get("CSCD");
		Object fnj_CSSCI = maps_fnj.get(0).get("CSSCI");
		Object fnj_BDZWHXQK = maps_fnj.get(0).get("BDZWHXQK");
		Object fnj_QTQK = maps_fnj.get(0).get("QTQK");

		analysisMaps.put("ynj_SCI",ynj_SCI);
		analysisMaps.put("ynj_SSCI",ynj_SSCI);
		analysisMaps.put("ynj_EI",ynj_EI);
		analysisMaps.put("ynj_CPCI",ynj_CPCI);
		analysisMaps.put("ynj_A_HCI",ynj_A_HCI);
		analysisMaps.put("ynj_CSCD",ynj_CSCD);
		analysisMaps.put("ynj_CSSCI",ynj_CSSCI);
		analysisMaps.put("ynj_BDZWHXQK",ynj_BDZWHXQK);
		analysisMaps.put("ynj_QTQK",ynj_QTQK);

		analysisMaps.put("enj_SCI",enj_SCI);
		analysisMaps.put("enj_SSCI",enj_SSCI);
		analysisMaps.put("enj_EI",enj_EI);
		analysisMaps.put("enj_CPCI",enj_CPCI);
		analysisMaps.put("enj_A_HCI",enj_A_HCI);
		analysisMaps.put("enj_CSCD",enj_CSCD);
		analysisMaps.put("enj_CSSCI",enj_CSSCI);
		analysisMaps.put("enj_BDZWHXQK",enj_BDZWHXQK);
		analysisMaps.put("enj_QTQK",enj_QTQK);

		analysisMaps.put("snj_SCI",snj_SCI);
		analysisMaps.put("snj_SSCI",snj_SSCI);
		analysisMaps.put("snj_EI",snj_EI);
		analysisMaps.put("snj_CPCI",snj_CPCI);
		analysisMaps.put("snj_A_HCI",snj_A_HCI);
		analysisMaps.put("snj_CSCD",snj_CSCD);
		analysisMaps.put("snj_CSSCI",snj_CSSCI);
		analysisMaps.put("snj_BDZWHXQK",snj_BDZWHXQK);
		analysisMaps.put("snj_QTQK",snj_QTQK);

		analysisMaps.put("fnj_SCI",fnj_SCI);
		analysisMaps.put("fnj_SSCI",fnj_SSCI);
		analysisMaps.put("fnj_EI",fnj_EI);
		analysisMaps.put("fnj_CPCI",fnj_CPCI);
		analysisMaps.put("fnj_A_HCI",fnj_A_HCI);
		analysisMaps.put("fnj_CSCD",fnj_CSCD);
		analysisMaps.put("fnj_CSSCI",fnj_CSSCI);
		analysisMaps.put("fnj_BDZWHXQK",fnj_BDZWHXQK);
		analysisMaps.put("fnj_QTQK",fnj_QTQK);

		// Each per-grade value counts as 0 when null, so 3, null, 2 and 1 sum to 6. A non-null
		// value must still be plain integer text.
		analysisMaps.put("totalSCI",(ynj_SCI!=null?Integer.valueOf(ynj_SCI.toString()):0)+(enj_SCI!=null?Integer.valueOf(enj_SCI.toString()):0)+(snj_SCI  !=null?Integer.valueOf(snj_SCI.toString()):0)+(fnj_SCI!=null?Integer.valueOf(fnj_SCI.toString()):0));
		analysisMaps.put("totalSSCI",(ynj_SSCI!=null?Integer.valueOf(ynj_SSCI.toString()):0)+(enj_SSCI!=null?Integer.valueOf(enj_SSCI.toString()):0)+(snj_SSCI !=null?Integer.valueOf(snj_SSCI.toString()):0)+(fnj_SSCI!=null?Integer.valueOf(fnj_SSCI.toString()):0));
		analysisMaps.put("totalEI",(ynj_EI!=null?Integer.valueOf(ynj_EI.toString()):0)+(enj_EI !=null?Integer.valueOf(enj_EI.toString()):0)+(snj_EI!=null?Integer.valueOf(snj_EI.toString()):0)+(fnj_EI!=null?Integer.valueOf(fnj_EI.toString()):0));
		analysisMaps.put("totalCPCI",(ynj_CPCI!=null?Integer.valueOf(ynj_CPCI.toString()):0)+(enj_CPCI!=null?Integer.valueOf(enj_CPCI.toString()):0)+(snj_CPCI !=null?Integer.valueOf(snj_CPCI.toString()):0)+(fnj_CPCI !=null?Integer.valueOf(fnj_CPCI.toString()):0));
		analysisMaps.put("totalA_HCI",(ynj_A_HCI !=null?Integer.valueOf(ynj_A_HCI.toString()):0)+(enj_A_HCI!=null?Integer.valueOf(enj_A_HCI.toString()):0)+(snj_A_HCI!=null?Integer.valueOf(snj_A_HCI.toString()):0)+(fnj_A_HCI!=null?Integer.valueOf(fnj_A_HCI.toString()):0));
		analysisMaps.put("totalCSCD",(ynj_CSCD!=null?Integer.valueOf(ynj_CSCD.toString()):0)+(enj_CSCD !=null?Integer.valueOf(enj_CSCD.toString()):0)+(snj_CSCD!=null?Integer.valueOf(snj_CSCD.toString()):0)+(fnj_CSCD !=null?Integer.valueOf(fnj_CSCD.toString()):0));
		analysisMaps.put("totalCSSCI",(ynj_CSSCI!=null?Integer.valueOf(ynj_CSSCI.toString()):0)+(enj_CSSCI!=null?Integer.valueOf(enj_CSSCI.toString()):0)+(snj_CSSCI !=null?Integer.valueOf(snj_CSSCI.toString()):0)+(fnj_CSSCI!=null?Integer.valueOf(fnj_CSSCI.toString()):0));
		analysisMaps.put("totalBDZWHXQK",(ynj_BDZWHXQK!=null?Integer.valueOf(ynj_BDZWHXQK.toString()):0)+(enj_BDZWHXQK   !=null?Integer.valueOf(enj_BDZWHXQK.toString()):0)+(snj_BDZWHXQK!=null?Integer.valueOf(snj_BDZWHXQK.toString()):0)+(fnj_BDZWHXQK !=null?Integer.valueOf(fnj_BDZWHXQK.toString()):0));
		analysisMaps.put("totalQTQK",(ynj_QTQK!=null?Integer.valueOf(ynj_QTQK.toString()):0)+(enj_QTQK  !=null?Integer.valueOf(enj_QTQK.toString()):0)+(snj_QTQK !=null?Integer.valueOf(snj_QTQK.toString()):0)+(fnj_QTQK!=null?Integer.valueOf(fnj_QTQK.toString()):0));

		//各年级专利与著作权数量
		List<Map<String,Object>> ynj_xszl = (List<Map<String, Object>>) analysisMap.get("ynj_xszl_count");
		List<Map<String,Object>> enj_xszl = (List<Map<String, Object>>) analysisMap.get("enj_xszl_count");
		List<Map<String,Object>> snj_xszl = (List<Map<String, Object>>) analysisMap.get("snj_xszl_count");
		List<Map<String,Object>> fnj_xszl = (List<Map<String, Object>>) analysisMap.get("fnj_xszl_count");
		// The patent counts come from the first row of each grade's list, and these lists must
		// also be non-empty.
		Object ynj_xszl_FMZL = ynj_xszl.get(0).get("FMZL");
		Object ynj_xszl_SYXXZL = ynj_xszl.get(0).get("SYXXZL");
		Object ynj_xszl_WGSJZL = ynj_xszl.get(0).get("WGSJZL");
		Object ynj_xszl_RJZZQ = ynj_xszl.get(0).get("RJZZQ");

		Object enj_xszl_FMZL = enj_xszl.get(0).get("FMZL");
		Object enj_xszl_SYXXZL = enj_xszl.get(0).get("SYXXZL");
		Object enj_xszl_WGSJZL = enj_xszl.get(0).get("WGSJZL");
		Object enj_xszl_RJZZQ = enj_xszl.get(0).get("RJZZQ");

		Object snj_xszl_FMZL = snj_xszl.get(0).get("FMZL");
		Object snj_xszl_SYXXZL = snj_xszl.get(0).get("SYXXZL");
		Object snj_xszl_WGSJZL = snj_xszl.get(0).get("WGSJZL");
		Object snj_xszl_RJZZQ = snj_xszl.get(0).get("RJZZQ");

		Object fnj_xszl_FMZL = fnj_xszl.get(0).get("FMZL");
		Object fnj_xszl_SYXXZL = fnj_xszl.get(0).get("SYXXZL");
		Object fnj_xszl_WGSJZL = fnj_xszl.get(0).get("WGSJZL");
		Object fnj_xszl_RJZZQ = fnj_xszl.get(0).get("RJZZQ");

		analysisMaps.put("ynj_xszl_FMZL",ynj_xszl_FMZL);
		analysisMaps.put("ynj_xszl_SYXXZL",ynj_xszl_SYXXZL);
		analysisMaps.put("ynj_xszl_WGSJZL",ynj_xszl_WGSJZL);
		analysisMaps.put("ynj_xszl_RJZZQ",ynj_xszl_RJZZQ);

		analysisMaps.put("enj_xszl_FMZL",enj_xszl_FMZL);
		analysisMaps.put("enj_xszl_SYXXZL",enj_xszl_SYXXZL);
		analysisMaps.put("enj_xszl_WGSJZL",enj_xszl_WGSJZL);
		analysisMaps.put("enj_xszl_RJZZQ",enj_xszl_RJZZQ);

		analysisMaps.put("snj_xszl_FMZL",snj_xszl_FMZL);
		analysisMaps.put("snj_xszl_SYXXZL",snj_xszl_SYXXZL);
		analysisMaps.put("snj_xszl_WGSJZL",snj_xszl_WGSJZL);
		analysisMaps.put("snj_xszl_RJZZQ",snj_xszl_RJZZQ);

		analysisMaps.put("fnj_xszl_FMZL",fnj_xszl_FMZL);
		analysisMaps.put("fnj_xszl_SYXXZL",fnj_xszl_SYXXZL);
		analysisMaps.put("fnj_xszl_WGSJZL",fnj_xszl_WGSJZL);
		analysisMaps.put("fnj_xszl_RJZZQ",fnj_xszl_RJZZQ);

		// These totals read their counts from keys in analysisMap, not from the row values above;
		// a missing key counts as 0.
		analysisMaps.put("total",parseCount(analysisMap.get("all_ynj_xszl_count"))
				+parseCount(analysisMap.get("all_enj_xszl_count"))
				+parseCount(analysisMap.get("all_snj_xszl_count"))
				+parseCount(analysisMap.get("all_fnj_xszl_count")));
		analysisMaps.put("totalFMZL",parseCount(analysisMap.get("ynj_xszl_FMZL"))
				+parseCount(analysisMap.get("enj_xszl_FMZL"))
				+parseCount(analysisMap.get("snj_xszl_FMZL"))
				+parseCount(analysisMap.get("fnj_xszl_FMZL")));
		analysisMaps.put("totalSYXXZL",parseCount(analysisMap.get("ynj_xszl_SYXXZL"))
				+parseCount(analysisMap.get("enj_xszl_SYXXZL"))
				+parseCount(analysisMap.get("snj_xszl_SYXXZL"))
				+parseCount(analysisMap.get("fnj_xszl_SYXXZL")));
		analysisMaps.put("totalWGSJZL",parseCount(analysisMap.get("ynj_xszl_WGSJZL"))
				+parseCount(analysisMap.get("enj_xszl_WGSJZL"))
				+parseCount(analysisMap.get("snj_xszl_WGSJZL"))
				+parseCount(analysisMap.get("fnj_xszl_WGSJZL")));
		analysisMaps.put("totalRJZZQ",parseCount(analysisMap.get("ynj_xszl_RJZZQ"))
				+parseCount(analysisMap.get("enj_xszl_RJZZQ"))
				+parseCount(analysisMap.get("snj_xszl_RJZZQ"))
				+parseCount(analysisMap.get("fnj_xszl_RJZZQ")));

		//本科生总人数
		Object bkszrs = analysisMap.get("all_student_count");
		//本学年交流学生占本科生比例
		BigDecimal jlxszbksbl = getCalculationResult(analysisMap.get("this_year_communicate_count"), bkszrs);
		analysisMaps.put("jlxszbksbl", jlxszbksbl);
		return analysisMaps;
	}

	/**
	 * 计算本年度新增设备值占教学科研经费（扣除新增设备值后）的比例
	 * @param map
	 * @return
	 */
	public Map<String, Object> getJxkysbqk(Map<String, Object> map) {
		Object obj1 = map.get("teaching_research_funds");
		Object obj2 = map.get("new_this_year_add_equipment");
		String objStr1 = "";
		String objStr2 = "";
		Object fundsTotal;
		if (null != obj1 && null != obj2) {
			objStr1 = obj1.toString();
			// Commas are removed because these values may already carry thousands separators from
			// numberValuePlusComma.
			objStr1 = objStr1.replace(",", "");
			BigDecimal param1 = new BigDecimal(objStr1);
			objStr2 = obj2.toString();
			objStr2 = objStr2.replace(",", "");
			BigDecimal param2 = new BigDecimal(objStr2);
			// The denominator is funds minus new equipment. For example, funds "1,000" and
			// equipment "200" give 800, and the ratio below is 200*100/800 = 25.00.
			fundsTotal = param1.subtract(param2);
		} else {
			// If either value is missing, the raw funds value is used as the denominator without
			// subtracting; if funds are also missing, getCalculationResult treats the denominator
			// as 1.
			fundsTotal = obj1;
		}
		BigDecimal jxkydnxz = getCalculationResult(map.get("new_this_year_add_equipment"), fundsTotal);
		// The ratio is written into the caller's map, and the same map is returned.
		map.put("jxkydnxz", jxkydnxz);
		return map;
	}

	/**
	 * 将创新创业相关标识转换为"是"/"否"，无数据时为"----"
	 * @param map
	 * @return
	 */
	public Map<String, Object> getxxcxcyqk(Map<String, Object> map) {
		// Only the exact text "0" maps to 否. Any other present value, including "0.0", maps to 是,
		// and a missing key maps to "----".
		String fenMu = "0";
		String group = "否";
		Object groups = map.get("is_build_group");
		if (null != groups) {
			if (!fenMu.equals(groups.toString())) {
				group = "是";
			}
		} else {
			group = "----";
		}
		String innovation = "否";
		Object innovations = map.get("is_open_innovation");
		if (null != innovations) {
			if (!fenMu.equals(innovations.toString())) {
				innovation = "是";
			}
		} else {
			innovation = "----";
		}
		String plan = "否";
		Object plans = map.get("is_innovation_aim_plan");
		if (null != plans) {
			if (!fenMu.equals(plans.toString())) {
				plan = "是";
			}
		} else {
			plan = "----";
		}
		// These three keys are added to the caller's map in place.
		map.put("group", group);
		map.put("innovation", innovation);
		map.put("plan", plan);
		return map;
	}

	/**
	 * This method adds percentage keys to the map it is given and returns the same instance;
	 * callers see analysisMap changed in place. Each group divides by its own head count: a for
	 * school level, b for department, c for psychological.
	 */
	public Map<String, Object> getXsglryjg(Map<String, Object> analysisMap) {
		Object a = analysisMap.get("school_level_managers_count");
		Object b = analysisMap.get("department_managers_count");
		Object c = analysisMap.get("psychological_managers_count");

		BigDecimal s_zgj = getCalculationResult(analysisMap.get("school_level_zgj"), a); //校级正高级
		BigDecimal s_fgj = getCalculationResult(analysisMap.get("school_level_fgj"), a); //校级副高级
		BigDecimal s_zj = getCalculationResult(analysisMap.get("school_level_zj"), a); //校级中级
		BigDecimal s_cj = getCalculationResult(analysisMap.get("school_level_cj"), a); //校级初级
		BigDecimal s_wzc = getCalculationResult(analysisMap.get("school_level_wzc"), a); //校级无职称
		BigDecimal s_bs = getCalculationResult(analysisMap.get("school_level_bs"), a); //校级博士
		BigDecimal s_ss = getCalculationResult(analysisMap.get("school_level_ss"), a); //校级硕士
		BigDecimal s_xs = getCalculationResult(analysisMap.get("school_level_xs"), a); //校级学士
		BigDecimal s_wxw = getCalculationResult(analysisMap.get("school_level_wxw"), a); //校级无学位
		BigDecimal s_35 = getCalculationResult(analysisMap.get("school_level_low35"), a); //校级35岁以下
		BigDecimal s_36 = getCalculationResult(analysisMap.get("school_level_36_45"), a); //校级36-45岁
		// The 46–55 group is read under the key ending "_46_45", so the query feeding it must use
		// that exact name.
		BigDecimal s_46 = getCalculationResult(analysisMap.get("school_level_46_45"), a); //校级46-55岁
		BigDecimal s_56 = getCalculationResult(analysisMap.get("school_level_up56"), a); //校级56岁以上

		analysisMap.put("s_zgj", s_zgj);//校级正高级
		analysisMap.put("s_fgj", s_fgj);//校级副高级
		analysisMap.put("s_zj", s_zj);//校级中级
		analysisMap.put("s_cj", s_cj);//校级初级
		analysisMap.put("s_wzc", s_wzc);//校级无职称
		analysisMap.put("s_bs", s_bs);//校级博士
		analysisMap.put("s_ss", s_ss);//校级硕士
		analysisMap.put("s_xs", s_xs);//校级学士
		analysisMap.put("s_wxw", s_wxw);//校级无学位
		analysisMap.put("s_35", s_35);//校级35岁以下
		analysisMap.put("s_36", s_36);//校级36-45岁
		analysisMap.put("s_46", s_46);//校级46-55岁
		analysisMap.put("s_56", s_56);//校级56岁以上

		BigDecimal d_zgj = getCalculationResult(analysisMap.get("department_zgj"), b);
		BigDecimal d_fgj = getCalculationResult(analysisMap.get("department_fgj"), b);
		BigDecimal d_zj = getCalculationResult(analysisMap.get("department_zj"), b);
		BigDecimal d_cj = getCalculationResult(analysisMap.get("department_cj"), b);
		BigDecimal d_wzc = getCalculationResult(analysisMap.get("department_wzc"), b);
		BigDecimal d_bs = getCalculationResult(analysisMap.get("department_bs"), b);
		BigDecimal d_ss = getCalculationResult(analysisMap.get("department_ss"), b);
		BigDecimal d_xs = getCalculationResult(analysisMap.get("department_xs"), b);
		BigDecimal d_wxw = getCalculationResult(analysisMap.get("department_wxw"), b);
		BigDecimal d_35 = getCalculationResult(analysisMap.get("department_low35"), b);
		BigDecimal d_36 = getCalculationResult(analysisMap.get("department_36_45"), b);
		BigDecimal d_46 = getCalculationResult(analysisMap.get("department_46_45"), b);
		BigDecimal d_56 = getCalculationResult(analysisMap.get("department_up56"), b);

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

		BigDecimal p_zgj = getCalculationResult(analysisMap.get("psychological_zgj"), c);
		BigDecimal p_fgj = getCalculationResult(analysisMap.get("psychological_fgj"), c);
		BigDecimal p_zj = getCalculationResult(analysisMap.get("psychological_zj"), c);
		BigDecimal p_cj = getCalculationResult(analysisMap.get("psychological_cj"), c);
		BigDecimal p_wzc = getCalculationResult(analysisMap.get("psychological_wzc"), c);
		BigDecimal p_bs = getCalculationResult(analysisMap.get("psychological_bs"), c);
		BigDecimal p_ss = getCalculationResult(analysisMap.get("psychological_ss"), c);
		BigDecimal p_xs = getCalculationResult(analysisMap.get("psychological_xs"), c);
		BigDecimal p_wxw = getCalculationResult(analysisMap.get("psychological_wxw"), c);
		BigDecimal p_35 = getCalculationResult(analysisMap.get("psychological_low35"), c);
		BigDecimal p_36 = getCalculationResult(analysisMap.get("psychological_36_45"), c);
		BigDecimal p_46 = getCalculationResult(analysisMap.get("psychological_46_45"), c);
		BigDecimal p_56 = getCalculationResult(analysisMap.get("psychological_up56"), c);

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

		return analysisMap;
	}

	/**
	 * This method adds destination percentages to the given map in place and returns it.
	 */
	public Map<String, Object> getBysqxfbqk(Map<String, Object> analysisMap){
		//各去向的 area 与 non 人数合计
		Object stuCount1 = analysisMap.get("school_area_total");
		Object stuCount2 = analysisMap.get("school_non_total");
		// Each destination total is the area count plus the non count. It is then used below as
		// the denominator for both halves, so the two percentages of one destination add up to
		// about 100. For example, 30 and 70 give 30.00 and 70.00.
		BigDecimal stuCount = getAddResult(stuCount1, stuCount2);

		Object gavCount1 = analysisMap.get("school_area_gav_total");
		Object gavCount2 = analysisMap.get("school_non_gav_total");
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

		//各去向中 area 与 non 各自占合计的比例
		BigDecimal xsszqu_zs = getCalculationResult(analysisMap.get("school_area_total"), stuCount);
		BigDecimal xsszqu__non_zs = getCalculationResult(analysisMap.get("school_non_total"), stuCount);

		BigDecimal xsszqu_ga = getCalculationResult(analysisMap.get("school_area_gav_total"), gavCount);
		BigDecimal xsszqu__non_ga = getCalculationResult(analysisMap.get("school_non_gav_total"), gavCount);

		BigDecimal xsszqu_ca = getCalculationResult(analysisMap.get("school_area_career_total"), careerCount);
		BigDecimal xsszqu__non_ca = getCalculationResult(analysisMap.get("school_non_career_total"), careerCount);

		BigDecimal xsszqu_en = getCalculationResult(analysisMap.get("school_area_enterprise_total"), enterpriseCount);
		BigDecimal xsszqu__non_en = getCalculationResult(analysisMap.get("school_non_enterprise_total"), enterpriseCount);

		BigDecimal xsszqu_tr = getCalculationResult(analysisMap.get("school_area_troops_total"), troopsCount);
		BigDecimal xsszqu__non_tr = getCalculationResult(analysisMap.get("school_non_troops_total"), troopsCount);

		BigDecimal xsszqu_co = getCalculationResult(analysisMap.get("school_area_country_total"), countryCount);
		BigDecimal xsszqu__non_co = getCalculationResult(analysisMap.get("school_non_country_total"), countryCount);

		BigDecimal xsszqu_sx = getCalculationResult(analysisMap.get("school_area_sx_total"), sxCount);
		BigDecimal xsszqu__non_sx = getCalculationResult(analysisMap.get("school_non_sx_total"), sxCount);

		BigDecimal xsszqu_lh = getCalculationResult(analysisMap.get("school_area_lhjy_total"), lhjyCount);
		BigDecimal xsszqu__non_lh = getCalculationResult(analysisMap.get("school_non_lhjy_total"), lhjyCount);

		BigDecimal xsszqu_zz = getCalculationResult(analysisMap.get("school_area_zzcy_total"), zzcyCount);
		BigDecimal xsszqu__non_zz = getCalculationResult(analysisMap.get("school_non_zzcy_total"), zzcyCount);

		BigDecimal xsszqu_ot = getCalculationResult(analysisMap.get("school_area_other_total"), otherCount);
		BigDecimal xsszqu__non_ot = getCalculationResult(analysisMap.get("school_non_other_total"), otherCount);

		analysisMap.put("xsszqu_zs", xsszqu_zs);
		analysisMap.put("xsszqu__non_zs", xsszqu__non_zs);
		analysisMap.put("xsszqu_ga", xsszqu_ga);
		analysisMap.put("xsszqu__non_ga", xsszqu__non_ga);
		analysisMap.put("xsszqu_ca", xsszqu_ca);
		analysisMap.put("xsszqu__non_ca", xsszqu__non_ca);
		analysisMap.put("xsszqu_en", xsszqu_en);
		analysisMap.put("xsszqu__non_en", xsszqu__non_en);
		analysisMap.put("xsszqu_tr", xsszqu_tr);
		analysisMap.put("xsszqu__non_tr", xsszqu__non_tr);
		analysisMap.put("xsszqu_co", xsszqu_co);
		analysisMap.put("xsszqu__non_co", xsszqu__non_co);
		analysisMap.put("xsszqu_sx", xsszqu_sx);
		analysisMap.put("xsszqu__non_sx", xsszqu__non_sx);
		analysisMap.put("xsszqu_lh", xsszqu_lh);
		analysisMap.put("xsszqu__non_lh", xsszqu__non_lh);
		analysisMap.put("xsszqu_zz", xsszqu_zz);
		analysisMap.put("xsszqu__non_zz", xsszqu__non_zz);
		analysisMap.put("xsszqu_ot", xsszqu_ot);
		analysisMap.put("xsszqu__non_ot", xsszqu__non_ot);

		return analysisMap;
	}

	/**
	 * This method adds percentage keys for three groups to the given map in place. The
	 * denominators are sch_manage_total, fac_manage_total and sch_monitor_total.
	 */
	public Map<String, Object> getJxzl(Map<String, Object> analysisMap){
		//校级总数
		Object manages = analysisMap.get("sch_manage_total");
		//各系总数
		Object facs = analysisMap.get("fac_manage_total");
		Object monitors = analysisMap.get("sch_monitor_total");

		BigDecimal sch_zgj = getCalculationResult(analysisMap.get("sch_manage_major_high_level"), manages);
		BigDecimal sch_fgj = getCalculationResult(analysisMap.get("sch_manage_vice_high_level"), manages);
		BigDecimal sch_zj = getCalculationResult(analysisMap.get("sch_manage_mid_level"), manages);
		BigDecimal sch_cj = getCalculationResult(analysisMap.get("sch_manage_primary_level"), manages);
		BigDecimal sch_wzc = getCalculationResult(analysisMap.get("sch_manage_none_level"), manages);

		BigDecimal sch_bs = getCalculationResult(analysisMap.get("sch_manage_doctor"), manages);
		BigDecimal sch_ss = getCalculationResult(analysisMap.get("sch_manage_master"), manages);
		BigDecimal sch_xs = getCalculationResult(analysisMap.get("sch_manage_bachelor"), manages);
		BigDecimal sch_wxw = getCalculationResult(analysisMap.get("sch_manage_null_academic_degree"), manages);

		BigDecimal sch_35 = getCalculationResult(analysisMap.get("sch_manage_less_than_thirty_five"), manages);
		BigDecimal sch_36 = getCalculationResult(analysisMap.get("sch_manage_between_thirty_six_to_forty_five"), manages);
		BigDecimal sch_46 = getCalculationResult(analysisMap.get("sch_manage_between_forty_six_to_fifty_five"), manages);
		BigDecimal sch_56 = getCalculationResult(analysisMap.get("sch_manage_more_than_fifty_six"), manages);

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

		BigDecimal fac_zgj = getCalculationResult(analysisMap.get("fac_manage_major_high_level"), facs);
		BigDecimal fac_fgj = getCalculationResult(analysisMap.get("fac_manage_vice_high_level"), facs);
		BigDecimal fac_zj = getCalculationResult(analysisMap.get("fac_manage_mid_level"), facs);
		BigDecimal fac_cj = getCalculationResult(analysisMap.get("fac_manage_primary_level"), facs);
		BigDecimal fac_wzc = getCalculationResult(analysisMap.get("fac_manage_none_level"), facs);

		BigDecimal fac_bs = getCalculationResult(analysisMap.get("fac_manage_doctor"), facs);
		BigDecimal fac_ss = getCalculationResult(analysisMap.get("fac_manage_master"), facs);
		BigDecimal fac_xs = getCalculationResult(analysisMap.get("fac_manage_bachelor"), facs);
		BigDecimal fac_wxw = getCalculationResult(analysisMap.get("fac_manage_null_academic_degree"), facs);

		BigDecimal fac_35 = getCalculationResult(analysisMap.get("fac_manage_less_than_thirty_five"), facs);
		BigDecimal fac_36 = getCalculationResult(analysisMap.get("fac_manage_between_thirty_six_to_forty_five"), facs);
		BigDecimal fac_46 = getCalculationResult(analysisMap.get("fac_manage_between_forty_six_to_fifty_five"), facs);
		BigDecimal fac_56 = getCalculationResult(analysisMap.get("fac_manage_more_than_fifty_six"), facs);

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

		BigDecimal monitor_zgj = getCalculationResult(analysisMap.get("sch_monitor_major_high_level"), monitors);
		BigDecimal monitor_fgj = getCalculationResult(analysisMap.get("sch_monitor_vice_high_level"), monitors);
		BigDecimal monitor_zj = getCalculationResult(analysisMap.get("sch_monitor_mid_level"), monitors);
		BigDecimal monitor_cj = getCalculationResult(analysisMap.get("sch_monitor_primary_level"), monitors);
		BigDecimal monitor_wzc = getCalculationResult(analysisMap.get("sch_monitor_none_level"), monitors);

		BigDecimal monitor_bs = getCalculationResult(analysisMap.get("sch_monitor_doctor"), monitors);
		BigDecimal monitor_ss = getCalculationResult(analysisMap.get("sch_monitor_master"), monitors);
		BigDecimal monitor_xs = getCalculationResult(analysisMap.get("sch_monitor_bachelor"), monitors);
		BigDecimal monitor_wxw = getCalculationResult(analysisMap.get("sch_monitor_null_academic_degree"), monitors);

		BigDecimal monitor_35 = getCalculationResult(analysisMap.get("sch_monitor_less_than_thirty_five"), monitors);
		BigDecimal monitor_36 = getCalculationResult(analysisMap.get("sch_monitor_between_thirty_six_to_forty_five"), monitors);
		BigDecimal monitor_46 = getCalculationResult(analysisMap.get("sch_monitor_between_forty_six_to_fifty_five"), monitors);
		BigDecimal monitor_56 = getCalculationResult(analysisMap.get("sch_monitor_more_than_fifty_six"), monitors);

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

		return analysisMap;
	}

	/**
	 * 计算百分比 a/b*100，保留2位小数；分母为空、"--"或"0"时按1计算
	 * @param a 分子
	 * @param b 分母
	 * @return
	 */
	public BigDecimal getCalculationResult(Object a, Object b) {
		String fenMu = "0";
		String symbol = "--";
		String aa = "";
		String bb = "";
		// Starting the denominator at 1 means a missing, "--" or "0" denominator returns the
		// numerator times 100 rather than failing. For example, a=3 with b=null gives 300.00.
		BigDecimal c = new BigDecimal("1");
		BigDecimal d = new BigDecimal("0");
		//分母非空判断
		if (b != null && !symbol.equals(b.toString()) && !"—".equals(b.toString()) && !fenMu.equals(b.toString())) {
			bb = b.toString();
			// Thousands separators are removed so that values already run through
			// numberValuePlusComma, such as "1,234", can be parsed again. Any other non-numeric
			// text makes the BigDecimal constructor throw NumberFormatException.
			bb = bb.replace(",", "");
			c = new BigDecimal(bb);
		}
		//分子非空判断
		if (a != null && !symbol.equals(a.toString()) && !"—".equals(a.toString()) && !fenMu.equals(a.toString())) {
			aa = a.toString();
			aa = aa.replace(",", "");
			// The numerator is scaled by 100 before dividing to keep precision. For example, a=3
			// and b=8 gives 300/8 = 37.50, and a=1 and b=3 gives 33.33.
			d = new BigDecimal(aa);
		}
		//保留2位小数，四舍五入
		return d.multiply(new BigDecimal(100)).divide(c, 2, RoundingMode.HALF_UP);
	}

	/**
	 * 计算比值 a/b，保留2位小数（银行家舍入）；分母为空、"--"或"0"时按1计算
	 * @param a 分子
	 * @param b 分母
	 * @return
	 */
	public BigDecimal getCalculationRatio(Object a, Object b) {
		String fenMu = "0";
		String symbol = "--";
		String aa = "";
		String bb = "";
		// The same defaults apply as in getCalculationResult: an empty denominator becomes 1, so
		// a=1200 with b=null gives 1200.00.
		BigDecimal c = new BigDecimal("1");
		BigDecimal d = new BigDecimal("0");
		//分母非空判断
		if (b != null && !symbol.equals(b.toString()) && !"—".equals(b.toString()) && !fenMu.equals(b.toString())) {
			bb = b.toString();
			bb = bb.replace(",", "");
			c = new BigDecimal(bb);
		}
		//分子非空判断
		if (a != null && !symbol.equals(a.toString()) && !"—".equals(a.toString()) && !fenMu.equals(a.toString())) {
			aa = a.toString();
			aa = aa.replace(",", "");
			d = new BigDecimal(aa);
		}
		// HALF_EVEN rounds an exact half to the even digit. For example, 469/200 = 2.345 becomes
		// 2.34 here, whereas getCalculationResult would give 2.35.
		return d.divide(c, 2, RoundingMode.HALF_EVEN);
	}

	/**
	 * 加法计算
	 * @param a
	 * @param b
	 * @return
	 */
	private BigDecimal getAddResult(Object a, Object b) {
		// A null operand counts as zero, so getAddResult(null, "5") gives 5. Commas are stripped,
		// so "1,200" plus "300" gives 1500.
		BigDecimal c = new BigDecimal("0");
		BigDecimal d = new BigDecimal("0");
		String aa = "";
		String bb = "";
		if (a != null) {
			aa = a.toString();
			aa = aa.replace(",", "");
			// Unlike the percentage helpers, "--" is not special here, and it throws
			// NumberFormatException.
			c = new BigDecimal(aa);
		}
		if (b != null) {
			bb = b.toString();
			bb = bb.replace(",", "");
			d = new BigDecimal(bb);
		}
		return c.add(d);
	}

	private int parseCount(Object value) {
		if (value == null || "—".equals(value.toString())) {
			return 0;
		}
		return Integer.valueOf(value.toString().replace(",", ""));
	}

}
