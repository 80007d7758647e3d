/*
 * Builds the values for a per-major report template in two stages. getByMajorData takes SQL text
 * stored on each TeachingReportMajorParam and fills in the college, major and statistic date. It
 * runs the SQL through TeachingReportRepository and stores each outcome under the parameter's key,
 * with dash or empty markers where there is no usable row. getResultParams takes a map of such
 * outcomes and reduces single-row results to their first row with getObjectToMap. From those rows
 * it derives the template entries: copied columns, proportions and summed project counts and
 * funds. The formatting, ratio and addition methods here only pass through to the injected
 * GetParamData, so that class decides their arithmetic and their handling of null.
 */
package com.mirario.eams.qualityreport.app.getDataUtils;

import com.mirario.eams.teachingreport.domain.model.TeachingReportMajorParam;
import com.mirario.eams.teachingreport.domain.repo.TeachingReportRepository;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 专业领域数据查询
 **/
@Component
public class GetMajorParamData {
	/**
	 * Runs the fully substituted SQL strings built in getByMajorData. Spring injects it into the
	 * field, so this class works only when it is obtained as a Spring bean; if it is built with
	 * new, this field and getParamData stay null and the first call that uses them throws
	 * NullPointerException.
	 */
	@Autowired
	protected TeachingReportRepository teachingReportRepository;
	/**
	 * Helper behind numberValuePlusComma, getSMParams, getCalculationResult, getCalculationRatio
	 * and getAddResult. Every proportion and sum in getResultParams therefore comes from this
	 * object, and changing its behaviour changes every derived entry in the report at once.
	 */
	@Autowired
	protected GetParamData getParamData;
    /*
    1.专业领域参数项替换
     */
	public Map<String, Object> getByMajorData(List<TeachingReportMajorParam> data, String statisticTime, String collegeId, String majorId){
		// Result map, keyed by each parameter's key. If two parameters share a key, the later one
		// in the list overwrites the earlier one. A null or empty list skips the loop and returns
		// this map empty.
		Map<String, Object> map = new HashMap<>(16);
		if(null != data && data.size() > 0){
			for(int s=0;s<data.size();s++){
				// param stays null when the stored SQL text is null. The key then maps to the
				// empty string in the final else branch, and no query runs for that parameter.
				List<Map<String, Object>> param = null;
				// Each placeholder is replaced wherever it occurs by plain text substitution.
				// $DWH$ becomes the quoted college id and $XNZYDM$ the quoted major id. $DATE$
				// becomes a TO_DATE call with the yyyy-MM-dd mask, so statisticTime must already
				// be in that year-month-day form or the database will reject the conversion.
				// Placeholders other than these three are left in the SQL untouched.
				if(null != data.get(s).getValue()){
					// 单引号转义，防止参数值破坏SQL字符串字面量
					String sqlStr = data.get(s).getValue()
							.replace("$DWH$", "'" + String.valueOf(collegeId).replace("'", "''") + "'")
							.replace("$XNZYDM$", "'" + String.valueOf(majorId).replace("'", "''") + "'")
							.replace("$DATE$","TO_DATE('" + String.valueOf(statisticTime).replace("'", "''") + "','yyyy-MM-dd')");
					// The repository returns rows as maps from column name to value. The branches
					// below sort the outcome by the number of rows and by the number of columns in
					// the first row.
					param = teachingReportRepository.getParamBySql(sqlStr);
				}
				// A null here means either that no query ran or that the repository returned null.
				// Both give the empty string, which is distinct from the "--" used when a query
				// returned no usable row.
				if(null != param){
					// More than one row: the whole row list is kept only if the first row has at
					// least two columns. Three rows shaped like {NAME, COUNT} are stored as the
					// list itself, while a multi-row result with a single column, or with a null
					// first row, collapses to "--".
					if(param.size() > 0 && param.size() > 1){
						if(null != param.get(0) && param.get(0).size() > 1){
							map.put(data.get(s).getKey(), param);
						}else{
							map.put(data.get(s).getKey(), "--");
						}
					}else if(param.size() == 0){
						map.put(data.get(s).getKey(), "--");
					} else{
						// Exactly one row that is not null. A row with two or more columns is
						// stored as a one-element list, the same shape as a multi-row result, so
						// callers can treat both alike.
						if(null != param.get(0)){
							if(param.get(0).size() > 1){
								map.put(data.get(s).getKey(), param);
							}else{
								// A single-column row is unwrapped to its bare value: a query
								// returning {TOTAL=42} stores 42 under the key. A null or
								// empty-string cell stores "—", a different character from the
								// "--" used in the other branches. A row with no columns runs this
								// loop zero times and puts nothing for that key.
								for(Object value:param.get(0).values()){
									if(null != value && !"".equals(value)){
										map.put(data.get(s).getKey(), value);
									}else {
										map.put(data.get(s).getKey(), "—");
									}
								}
							}
						}else{
							// A single row that is itself null gives "--".
							map.put(data.get(s).getKey(), "--");
						}
					}
				}else{
					// Reached only when param is null, which in practice means the parameter
					// carried no SQL text.
					map.put(data.get(s).getKey(), "");
				}
			}
		}
		// Each value is one of five shapes: a list of rows, a single cell value, "--", "—" or "".
		// Any code that reads this map has to handle all five.
		return map;
	}

	/**
	 * 千分位处理
	 *
	 * @param numValue
	 * @return
	 */
	public Object numberValuePlusComma(Object numValue) {
		// Passes the value unchanged to GetParamData. The output format, and what happens on null
		// or non-numeric input, are decided there.
		return getParamData.numberValuePlusComma(numValue);
	}

	/**
	 * 获取预警参数和百分比参数
	 * @param statisticTime
	 * @return
	 */
	public Map<String, Object> getSMParams(String statisticTime) {
		// Passes statisticTime unchanged to GetParamData. The keys and values of the returned map
		// are decided there, not in this class.
		return getParamData.getSMParams(statisticTime);
	}

