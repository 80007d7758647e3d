/*
 * Builds a major-level data analysis report from per-module values, either as HTML for preview or
 * as a Word file made from a classpath template. Each module's values come from getResultByModule,
 * which caches them in Redis for five hours under collegeId+statisticTime+majorId+module, and
 * deleteRedisValByKeys clears those keys. savePic must run before writeWord, because writeWord
 * reads chart paths from the request attributes "img0" to "img(imgNum-1)" that savePic sets.
 * Progress lives in a static map keyed by statisticTime+collegeId+majorId, and getContentByModule
 * writes intermediate percentages only for the key most recently polled through getUploadProcess.
 */
package com.mirario.eams.qualityreport.app.dataanalysisreportmajor;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.qualityreport.app.getDataUtils.GenerateTableUtils;
import com.mirario.eams.qualityreport.app.getDataUtils.GetMajorParamData;
import com.mirario.eams.qualityreport.app.getDataUtils.GetMajorToList;
import com.mirario.eams.qualityreport.app.getDataUtils.WordMajorUtils;
import com.mirario.eams.qualityreport.app.getDataUtils.WordUtils;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.teachingreport.domain.model.TeachingReportMajorParam;
import com.mirario.eams.teachingreport.domain.model.TeachingReportMajorParamModel;
import com.mirario.eams.teachingreport.domain.repo.TeachingReportMajorRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServletRequest;

import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.configurationprocessor.json.JSONObject;
import org.springframework.data.redis.core.RedisOperations;
import org.springframework.stereotype.Service;

/**
 * 功能描述 专业
 */
@Service
public class DataAnalysisMajorAppImpl implements DataAnalysisMajorApp {

    /**
     * Holds each module's computed values as a JSON string; getResultByModule and
     * deleteRedisValByKeys must build the key in the same order.
     */
    @Autowired
    private RedisOperations<String, String> redisOperations;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    /**
     * Percent strings such as "30%" per report key; being static, they are shared by every request
     * this class serves.
     */
    private static Map<String, String> UPLOADPROGRESS_MAPS = Maps.newHashMap();
    /**
     * Set only by getUploadProcess; getContentByModule writes the 0% reset and per-module steps
     * only when this equals its own key.
     */
    private static String keyVal = null;

    /**
     * For "all", every id in allIds is rendered in order and the HTML is concatenated; otherwise
     * only the one module is rendered. A null module throws NullPointerException at the equals
     * call.
     */
    @Override
    public TeachingReportMajorParam getContentByModule(String statisticTime,String module,String collegeId,String majorId) {
        TeachingReportMajorParamModel content =new TeachingReportMajorParamModel();
        String onlyKey = statisticTime+collegeId+majorId;
        if(keyVal!=null&&keyVal.equals(onlyKey)){
            UPLOADPROGRESS_MAPS.put(keyVal, "0%");
        }
       String allFlag="all";
        if (module.equals(allFlag)){
            String[] moduleIds =allIds.split(",");
            int total = moduleIds.length;
            StringBuffer contents=new StringBuffer();
            for(int i=0;i<moduleIds.length;i++){
                if(keyVal!=null&&keyVal.equals(onlyKey)){
                    // Progress is taken before each module, so with 10 ids, i=3 gives 3*100/10 =
                    // "30%", and the last step reported is "90%" until the final put.
                    int percent = (i*100)/total;
                    UPLOADPROGRESS_MAPS.put(keyVal, percent+"%");
                }
                content = getAnalysisContent(content,moduleIds[i],statisticTime,collegeId,majorId);
                // getAnalysisContent overwrites the shared content's value on each call, so it
                // must be appended here before the next module runs.
                contents=contents.append(content.getValue());
            }
            content.setValue(contents.toString());
            // Written under onlyKey whether or not anyone is polling, so a later poll for this key
            // reads "100%".
            UPLOADPROGRESS_MAPS.put(onlyKey, "100%");
        }else{
            content = getAnalysisContent(content,module,statisticTime,collegeId,majorId);
        }
        return content;
    }

    @Autowired
    protected GetMajorParamData getMajorParamData;

    @Autowired
    protected GetMajorToList getMajorToList;

