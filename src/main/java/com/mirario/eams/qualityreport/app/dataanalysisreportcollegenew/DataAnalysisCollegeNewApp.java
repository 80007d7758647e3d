/*
 * Declares the college data analysis report operations: clearing a report's Redis entry and cached
 * files, rendering report modules as HTML, and exporting one module as Word.
 */
package com.mirario.eams.qualityreport.app.dataanalysisreportcollegenew;

import java.io.File;

import javax.servlet.http.HttpServletRequest;

public interface DataAnalysisCollegeNewApp{
	void deleteRedis(HttpServletRequest request, String statisticTime, String collegeId);

	String generateHtml(HttpServletRequest request, String path, String fileName, String moduleId, String statisticTime,String collegId) throws Exception;

	File exportWord(HttpServletRequest request, String path, String fileName, String moduleId, String statisticTime,String collegId) throws Exception;
}