	/**
     * 2.专业领域参数替换
     * @param analysisMap
     * @return
     */
	public Map<String,Object> getResultParams(Map<String, Object> analysisMap){
		// Output map keyed by template entry names. Every value below is read from analysisMap
		// with get, so a missing input key passes null into a put or a helper call instead of
		// failing at the lookup itself.
		Map<String,Object> analysisMaps = new HashMap<>(16);
		// Only the four image entries use the ${...} key form; every other key in this map is a
		// bare name. Note that img0 to img3 map to the suffixes 1 to 4, a shift of one to keep in
		// mind when adding or renaming images.
		analysisMaps.put("${imagezyjsjg1}",analysisMap.get("img0"));
		analysisMaps.put("${imagezyjsjg2}",analysisMap.get("img1"));
		analysisMaps.put("${imagezyjsjg3}",analysisMap.get("img2"));
		analysisMaps.put("${imagezyjsjg4}",analysisMap.get("img3"));
		//专业基本信息
        Map<String, Object> zyrzxx1 = getObjectToMap(analysisMap.get("zyrzxx1"));
        // zyrzxx1, zyfzr1 and zyfzr2 arrive as row lists from getByMajorData-style queries, and
        // getObjectToMap keeps only their first row. Any further rows are dropped. An absent,
        // non-list or empty result becomes an empty map, so its gets below return null.
        Map<String, Object> zyfzr1 = getObjectToMap(analysisMap.get("zyfzr1"));
		Map<String, Object> zyfzr2 = getObjectToMap(analysisMap.get("zyfzr2"));
        // The query's column names, such as XNZYDM, are reused as output keys. These entries
        // therefore hold the raw row values with no formatting or arithmetic applied.
        analysisMaps.put("XNZYDM", zyrzxx1.get("XNZYDM"));
		analysisMaps.put("XNZYMC", zyrzxx1.get("XNZYMC"));
		analysisMaps.put("SSDWMC", zyrzxx1.get("SSDWMC"));
		analysisMaps.put("ZYSZNF", zyrzxx1.get("ZYSZNF"));
		analysisMaps.put("XZ", zyrzxx1.get("XZ"));
		analysisMaps.put("YXXYNX", zyrzxx1.get("YXXYNX"));
		analysisMaps.put("SYXWML", zyrzxx1.get("SYXWML"));
		//专业开设情况
		Object zyjsybkszb = getCalculationRatio(analysisMap.get("zxxss"),analysisMap.get("zyjss"));
		analysisMaps.put("zyjsybkszb",zyjsybkszb);
		// These are the only two calls to getCalculationRatio in this method, and both take zxxss
		// as their first argument. Every other proportion goes through getCalculationResult, so
		// changing either helper affects a different set of entries.
		Object zykskjsbxyybkszb = getCalculationRatio(analysisMap.get("zxxss"),analysisMap.get("zykskjss"));
		analysisMaps.put("zykskjsbxyybkszb",zykskjsbxyybkszb);
		//负责人信息
		analysisMaps.put("XM", zyfzr1.get("XM"));
		analysisMaps.put("ZYJSZC", zyfzr1.get("ZYJSZC"));
		analysisMaps.put("ZGXW", zyfzr1.get("ZGXW"));
		analysisMaps.put("XL", zyfzr1.get("XL"));
		analysisMaps.put("SFSSSNX", zyfzr2.get("SFSSSNX"));
		analysisMaps.put("SFXYBJ", zyfzr2.get("SFXYBJ"));
		analysisMaps.put("DSLB", zyfzr2.get("DSLB"));
		analysisMaps.put("XNZDBSSS", zyfzr2.get("XNZDBSSS"));
        analysisMaps.put("XNZDSSSS", zyfzr2.get("XNZDSSSS"));

        //教学计划情况
		Map<String, Object> zyjxjhqk = getObjectToMap(analysisMap.get("zyjxjhqk"));
		// XSZS and ZXFS are read once and reused as the second argument of the teaching-plan
		// proportions. The entries whose input key ends in XSS are paired with XSZS, and those
		// ending in XFS are paired with ZXFS.
		Object zxss = zyjxjhqk.get("XSZS");
		Object zsfs = zyjxjhqk.get("ZXFS");
		//总体情况
		analysisMaps.put("LLJXXSS", zyjxjhqk.get("LLJXXSS"));
		analysisMaps.put("LLJXXFS", zyjxjhqk.get("LLJXXFS"));
		analysisMaps.put("SYJXXSS", zyjxjhqk.get("SYJXXSS"));
		analysisMaps.put("SYJXXFS", zyjxjhqk.get("SYJXXFS"));
		analysisMaps.put("JZXSJJXHJXFS", zyjxjhqk.get("JZXSJJXHJXFS"));
		analysisMaps.put("KWKJHDXFS", zyjxjhqk.get("KWKJHDXFS"));
		//教学计划情况
		analysisMaps.put("kljxxsbl",getCalculationResult(zyjxjhqk.get("LLJXXSS"),zxss));//理论教学学时数
		analysisMaps.put("kljxxfbl",getCalculationResult(zyjxjhqk.get("LLJXXFS"),zsfs));//理论教学学分数
		analysisMaps.put("syjxxsbl",getCalculationResult(zyjxjhqk.get("SYJXXSS"),zxss));//实验教学学时数
		analysisMaps.put("syjxxfbl",getCalculationResult(zyjxjhqk.get("SYJXXFS"),zsfs));//实验教学学分数
		analysisMaps.put("jzxsjjxhxfbl",getCalculationResult(zyjxjhqk.get("JZXSJJXHJXFS"),zsfs));//集中性实践教学环节学分数
		analysisMaps.put("kwkjhdxfbl",getCalculationResult(zyjxjhqk.get("KWKJHDXFS"),zsfs));//课外科技活动学分数

		//课程设置情况
        Object kcssxszs = analysisMap.get("kcssxszs");
        // Course-setting entries pair each hour-count input with kcssxszs and each credit input
        // with kcssxfzs. Swapping the two locals would mispair every entry in this block without
        // raising any error.
        Object kcssxfzs = analysisMap.get("kcssxfzs");
		analysisMaps.put("bxkxsbl",getCalculationResult(analysisMap.get("bxkxszs"),kcssxszs));//"bxkxsbl": "${bxkxsbl}",
		analysisMaps.put("bxkxfbl",getCalculationResult(analysisMap.get("bxkxfzs"),kcssxfzs));
        analysisMaps.put("qzzybxkxsbl",getCalculationResult(analysisMap.get("qzzybxkxssl"),kcssxszs));//"qzzybxkxsbl": "${qzzybxkxsbl}",
        analysisMaps.put("qzzybxkxfbl",getCalculationResult(analysisMap.get("qzzybxkxfsl"),kcssxfzs));//"qzzybxkxfbl": "${qzzybxkxfbl}",
        analysisMaps.put("xxkxsbl",getCalculationResult(analysisMap.get("xxkxszs"),kcssxszs));// "xxkxsbl": "${xxkxsbl}",
        analysisMaps.put("xxkxfbl",getCalculationResult(analysisMap.get("xxkxfzs"),kcssxfzs));//"xxkxfbl": "${xxkxfbl}",
        analysisMaps.put("qzzyxxkxsbl",getCalculationResult(analysisMap.get("qzzyxxkxssl"),kcssxszs));// "qzzyxxkxsbl": "${qzzyxxkxsbl}",
        analysisMaps.put("qzzyxxkxfbl",getCalculationResult(analysisMap.get("qzzyxxkxfsl"),kcssxfzs));//"qzzyxxkxfbl": "${qzzyxxkxfbl}"

        //课堂规模
		Object zykktgmzs = analysisMap.get("zykktgmzs");
        // All five class-size bands share zykktgmzs as their second argument, so a missing or zero
        // value there affects the whole block at once.
        analysisMaps.put("less20bl",getCalculationResult(analysisMap.get("ryx20"),zykktgmzs));//"less20bl": "${ryx20}"
        analysisMaps.put("20to30bl",getCalculationResult(analysisMap.get("avg20_30"),zykktgmzs));//"20to30bl": "${avg20_30}"
        analysisMaps.put("31to40bl",getCalculationResult(analysisMap.get("avg31_40"),zykktgmzs));//"31to40bl": "${avg31_40}"
        analysisMaps.put("41to50bl",getCalculationResult(analysisMap.get("avg41_50"),zykktgmzs));//"41to50bl": "${avg41_50}"
        analysisMaps.put("more50bl",getCalculationResult(analysisMap.get("rys50"),zykktgmzs));//"more50bl": "${rys50}"

        //教师规模情况
        Object zyjszssl = analysisMap.get("zyjszssl");
        // This block uses two different second arguments: the first three entries use zyjszssl and
        // the last three use cdzykzyjszs.
        Object cdzykzyjszs = analysisMap.get("cdzykzyjszs");
        analysisMaps.put("qzjwnxzjsbl",getCalculationResult(analysisMap.get("qzjwnxzjssl"),zyjszssl));//"qzjwnxzjsbl": "${qzjwnxzjsbl}",
        analysisMaps.put("ssxjsbl",getCalculationResult(analysisMap.get("ssxjssl"),zyjszssl));//"ssxjsbl": "${ssxjsbl}",
        analysisMaps.put("jyhyqybjbl",getCalculationResult(analysisMap.get("jyhyqybjbl"),zyjszssl));//"jyhyqybjbl": "${jyhyqybjbl}",
        analysisMaps.put("qzgjzcjsbl",getCalculationResult(analysisMap.get("qzgjzcjssl"),cdzykzyjszs));//"qzgjzcjsbl": "${qzgjzcjsbl}",
        analysisMaps.put("jsslbl",getCalculationResult(analysisMap.get("jssl"),cdzykzyjszs));//"jsslbl": "${jsslbl}",
        analysisMaps.put("wdnjskjsbl",getCalculationResult(analysisMap.get("wdnjskjssl"),cdzykzyjszs));//"wdnjskjsbl": "${wdnjskjsbl}",

        //教师队伍情况
        Object zyjszs = analysisMap.get("zyjszs");
        // All twenty entries from here through xywxjwbl, covering title, degree, age and origin
        // groups, share the single value zyjszs as their second argument.
        analysisMaps.put("zcjshoubl",getCalculationResult(analysisMap.get("zcjshousl"),zyjszs));// "zcjshoubl": "${zcjshoubl}",
        analysisMaps.put("zcfjsbl",getCalculationResult(analysisMap.get("zcfjssl"),zyjszs));//"zcfjsbl": "${zcfjsbl}",
        analysisMaps.put("zcjshibl",getCalculationResult(analysisMap.get("zcjshisl"),zyjszs));//"zcjshibl": "${zcjshibl}",
        analysisMaps.put("zczjbl",getCalculationResult(analysisMap.get("zczjsl"),zyjszs));//"zczjbl": "${zczjbl}",
        analysisMaps.put("zcqtzgjbl",getCalculationResult(analysisMap.get("zcqtzgjsl"),zyjszs));//"zcqtzgjbl": "${zcqtzgjbl}",
        analysisMaps.put("zcqtfgjbl",getCalculationResult(analysisMap.get("zcqtfgjsl"),zyjszs));//"zcqtfgjbl": "${zcqtfgjbl}",
        analysisMaps.put("zcqtzjbl",getCalculationResult(analysisMap.get("zcqtzjsl"),zyjszs));//"zcqtzjbl": "${zcqtzjbl}",
        analysisMaps.put("zcqtcjbl",getCalculationResult(analysisMap.get("zcqtcjsl"),zyjszs));//"zcqtcjbl": "${zcqtcjbl}",
        analysisMaps.put("zcqtwpjbl",getCalculationResult(analysisMap.get("zcqtwpjsl"),zyjszs));// "zcqtwpjbl": "${zcqtwpjbl}",
        analysisMaps.put("xwbsbl",getCalculationResult(analysisMap.get("xwbssl"),zyjszs));//"xwbsbl": "${xwbsbl}",
        analysisMaps.put("xwshbl",getCalculationResult(analysisMap.get("xwshsl"),zyjszs));//"xwshbl": "${xwshbl}",
        analysisMaps.put("xwxsbl",getCalculationResult(analysisMap.get("xwxssl"),zyjszs));//"xwxsbl": "${xwxsbl}",
        analysisMaps.put("xwwxwbl",getCalculationResult(analysisMap.get("xwwxwsl"),zyjszs));//"xwwxwbl": "${xwwxwbl}",
        analysisMaps.put("nlless35bl",getCalculationResult(analysisMap.get("nlless35sl"),zyjszs));//"nlless35bl": "${nlless35bl}",
        analysisMaps.put("nl36to45bl",getCalculationResult(analysisMap.get("nl36to45sl"),zyjszs));//"nl36to45bl": "${nl36to45bl}",
        analysisMaps.put("nl46to55bl",getCalculationResult(analysisMap.get("nl46to55sl"),zyjszs));//"nl46to55bl": "${nl46to55bl}",
        analysisMaps.put("nlmore56bl",getCalculationResult(analysisMap.get("nlmore56sl"),zyjszs));//"nlmore56bl": "${nlmore56bl}",
        analysisMaps.put("xybxbl",getCalculationResult(analysisMap.get("xybxsl"),zyjszs));//"xybxbl": "${xybxbl}",
        analysisMaps.put("xywxjnbl",getCalculationResult(analysisMap.get("xywxjnsl"),zyjszs));//"xywxjnbl": "${xywxjnbl}",
        analysisMaps.put("xywxjwbl",getCalculationResult(analysisMap.get("xywxjwsl"),zyjszs));//"xywxjwbl": "${xywxjwbl}",

        //本科生教师承担情况
		Object bkzyjszs = analysisMap.get("bkzyjszs");
        // bkzyjszs also serves as the second argument for the course-structure block that follows,
        // not just for these three entries.
        analysisMaps.put("bkzyjsbl",getCalculationResult(analysisMap.get("bkzyjssl"),bkzyjszs));//"bkzyjsbl": "${bkzyjsbl}",
        analysisMaps.put("bkjsbl",getCalculationResult(analysisMap.get("bkjssl"),bkzyjszs));//"bkjsbl": "${bkjsbl}",
        analysisMaps.put("bkfjsbl",getCalculationResult(analysisMap.get("bkfjssl"),bkzyjszs));//"bkfjsbl": "${bkfjsbl}"

        //本学年课程结构统计
        analysisMaps.put("bxzyjsbl",getCalculationResult(analysisMap.get("bxzyjssl"),bkzyjszs));//"bxzyjsbl": "${bxzyjsbl}",
        analysisMaps.put("bxjsbl",getCalculationResult(analysisMap.get("bxjssl"),bkzyjszs));//"bxjsbl": "${bxjsbl}",
        analysisMaps.put("bxfjsbl",getCalculationResult(analysisMap.get("bxfjssl"),bkzyjszs));//"bxfjsbl": "${bxfjsbl}",
        analysisMaps.put("xxzyjsbl",getCalculationResult(analysisMap.get("xxzyjssl"),bkzyjszs));//"xxzyjsbl": "${xxzyjsbl}",
        analysisMaps.put("xxjsbl",getCalculationResult(analysisMap.get("xxjssl"),bkzyjszs));//"xxjsbl": "${xxjsbl}",
        analysisMaps.put("xxfjsbl",getCalculationResult(analysisMap.get("xxfjssl"),bkzyjszs));//"xxfjsbl": "${xxfjsbl}"

        //课程负责人情况
		Object zykskjszs = analysisMap.get("zykskjszsZc");
		Object hxkskjszs = analysisMap.get("hxkskjszsZc");
        // The title split uses zykskjszsZc for the entries prefixed zyk and hxkskjszsZc for those
        // prefixed hxk. The input and output key names differ in ways that do not follow one
        // pattern, so read the mapping pair by pair when a template entry changes.
        analysisMaps.put("zykskjsjshoubl",getCalculationResult(analysisMap.get("zykskjsZcjs"),zykskjszs));//"zykskjsjshoubl": "${zykskjsjshoubl}",
        analysisMaps.put("zykskjsdjsbl",getCalculationResult(analysisMap.get("zykskjsZcdnjskjs"),zykskjszs));//"zykskjsdjsbl": "${zykskjsdjsbl}",
        analysisMaps.put("zykskjsfjsbl",getCalculationResult(analysisMap.get("zykskjsZcfjs"),zykskjszs));//"zykskjsfjsbl": "${zykskjsfjsbl}",
        analysisMaps.put("zykskjsjshibl",getCalculationResult(analysisMap.get("zykskjsZcjiangs"),zykskjszs));//"zykskjsjshibl": "${zykskjsjshibl}",
        analysisMaps.put("zykskjszjbl",getCalculationResult(analysisMap.get("zykskjsZczj"),zykskjszs));//"zykskjszjbl": "${zykskjszjbl}",
        analysisMaps.put("zykskjszgjbl",getCalculationResult(analysisMap.get("zykskjsZcqtzgj"),zykskjszs));//"zykskjszgjbl": "${zykskjszgjbl}",
        analysisMaps.put("zykskjsfgjbl",getCalculationResult(analysisMap.get("zykskjsZcqtfgj"),zykskjszs));//"zykskjsfgjbl": "${zykskjsfgjbl}",
        analysisMaps.put("zykskjszjibl",getCalculationResult(analysisMap.get("zykskjsZcqtzj"),zykskjszs));//"zykskjszjibl": "${zykskjszjibl}",
        analysisMaps.put("zykskjscjbl",getCalculationResult(analysisMap.get("zykskjsZcqtcj"),zykskjszs));//"zykskjscjbl": "${zykskjscjbl}",
        analysisMaps.put("zykskjswpjbl",getCalculationResult(analysisMap.get("zykskjsZcwpj"),zykskjszs));//"zykskjswpjbl": "${zykskjswpjbl}",
        analysisMaps.put("hxkskjsjshoubl",getCalculationResult(analysisMap.get("hxkskjszsZcjs"),hxkskjszs));//"hxkskjsjshoubl": "${hxkskjsjshoubl}",
        analysisMaps.put("hxkskjsdjsbl",getCalculationResult(analysisMap.get("hxkskjszsZcdnjsk"),hxkskjszs));//"hxkskjsdjsbl": "${hxkskjsdjsbl}",
        analysisMaps.put("hxkskjsfjsbl",getCalculationResult(analysisMap.get("hxkskjszsZcfjs"),hxkskjszs));//"hxkskjsfjsbl": "${hxkskjsfjsbl}",
        analysisMaps.put("hxkskjsjshibl",getCalculationResult(analysisMap.get("hxkskjszsZcjiangs"),hxkskjszs));//"hxkskjsjshibl": "${hxkskjsjshibl}",
        analysisMaps.put("hxkskjszjbl",getCalculationResult(analysisMap.get("hxkskjszsZczj"),hxkskjszs));//"hxkskjszjbl": "${hxkskjszjbl}",
        analysisMaps.put("hxkskjszgjbl",getCalculationResult(analysisMap.get("hxkskjszsZcqtzgj"),hxkskjszs));//"hxkskjszgjbl": "${hxkskjszgjbl}",
        analysisMaps.put("hxkskjsfgjbl",getCalculationResult(analysisMap.get("hxkskjszsZcqtfgj"),hxkskjszs));//"hxkskjsfgjbl": "${hxkskjsfgjbl}",
        analysisMaps.put("hxkskjszjibl",getCalculationResult(analysisMap.get("hxkskjszsZcqtzj"),hxkskjszs));//"hxkskjszjibl": "${hxkskjszjibl}",
        analysisMaps.put("hxkskjscjbl",getCalculationResult(analysisMap.get("hxkskjszsZcqtcj"),hxkskjszs));//"hxkskjscjbl": "${hxkskjscjbl}",
        analysisMaps.put("hxkskjswpjbl",getCalculationResult(analysisMap.get("hxkskjszsZcwpj"),hxkskjszs));//"hxkskjswpjbl": "${hxkskjswpjbl}",

        // The degree, age, teaching-years and source groups each read their own second argument.
        // This differs from the title group above, where one value serves ten entries per course
        // group.
        Object zykskjszsXw = analysisMap.get("zykskjszsXw");
        analysisMaps.put("zykskjsbsbl",getCalculationResult(analysisMap.get("zykskjszsDetailXwbs"),zykskjszsXw));//"zykskjsbsbl": "${zykskjsbsbl}",
        analysisMaps.put("zykskjsssbl",getCalculationResult(analysisMap.get("zykskjszsDetailXwss"),zykskjszsXw));//"zykskjsssbl": "${zykskjsssbl}",
        analysisMaps.put("zykskjsxsbl",getCalculationResult(analysisMap.get("zykskjszsDetailXwxs"),zykskjszsXw));//"zykskjsxsbl": "${zykskjsxsbl}",
        analysisMaps.put("zykskjswxwbl",getCalculationResult(analysisMap.get("zykskjszsDetailXwwxw"),zykskjszsXw));//"zykskjswxwbl": "${zykskjswxwbl}",
        Object hxkskjszsXw = analysisMap.get("hxkskjszsXw");
        analysisMaps.put("hxkskjsbsbl",getCalculationResult(analysisMap.get("hxkskjszsDetailXwbs"),hxkskjszsXw));//"hxkskjsbsbl": "${hxkskjsbsbl}",
        analysisMaps.put("hxkskjsssbl",getCalculationResult(analysisMap.get("hxkskjszsDetailXwss"),hxkskjszsXw));//"hxkskjsssbl": "${hxkskjsssbl}",
        analysisMaps.put("hxkskjsxsbl",getCalculationResult(analysisMap.get("hxkskjszsDetailXwxs"),hxkskjszsXw));//"hxkskjsxsbl": "${hxkskjsxsbl}",
        analysisMaps.put("hxkskjswxwbl",getCalculationResult(analysisMap.get("hxkskjszsDetailXwwxw"),hxkskjszsXw));//"hxkskjswxwbl": "${hxkskjswxwbl}",
        Object zykskjszsNL = analysisMap.get("zykskjszsNL");
        Object hxkskjszsNL = analysisMap.get("hxkskjszsNL");
        analysisMaps.put("zykless35bl",getCalculationResult(analysisMap.get("zykskjszsNL35"),zykskjszsNL));//"zykless35bl": "${zykless35bl}",
        analysisMaps.put("zyk36to45bl",getCalculationResult(analysisMap.get("zykskjszsNL36"),zykskjszsNL));//"zyk36to45bl": "${zyk36to45bl}",
        analysisMaps.put("zyk46to55bl",getCalculationResult(analysisMap.get("zykskjszsNL46"),zykskjszsNL));//"zyk46to55bl": "${zyk46to55bl}",
        analysisMaps.put("zykmore56bl",getCalculationResult(analysisMap.get("zykskjszsNL56"),zykskjszsNL));//"zykmore56bl": "${zykmore56bl}",
        analysisMaps.put("hxkless35bl",getCalculationResult(analysisMap.get("hxkskjszsDetailNL35"),hxkskjszsNL));//"hxkless35bl": "${hxkless35bl}",
        analysisMaps.put("hxk36to45bl",getCalculationResult(analysisMap.get("hxkskjszsDetailNL36"),hxkskjszsNL));// "hxk36to45bl": "${hxk36to45bl}",
        analysisMaps.put("hxk46to55bl",getCalculationResult(analysisMap.get("hxkskjszsDetailNL46"),hxkskjszsNL));// "hxk46to55bl": "${hxk46to55bl}",
        analysisMaps.put("hxkmore56bl",getCalculationResult(analysisMap.get("hxkskjszsDetailNL56"),hxkskjszsNL));// "hxkmore56bl": "${hxkmore56bl}"
        Object zykskjszsjxsc = analysisMap.get("zykskjszsjxsc");
        analysisMaps.put("zykless5nbl",getCalculationResult(analysisMap.get("zykskjszsjxscless5"),zykskjszsjxsc));//"zykless5nbl": "${zykless5nbl}",
        analysisMaps.put("zyk5to10nbl",getCalculationResult(analysisMap.get("zykskjszsjxsc5"),zykskjszsjxsc));//"zyk5to10nbl": "${zyk5to10nbl}",
        analysisMaps.put("zyk10to20nbl",getCalculationResult(analysisMap.get("zykskjszsjxsc10"),zykskjszsjxsc));//"zyk10to20nbl": "${zyk10to20nbl}",
        analysisMaps.put("zykmore20nbl",getCalculationResult(analysisMap.get("zykskjszsjxsc20more"),zykskjszsjxsc));// "zykmore20nbl": "${zykmore20nbl}",
        Object hxkskjszsjxsc = analysisMap.get("hxkskjszsjxsc");
        analysisMaps.put("hxkless5nbl",getCalculationResult(analysisMap.get("hxkskjszsjxscless5"),hxkskjszsjxsc));//"hxkless5nbl": "${hxkless5nbl}",
        analysisMaps.put("hxk5to10nbl",getCalculationResult(analysisMap.get("hxkskjszsjxsc5"),hxkskjszsjxsc));// "hxk5to10nbl": "${hxk5to10nbl}",
        analysisMaps.put("hxk10to20nbl",getCalculationResult(analysisMap.get("hxkskjszsjxsc10"),hxkskjszsjxsc));// "hxk10to20nbl": "${hxk10to20nbl}",
        analysisMaps.put("hxkmore20nbl",getCalculationResult(analysisMap.get("hxkskjszsjxsc20more"),hxkskjszsjxsc));//"hxkmore20nbl": "${hxkmore20nbl}"
        // The source-unit split pairs three inputs with zykskjslyfxzs, held in the local jszczszy,
        // and three with hxkskjslyfxzs, held in jszczshx.
        Object jszczszy = analysisMap.get("zykskjslyfxzs");
        analysisMaps.put("zykbzybl",getCalculationResult(analysisMap.get("zykskjslyfxbzy"),jszczszy));//"zykbzybl": "${zykbzybl}",
        analysisMaps.put("zykwzybl",getCalculationResult(analysisMap.get("zykskjslyfxwxy"),jszczszy));//"zykwzybl": "${zykwzybl}",
        analysisMaps.put("zykqtdwbl",getCalculationResult(analysisMap.get("zykskjslyfxxnqtdw"),jszczszy));//"zykqtdwbl": "${zykqtdwbl}",
        Object jszczshx = analysisMap.get("hxkskjslyfxzs");
        analysisMaps.put("hxkbzybl",getCalculationResult(analysisMap.get("hxkskjslyfxbzy"),jszczshx));//"hxkbzybl": "${hxkbzybl}",
        analysisMaps.put("hxkwzybl",getCalculationResult(analysisMap.get("hxkskjslyfxwzy"),jszczshx));//"hxkwzybl": "${hxkwzybl}",
        analysisMaps.put("hxkqtdwbl",getCalculationResult(analysisMap.get("hxkskjslyfxxnqtdw"),jszczshx));//"hxkqtdwbl": "${hxkqtdwbl}"

        //课程负责人分级统计_外聘教师
		Object zykwpjszs = analysisMap.get("zykwpjszs");
		// All 25 entries in this block use zykwpjszs as their second argument, even though they
		// cover several different breakdowns of the same group.
		analysisMaps.put("wpjsjshoubl",getCalculationResult(analysisMap.get("zykwpjsjs"),zykwpjszs));//"wpjsjshoubl": "${wpjsjshoubl}",
        analysisMaps.put("wpjsfjsbl",getCalculationResult(analysisMap.get("zykwpjsfjs"),zykwpjszs));//"wpjsfjsbl": "${wpjsfjsbl}",
		analysisMaps.put("wpjsjshibl",getCalculationResult(analysisMap.get("zykwpjsjiangs"),zykwpjszs));//"wpjsjshibl": "${wpjsjshibl}",
		analysisMaps.put("wpjszjbl",getCalculationResult(analysisMap.get("zykwpjszj"),zykwpjszs));//"wpjszjbl": "${wpjszjbl}",
		analysisMaps.put("wpjszgjbl",getCalculationResult(analysisMap.get("zykwpjsqtzgj"),zykwpjszs));//"wpjszgjbl": "${wpjszgjbl}",
		analysisMaps.put("wpjsfgjbl",getCalculationResult(analysisMap.get("zykwpjsqtfgj"),zykwpjszs));//"wpjsfgjbl": "${wpjsfgjbl}",
		analysisMaps.put("zykwpjsqtzjbl",getCalculationResult(analysisMap.get("zykwpjsqtzj"),zykwpjszs));//"zykwpjsqtzjbl": "${zykwpjsqtzjbl}",
		analysisMaps.put("wpjscjbl",getCalculationResult(analysisMap.get("zykwpjsqtcj"),zykwpjszs));//"wpjscjbl": "${wpjscjbl}",
		analysisMaps.put("wpjswpjbl",getCalculationResult(analysisMap.get("zykwpjswpj"),zykwpjszs));//"wpjswpjbl": "${wpjswpjbl}",
		analysisMaps.put("wpjsbsbl",getCalculationResult(analysisMap.get("zykwpjsbs"),zykwpjszs));//"wpjsbsbl": "${wpjsbsbl}",
		analysisMaps.put("wpjsssbl",getCalculationResult(analysisMap.get("zykwpjsss"),zykwpjszs));//"wpjsssbl": "${wpjsssbl}",
		analysisMaps.put("zykwpjsxsbl",getCalculationResult(analysisMap.get("zykwpjsxs"),zykwpjszs));//"zykwpjsxsbl": "${zykwpjsxsbl}",
		analysisMaps.put("zykwpjswxwbl",getCalculationResult(analysisMap.get("zykwpjswxw"),zykwpjszs));//"zykwpjswxwbl": "${zykwpjswxwbl}",
		analysisMaps.put("wpjsless35bl",getCalculationResult(analysisMap.get("zykwpjsless35"),zykwpjszs));//"wpjsless35bl": "${wpjsless35bl}",
		analysisMaps.put("wpjs36to45bl",getCalculationResult(analysisMap.get("zykwpjs36"),zykwpjszs));//"wpjs36to45bl": "${wpjs36to45bl}",
		analysisMaps.put("zykwpjs46bl",getCalculationResult(analysisMap.get("zykwpjs46"),zykwpjszs));//"zykwpjs46bl": "${zykwpjs46bl}",
		analysisMaps.put("zykwpjs56bl",getCalculationResult(analysisMap.get("zykwpjs56"),zykwpjszs));//"zykwpjs56bl": "${zykwpjs56bl}",
		analysisMaps.put("zykwpjsxzdwbl",getCalculationResult(analysisMap.get("zykwpjsxzdw"),zykwpjszs));//"zykwpjsxzdwbl": "${zykwpjsxzdwbl}",
		analysisMaps.put("zykwpjskydwbl",getCalculationResult(analysisMap.get("zykwpjskydw"),zykwpjszs));//"zykwpjskydwbl": "${zykwpjskydwbl}",
		analysisMaps.put("zykwpjsgdxxbl",getCalculationResult(analysisMap.get("zykwpjsgdxx"),zykwpjszs));//"zykwpjsgdxxbl": "${zykwpjsgdxxbl}",
		analysisMaps.put("zykwpjssydwbl",getCalculationResult(analysisMap.get("zykwpjssydw"),zykwpjszs));//"zykwpjssydwbl": "${zykwpjssydwbl}",
		analysisMaps.put("zykwpjsqygsbl",getCalculationResult(analysisMap.get("zykwpjsqygs"),zykwpjszs));//"zykwpjsqygsbl": "${zykwpjsqygsbl}",
		analysisMaps.put("zykwpjsbdbl",getCalculationResult(analysisMap.get("zykwpjsbd"),zykwpjszs));//"zykwpjsbdbl": "${zykwpjsbdbl}",
		analysisMaps.put("zykwpjsbshbshbl",getCalculationResult(analysisMap.get("zykwpjsbshbsh"),zykwpjszs));//"zykwpjsbshbshbl": "${zykwpjsbshbshbl}",
		analysisMaps.put("zykwpjsqtdwbl",getCalculationResult(analysisMap.get("zykwpjsqtdw"),zykwpjszs));//"zykwpjsqtdwbl": "${zykwpjsqtdwbl}"


        //任课教师
        Object jxszzs = analysisMap.get("jxszzs");
        // All 17 entries in this block use jxszzs as their second argument.
        analysisMaps.put("jxszjshoubl",getCalculationResult(analysisMap.get("jxszjshousl"),jxszzs));//"jxszjshoubl": "${jxszjshoubl}",
        analysisMaps.put("jxszfjsbl",getCalculationResult(analysisMap.get("jxszfjssl"),jxszzs));//"jxszfjsbl": "${jxszfjsbl}",
        analysisMaps.put("jxszjshibl",getCalculationResult(analysisMap.get("jxszjshisl"),jxszzs));//"jxszjshibl": "${jxszjshibl}",
        analysisMaps.put("jxszzjbl",getCalculationResult(analysisMap.get("jxszzjsl"),jxszzs));//"jxszzjbl": "${jxszzjbl}",
        analysisMaps.put("jxszzgjbl",getCalculationResult(analysisMap.get("jxszzgjsl"),jxszzs));//"jxszzgjbl": "${jxszzgjbl}",
        analysisMaps.put("jxszfgjbl",getCalculationResult(analysisMap.get("jxszfgjsl"),jxszzs));//"jxszfgjbl": "${jxszfgjbl}",
        analysisMaps.put("jxszzjibl",getCalculationResult(analysisMap.get("jxszzjisl"),jxszzs));//"jxszzjibl": "${jxszzjibl}",
        analysisMaps.put("jxszcjbl",getCalculationResult(analysisMap.get("jxszcjsl"),jxszzs));//"jxszcjbl": "${jxszcjbl}",
        analysisMaps.put("jxszwpjbl",getCalculationResult(analysisMap.get("jxszwpjsl"),jxszzs));//"jxszwpjbl": "${jxszwpjbl}",
        analysisMaps.put("jxszbsbl",getCalculationResult(analysisMap.get("jxszbssl"),jxszzs));//"jxszbsbl": "${jxszbsbl}",
        analysisMaps.put("jxszssbl",getCalculationResult(analysisMap.get("jxszsssl"),jxszzs));//"jxszssbl": "${jxszssbl}",
        analysisMaps.put("jxszxsbl",getCalculationResult(analysisMap.get("jxszxssl"),jxszzs));//"jxszxsbl": "${jxszxsbl}",
        analysisMaps.put("jxszwxwbl",getCalculationResult(analysisMap.get("jxszwxwsl"),jxszzs));//"jxszwxwbl": "${jxszwxwbl}",
        analysisMaps.put("jxszless35bl",getCalculationResult(analysisMap.get("jxszless35sl"),jxszzs));//"jxszless35bl": "${jxszless35bl}",
        analysisMaps.put("jxsz36to45bl",getCalculationResult(analysisMap.get("jxsz36to45sl"),jxszzs));//"jxsz36to45bl": "${jxsz36to45bl}",
        analysisMaps.put("jxsz46to55bl",getCalculationResult(analysisMap.get("jxsz46to55sl"),jxszzs));//"jxsz46to55bl": "${jxsz46to55bl}",
        analysisMaps.put("jxszmore56bl",getCalculationResult(analysisMap.get("jxszmore56sl"),jxszzs));//"jxszmore56bl": "${jxszmore56bl}",

        //近五届所有教师
        Object jsryzs = analysisMap.get("jsryzs");
        // All 17 entries in this block use jsryzs as their second argument.
        analysisMaps.put("jsryjshoubl",getCalculationResult(analysisMap.get("jsryjshousl"),jsryzs));//"jsryjshoubl": "${jsryjshoubl}",
        analysisMaps.put("jsryfjsbl",getCalculationResult(analysisMap.get("jsryfjssl"),jsryzs));//"jsryfjsbl": "${jsryfjsbl}",
        analysisMaps.put("jsryjshibl",getCalculationResult(analysisMap.get("jsryjshisl"),jsryzs));//"jsryjshibl": "${jsryjshibl}",
        analysisMaps.put("jsryzjbl",getCalculationResult(analysisMap.get("jsryzjsl"),jsryzs));//"jsryzjbl": "${jsryzjbl}",
        analysisMaps.put("jsryzgjbl",getCalculationResult(analysisMap.get("jsryzgjsl"),jsryzs));//"jsryzgjbl": "${jsryzgjbl}",
        analysisMaps.put("jsryfgjbl",getCalculationResult(analysisMap.get("jsryfgjsl"),jsryzs));//"jsryfgjbl": "${jsryfgjbl}",
        analysisMaps.put("jsryzjibl",getCalculationResult(analysisMap.get("jsryzjisl"),jsryzs));//"jsryzjibl": "${jsryzjibl}",
        analysisMaps.put("jsrycjbl",getCalculationResult(analysisMap.get("jsrycjsl"),jsryzs));//"jsrycjbl": "${jsrycjbl}",
        analysisMaps.put("jsrywpjbl",getCalculationResult(analysisMap.get("jsrywpjsl"),jsryzs));//"jsrywpjbl": "${jsrywpjbl}",
        analysisMaps.put("jsrybsbl",getCalculationResult(analysisMap.get("jsrybssl"),jsryzs));//"jsrybsbl": "${jsrybsbl}",
        analysisMaps.put("jsryssbl",getCalculationResult(analysisMap.get("jsrysssl"),jsryzs));//"jsryssbl": "${jsryssbl}",
        analysisMaps.put("jsryxsbl",getCalculationResult(analysisMap.get("jsryxssl"),jsryzs));//"jsryxsbl": "${jsryxsbl}",
        analysisMaps.put("jsrywxwbl",getCalculationResult(analysisMap.get("jsrywxwsl"),jsryzs));//"jsrywxwbl": "${jsrywxwbl}",
        analysisMaps.put("jsryless35bl",getCalculationResult(analysisMap.get("jsryless35sl"),jsryzs));//"jsryless35bl": "${jsryless35bl}",
        analysisMaps.put("jsry36to45bl",getCalculationResult(analysisMap.get("jsry36to45sl"),jsryzs));//"jsry36to45bl": "${jsry36to45bl}",
        analysisMaps.put("jsry46to55bl",getCalculationResult(analysisMap.get("jsry46to55sl"),jsryzs));//"jsry46to55bl": "${jsry46to55bl}",
        analysisMaps.put("jsrymore56bl",getCalculationResult(analysisMap.get("jsrymore56sl"),jsryzs));//"jsrymore56bl": "${jsrymore56bl}",

        //毕业届授课教师分级情况
        Object jszczs = analysisMap.get("byzdxlZczs");
        // The second argument changes by group: byzdxlZczs for the first nine entries, then
        // byzdxlXLzs, byzdxlNLzs and byzdlyfxzs for four entries each.
        analysisMaps.put("zdszjshoubl",getCalculationResult(analysisMap.get("byzdxlZcjs"),jszczs));//"zdszjshoubl": "${zdszjshoubl}",
        analysisMaps.put("zdszfjsbl",getCalculationResult(analysisMap.get("byzdxlZcfjs"),jszczs));//"zdszfjsbl": "${zdszfjsbl}",
        analysisMaps.put("zdszjshibl",getCalculationResult(analysisMap.get("byzdxlZcjiangs"),jszczs));//"zdszjshibl": "${zdszjshibl}",
        analysisMaps.put("zdszzjbl",getCalculationResult(analysisMap.get("byzdxlZczj"),jszczs));//"zdszzjbl": "${zdszzjbl}",
        analysisMaps.put("zdszzgjbl",getCalculationResult(analysisMap.get("byzdxlZcqtzgj"),jszczs));//"zdszzgjbl": "${zdszzgjbl}",
        analysisMaps.put("zdszfgjbl",getCalculationResult(analysisMap.get("byzdxlZcqtfgj"),jszczs));//"zdszfgjbl": "${zdszfgjbl}",
        analysisMaps.put("zdszzjibl",getCalculationResult(analysisMap.get("byzdxlZcqtzj"),jszczs));//"zdszzjibl": "${zdszzjibl}",
        analysisMaps.put("zdszcjbl",getCalculationResult(analysisMap.get("byzdxlZcqtcj"),jszczs));//"zdszcjbl": "${zdszcjbl}",
        analysisMaps.put("zdszwpjbl",getCalculationResult(analysisMap.get("byzdxlZcwpj"),jszczs));//"zdszwpjbl": "${zdszwpjbl}",
        Object byzdxlXLzs = analysisMap.get("byzdxlXLzs");
        analysisMaps.put("zdszbsbl",getCalculationResult(analysisMap.get("byzdxlXLbs"),byzdxlXLzs));//"zdszbsbl": "${zdszbsbl}",
        analysisMaps.put("zdszssbl",getCalculationResult(analysisMap.get("byzdxlXLss"),byzdxlXLzs));//"zdszssbl": "${zdszssbl}",
        analysisMaps.put("zdszxsbl",getCalculationResult(analysisMap.get("byzdxlXLxs"),byzdxlXLzs));//"zdszxsbl": "${zdszxsbl}",
        analysisMaps.put("zdszwxwbl",getCalculationResult(analysisMap.get("byzdxlXLwxw"),byzdxlXLzs));//"zdszwxwbl": "${zdszwxwbl}",
        Object byzdxlNLzs = analysisMap.get("byzdxlNLzs");
        analysisMaps.put("zdszless35bl",getCalculationResult(analysisMap.get("byzdxlNLless35"),byzdxlNLzs));//"zdszless35bl": "${zdszless35bl}",
        analysisMaps.put("zdsz36to45bl",getCalculationResult(analysisMap.get("byzdxlNL36"),byzdxlNLzs));//"zdsz36to45bl": "${zdsz36to45bl}",
        analysisMaps.put("zdsz46to55bl",getCalculationResult(analysisMap.get("byzdxlNL46"),byzdxlNLzs));//"zdsz46to55bl": "${zdsz46to55bl}",
        analysisMaps.put("zdszmore56bl",getCalculationResult(analysisMap.get("byzdxlNL56"),byzdxlNLzs));//"zdszmore56bl": "${zdszmore56bl}",
        Object byzdlyfxzs = analysisMap.get("byzdlyfxzs");
        analysisMaps.put("zdszbzybl",getCalculationResult(analysisMap.get("byzdlyfxbzy"),byzdlyfxzs));//"zdszbzybl": "${zdszbzybl}",
        analysisMaps.put("zdszwzybl",getCalculationResult(analysisMap.get("byzdlyfxwzy"),byzdlyfxzs));//"zdszwzybl": "${zdszwzybl}",
        analysisMaps.put("zdszqtdwbl",getCalculationResult(analysisMap.get("byzdlyfxxnqtdw"),byzdlyfxzs));//"zdszqtdwbl": "${zdszqtdwbl}",
        analysisMaps.put("zdszwpbl",getCalculationResult(analysisMap.get("byzdlyfxwp"),byzdlyfxzs));//"zdszwpbl": "${zdszwpbl}",


        //科研项目
        //项目数
        Object hxxmxms= analysisMap.get("hxxms");
        // The project count total is built as a fixed tree of pairwise getAddResult calls. A comes
        // from hxxms and zxxmgjjzs, while B, C and F each come from their own pair of keys. D
        // combines A and B, E combines D and C, G combines F and E, and the final total combines G
        // with zxxmsjqtzs.
        Object zxxmgjjzs=analysisMap.get("zxxmgjjzs");
        BigDecimal sumA=getAddResult(hxxmxms, zxxmgjjzs);//A:国家级分级总数
        Object zxxmgfjdzs=analysisMap.get("zxxmgfjdzs");
        Object zxxmjwhzzs=analysisMap.get("zxxmjwhzzs");
        Object zxxmghktzs=analysisMap.get("zxxmghktzs");
        Object zxxmyjxmzs=analysisMap.get("zxxmyjxmzs");
        BigDecimal sumF=getAddResult(zxxmghktzs, zxxmyjxmzs);//F:高校科研基础条件及创新能力提升项目+人文社会科学项目
        BigDecimal sumB=getAddResult(zxxmgfjdzs, zxxmjwhzzs);//B:分级项目
        Object zxxmbwjzs=analysisMap.get("zxxmbwjzs");
        Object zxxmsjzs=analysisMap.get("zxxmsjzs");
        // Intermediate BigDecimal results are passed back into getAddResult. That helper therefore
        // has to accept its own results as well as the raw objects read from analysisMap.
        BigDecimal sumD=getAddResult(sumA, sumB);//D=A+B
        BigDecimal sumC=getAddResult(zxxmbwjzs, zxxmsjzs);//C：分级及人文社会科学以外的市级项目
        BigDecimal sumE=getAddResult(sumD, sumC);//E=D+C
        BigDecimal sumG=getAddResult(sumF, sumE);//G=E+F
        Object zxxmsjqtzs=analysisMap.get("zxxmsjqtzs");//H
        BigDecimal totalzs=getAddResult(sumG, zxxmsjqtzs);//项目数总数：G+H
        // Only the grand total is stored. The intermediate sums A to G stay local and never reach
        // the output map.
        analysisMaps.put("kyxmszs",totalzs);//"kyxmszs": "${kyxmszs}"

        //项目经费
        Object hxxmjf=analysisMap.get("hxxmjf");
        // Funding repeats the same A-to-H tree over the keys ending in jf, combining awardD,
        // awardE and awardG in the same order as the counts. A new project group must be added to
        // both trees to keep kyxmszs and kyjfzs aligned.
        Object zxxmgjjjf=analysisMap.get("zxxmgjjjf");
        BigDecimal awardA=getAddResult(hxxmjf, zxxmgjjjf);//A:国家级分级总数
        Object zxxmgfjdjf=analysisMap.get("zxxmgfjdjf");
        Object zxxmjwhzjf=analysisMap.get("zxxmjwhzjf");
        Object zxxmghktjf=analysisMap.get("zxxmghktjf");
        Object zxxmyjxmjf=analysisMap.get("zxxmyjxmjf");
        BigDecimal awardF=getAddResult(zxxmghktjf, zxxmyjxmjf);//F:高校科研基础条件及创新能力提升项目+人文社会科学项目
        BigDecimal awardB=getAddResult(zxxmgfjdjf, zxxmjwhzjf);//B:分级项目
        Object zxxmbwjjf=analysisMap.get("zxxmbwjjf");
        Object zxxmsjjf=analysisMap.get("zxxmsjjf");
        BigDecimal awardC=getAddResult(zxxmbwjjf, zxxmsjjf);//C：分级及人文社会科学以外的市级项目
        BigDecimal awardD=getAddResult(awardA, awardB);
        BigDecimal awardE=getAddResult(awardD, awardC);
        BigDecimal awardG=getAddResult(awardF, awardE);
        Object zxxmsjqtjf=analysisMap.get("zxxmsjqtjf");//H
        BigDecimal jfzs=getAddResult(awardG, zxxmsjqtjf);//项目经费总数：G+H
        analysisMaps.put("kyjfzs",jfzs);//"kyjfzs": "${kyjfzs}"

		//教师发展
		Object jsywpypxzs = analysisMap.get("jsyepypxzs");
		// All six teacher-development entries share the value read from jsyepypxzs, which is held
		// in the local jsywpypxzs.
		analysisMaps.put("pxjxjlbl",getCalculationResult(analysisMap.get("jsyepypx_jnpx"),jsywpypxzs));//"pxjxjlbl": "${pxjxjlbl}",
		analysisMaps.put("pxjxjwbl",getCalculationResult(analysisMap.get("jsyepypx_jwpx"),jsywpypxzs));//"pxjxjwbl": "${pxjxjwbl}",
		analysisMaps.put("gdxwgdbsbl",getCalculationResult(analysisMap.get("jsyepypx_gdbs"),jsywpypxzs));//"gdxwgdbsbl": "${gdxwgdbsbl}",
		analysisMaps.put("gdxwgdssbl",getCalculationResult(analysisMap.get("jsyepypx_gdss"),jsywpypxzs));//"gdxwgdssbl": "${gdxwgdssbl}",
		analysisMaps.put("jljnbl",getCalculationResult(analysisMap.get("jsyepypx_jnjl"),jsywpypxzs));//"jljnbl": "${jljnbl}",
		analysisMaps.put("jljwbl",getCalculationResult(analysisMap.get("jsyepypx_jwjl"),jsywpypxzs));//"jljwbl": "${jljwbl}"

		// The returned map contains only the keys set above. No entry of analysisMap is passed
		// through unless it is copied explicitly.
		return analysisMaps;
    }

