/*
 * Backs the teaching-order-record screens and the spreadsheet import of teaching orders. The index
 * and form pages get the distinct school years and batches of all stored records, while search
 * results are turned into view models that keep their paging info. Save and update copy a command
 * onto a record through the object mapper and persist it, and delete goes straight to the
 * repository. importData has generateData read the first sheet into TeachingOrder objects and
 * collect messages, and it inserts them in batches only when no message was collected, all inside
 * one transaction.
 */
package com.mirario.eams.teachingorderrecord.app;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.datawarehouse.domain.domain.utils.ListUtils;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.utils.ExcelUtils;
import com.mirario.eams.teachingorder.domain.model.TeachingOrder;
import com.mirario.eams.teachingorder.domain.repo.TeachingOrderRepository;
import com.mirario.eams.teachingorderrecord.app.command.TeachingOrderRecordImportCmd;
import com.mirario.eams.teachingorderrecord.app.command.TeachingOrderRecordSaveCmd;
import com.mirario.eams.teachingorderrecord.app.command.TeachingOrderRecordUpdateCmd;
import com.mirario.eams.teachingorderrecord.app.viewmodel.TeachingOrderRecordSearchVm;
import com.mirario.eams.teachingorderrecord.app.viewmodel.factory.TeachingOrderRecordInfoVmFactory;
import com.mirario.eams.teachingorderrecord.app.viewmodel.factory.TeachingOrderRecordSearchVmFactory;
import com.mirario.eams.teachingorderrecord.app.viewmodel.factory.TeachingOrderRecordVmFactory;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecord;
import com.mirario.eams.teachingorderrecord.domain.model.TeachingOrderRecordAssoc;
import com.mirario.eams.teachingorderrecord.domain.repo.TeachingOrderRecordQueryCmd;
import com.mirario.eams.teachingorderrecord.domain.repo.TeachingOrderRecordRepository;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpSession;

import org.apache.commons.collections.CollectionUtils;
import org.apache.poi.ss.usermodel.CellType;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.multipart.MultipartFile;

@Component
public class TeachingOrderRecordAppImpl implements TeachingOrderRecordApp {
	@Autowired
	protected TeachingOrderRecordRepository teachingOrderRecordRepository;
	@Autowired
	protected TeachingOrderRecordVmFactory teachingOrderRecordVmFactory;
	@Autowired
	protected TeachingOrderRecordSearchVmFactory teachingOrderRecordSearchVmFactory;
	@Autowired
	protected TeachingOrderRecordInfoVmFactory teachingOrderRecordInfoVmFactory;
	@Autowired
	protected BaseCodeRepository baseCodeRepository;
	@Autowired
	protected TeachingOrderRepository teachingOrderRepository;
	@Autowired
	protected ObjectMapper mapper;
	@Autowired
	protected DepartmentRepository departmentRepository;

	public static String uploadProgress = "0%";
	private static Map<String, String> UPLOADPROGRESS_MAPS = Maps.newHashMap();

	@Override
	public Map<String, Object> getIndexPageDatum() {
		Map<String, Object> datum = new HashMap<>();
		datum.putAll(getBasecodeDatum());
		return datum;
	}

	/**
	 * Loads every record and gathers the distinct school years and batches into sets as filter
	 * choices; duplicates collapse, so two records in one year give a single entry.
	 */
	protected Map<String, Object> getBasecodeDatum() {
		Map<String, Object> datum = new HashMap<>();
		TeachingOrderRecordQueryCmd queryCmd = new TeachingOrderRecordQueryCmd();
		// The page is set to null so that the query is not limited to one page and every record is
		// scanned.
		queryCmd.setQueryPage__(null);
		List<TeachingOrderRecord> modelList = teachingOrderRecordRepository.advanceQuery(queryCmd);
		Set<String> schoolYearList = modelList.stream().map(i -> i.getSchoolYear()).collect(Collectors.toSet());
		Set<String> batchList = modelList.stream().map(i -> i.getBatch()).collect(Collectors.toSet());
		datum.put("schoolYearList",schoolYearList);
		datum.put("batchList",batchList);
		return datum;
	}

	@Override
	public Map<String, Object> getSearchPageDatum(TeachingOrderRecordQueryCmd queryCmd) {
		Map<String, Object> datum = new HashMap<>();
		List<TeachingOrderRecordSearchVm> modelSearchVmList = querySearchVm(queryCmd);
		PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
		return datum;
	}

