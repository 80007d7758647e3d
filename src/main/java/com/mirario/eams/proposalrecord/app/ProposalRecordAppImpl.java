/*
 * Serves the proposal-record pages and imports, turning repository results into view maps and
 * commands into stored records. Plain save and update copy command fields onto a new or loaded
 * ProposalRecord through the ObjectMapper and call saveOrUpdate. Both imports first run
 * generateData, which parses the first sheet of the uploaded workbook into Proposal rows and
 * collects messages; any message stops the import before anything is written. importSave then
 * stores the record and links the rows to its new id, while reImport replaces the rows of an
 * existing record. insertProposals numbers the rows from a shared sequence and inserts them in
 * batches.
 */
package com.mirario.eams.proposalrecord.app;

import com.google.common.collect.Lists;
import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.datawarehouse.domain.domain.utils.ListUtils;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.proposal.domain.model.Proposal;
import com.mirario.eams.proposal.domain.model.ProposalModel;
import com.mirario.eams.proposal.domain.repo.ProposalRepository;
import com.mirario.eams.proposalrecord.app.command.ProposalRecordSaveCmd;
import com.mirario.eams.proposalrecord.app.command.ProposalRecordUpdateCmd;
import com.mirario.eams.proposalrecord.app.viewmodel.ProposalRecordSearchVm;
import com.mirario.eams.proposalrecord.app.viewmodel.factory.ProposalRecordInfoVmFactory;
import com.mirario.eams.proposalrecord.app.viewmodel.factory.ProposalRecordSearchVmFactory;
import com.mirario.eams.proposalrecord.app.viewmodel.factory.ProposalRecordVmFactory;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecord;
import com.mirario.eams.proposalrecord.domain.model.ProposalRecordAssoc;
import com.mirario.eams.proposalrecord.domain.repo.ProposalRecordQueryCmd;
import com.mirario.eams.proposalrecord.domain.repo.ProposalRecordRepository;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.Department;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.utils.ExcelUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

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
public class ProposalRecordAppImpl implements ProposalRecordApp {

    /**
     * Titles the first row of the sheet must match through ExcelUtils.checkRowTitle. Their order
     * follows the eight cells read from each data row, positions 0 to 7.
     */
    private static final List<String> IMPORT_TITLES =
            Lists.newArrayList("序号", "学院编号",
                    "学院名称", "提案数",
                    "本科整改数", "研究生整改数",
                    "未回复", "问题类型");

    @Autowired
    protected ProposalRecordRepository proposalRecordRepository;

    @Autowired
    protected ProposalRecordVmFactory proposalRecordVmFactory;

    @Autowired
    protected ProposalRecordSearchVmFactory proposalRecordSearchVmFactory;

    @Autowired
    protected ProposalRecordInfoVmFactory proposalRecordInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected ObjectMapper mapper;
    @Autowired
    private ProposalRepository proposalRepository;
    @Autowired
    private DatawarehouseRepository datawarehouseRepository;
    @Autowired
    private DepartmentRepository departmentRepository;

    @Override
    public Map<String, Object> getIndexPageDatum() {
        Map<String, Object> datum = new HashMap<>();
        datum.put("yearsList", proposalRecordRepository.getYears());
        datum.put("yearsMonthList", proposalRecordRepository.getYearsMonth());
        return datum;
    }