    /**
     * 对象Object转换为Map<String,Object>
     * @param object
     * @return
     */
    public Map<String, Object> getObjectToMap(Object object){
        // Fallback that is returned when object is null, is not a list, or has no first row.
        Map<String, Object> maps = new HashMap<>(16);
        try {
            // The generic part of this cast is unchecked. A non-List object throws
            // ClassCastException here, and a first element that is not a Map throws
            // ClassCastException on the assignment below; the catch absorbs both.
            List<Map<String, Object>> lists = (List<Map<String, Object>>)object;
            if(lists != null) {
                // Only the first row is kept. An empty list throws IndexOutOfBoundsException,
                // which the empty catch turns into the empty-map fallback.
                maps = lists.get(0);
            }
        } catch (Exception e){

        }
        return maps;
	}

	/**
	 * 比率具体值
	 * @param Ax
	 * @param A
	 * @return
	 */
	public BigDecimal getCalculationResult(Object Ax, Object A){
		// Passes both arguments unchanged to GetParamData. In getResultParams the first argument
		// changes per entry, while the second is a value read once for the whole block.
		return getParamData.getCalculationResult(Ax, A);
	}

	/**
	 * 比率百分比
	 * @param Ax
	 * @param A
	 * @return
	 */
	public BigDecimal getCalculationRatio(Object Ax, Object A){
		// Passes both arguments unchanged to GetParamData. Within getResultParams it is used only
		// for the two entries that take zxxss as their first argument.
		return getParamData.getCalculationRatio(Ax, A);
	}

	/**
	 * 相加函数（专项工作量和项目数统计）
	 * @param Ax
	 * @param A
	 * @return
	 */
	public BigDecimal getAddResult(Object Ax, Object A){
		// Passes both arguments unchanged to GetParamData. getResultParams mixes raw values from
		// analysisMap with earlier BigDecimal results as its arguments.
		return getParamData.getAddResult(Ax, A);
	}

}
