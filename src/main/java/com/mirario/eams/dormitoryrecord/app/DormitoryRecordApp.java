/*
 * Application service contract for dormitory records: page data maps for the index, search, new,
 * edit and info pages, plus save, update and delete commands. Saving returns the spreadsheet
 * import messages, and the implementation treats a non-empty list as a failed import.
 */
package com.mirario.eams.dormitoryrecord.app;

import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.dormitoryrecord.app.command.DormitoryRecordSaveCmd;
import com.mirario.eams.dormitoryrecord.app.command.DormitoryRecordUpdateCmd;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.dormitoryrecord.domain.repo.DormitoryRecordQueryCmd;

import java.util.List;
import java.util.Map;

public interface DormitoryRecordApp {

	Map<String, Object> getIndexPageDatum();

	Map<String, Object> getSearchPageDatum(DormitoryRecordQueryCmd queryCmd);

	Map<String, Object> getNewPageDatum();

	Map<String, Object> getEditPageDatum(DormitoryRecordAssoc modelAssoc);

	Map<String, Object> getInfoPageDatum(DormitoryRecordAssoc modelAssoc);

	List<ExcelImportResultMessage> executeSave(DormitoryRecordSaveCmd saveCmd);

	void executeUpdate(DormitoryRecordUpdateCmd updateCmd);

	/**
	 * Takes an array, so one call removes several records.
	 */
	void executeDelete(DormitoryRecordAssoc[] modelAssocs);

}
