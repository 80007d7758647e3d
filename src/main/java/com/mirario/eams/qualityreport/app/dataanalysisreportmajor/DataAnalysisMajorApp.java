/*
 * Declares, with no implementation here, a report service contract. It fetches one module's
 * content by report name, module, school year and college id, and clears stored values by module,
 * report and year. It writes a File from an HTTP request, saves an integer-keyed picture map, and
 * lists colleges and majors by a time string.
 */
package com.mirario.eams.qualityreport.app.dataanalysisreportmajor;

import com.mirario.eams.teachingreport.domain.model.TeachingReportMajorParam;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

public interface DataAnalysisMajorApp {

    public TeachingReportMajorParam getContentByModule(String reportName, String module, String schoolYear, String collegeId);

    public void deleteRedisValByKeys(String module,String reportName,String schoolYear);

    public File writeWord(HttpServletRequest request, Integer reportType);

    public void savePic(HttpServletRequest request, LinkedHashMap<Integer, String> pictureMap);


    public List<Map<String,Object>> getCollegesByTime(String majortime);

    public Map<String, List<Map<String,Object>>> getMajorMapByTime(String majortime);

    public String getUploadProcess(String reportName);

}