    @Autowired
    protected GenerateTableUtils generateTableUtils;

    @Autowired
    protected WordMajorUtils wordMajorUtils;

    @Autowired
    protected TeachingReportMajorRepository teachingReportMajorRepository;

    @Autowired
    private DatawarehouseRepository datawarehouseRepository;

    /**
     * One ordered id list drives the "all" preview, the Word export and cache deletion, so an id
     * added here shows up in all three.
     */
    private static String allIds="1,2.1,2.2,3.1,3.1.1,3.1.2,3.2,3.3,3.4,3.5,3.6,3.7,4.1,4.1.1,4.1.2,4.1.3,4.2,4.2.1,4.2.2,4.2.3,4.2.4,4.2.5,4.2.6,4.2.7,4.3,4.3.1," +
            "4.3.2,4.3.3,4.3.4,4.4,4.4.1,4.4.2,4.4.3,4.4.4,4.4.5,4.4.6,4.4.7,4.4.8,4.4.9,4.5,4.6,4.6.1,4.6.2,5.1,5.2,5.3,6.1,6.2," +
            "6.3,6.4,6.5,6.6,6.6.1,6.6.2,6.6.3,6.6.4,6.6.5,6.6.6,6.7,fb01,fb02,fb03,fb04,fb05,fb06,fb07,fb08,fb09,fb10,fb11,fb12,fb13,fb14,fb15,fb16";

    private String generateTableContent(Object datas, List<String> columns) {
        return generateTableUtils.generateTableContent(datas, columns);
    }