    protected Map<String, Object> getBasecodeDatum(BizTypeAssoc bizTypeAssoc) {
        Map<String, Object> datum = new HashMap<>();
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(ProposalRecordQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>();
        List<ProposalRecordSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }

    protected List<ProposalRecordSearchVm> querySearchVm(ProposalRecordQueryCmd queryCmd) {
        List<ProposalRecord> modelList = proposalRecordRepository.advanceQuery(queryCmd);
        // advanceQuery may return a PageList. Its data is then replaced by the view models so the
        // paging information it carries stays available to PaginationDatumExtractor. Otherwise the
        // plain list is converted.
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) modelList;
            return pageList.replaceDatas(proposalRecordSearchVmFactory.create(modelList));
        }
        return proposalRecordSearchVmFactory.create(modelList);
    }

    @Override
    public Map<String, Object> getNewPageDatum() {
        return getFormPageDatum();
    }

    @Override
    public Map<String, Object> getEditPageDatum(ProposalRecordAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // The model is put before the form data, so a "model" key from getFormPageDatum would
        // replace it.
        datum.put("model", proposalRecordRepository.getByAssoc(modelAssoc));
        datum.putAll(getFormPageDatum());
        return datum;
    }

    protected Map<String, Object> getFormPageDatum() {
        Map<String, Object> datum = new HashMap<>();
        return datum;
    }

    @Override
    public Map<String, Object> getInfoPageDatum(ProposalRecordAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // The info view model is built by the factory straight from the association; nothing is
        // loaded here.
        datum.put("model", proposalRecordInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    @Override
    public void executeSave(ProposalRecordSaveCmd saveCmd) {
        ProposalRecord model = proposalRecordRepository.newModel();
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(ProposalRecordUpdateCmd updateCmd) {
        // The record must already exist under the command's id. Mapping onto that loaded instance
        // makes saveOrUpdate write to the same record.
        ProposalRecord model = proposalRecordRepository.getById(updateCmd.getId());
        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

    @Override
    public void executeDelete(ProposalRecordAssoc[] modelAssocs) {
        proposalRecordRepository.deleteByAssocs(modelAssocs);
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<ExcelImportResultMessage> importSave(ProposalRecordSaveCmd saveCmd) {
        List<ExcelImportResultMessage> excelImportResultMessages = Lists.newArrayList();
        List<Proposal> proposals = Lists.newArrayList();
        // generateData returns true once it has recorded any problem. The messages are then
        // returned and nothing is saved.
        if (generateData(saveCmd, excelImportResultMessages, proposals)) return excelImportResultMessages;
        ProposalRecord model = proposalRecordRepository.newModel();
        mapper.map(saveCmd, model);
        // The record is saved before the rows, so model.getId() is available when insertProposals
        // links each row to it.
        model.saveOrUpdate();
        insertProposals(proposals, new ProposalRecordAssoc(model.getId()));
        return excelImportResultMessages;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public List<ExcelImportResultMessage> reImport(ProposalRecordUpdateCmd updateCmd) {
        List<ExcelImportResultMessage> excelImportResultMessages = Lists.newArrayList();
        List<Proposal> proposals = Lists.newArrayList();
        // updateCmd is passed where a ProposalRecordSaveCmd is expected, so its file, years and
        // yearsMonth drive the parsing. The record itself is not mapped again or saved here, only
        // its rows are replaced.
        if (generateData(updateCmd, excelImportResultMessages, proposals)) return excelImportResultMessages;
        // Old rows are deleted only after the new file parsed without problems. Because this runs
        // inside the transaction, a failed insert brings them back.
        proposalRepository.deleteByRecordId(updateCmd.getId());
        insertProposals(proposals, new ProposalRecordAssoc(updateCmd.getId()));
        return excelImportResultMessages;
    }

    @Override
    public boolean checkYearsMonth(ProposalRecordQueryCmd queryCmd) {
        List<ProposalRecord> proposalRecords = proposalRecordRepository.advanceQuery(queryCmd);
        return CollectionUtils.isEmpty(proposalRecords);
    }

    private void insertProposals(List<Proposal> proposals, ProposalRecordAssoc proposalRecordAssoc) {
        // Reserves a block of ids: it reads the next value, moves the sequence past the block,
        // then numbers the rows from the start of the block. For example, nextId 100 with 3 rows
        // gives ids 100, 101 and 102, and sets the sequence to 103.
        Long nextId = datawarehouseRepository.getBaseCodeNextId("PROPOSAL");
        datawarehouseRepository.updateSeqByTableAndValue("PROPOSAL", nextId + proposals.size());
        for (int i = 0; i < proposals.size(); i++) {
            Proposal proposal = proposals.get(i);
            proposal.setProposalRecordAssoc(proposalRecordAssoc);
            proposal.setId(nextId++);
        }
        // The rows are split by ListUtils.splitListsWithNum with 500 as the size argument, and
        // each sublist is written with its own insertBatch call.
        List<List> lists = ListUtils.splitListsWithNum(proposals, 500);
        for (int i = 0; i < lists.size(); i++) {
            proposalRepository.insertBatch(lists.get(i));
        }
    }

    /**
     * 数据的准备工作
     * @param saveCmd             saveCmd
     * @param excelImportResultMessages 异常信息
     * @param proposals           准备转化的proposal集合
     * @return 返回是否存在异常
     */
    private boolean generateData(ProposalRecordSaveCmd saveCmd, List<ExcelImportResultMessage> excelImportResultMessages, List<Proposal> proposals) {
        MultipartFile multipartFile = saveCmd.getMultipartFile();
        // readExcel may add its own messages. A null workbook, or one with no sheets, adds a
        // further message and ends parsing.
        Workbook workbook = ExcelUtils.readExcel(multipartFile, excelImportResultMessages);
        if (workbook == null || workbook.getNumberOfSheets() < 1) {
            excelImportResultMessages.add(new ExcelImportResultMessage("无效的excel文件"));
            return true;
        } else {
            // Only the first sheet is read. Its name tags every message, and its row 0 must hold
            // the template titles.
            Sheet sheet = workbook.getSheetAt(0);
            String sheetName = sheet.getSheetName();
            Row firstRow = sheet.getRow(0);
            if (firstRow == null || !ExcelUtils.checkRowTitle(IMPORT_TITLES, firstRow)) {
                excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, "非指定模板"));
                return true;
            } else {
                // Each department key joins the code and the getNameZh value in one string, so a
                // row passes only when both of its cells belong to the same department. A correct
                // code paired with another department's name fails.
                List<Department> departmentList = departmentRepository.getDepartmentIsTeaching(1L);
                List<String> departments = departmentList.stream().map(d -> "code-" + d.getCode() + "name-" + d.getNameZh()).collect(Collectors.toList());
                // Rows 1 through getLastRowNum, inclusive, are data. i is the sheet's zero-based
                // row index, and it is the number each message reports.
                for(int i = 1; i <= sheet.getLastRowNum(); ++i) {
                    Row row = sheet.getRow(i);
                    if (ExcelUtils.isBlankRow(row)) {
                        continue;
                    }
                    // A missing cell throws here. The row is then reported as a type
                    // mismatch instead of aborting the loop.
                    try {
                        // Forcing each cell to STRING lets cells stored as numbers be read as
                        // text, so they can reach Long.valueOf below.
                        row.getCell(0).setCellType(CellType.STRING);
                        String orders = row.getCell(0).getStringCellValue().trim();
                        row.getCell(1).setCellType(CellType.STRING);
                        String departmentCode = row.getCell(1).getStringCellValue().trim();
                        row.getCell(2).setCellType(CellType.STRING);
                        String departmentName = row.getCell(2).getStringCellValue().trim();
                        row.getCell(3).setCellType(CellType.STRING);
                        String proposalNum = row.getCell(3).getStringCellValue().trim();
                        row.getCell(4).setCellType(CellType.STRING);
                        String undergraduateNum = row.getCell(4).getStringCellValue().trim();
                        row.getCell(5).setCellType(CellType.STRING);
                        String postgraduateNum = row.getCell(5).getStringCellValue().trim();
                        row.getCell(6).setCellType(CellType.STRING);
                        String noResponseNum = row.getCell(6).getStringCellValue().trim();
                        row.getCell(7).setCellType(CellType.STRING);
                        String questiontype = row.getCell(7).getStringCellValue().trim();
                        // A department mismatch records a message and drops the row without
                        // parsing its counts.
                        if (!departments.contains("code-" + departmentCode + "name-" + departmentName)) {
                            excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, i, "学院与系统已有数据不匹配"));
                        } else {
                            Proposal proposal = new ProposalModel();
                            try {
                                // A bad order value is reported, but the row is still added
                                // without orders set. That message alone is enough to make the
                                // whole import fail.
                                proposal.setOrders(Long.valueOf(orders));
                            } catch (Exception e) {
                                excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, i, "序号输入格式不正确，只能为数字类型"));
                            }
                            proposal.setYears(saveCmd.getYears());
                            proposal.setBatch(saveCmd.getYearsMonth());
                            proposal.setDepartmentCode(departmentCode);
                            proposal.setDepartmentName(departmentName);
                            // A count that is empty or not an integer throws NumberFormatException
                            // here. The outer catch reports it as a type mismatch, and the row is
                            // not added.
                            proposal.setProposalNum(Long.valueOf(proposalNum));
                            proposal.setUndergraduateNum(Long.valueOf(undergraduateNum));
                            proposal.setPostgraduateNum(Long.valueOf(postgraduateNum));
                            proposal.setNoResponseNum(Long.valueOf(noResponseNum));
                            proposal.setQuestiontype(Long.valueOf(questiontype));
                            proposals.add(proposal);
                        }
                    } catch (Exception e) {
                        excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, i, "数据类型不匹配!"));
                    }
                }
                // Parsing fails when no row survived, and otherwise whenever any message was
                // collected. For example, three rows with one unknown department give two
                // proposals plus one message, so nothing is saved.
                if (CollectionUtils.isEmpty(proposals)) {
                    excelImportResultMessages.add(new ExcelImportResultMessage(sheetName, "上传的Excel无有效数据"));
                    return true;
                } else {
                    if (CollectionUtils.isNotEmpty(excelImportResultMessages)) {
                        return true;
                    }
                    return false;
                }
            }
        }
    }
}
