/*
 * Declares what the teaching-order-record pages need: view data maps for the index, search, new,
 * edit and info pages, saving, updating and deleting records, importing teaching orders from an
 * uploaded spreadsheet, and checking whether a school year and batch pair is already taken.
 */
package com.mirario.eams.teachingorderrecord.app;

import com.mirario.eams.teachingorderrecord.app.command.TeachingOrderRecordImportCmd;
import com.mirario.eams.teachingorderrecord.app.command.TeachingOrderRecordSaveCmd;
import com.mirario.eams.teachingorderrecord.app.command.TeachingOrderRecordUpdateCmd;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;
import com.mirario.eams.teachingorderrecord.domain.repo.TeachingOrderRecordQueryCmd;

import java.util.Map;

import javax.servlet.http.HttpSession;

public interface TeachingOrderRecordApp {

	Map<String, Object> getIndexPageDatum();
	
	Map<String, Object> getSearchPageDatum(TeachingOrderRecordQueryCmd queryCmd);

	Map<String, Object> getNewPageDatum();
	
	/**
	 * Edit data holds the stored record under "model" together with the school year and batch
	 * choices used by the form.
	 */
	Map<String, Object> getEditPageDatum(TeachingOrderRecordAssoc modelAssoc);
	
	Map<String, Object> getInfoPageDatum(TeachingOrderRecordAssoc modelAssoc);

	void executeSave(TeachingOrderRecordSaveCmd saveCmd);

	void executeUpdate(TeachingOrderRecordUpdateCmd updateCmd);

	/**
	 * Removes every record named by the given associations in a single repository call.
	 */
	void executeDelete(TeachingOrderRecordAssoc[] modelAssocs);

	/**
	 * 上传
	 *
	 * @param importCmd importCmd
	 * @return message
	 */
	Map<String, Object> importData(TeachingOrderRecordImportCmd importCmd, HttpSession session);

	/**
	 * 根据当前学年和批次查询是否有重复效验
	 * @param schoolYear 学年
	 * @param batch 批次
	 * @return
	 */
	Boolean isUnique(String schoolYear, String batch);
}