    /**
     * Cache-aside: on a hit the JSON is parsed back, and on a miss the module's stored parameters
     * are evaluated and the result stored, with the expiry set by a separate call after the set.
     */
    private Map<String, Object> getResultByModule(String statisticTime, String module, String collegeId, String majorId){
        String analysisRedisStr = collegeId+statisticTime+majorId+module;
        Map<String, Object> analysisMaps;

        if(null != redisOperations.boundValueOps(analysisRedisStr).get()){
            String analysisStr = redisOperations.boundValueOps(analysisRedisStr).get();
            // fastjson parses nested arrays as JSONArray rather than ArrayList, which is why the
            // zybyyq handling below has two branches.
            analysisMaps = (Map<String,Object>)JSON.parse(analysisStr);
        }else {
            List<TeachingReportMajorParam> data = teachingReportMajorRepository.getParams(module);
            analysisMaps = getMajorParamData.getByMajorData(data, statisticTime, collegeId, majorId);
            JSONObject json = new JSONObject(analysisMaps);
            redisOperations.boundValueOps(analysisRedisStr).set(json.toString());
            //过期时长
            redisOperations.expire(analysisRedisStr, 5, TimeUnit.HOURS);
        }
        // Flattens zybyyq into one string: the first row's ZYBYYQ1 to ZYBYYQ5 joined in that order
        // with nulls skipped, so {ZYBYYQ1:"A", ZYBYYQ3:"C"} gives "AC".
        String zybyyq = "";
        if(analysisMaps.get("zybyyq")!=null){
            Object[] zybyyqs = null;
            if(analysisMaps.get("zybyyq") instanceof ArrayList){
                zybyyqs = ((ArrayList )analysisMaps.get("zybyyq")).toArray();
                // An empty ArrayList makes this index throw, and nothing here catches it, so the
                // exception leaves the method.
                Map zybyyqObject = (Map)zybyyqs[0];
                if(zybyyqObject.get("ZYBYYQ1") != null){
                    zybyyq += zybyyqObject.get("ZYBYYQ1").toString();
                }
                if(zybyyqObject.get("ZYBYYQ2") != null){
                    zybyyq += zybyyqObject.get("ZYBYYQ2").toString();
                }
                if(zybyyqObject.get("ZYBYYQ3") != null){
                    zybyyq += zybyyqObject.get("ZYBYYQ3").toString();
                }
                if(zybyyqObject.get("ZYBYYQ4") != null){
                    zybyyq += zybyyqObject.get("ZYBYYQ4").toString();
                }
                if(zybyyqObject.get("ZYBYYQ5") != null){
                    zybyyq += zybyyqObject.get("ZYBYYQ5").toString();
                }
            } else {
                zybyyqs = ((JSONArray)analysisMaps.get("zybyyq")).toArray();
                // In this branch an empty array or a non-JSONObject row is caught, and zybyyq
                // stays "" when it is stored.
                try {
                    com.alibaba.fastjson.JSONObject zybyyqObject = (com.alibaba.fastjson.JSONObject) zybyyqs[0];
                    if(zybyyqObject.get("ZYBYYQ1") != null){
                        zybyyq += zybyyqObject.get("ZYBYYQ1").toString();
                    }
                    if(zybyyqObject.get("ZYBYYQ2") != null){
                        zybyyq += zybyyqObject.get("ZYBYYQ2").toString();
                    }
                    if(zybyyqObject.get("ZYBYYQ3") != null){
                        zybyyq += zybyyqObject.get("ZYBYYQ3").toString();
                    }
                    if(zybyyqObject.get("ZYBYYQ4") != null){
                        zybyyq += zybyyqObject.get("ZYBYYQ4").toString();
                    }
                    if(zybyyqObject.get("ZYBYYQ5") != null){
                        zybyyq += zybyyqObject.get("ZYBYYQ5").toString();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // The list is replaced by the string, so later consumers see zybyyq as plain text.
            analysisMaps.put("zybyyq",zybyyq);
        }
        return analysisMaps;
    }


    private BigDecimal getCalculationResult(Object a,Object b){
        return getMajorParamData.getCalculationResult(a,b);
    }

    private BigDecimal getCalculationRatio(Object a,Object b){
        return getMajorParamData.getCalculationRatio(a,b);
    }

    public BigDecimal getAddResult(Object a, Object b) {
        return getMajorParamData.getAddResult(a, b);
    }

    /**
     * 根据时间，学院id，专业id清理缓存数据
     * @param statisticTime
     * @param collegeId
     * @param majorId
     */
    @Override
    public void deleteRedisValByKeys(String statisticTime, String collegeId, String majorId) {
        // Builds the same collegeId+statisticTime+majorId+module keys that getResultByModule uses,
        // for every id in allIds.
        List keys = new ArrayList<>();
        String[] ids = allIds.split(",");
        String baseStr = collegeId+statisticTime+majorId;
        for (String moduleId : ids){
            keys.add(baseStr+moduleId);
        }
        redisOperations.delete(keys);
    }

    @Override
    public File writeWord(HttpServletRequest request,Integer imgNum) {
        String collegeId = request.getParameter("collegeId");
        String collegeName = request.getParameter("collegeName");
        String majorId = request.getParameter("majorId");
        String majorName = request.getParameter("majorName");
        String fileName = majorName + "数据分析报告";
        String statisticTime = request.getParameter("collectionTime");
        // Needs more than four characters: the first four are put before the name, and the whole
        // value without dashes is put after it.
        if(statisticTime != null && statisticTime.length()>4){
            String year = statisticTime.substring(0,4);
            String suffix =  statisticTime.replace("-","");
            fileName = year + fileName + suffix;
        }
        String tmpFileUrl = "public/static/doc/word_template_major.docx";
        // If the template is not on the classpath, no file is written, but the File object is
        // still returned.
        InputStream is = WordUtils.class.getClassLoader().getResourceAsStream(tmpFileUrl);
        String basePath = request.getServletContext().getRealPath("/");
        String exportFile = basePath + fileName + ".doc";
        File file = new File(exportFile);
        // Canonical resolution rejects a majorName that carries ".." segments out of the root,
        // before anything is written.
        if (!isInsideFolder(basePath, file)) {
            throw new IllegalArgumentException("Invalid file name: " + fileName);
        }
        try {
            //以docx文件和 XWPFDocument来生成word
            if (null != is) {
                Map<String, Object> paramMap = new HashMap<String, Object>(16);
                //添加图片
                for (int i = 0; i < imgNum; i++) {
                    // With imgNum 0 no images are added; an attribute that savePic never set is
                    // stored as null.
                    paramMap.put("img" + i, request.getAttribute("img" + i));
                }
                //获取学年学期等参数
                paramMap.putAll(getMajorParamData.getSMParams(statisticTime));

                //获取其他
                String[] ids = allIds.split(",");
                for (String moduleId : ids){
                    paramMap.putAll(getResultByModule(statisticTime, moduleId,collegeId,majorId));
                }

                paramMap.putAll(getMajorParamData.getResultParams(paramMap));

                //最终生成的数据集合
                Map<String, String> contentMap = new HashMap<String, String>(16);
                Map<String, Object> tableList = new HashMap<String, Object>(16);

                // Sorting rules: null or an empty list gives "0"; a first row with more than one
                // column becomes a table; a multi-row list with a null or one-column first row
                // gives "--"; a single one-column row gives its value, or "—" when that value is
                // null or "".
                Iterator entries = paramMap.entrySet().iterator();
                while (entries.hasNext()) {
                    Map.Entry entry = (Map.Entry) entries.next();
                    try {
                        // A value that is not a List, such as the flattened zybyyq string, fails
                        // this cast and is handled in the catch, which stores its text.
                        List<Map<String, Object>> param = (List<Map<String, Object>>) entry.getValue();
                        if(null!=param){
                            if (param.size() > 0) {
                                if(param.size() > 1){
                                    if (null != param.get(0)) {
                                        if (param.get(0).size() > 1) {
                                            tableList.put((String) entry.getKey(), param);
                                        } else {
                                            contentMap.put((String) entry.getKey(), "--");
                                        }
                                    } else {
                                        contentMap.put((String) entry.getKey(),"--");
                                    }
                                }else {
                                    //如果返回结果只有一条
                                    if (param.get(0) != null) {
                                        //如果结果集的个数大于1则填入表格中
                                        if (param.get(0).size() > 1) {
                                            tableList.put((String) entry.getKey(), param);
                                        } else {
                                            // 当只有一条数据时把map的值取出来成语句
                                            for (Object value : param.get(0).values()) {
                                                if(value != null && !"".equals(value)){
                                                    contentMap.put((String) entry.getKey(), String.valueOf(value));
                                                }else {
                                                    contentMap.put((String) entry.getKey(), "—");
                                                }
                                            }
                                        }
                                    } else {
                                        contentMap.put((String) entry.getKey(),"--");
                                    }
                                }

                            }else if(param.size() == 0){
                                contentMap.put((String) entry.getKey(),"0");
                            }
                        }else {
                            contentMap.put((String) entry.getKey(),"0");
                        }
                    } catch (Exception e) {
                        // Also reached when a value inside a row has an unexpected type; null
                        // becomes "0".
                        contentMap.put((String) entry.getKey(), entry.getValue()==null?"0":String.valueOf(entry.getValue()));
                    }
                }
                // Put after the loop so these request values override any data key of the same
                // name.
                contentMap.put("ssdwmc", collegeName);
                contentMap.put("zymc", majorName);
                XWPFDocument doc = new XWPFDocument(is);
                // getBuild places contentMap values as text and tableList entries as tables into
                // the template document.
                wordMajorUtils.getBuild(contentMap, tableList, doc);
                OutputStream outputStream = new FileOutputStream(exportFile);
                doc.write(outputStream);
                outputStream.flush();
                outputStream.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while building or writing is rethrown with the file name, so the caller
            // never receives the File after an error.
            throw new IllegalStateException("Failed to write document: " + fileName, e);
        }
        return file;
    }

    /**
     * Path.startsWith compares whole name elements, so "/web-x/a" is not inside "/web". An
     * IOException counts as outside, and a null basePath resolves against the working directory.
     */
    private static boolean isInsideFolder(String basePath, File target) {
        try {
            File base = new File(basePath == null ? "" : basePath).getCanonicalFile();
            return target.getCanonicalFile().toPath().startsWith(base.toPath());
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void savePic(HttpServletRequest request, LinkedHashMap<Integer, String> map) {
        String basePath = request.getServletContext().getRealPath("/");
        FileOutputStream out = null;
        for (Integer m : map.keySet()) {
            String imgFilePath = basePath + "image" + m + ".jpg";
            String baseValue = map.get(m).replaceAll(" ", "+");
            try {
                // Base64解码
                byte[] bytes = Base64.getMimeDecoder().decode(baseValue.split(",")[1]);
                for (int i = 0; i < bytes.length; ++i) {
                    if (bytes[i] < 0) {
                        bytes[i] += 256;
                    }
                }
                File file = new File(imgFilePath);
                // An older image with the same index is deleted first, and a new stream replaces
                // it.
                if (file.exists()) {
                    file.delete();
                }
                // 写文件到本地
                out = new FileOutputStream(imgFilePath);
                out.write(bytes);
                out.flush();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if(out != null){
                        out.close();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // writeWord reads the attribute "img"+m, so indexes must run from 0 to imgNum-1 to be
            // picked up.
            request.setAttribute("img"+m, imgFilePath);
        }
    }

    @Override
    public List<Map<String, Object>> getCollegesByTime(String statisticTime) {

        // 转义单引号，防止拼接进SQL时被注入
        String safeTime = String.valueOf(statisticTime).replace("'", "''");
        return datawarehouseRepository.getDataByQuery("B1_4XXJXKYDW_2019", "WHERE DWZN=1 AND POINT_OF_TIME=TO_DATE('" + safeTime + "','yyyy-MM-dd')");
    }

    @Override
    public String getUploadProcess(String key) {
        // Polling is what sets keyVal, so intermediate progress appears only after the client asks
        // for this key at least once; an unknown key reads "0%".
        keyVal = key;
        return UPLOADPROGRESS_MAPS.getOrDefault(key, "0%");
    }

    @Override
    public Map<String, List<Map<String, Object>>> getMajorMapByTime(String statisticTime) {
        // 转义单引号，防止拼接进SQL时被注入
        String safeTime = String.valueOf(statisticTime).replace("'", "''");
        List<Map<String, Object>> allMajors = datawarehouseRepository.getDataByQuery("B1_5_1ZYJBQK",
                "WHERE    POINT_OF_TIME=TO_DATE('" + safeTime + "','yyyy-MM-dd')");
        Map<String, List<Map<String, Object>>> majorMap = Maps.newHashMap();
        allMajors.forEach(major -> {
            // A non-String SSDWH throws ClassCastException; rows with a null SSDWH share the null
            // key, which HashMap allows.
            String ssdwh = (String)major.get("SSDWH");
            List<Map<String, Object>> majors = majorMap.get(ssdwh);
            if(majors == null) {
                majors = Lists.newArrayList();
                majorMap.put(ssdwh,majors);
            }
            majors.add(major);
        });

        return majorMap;
    }

    /**
     * 准备模块的分析内容: the module's values in the order of its stored parameters, a value of
     * several columns as a table (header row of the column names), any other as a line "key：value".
     */
    private TeachingReportMajorParamModel getAnalysisContent(TeachingReportMajorParamModel content, String module, String statisticTime, String collegeId, String majorId) {
        Map<String, Object> analysisMap = getResultByModule(statisticTime, module, collegeId, majorId);
        StringBuilder html = new StringBuilder();
        // Output follows the order of the module's stored parameters, not the order of the map's
        // keys.
        for (TeachingReportMajorParam param : teachingReportMajorRepository.getParams(module)) {
            Object value = analysisMap.get(param.getKey());
            if (value instanceof List && !((List) value).isEmpty()) {
                // Only the first row's keys form the header and column order; generateTableContent
                // renders the rows against those columns.
                List<String> columns = new ArrayList<>(((Map<String, Object>) ((List) value).get(0)).keySet());
                html.append("<table style='border-collapse:collapse;width:100%;'><tr>");
                for (String column : columns) {
                    html.append("<td style='border:solid windowtext 1.0pt;font-weight:bold;'><p align='center'style='text-align:center;'>")
                            .append(column).append("</p></td>");
                }
                html.append("</tr>").append(generateTableContent(value, columns)).append("</table>");
            } else {
                // An empty list also lands here and prints as "[]"; only a missing or null value
                // prints "--".
                html.append("<p>").append(param.getKey()).append("：").append(value == null ? "--" : value).append("</p>");
            }
        }
        // The caller's own object is changed and returned, which is why getContentByModule must
        // read its value after each call.
        content.setModule(module);
        content.setValue(html.toString());
        return content;
    }
}
