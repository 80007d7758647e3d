/*
 * Application service contract for course quality records. Its page-data methods return
 * name-to-value maps for the index, search, new, edit and info pages. The execute methods save,
 * update or delete records. The import methods return a list of Excel import result messages, and
 * checkYearsMonth answers a query with a boolean.
 */
package com.mirario.eams.coursequalityrecord.app;

import com.mirario.eams.coursequalityrecord.app.command.CourseQualityRecordSaveCmd;
import com.mirario.eams.coursequalityrecord.app.command.CourseQualityRecordUpdateCmd;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecordAssoc;
import com.mirario.eams.coursequalityrecord.domain.repo.CourseQualityRecordQueryCmd;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;

import java.util.List;
import java.util.Map;

public interface CourseQualityRecordApp {

	public Map<String, Object> getIndexPageDatum();

	public Map<String, Object> getSearchPageDatum(CourseQualityRecordQueryCmd queryCmd);

	public Map<String, Object> getNewPageDatum();

	public Map<String, Object> getEditPageDatum(CourseQualityRecordAssoc assoc);

	public Map<String, Object> getInfoPageDatum(CourseQualityRecordAssoc assoc);
	public void executeSave(CourseQualityRecordSaveCmd saveCmd);

	public void executeUpdate(CourseQualityRecordUpdateCmd updateCmd);

	/**
	 * Takes an array of assocs, so one call can delete several records.
	 */
	public void executeDelete(CourseQualityRecordAssoc[] assocs);

	/**
	 * Import uses a save command while re-import uses an update command, and both report their
	 * outcome as a message list instead of throwing.
	 */
	public List<ExcelImportResultMessage> importSave(CourseQualityRecordSaveCmd saveCmd);

	public List<ExcelImportResultMessage> reImport(CourseQualityRecordUpdateCmd updateCmd);

	public boolean checkYearsMonth(CourseQualityRecordQueryCmd queryCmd);

}
