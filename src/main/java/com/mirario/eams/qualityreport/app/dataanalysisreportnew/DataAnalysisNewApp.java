/*
 * Declares, with no implementation here, a second report contract that takes the HTTP request and
 * school year directly. It fetches a module's content, clears values by module and resolves a
 * school name from a key. It writes a File using an extra input stream, saves pictures, and
 * reports upload progress by report name.
 */
package com.mirario.eams.qualityreport.app.dataanalysisreportnew;

import com.mirario.eams.teachingreport.domain.model.TeachingReportNewParam;

import java.io.File;
import java.io.InputStream;
import java.util.LinkedHashMap;

import javax.servlet.http.HttpServletRequest;

public interface DataAnalysisNewApp {

    public String getUploadProcess(String reportName);

    public TeachingReportNewParam getContentByModule(HttpServletRequest request, String module, String schoolYear);

    public void deleteRedisValByKeys(String module);

    public String getSchoolNameByKey(String key);

    public File writeWord(HttpServletRequest request, String schoolYear, String report, String qualificationReport, InputStream noMajorToUpgradeIs);

    public void savePic(HttpServletRequest request, LinkedHashMap<Integer, String> pictureMap);

}
