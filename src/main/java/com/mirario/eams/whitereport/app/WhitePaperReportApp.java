/*
 * Declares the application-service contract for white paper reports. Its methods assemble
 * map-shaped data for each page view and run save, update and delete commands on reports. Others
 * search and export department reports, import history data from an Excel upload command, and
 * download a template.
 */
package com.mirario.eams.whitereport.app;

import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.system.department.app.command.DepartmentQueryCommand;
import com.mirario.eams.whitereport.app.command.WhitePaperExcelUploadCmd;
import com.mirario.eams.whitereport.app.command.WhitePaperReportSaveCmd;
import com.mirario.eams.whitereport.app.command.WhitePaperReportUpdateCmd;
import com.mirario.eams.whitereport.domain.model.WhitePaperReportAssoc;
import com.mirario.eams.whitereport.domain.repo.WhitePaperReportQueryCmd;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface WhitePaperReportApp {

	/**
	 * 首页
	 * @return
	 */
	Map<String, Object> getIndexPageDatum();

	/**
	 * 查询
	 * @param whitePaperReportQueryCommand
	 * @return
	 */
	Map<String,Object> getSearchPageDatum(WhitePaperReportQueryCmd whitePaperReportQueryCommand);

	/**
	 * 新增页
	 * @return
	 */
	Map<String,Object> getNewPageDatum();

	/**
	 * 修改页
	 * @param whitePaperReport
	 * @return
	 */
	Map<String,Object> getEditPageDatum(WhitePaperReportAssoc whitePaperReport);

	/**
	 * 详情页
	 * @param whitePaperReport
	 * @return
	 */
	Map<String,Object> getInfoPageDatum(WhitePaperReportAssoc whitePaperReport);

	/**
	 * 保存
	 * @param whitePaperReportSaveCommand
	 */
	void executeSave(WhitePaperReportSaveCmd whitePaperReportSaveCommand);

	/**
	 * 更新
	 * @param whitePaperReportUpdateCommand
	 */
	void executeUpdate(WhitePaperReportUpdateCmd whitePaperReportUpdateCommand);
	
	/**
	 * 删除
	 * @param whitePaperReports
	 */
	void executeDelete(WhitePaperReportAssoc[] whitePaperReports);


	/**
	 * Takes the same update command type as executeUpdate, but returns a result map instead of
	 * nothing.
	 */
	Map<String, Object> saveReportFile(WhitePaperReportUpdateCmd whitePaperReportUpdateCommand);

    Map<String, Object> departmentReportSearch(DepartmentQueryCommand departmentQueryCommand);

	/**
	 * Writes the export through the supplied HttpServletResponse instead of returning it, with the
	 * search parameters and department id passed as plain strings.
	 */
	void exportDepartReport(String searchParam, String departId, HttpServletResponse response, HttpServletRequest request);

	/**
	 * Reports import outcomes as a list of ExcelImportResultMessage objects built from the upload
	 * command.
	 */
	List<ExcelImportResultMessage> updateHistorytData(WhitePaperExcelUploadCmd whitePaperExcelUploadCommand) ;

    /**
     * Like the export, sends its output through the servlet response and returns nothing.
     */
    void downloadTemple(HttpServletResponse response, HttpServletRequest request);


}