	protected List<TeachingOrderRecordSearchVm> querySearchVm(TeachingOrderRecordQueryCmd queryCmd) {
		List<TeachingOrderRecord> modelList = teachingOrderRecordRepository.advanceQuery(queryCmd);
		// advanceQuery may return a PageList; its rows are then swapped for view models so the
		// paging data survives for populatePageInfo, otherwise a plain list of view models is
		// returned.
		if (PageList.class.isAssignableFrom(modelList.getClass())) {
			PageList pageList = (PageList) modelList;
			return pageList.replaceDatas(teachingOrderRecordSearchVmFactory.create(modelList));
		}
		return teachingOrderRecordSearchVmFactory.create(modelList);
	}

	@Override
	public Map<String, Object> getNewPageDatum() {
		return getFormPageDatum();
	}

	@Override
	public Map<String, Object> getEditPageDatum(TeachingOrderRecordAssoc modelAssoc) {
		Map<String, Object> datum = new HashMap<>();
		// The edit page gets the raw stored record, whereas the info page gets a view model built
		// by its factory.
		datum.put("model", teachingOrderRecordRepository.getByAssoc(modelAssoc));
		datum.putAll(getFormPageDatum());
		return datum;
	}

	protected Map<String, Object> getFormPageDatum() {
		Map<String, Object> datum = new HashMap<>();
		datum.putAll(getBasecodeDatum());
		return datum;
	}

	@Override
	public Map<String, Object> getInfoPageDatum(TeachingOrderRecordAssoc modelAssoc) {
		Map<String, Object> datum = new HashMap<>();
		datum.put("model", teachingOrderRecordInfoVmFactory.createByAssoc(modelAssoc));
		return datum;
	}

	@Override
	public void executeSave(TeachingOrderRecordSaveCmd saveCmd) {
		// A fresh model from the repository receives the command's fields through the object
		// mapper before saveOrUpdate persists it.
		TeachingOrderRecord model = teachingOrderRecordRepository.newModel();
		mapper.map(saveCmd, model);
		model.saveOrUpdate();
	}

	@Override
	public void executeUpdate(TeachingOrderRecordUpdateCmd updateCmd) {
		// Unlike executeSave, this starts from the record stored under the command's id and maps
		// the command onto it.
		TeachingOrderRecord model = teachingOrderRecordRepository.getById(updateCmd.getId());
		mapper.map(updateCmd, model);
		model.saveOrUpdate();
	}

	@Override
	public void executeDelete(TeachingOrderRecordAssoc[] modelAssocs) {
		teachingOrderRecordRepository.deleteByAssocs(modelAssocs);
	}

	/**
	 * Runs in one transaction that rolls back on any exception, so a failure in a later batch
	 * insert also undoes the earlier batches.
	 */
	@Override
	@Transactional(rollbackFor = Exception.class)
	public Map<String, Object> importData(TeachingOrderRecordImportCmd importCmd, HttpSession session) {
		Map<String, Object> datum = new HashMap<>();
		// 创建错误信息对象
		List<ExcelImportResultMessage> excelImportResultMessages = Lists.newArrayList();
		List<TeachingOrder> teachingOrders = Lists.newArrayList();
		// 生成数据并校验excel
		if (generateData(importCmd, excelImportResultMessages, teachingOrders)) {
			datum.put("message",new Message(false,"error","上传失败"));
			datum.put("excelImportResultMessages",excelImportResultMessages);
			return datum;
		}
		// 保存
		List<List> saveMapLists = ListUtils.splitListsWithNum(teachingOrders, 500);
		for (int i = 0; i < saveMapLists.size(); i++) {
			teachingOrderRepository.insertBatch(saveMapLists.get(i));
		}
		datum.put("message",new Message(true,"success","上传成功"));
		return datum;
	}

	@Override
	public Boolean isUnique(String schoolYear, String batch) {
		TeachingOrderRecordQueryCmd queryCmd = new TeachingOrderRecordQueryCmd();
		queryCmd.setQueryPage__(null);
		List<TeachingOrderRecord> modelList = teachingOrderRecordRepository.advanceQuery(queryCmd);
		// Scans all records and returns true only when none has both the given batch and school
		// year; with a record for year Y and batch 1, (Y, 2) gives true and (Y, 1) gives false.
		return modelList.stream().noneMatch(i -> i.getBatch().equals(batch) && i.getSchoolYear().equals(schoolYear));
	}

