/*
 * Serves the dormitory record pages and commands. Page methods assemble string-keyed maps: year
 * and batch lists come from distinct repository values, and search results become numbered,
 * paginated search view models. Edit and info pages get the record itself or its info view model.
 * Saving maps the command onto a new record and persists it; when a spreadsheet is attached, it is
 * handed to the dormitory importer tied to the new record's id, and the record is deleted again if
 * the importer reports messages.
 */
package com.mirario.eams.dormitoryrecord.app;

import com.google.common.collect.Lists;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.dormitory.app.command.DormitoryExcelUploadCmd;
import com.mirario.eams.dormitory.app.importer.DormitoryImportApp;
import com.mirario.eams.dormitoryrecord.app.command.DormitoryRecordSaveCmd;
import com.mirario.eams.dormitoryrecord.app.command.DormitoryRecordUpdateCmd;
import com.mirario.eams.dormitoryrecord.app.viewmodel.DormitoryRecordSearchVm;
import com.mirario.eams.dormitoryrecord.app.viewmodel.factory.DormitoryRecordInfoVmFactory;
import com.mirario.eams.dormitoryrecord.app.viewmodel.factory.DormitoryRecordSearchVmFactory;
import com.mirario.eams.dormitoryrecord.app.viewmodel.factory.DormitoryRecordVmFactory;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecord;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.dormitoryrecord.domain.repo.DormitoryRecordQueryCmd;
import com.mirario.eams.dormitoryrecord.domain.repo.DormitoryRecordRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

@Component
public class DormitoryRecordAppImpl implements DormitoryRecordApp {

	private static final Logger LOGGER = LoggerFactory.getLogger(DormitoryRecordAppImpl.class);

	@Autowired
	protected DormitoryRecordRepository dormitoryRecordRepository;

	@Autowired
	protected DormitoryRecordVmFactory dormitoryRecordVmFactory;

	@Autowired
	protected DormitoryRecordSearchVmFactory dormitoryRecordSearchVmFactory;

	@Autowired
	protected DormitoryRecordInfoVmFactory dormitoryRecordInfoVmFactory;

	@Autowired
	protected BaseCodeRepository baseCodeRepository;

	@Autowired
	protected DormitoryImportApp dormitoryImportApp;

	@Autowired
	protected ObjectMapper mapper;

	@Override
	public Map<String, Object> getIndexPageDatum() {
		Map<String, Object> datum = new HashMap<>(16);
		datum.putAll(getBasecodeDatum());
		return datum;
	}

	/**
	 * 获得对应的basecode数据
	 */
	private Map<String, Object> getBasecodeDatum() {
		Map<String, Object> datum = new HashMap<>(16);
		// Both lists are read with a null argument on every call, so the year and batch options
		// are recomputed for each page load.
		List<String> yearList = dormitoryRecordRepository.getYearsByDistinct(null);
		List<String> batchList = dormitoryRecordRepository.getBatchByDistinct(null);
		datum.put("yearList", yearList);
		datum.put("batchList", batchList);

		return datum;
	}

	@Override
	public Map<String, Object> getSearchPageDatum(DormitoryRecordQueryCmd queryCmd) {
		Map<String, Object> datum = new HashMap<>(16);
		List<DormitoryRecordSearchVm> modelSearchVmList = querySearchVm(queryCmd);

		// 后台处理序号
		int i = 1;
		// Numbers restart at 1 for whatever list the query returned, so with paging the first row
		// of every page is 1; three rows get 1, 2 and 3.
		for (DormitoryRecordSearchVm vm : modelSearchVmList) {
			vm.setOrders((long) i);
			i++;
		}

		// Fills datum from the already numbered list, so the numbering loop must run first.
		PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
		return datum;
	}

	protected List<DormitoryRecordSearchVm> querySearchVm(DormitoryRecordQueryCmd queryCmd) {
		List<DormitoryRecord> modelList = dormitoryRecordRepository.advanceQuery(queryCmd);
		// A paged result is kept as the same PageList with its rows swapped for view models, so
		// its page details survive; a plain list is simply converted.
		if (PageList.class.isAssignableFrom(modelList.getClass())) {
			PageList pageList = (PageList) modelList;
			return (List<DormitoryRecordSearchVm>) pageList.replaceDatas(dormitoryRecordSearchVmFactory.create(modelList));
		} else {
			return dormitoryRecordSearchVmFactory.create(modelList);
		}
	}

	@Override
	public Map<String, Object> getNewPageDatum() {
		return getFormPageDatum();
	}

	@Override
	public Map<String, Object> getEditPageDatum(DormitoryRecordAssoc modelAssoc) {
		Map<String, Object> datum = new HashMap<>(16);
		// The edit form gets the domain record itself, not a view model, alongside the same year
		// and batch lists as the new form.
		datum.put("model", dormitoryRecordRepository.getByAssoc(modelAssoc));
		datum.putAll(getFormPageDatum());
		return datum;
	}

	protected Map<String, Object> getFormPageDatum() {
		Map<String, Object> datum = new HashMap<>(16);
		datum.putAll(getBasecodeDatum());
		return datum;
	}

	@Override
	public Map<String, Object> getInfoPageDatum(DormitoryRecordAssoc modelAssoc) {
		Map<String, Object> datum = new HashMap<>(16);
		datum.put("model", dormitoryRecordInfoVmFactory.createByAssoc(modelAssoc));
		return datum;
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public List<ExcelImportResultMessage> executeSave(DormitoryRecordSaveCmd saveCmd) {
		List<ExcelImportResultMessage> excelImportResultMessages = Lists.newArrayList();
		DormitoryRecord model = dormitoryRecordRepository.newModel();

		mapper.map(saveCmd, model);

		// Persisting first gives the model the id that the import command uses to link imported
		// rows to this record.
		model.saveOrUpdate();

		if (saveCmd.getMultipartFile() != null && !saveCmd.getMultipartFile().isEmpty()) {
			DormitoryExcelUploadCmd excelUploadCmd = new DormitoryExcelUploadCmd();
			excelUploadCmd.setMultipartFile(saveCmd.getMultipartFile());
			excelUploadCmd.setRecordAssoc(new DormitoryRecordAssoc(model.getId()));
			excelUploadCmd.setTypes(saveCmd.getTypes());
			excelUploadCmd.setYears(saveCmd.getYears());
			// The upload command's batch is taken from the save command's yearsMonth value, not
			// from a batch field.
			excelUploadCmd.setBatch(saveCmd.getYearsMonth());
			excelImportResultMessages = dormitoryImportApp.importDormitoryData(excelUploadCmd);

			// A non-empty message list causes the just-saved record to be deleted, while the
			// messages are still returned; with no file, the initial empty list is returned.
			if (!excelImportResultMessages.isEmpty()) {
				dormitoryRecordRepository.delete(model);
			}
		}

		return excelImportResultMessages;
	}

	@Override
	public void executeUpdate(DormitoryRecordUpdateCmd updateCmd) {
		// Loads the record by id and overwrites its fields from the command before saving.
		DormitoryRecord model = dormitoryRecordRepository.getById(updateCmd.getId());

		mapper.map(updateCmd, model);

		model.saveOrUpdate();
	}

	@Override
	public void executeDelete(DormitoryRecordAssoc[] modelAssocs) {
		// Deletion is handed entirely to the repository in one call for all given associations.
		dormitoryRecordRepository.deleteByAssocs(modelAssocs);
	}

}