	/**
	 * Fills teachingOrders from the first sheet and adds a message for each problem; it returns
	 * true to stop the import when the file cannot be read, the title row differs, no order was
	 * built, or any message was recorded.
	 */
	private boolean generateData(TeachingOrderRecordImportCmd importCmd, List<ExcelImportResultMessage> excelImportResultMessages, List<TeachingOrder> teachingOrders) {
		MultipartFile multipartFile = importCmd.getMultipartFile();
		// 读取excel
			Workbook workbook = ExcelUtils.readExcel(multipartFile, excelImportResultMessages);
		// 校验数据
		if(workbook != null && workbook.getNumberOfSheets() >= 1){
			// 只支持一张表
			Sheet sheet = workbook.getSheetAt(0);
			// 获取Sheet的名称
			String sheetName = sheet.getSheetName();
			Row firstRow = sheet.getRow(0);
			// 指定导入标头使用
			List<String> importTitle = Lists.newArrayList("序号","学院编号","学院名称","选课人数","实到人数","迟到人数");
			// A missing first row counts as a wrong template, the same as titles that differ from
			// the six expected columns.
			if (firstRow == null || !ExcelUtils.checkRowTitle(importTitle,firstRow)) {
				excelImportResultMessages.add(new ExcelImportResultMessage(sheetName,"非指定模板"));
				return true;
			}

			// 获取所有的学院列表
			List<Department> departmentList = departmentRepository.getDepartmentIsTeaching(1L);
			// Each teaching department becomes one key joining its code and Chinese name, so code
			// 01 with name X gives code-01name-X, and a row passes only when its code and name
			// belong to the same department.
			List<String> departments = departmentList.stream().map(d -> "code-" + d.getCode() + "name-" + d.getNameZh()).collect(Collectors.toList());


			//循环数据并校验
			for (int i = 1; i<= sheet.getLastRowNum(); i++) {
				Row row = sheet.getRow(i);
				// Blank rows are skipped without a message.
				if (ExcelUtils.isBlankRow(row)) {
					continue;
				}
				boolean flag = true;
				// Each of the six columns is forced to string type so that numeric cells can be
				// read as text; any exception, such as from a missing cell, marks the row as a
				// type mismatch and skips it.
				for (int j = 0; j < importTitle.size(); j++) {
					try {
						if (j == 0) {
							row.getCell(j).setCellType(CellType.STRING);
						}else {
							row.getCell(j).setCellType(CellType.STRING);
						}
					} catch (Exception e) {
						excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, i,"数据类型不匹配!"));
						flag = false;
						break;
					}
				}
				if (flag) {
					String orders = row.getCell(0).getStringCellValue().trim();
					String departmentCode = row.getCell(1).getStringCellValue().trim();
					String departmentName = row.getCell(2).getStringCellValue().trim();
					String studentNumber = row.getCell(3).getStringCellValue().trim();
					String realNumber = row.getCell(4).getStringCellValue().trim();
					String lateNumber = row.getCell(5).getStringCellValue().trim();
					//判断学院是否存在
					if (!departments.contains("code-" + departmentCode + "name-" + departmentName)) {
						excelImportResultMessages.add(new ExcelImportResultMessage(sheetName,i,"学院与系统已有数据不匹配"));
					} else {
						TeachingOrder teachingOrder = teachingOrderRepository.newModel();
						try {
							// A non-numeric order number is reported, but the row goes on with its
							// order number left unset.
							teachingOrder.setOrderNumber(Long.valueOf(orders));
						} catch (Exception e) {
							excelImportResultMessages.add(new ExcelImportResultMessage(sheetName,i,"序号输入格式不正确，只能为数字类型"));
						}
						teachingOrder.setYears(importCmd.getSchoolYear());
						teachingOrder.setBatch(importCmd.getBatch());
						teachingOrder.setTeachingOrderRecordAssoc(importCmd.getTeachingOrderRecordAssoc());
						teachingOrder.setDepartmentCode(departmentCode);
						teachingOrder.setDepartmentName(departmentName);
						// A bad count is reported but the row is still added, so the later
						// check on collected messages rejects the import.
						try {
							teachingOrder.setStudentNumber(Integer.valueOf(studentNumber));
							teachingOrder.setRealNumber(Integer.valueOf(realNumber));
							teachingOrder.setLateNumber(Integer.valueOf(lateNumber));
						} catch (Exception e) {
							excelImportResultMessages.add(new ExcelImportResultMessage(sheetName,i,"人数输入格式不正确，只能为数字类型"));
						}
						teachingOrders.add(teachingOrder);
					}
				}
			}
			// Checked before the message check, so when no row produced an order, for example
			// because every row named an unknown department, a no-valid-data message is added as
			// well.
			if (CollectionUtils.isEmpty(teachingOrders)) {
				excelImportResultMessages.add(new ExcelImportResultMessage(sheetName,"上传的Excel无有效数据"));
				return true;
			}
			// Any message, even one for a single row, rejects the whole file, so the import is all
			// or nothing.
			if (CollectionUtils.isNotEmpty(excelImportResultMessages)) {
				return true;
			}
		} else {
			// Reached when readExcel returned null or the workbook has no sheet.
			excelImportResultMessages.add(new ExcelImportResultMessage("无效的excel文件"));
			return true;
		}
		// Reaching here means teachingOrders holds at least one order and no problem was recorded.
		return false;
	}
}
