/*
 * Manages user-defined data tables: each Datawarehouse record describes one physical database
 * table that this service creates, renames and drops, along with its sequence and primary key. It
 * also reads, filters and formats that table's rows for entry screens, option lists and base-code
 * maintenance, and exports table definitions as Excel sheets. Most methods follow the same path:
 * load the Datawarehouse by its assoc, take getPhysicsTableName, and pass that name to repository
 * calls that run SQL. Results go back as String-keyed maps for the view layer. When a table's mold
 * has the English name "Base Code", several paths switch to the fixed base-code columns (CODE,
 * NAME_ZH, TABLE_ID and others).
 */
package com.mirario.eams.datawarehouse.app.app;

import com.alibaba.fastjson.JSONObject;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.github.stuxuhai.jpinyin.PinyinFormat;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManagerAssoc;
import com.mirario.eams.dataexcelrelation.domain.repo.DataExcelRelationRepository;
import com.mirario.eams.dataexport.app.DataExportApp;
import com.mirario.eams.dataexport.app.DataExportAppImpl;
import com.mirario.eams.datawarehouse.app.app.command.DatawarehouseSaveCmd;
import com.mirario.eams.datawarehouse.app.app.command.DatawarehouseUpdateCmd;
import com.mirario.eams.datawarehouse.app.app.guard.DatawarehouseGuard;
import com.mirario.eams.datawarehouse.app.app.util.DatawarehouseUtil;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldSearchVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseInfoVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseSearchVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DataFieldSearchVmFactory;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DatawarehouseInfoVmFactory;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DatawarehouseSearchVmFactory;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DatawarehouseVmFactory;
import com.mirario.eams.datawarehouse.domain.domain.model.BaseCodeForDatawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DataType;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DisplayMode;
import com.mirario.eams.datawarehouse.domain.domain.model.StatisticalTimeType;
import com.mirario.eams.datawarehouse.domain.domain.model.TableParam;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.BaseCodeForDatawarehouseQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.BaseCodeForDatawarehouseSaveCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.BaseCodeForDatawarehouseUpdateCmd;
import com.mirario.eams.datawarehousedatalog.domain.model.DatawarehouseDataLog;
import com.mirario.eams.datawarehousedatalog.domain.repo.DatawarehouseDataLogQueryCmd;
import com.mirario.eams.datawarehousedatalog.domain.repo.DatawarehouseDataLogRepository;
import com.mirario.eams.infras.application.Message;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.domain.BaseRootEntity;
import com.mirario.eams.infras.i18n.I18nMessage;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.infras.query.Sort;
import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.reletionshipdatawarehouse.domain.model.ReletionshipDatawarehouse;
import com.mirario.eams.reletionshipdatawarehouse.domain.repo.ReletionshipDatawarehouseQueryCmd;
import com.mirario.eams.reletionshipdatawarehouse.domain.repo.ReletionshipDatawarehouseRepository;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.basecodes.domain.model.TableType;
import com.mirario.eams.system.department.app.viewmodel.DepartmentVm;
import com.mirario.eams.system.department.app.viewmodel.factory.DepartmentVmFactory;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;
import com.mirario.eams.system.fileinfo.domain.repo.FileInfoRepository;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;
import com.mirario.eotq.dataValidator.domain.repo.DataValidatorRepository;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.Clob;
import java.sql.SQLException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Properties;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.collections.map.HashedMap;
import org.apache.commons.lang3.StringUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.BorderStyle;
import org.apache.poi.ss.usermodel.FillPatternType;
import org.apache.poi.ss.usermodel.HorizontalAlignment;
import org.apache.poi.ss.usermodel.IndexedColors;
import org.apache.poi.ss.util.CellRangeAddress;
import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Spring bean implementing DatawarehouseApp. Its collaborators are field-injected repositories and
 * view-model factories, and it holds no mutable state of its own between calls.
 */
@Component
public class DatawarehouseAppImpl implements DatawarehouseApp {

    private static final Logger LOG = LoggerFactory.getLogger(DatawarehouseAppImpl.class);

    @Autowired
    protected DatawarehouseRepository datawarehouseRepository;

    @Autowired
    protected DatawarehouseVmFactory datawarehouseVmFactory;

    @Autowired
    protected DatawarehouseSearchVmFactory datawarehouseSearchVmFactory;

    @Autowired
    protected DatawarehouseInfoVmFactory datawarehouseInfoVmFactory;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected TableMoldRepository tableMoldRepository;

    @Autowired
    protected ObjectMapper mapper;

    @Autowired
    protected DatawarehouseGuard datawarehouseGuard;

    @Autowired
    protected DataFieldRepository dataFieldRepository;

    @Autowired
    protected ReletionshipDatawarehouseRepository reletionshipDatawarehouseRepository;

    @Autowired
    protected DataFieldSearchVmFactory dataFieldSearchVmFactory;

    @Autowired
    protected DataExportApp dataExportApp;

    @Autowired
    protected DatawarehouseDataLogRepository datawarehouseDataLogRepository;

    @Autowired
    private FileInfoRepository fileInfoRepository;

    @Autowired
    protected DatawarehouseApp datawarehouseApp;

    @Autowired
    protected DataExportAppImpl dataExportAppImpl;

    @Autowired
    protected DataFieldApp dataFieldApp;

    @Autowired
    private DepartmentVmFactory departmentVmFactory;

    @Autowired
    private DataValidatorRepository dataValidatorRepository;

    @Autowired
    private DataExcelRelationRepository dataExcelRelationRepository;

    @Override
    public List<Datawarehouse> getListByTaskTypeIds(Collection<Long> taskTypeIds) {
        return datawarehouseRepository.getListByTaskTypeIds(taskTypeIds);
    }

    @Override
    public Datawarehouse getModelById(Long taskId) {
        return datawarehouseRepository.getById(taskId);
    }

    /**
     * Index page data is the shared lookup lists from getBasecodeDatum, plus the selected table
     * mold under "tableMoldModel".
     */
    @Override
    public Map<String, Object> getIndexPageDatum(TableMoldAssoc tableMoldAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum());
        datum.put("tableMoldModel", tableMoldRepository.getByAssoc(tableMoldAssoc));
        return datum;
    }

    /**
     * Lookup lists shared by the index, form and new-table screens. The statistical-time choices
     * are the three StatisticalTimeType constants listed here, in this order.
     */
    protected Map<String, Object> getBasecodeDatum() {
        Map<String, Object> datum = new HashMap<>();
        datum.put("tableTypeList", baseCodeRepository.getAllEnabled(TableType.class));
        datum.put("tableMoldList", tableMoldRepository.getAllEnabled());
        datum.put("statisticalTimes", new Enum[]{
                StatisticalTimeType.POINT_OF_TIME,
                StatisticalTimeType.YEAR,
                StatisticalTimeType.SCHOOL_YAER});
        return datum;
    }

    /**
     * Non-admin queries are restricted to tables containing DatawarehouseUtil.CONTAIN_COLUMNS.
     * With a query item, paging is switched off, so every candidate table is loaded. Each table's
     * physical data is then probed, and only tables where getDataByFilterQueryItem returns a count
     * above zero are kept. For example, three candidate tables where the item matches rows only in
     * the second give a one-entry result. Page info is built from that filtered list rather than
     * from a repository page.
     */
    @Override
    public Map<String, Object> getSearchPageDatum(DatawarehouseQueryCmd queryCmd) {
        if (!queryCmd.getAdmin()) {
            queryCmd.setContainColumns(DatawarehouseUtil.CONTAIN_COLUMNS);
        }
        Map<String, Object> datum = new HashMap<>(16);
        if (queryCmd.getQueryItem() != null) {
            queryCmd.setQueryPage__(null);
            List<DatawarehouseSearchVm> modelSearchVms = new ArrayList<>();
            List<DatawarehouseSearchVm> modelSearchVmList = querySearchVm(queryCmd);
            List<String> tableNameList = modelSearchVmList.stream().map(DatawarehouseVm::getPhysicsTableName).collect(Collectors.toList());
            for (String tableName : tableNameList) {
                // One count query is issued per candidate table, so the cost grows with the number
                // of tables matched by queryCmd.
                int queryResult = datawarehouseRepository.getDataByFilterQueryItem(tableName, queryCmd.getQueryItem());
                if (queryResult > 0) {
                    modelSearchVms.add(modelSearchVmList.stream().filter(e -> e.getPhysicsTableName().equals(tableName)).collect(Collectors.toList()).get(0));
                }
            }
            // modelSearchVms is a plain list here, not a PageList, because paging was disabled
            // above.
            PaginationDatumExtractor.populatePageInfo(modelSearchVms, datum);
        } else {
            List<DatawarehouseSearchVm> modelSearchVmList = querySearchVm(queryCmd);
            PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        }
        return datum;
    }

    /**
     * When the repository returns a paged PageList, the entities are replaced by search view
     * models while the page number, size and total are kept. An unpaged result is converted
     * straight to a plain list.
     */
    protected List<DatawarehouseSearchVm> querySearchVm(DatawarehouseQueryCmd queryCmd) {
        List<Datawarehouse> modelList = datawarehouseRepository.advanceQuery(queryCmd);
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList<Datawarehouse> pageList = (PageList<Datawarehouse>) modelList;
            return pageList.replaceDatas(datawarehouseSearchVmFactory.create(modelList));
        }
        return datawarehouseSearchVmFactory.create(modelList);
    }

    @Override
    public Map<String, Object> getNewPageDatum(TableMoldAssoc tableMoldAssoc) {
        return this.getFormPageDatum(tableMoldAssoc);
    }

    /**
     * Edit-form data combines the table record, the ids of the tables it depends on (so the form
     * can preselect them), and the same lookups as the new form.
     */
    @Override
    public Map<String, Object> getEditPageDatum(DatawarehouseAssoc modelAssoc, TableMoldAssoc tableMoldAssoc) {
        Map<String, Object> datum = new HashMap<>();
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(modelAssoc);
        List<Long> ids = new ArrayList<>();
        datawarehouse.getDatawarehouseAssocs().stream().forEach(e -> ids.add(e.getId()));
        datum.put("model", datawarehouse);
        datum.put("ids", ids);
        datum.putAll(getFormPageDatum(tableMoldAssoc));
        return datum;
    }

    /**
     * Base-code molds are offered only the association tables that the repository returns for the
     * fixed id passed here. Any other mold may pick from every table. The lookup lists are merged
     * in last.
     */
    protected Map<String, Object> getFormPageDatum(TableMoldAssoc tableMoldAssoc) {
        Map<String, Object> datum = new HashMap<>();
        TableMold tableMold = tableMoldRepository.getByAssoc(tableMoldAssoc);
        datum.put("tableMoldModel", tableMold);
        if (tableMold.getNameEn().equals("Base Code")) {
            datum.put("dhs", datawarehouseRepository.getAssociationTables(Long.valueOf("9999")));
        } else {
            datum.put("dhs", datawarehouseRepository.getAll());
        }
        datum.putAll(getBasecodeDatum());
        return datum;
    }

    /**
     * Detail view data: the table's info view model plus search view models of its defined fields,
     * loaded by the table's id.
     */
    @Override
    public Map<String, Object> getInfoPageDatum(DatawarehouseAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        DatawarehouseInfoVm datawarehouseInfoVm = datawarehouseInfoVmFactory.createByAssoc(modelAssoc);
        List<DataField> dataFieldList = dataFieldRepository.getDataFieldByDatawarehouse(new DatawarehouseAssoc(datawarehouseInfoVm.getId()));
        List<DataFieldSearchVm> dataFieldSearchVms = dataFieldSearchVmFactory.create(dataFieldList);
        datum.put("model", datawarehouseInfoVm);
        datum.put("dataFieldSearchVms", dataFieldSearchVms);
        return datum;
    }

    /**
     * Runs in one transaction that rolls back on any exception. The command is mapped onto a new
     * model and persisted first, so getPhysicsTableName is populated. Next the physical table,
     * sequence and key are created, and only then are the standard columns added, because
     * addColumn needs the table to exist. The mold decides which fixed column set is added.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void executeSave(DatawarehouseSaveCmd saveCmd) {
        Datawarehouse model = datawarehouseRepository.newModel();
        mapper.map(saveCmd, model);
        model.saveOrUpdate();
        createTable(model);
        TableMold tableMold = tableMoldRepository.getByAssoc(model.getTableMoldAssoc());
        // Base-code tables get code, two names, an enabled flag, a validity range, and TABLE_ID.
        // TABLE_ID is the column that loadBaseCodeByTableId filters on, to link a row to a row of
        // the parent table.
        if (tableMold.getNameEn().equals("Base Code")) {
            dataFieldRepository.addColumn(model.getPhysicsTableName(), "CODE", DataType.STRING_TYPE.toString(), "100");
            dataFieldRepository.addColumn(model.getPhysicsTableName(), "NAME_ZH", DataType.STRING_TYPE.toString(), "100");
            dataFieldRepository.addColumn(model.getPhysicsTableName(), "NAME_EN", DataType.STRING_TYPE.toString(), "100");
            dataFieldRepository.addColumn(model.getPhysicsTableName(), "ABLE", DataType.BOOLEAN_TYPE.toString(), "1");
            dataFieldRepository.addColumn(model.getPhysicsTableName(), "EFFECTIVE_DATE", DataType.DATE_TYPE.toString(), "6");
            dataFieldRepository.addColumn(model.getPhysicsTableName(), "INVALID_DATE", DataType.DATE_TYPE.toString(), "6");
            dataFieldRepository.addColumn(model.getPhysicsTableName(), "TABLE_ID", DataType.LONG_TYPE.toString(), "9");

        } else {
            // Ordinary data tables get the statistical-time columns and the data source and push
            // time columns. getEnteringInfoList later appends these as synthetic fields so they
            // are queried and formatted.
            dataFieldRepository.addColumn(model.getPhysicsTableName(), "YEAR", DataType.STRING_TYPE.toString(), "100");
            dataFieldRepository.addColumn(model.getPhysicsTableName(), "SCHOOL_YEAR", DataType.STRING_TYPE.toString(), "100");
            dataFieldRepository.addColumn(model.getPhysicsTableName(), "POINT_OF_TIME", DataType.DATE_TYPE.toString(), "6");
            dataFieldRepository.addColumn(model.getPhysicsTableName(), "DATA_RESOURCE", DataType.STRING_TYPE.toString(), "100");
            dataFieldRepository.addColumn(model.getPhysicsTableName(), "PUSH_OF_TIME", DataType.DATE_TYPE.toString(), "6");
        }
    }

    /**
     * Creates the table, then its sequence, then the primary key constraint named from the table.
     * For a table named T_ABC this gives sequence SEQ_T_ABC and key T_ABC$PK. The sequence name
     * must match getSeqName, because executeUpdate and executeDelete drop it by that name.
     */
    @Transactional(rollbackFor = Exception.class)
    public void createTable(Datawarehouse model) {
        datawarehouseRepository.createTable(model.getPhysicsTableName());
        datawarehouseRepository.createSeq(getSeqName(model.getPhysicsTableName()));
        datawarehouseRepository.createPrimaryKey(model.getPhysicsTableName(), model.getPhysicsTableName() + "$PK");
    }

    /**
     * The rename path first reads the highest id under the old name, then renames the table. It
     * drops the old sequence and creates one under the new name. Finally it restarts that sequence
     * at max + 1 so new rows do not collide with existing ids; for example, a max id of 41
     * restarts the sequence at 42. The max must be read before the rename, while the old name
     * still exists. The command is mapped onto the model only afterwards, because the comparison
     * needs the stored name.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void executeUpdate(DatawarehouseUpdateCmd updateCmd) {
        Datawarehouse model = datawarehouseRepository.getById(updateCmd.getId());
        if (!updateCmd.getPhysicsTableName().equals(model.getPhysicsTableName())) {
            long maxIdByTable = datawarehouseRepository.getMaxIdByTable(model.getPhysicsTableName());
            datawarehouseRepository.updateTableName(model.getPhysicsTableName(), updateCmd.getPhysicsTableName());
            datawarehouseRepository.deleteSeq(getSeqName(model.getPhysicsTableName()));
            datawarehouseRepository.createSeq(getSeqName(updateCmd.getPhysicsTableName()));
            datawarehouseRepository.updateSeqByTableAndValue(updateCmd.getPhysicsTableName(), maxIdByTable + 1);
        }
        mapper.map(updateCmd, model);
        model.saveOrUpdate();

    }

    /**
     * For each table, validators registered for it are deleted first, then the table record, then
     * the physical table and its sequence. The single param map is reused, and its
     * "datawarehouseId" entry is overwritten on each pass.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void executeDelete(DatawarehouseAssoc[] modelAssocs) {
        List<Datawarehouse> datawarehouses = datawarehouseRepository.getByAssocs(modelAssocs);
        Map<String, Object> param = Maps.newHashMap();
        for (Datawarehouse datawarehouse : datawarehouses) {
            param.put("datawarehouseId", datawarehouse.getId());
            dataValidatorRepository.deleteByParam(param);
            datawarehouseRepository.delete(datawarehouse);
            datawarehouseRepository.deleteTable(datawarehouse.getPhysicsTableName());
            datawarehouseRepository.deleteSeq(getSeqName(datawarehouse.getPhysicsTableName()));
        }
    }

    /**
     * Sequence naming rule: the physical table name with a "SEQ_" prefix, as used by create,
     * rename and delete.
     */
    public String getSeqName(String tableName) {
        return "SEQ_" + tableName;
    }

    /**
     * Move dialog data: every enabled mold except the one the table already belongs to, plus the
     * table id to move.
     */
    @Override
    public Map<String, Object> moveTableForm(DatawarehouseAssoc datawarehouseAssoc) {
        Map<String, Object> datum = new HashMap<>();
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
        datum.put("tableMoldList", tableMoldRepository.getAllEnabled()
                .stream().filter(e -> !new TableMoldAssoc(e.getId()).equals(datawarehouse.getTableMoldAssoc()))
                .collect(Collectors.toList()));
        datum.put("datawarehouseId", datawarehouseAssoc.getId());
        return datum;
    }

    /**
     * Reassigns the table to another mold; only the record changes, not the physical table.
     */
    @Override
    public void move(DatawarehouseAssoc datawarehouseAssoc, TableMoldAssoc tableMoldAssoc) {
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
        datawarehouse.setTableMoldAssoc(tableMoldAssoc);
        datawarehouse.saveOrUpdate();
    }

    @Override
    public void copy() {

    }

    /**
     * Returns table parameters by name straight from the repository.
     */
    @Override
    public List<TableParam> getTableByName(String tableName) {
        return datawarehouseRepository.getTableByName(tableName);
    }

    /**
     * New-table data: the shared lookup lists plus every existing table under "dhs", for choosing
     * dependencies.
     */
    @Override
    public Map<String, Object> getNewDatum() {
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getBasecodeDatum());
        datum.put("dhs", datawarehouseRepository.getAll());
        return datum;
    }

    /**
     * Wraps executeSave so that any exception becomes a failure Message instead of propagating.
     * The exception is printed and not rethrown. The refreshed table list is returned on both
     * success and failure.
     */
    @Override
    public Map<String, Object> saveTable(DatawarehouseSaveCmd saveCmd) {
        Map<String, Object> datum = new HashMap<>();
        Message message = new Message(true, "success", "保存成功");
        try {
            this.executeSave(saveCmd);
        } catch (Exception e) {
            e.printStackTrace();
            message = new Message(false, "error", "保存失败");
        }
        datum.put("dhs", datawarehouseRepository.getAll());
        datum.put("message", message);
        return datum;
    }

    /**
     * Deletes the given row ids from the table's physical table, then their Excel relation
     * records, then every data log written for those rows. Log ids are gathered from
     * getByDatawareAndDataIds before they are deleted by id.
     */
    @Override
    public void dataRemove(DatawarehouseAssoc datawarehouseAssoc, Long[] dataIds) {
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
        datawarehouseRepository.deleteBaseCodeByIds(datawarehouse.getPhysicsTableName(), dataIds);
        dataExcelRelationRepository.deleteByDataIds(dataIds, datawarehouseAssoc);
        List<DatawarehouseDataLog> dataLogs = datawarehouseDataLogRepository.getByDatawareAndDataIds(datawarehouseAssoc, Arrays.asList(dataIds));
        List<Long> logIds = dataLogs.stream().map(v -> v.getId()).collect(Collectors.toList());
        datawarehouseDataLogRepository.deleteByDataLogIds(logIds);
    }

    /**
     * Suggests a physical table name from a business name. Each Chinese character in
     * U+4E00..U+9FA5 becomes the first letter of its toneless pinyin, ASCII letters and digits are
     * kept, and any other character becomes "_". The result is cut to 25 characters and
     * upper-cased. For example, "学生 info1" gives x, s, "_", "info1", which becomes "XS_INFO1".
     */
    @Override
    public Map<String, Object> convertTableName(String businessTableName) {
        String trimName = businessTableName.trim();
        Map<String, Object> data = new HashMap<>();
        //返回结果
        String convert = "";
        for (int j = 0; j < trimName.length(); j++) {
            char word = trimName.charAt(j);

            // 判断是否为中文字符
            Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
            // The pattern is compiled again for every character; it tests one character at a time.
            Matcher m = p.matcher(String.valueOf(word));
            if (m.find()) {
                // 转英文首字母
                String[] pinyinArray = PinyinHelper.convertToPinyinArray(word, PinyinFormat.WITHOUT_TONE);
                // A null pinyin array means the library has no reading for the character, so the
                // character itself is kept.
                if (pinyinArray != null) {
                    convert += pinyinArray[0].charAt(0);
                } else {
                    // 如果字符不在常用汉字list中
                    convert += word;
                }
            } else {
                // 97..122 and 65..90 are the ASCII ranges for lowercase and uppercase letters.
                // Character.isDigit also accepts non-ASCII digits, which are kept as well.
                if (Character.isDigit(word) || (word >= 97 && word <= 122) || (word >= 65 && word <= 90)) {
                    // 数字或者英文不变
                    convert += word;
                } else {
                    // 特殊字符处理
                    convert += "_";
                }
            }

        }

        String result = convert;
        // convert.length() - (convert.length() - 25) is always 25, so a 30-character result keeps
        // its first 25 characters.
        if (convert.length() > 25) {
            //如果长度大于25则 截断至25
            result = convert.substring(0, convert.length() - (convert.length() - 25)).toUpperCase();
        }
        data.put("result", result.toUpperCase());
        return data;
    }

    /**
     * Pre-submit validation: returns the guard's verdict under "result" and the collected errors
     * under "errors".
     */
    @Override
    public Map<String, Object> beforeSubmit(DatawarehouseUpdateCmd datawarehouseUpdateCmd, Errors errors) {
        Map<String, Object> datum = new HashMap<>();
        datum.put("result", datawarehouseGuard.canProceed(datawarehouseUpdateCmd, errors));
        datum.put("errors", errors.getAllErrors());
        return datum;
    }

    /**
     * Entry form data: field view models sorted by ascending order number, the table's search view
     * model, and an id-to-field map for lookups in the view. Collectors.toMap throws
     * IllegalStateException if two fields share an id.
     */
    @Override
    public Map<String, Object> getEnteringInfo(DatawarehouseAssoc datawarehouseAssoc) {
        Map<String, Object> datum = new HashMap<>();
        List<DataField> dataFields = dataFieldRepository.getDataFieldByDatawarehouse(datawarehouseAssoc);
        List<DataFieldSearchVm> fieldSearchVmList = dataFieldSearchVmFactory.create(dataFields);
        /* 按排序码重新排序返回 */
        fieldSearchVmList.sort(Comparator.comparing(DataFieldVm::getOrderNo));
        datum.put("dataFieldSearchVms", fieldSearchVmList);
        datum.put("datawarehouse", datawarehouseSearchVmFactory.createByAssoc(datawarehouseAssoc));
        /* 构建新的Map */
        Map<Long, DataFieldSearchVm> dataFieldAndIdMap = fieldSearchVmList.stream()
                .collect(Collectors.toMap(f -> f.getId(), Function.identity()));
        datum.put("dataFieldAndIdMap", dataFieldAndIdMap);

        return datum;
    }

    /**
     * Loads one page of rows from a table for the data entry list. The first relationship record
     * with a non-null priority decides whether the user gets check rights. Non-admin users without
     * such rights may be limited to rows matching their departments. The query runs natively over
     * the table's defined fields plus three standard columns. Each cell is then turned into
     * display text: dates formatted, booleans as yes/no text, select ids resolved to names, file
     * ids to FileInfo, and Clobs to strings.
     */
    @Override
    public Map<String, Object> getEnteringInfoList(DataQueryCmd dataQueryCmd, HttpSession session) {
        Map<String, Object> datum = new HashMap<>(16);
        /* 查询数据表的关联关系，获取核查权限 */
        ReletionshipDatawarehouseQueryCmd reletionshipDatawarehouseQueryCmd = new ReletionshipDatawarehouseQueryCmd();
        // Paging is switched off so every matching relationship record is checked.
        reletionshipDatawarehouseQueryCmd.setQueryPage__(null);
        reletionshipDatawarehouseQueryCmd.setDatawarehouseAssoc(new DatawarehouseAssoc(dataQueryCmd.getDatawarehouseId()));
        reletionshipDatawarehouseQueryCmd.setCollectionTaskManagerAssoc(new CollectionTaskManagerAssoc(dataQueryCmd.getCollectionId()));
        reletionshipDatawarehouseQueryCmd.setDepartmentAssoc(dataQueryCmd.getDepartmentAssoc());
        reletionshipDatawarehouseQueryCmd.setAccountAssoc(new AccountAssoc(dataQueryCmd.getAccountId()));
        List<ReletionshipDatawarehouse> reletionshipDatawarehouses = reletionshipDatawarehouseRepository.advanceQuery(reletionshipDatawarehouseQueryCmd);
        // flag stays true only when no relationship record carries a priority value. When the user
        // is not an admin, that later clears the account and department filters.
        Boolean flag = true;
        if (reletionshipDatawarehouses.size() > 0) {
            for (ReletionshipDatawarehouse re : reletionshipDatawarehouses) {
                if (re.getIspriority() != null) {
                    dataQueryCmd.setExistPri(re.getIspriority());
                    flag = false;
                    break;
                }
            }
        }
        DatawarehouseAssoc datawarehouseAssoc = new DatawarehouseAssoc(dataQueryCmd.getDatawarehouseId());
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
        String tableName = datawarehouse.getPhysicsTableName();
        /* 根据用户及其拥有权限的数据空间进行过滤 */
        if (!((Boolean)session.getAttribute("admin"))) {
            if (dataQueryCmd.getSearchType() == 0) {
                // Only tables containing one of CONTAIN_COLUMNS are filtered by department. Tables
                // without them fall through to the unfiltered query.
                List<String> existsColumns = datawarehouseRepository.existsColumn(tableName, DatawarehouseUtil.CONTAIN_COLUMNS);
                //获取用户详细的组织信息
                List<String> departmentIds = (List<String>) session.getAttribute("departmentIds");
                if (!existsColumns.isEmpty()) {
                    if (!departmentIds.isEmpty()) {
                        this.generateFilterColumn(dataQueryCmd, existsColumns, departmentIds);
                    }
                    // Returns an empty page, instead of unfiltered data, when the user has no
                    // departments, no filter column group matched, or the mapped filter values are
                    // empty.
                    if (departmentIds.isEmpty() || dataQueryCmd.getFilterColumnName() == null || dataQueryCmd.getFilterValues().isEmpty()) {
                        PaginationDatumExtractor.populatePageInfo(Collections.emptyList(), datum);
                        return datum;
                    }
                }
            }
        }
        /* 查询当前表中的全部字段 */
        List<DataField> dataFields = dataFieldRepository.getDataFieldByDatawarehouse(datawarehouseAssoc);
        /* 按照排序码重新综合排序 */
        dataFields.sort(Comparator.comparing(DataField::getOrderNo).reversed());
        /* 获取查询条件 */
        if (dataQueryCmd.getSearchJSON() != null) {
            // searchJSON is parsed into a map of field name to condition value, which the
            // repository turns into WHERE clauses.
            Map<String, Object> queryDataMap = (Map<String, Object>) JSONObject.parse(dataQueryCmd.getSearchJSON());
            dataQueryCmd.setQueryDataMap(queryDataMap);
        }
        /* 根据查询条件分页查询数据 */
        PageHelper.startPage(dataQueryCmd.getQueryPage().getPageNo(), dataQueryCmd.getQueryPage().getPageSize());
        // The synthetic fields are transient models that are never saved. They make the query
        // select and format the standard columns that executeSave added to every ordinary table.
        DataField dataFieldTmp = dataFieldRepository.newModel();
        dataFieldTmp.setPhysicsFieldName("POINT_OF_TIME");
        dataFieldTmp.setFormat("YYYY-MM-DD");
        dataFieldTmp.setDisplayMode(DisplayMode.DATE_CONTROL);
        dataFieldTmp.setDataType(DataType.DATE_TYPE);
        dataFields.add(dataFieldTmp);
        // 数据推送时间
        DataField pushTimeField = dataFieldRepository.newModel();
        pushTimeField.setPhysicsFieldName("PUSH_OF_TIME");
        pushTimeField.setFormat("YYYY-MM-DD");
        pushTimeField.setDisplayMode(DisplayMode.DATE_CONTROL);
        pushTimeField.setDataType(DataType.DATE_TYPE);
        dataFields.add(pushTimeField);
        /* 加入数据来源字段 */
        DataField dataResource = dataFieldRepository.newModel();
        dataResource.setPhysicsFieldName("DATA_RESOURCE");
        dataResource.setDisplayMode(DisplayMode.SINGLE_INPUT);
        dataResource.setDataType(DataType.STRING_TYPE);
        dataFields.add(dataResource);
        /* 排序信息 */
        List<Sort> sortInfo = dataQueryCmd.getSort() == null ? null : Collections.singletonList(dataQueryCmd.getSort());

        /*判断是否是部门核查权限*/
        if (!dataQueryCmd.getAdmin()){
            // Priority 1 or 2 grants check rights: the query then runs as admin, scoped by the
            // department code when a department is given. Any other priority value is cleared.
            if(dataQueryCmd.getExistPri() != null && (dataQueryCmd.getExistPri() == 1 || dataQueryCmd.getExistPri() == 2)){
                dataQueryCmd.setAdmin(true);
                if(dataQueryCmd.getDepartmentAssoc() != null){
                    DepartmentVm departmentVm = departmentVmFactory.createByAssoc(dataQueryCmd.getDepartmentAssoc());
                    dataQueryCmd.setDepartmentCode(departmentVm.getCode());
                }
            }else{
                dataQueryCmd.setExistPri(null);
            }
            // When no relationship priority was found, the account and department restrictions are
            // removed from the query command.
            if (flag){ //既不是核查权限又不是管理员权限的
                dataQueryCmd.setAccountId(null);
                dataQueryCmd.setDepartmentAssoc(null);
            }
        }
        /* 调用原生语句查询数据 */
        List<Map<String, Object>> mapList = datawarehouseRepository.getDataByJosnQuery(dataQueryCmd, tableName, dataFields);
        /* 将查询结果封装为自定义的PageList */
        List<Map<String, Object>> pageList = this.getPageList(mapList, sortInfo);
        // put only replaces values of keys that are already present, so iterating the keySet is
        // not disturbed. Adding a new key inside these loops would be.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        for (Map<String, Object> data : pageList) {
            for (String key : data.keySet()) {
                /* 将填报信息中的时间类型格式化 */
                if (key.equals("POINT_OF_TIME")) {
                    try {
                        // A null or non-date value makes format throw, and the cell becomes an
                        // empty string.
                        data.put("POINT_OF_TIME", sdf.format(data.get("POINT_OF_TIME")));
                    } catch (Exception e) {
                        data.put("POINT_OF_TIME", "");
                    }
                } else if (key.equals("PUSH_OF_TIME")) {
                    try {
                        data.put("PUSH_OF_TIME", sdf.format(data.get("PUSH_OF_TIME")));
                    } catch (Exception e) {
                        data.put("PUSH_OF_TIME", "");
                    }
                } else {
                    for (DataField dataField : dataFields) {
                        if (key.equals(dataField.getPhysicsFieldName())) {
                            if (null != data.get(key)) {
                                // Dates are formatted by the field's format code, for example
                                // "YYYY-MM" turns the fifteenth day of a month into just year and
                                // month. A format other than the four handled leaves an empty
                                // string.
                                if (dataField.getDataType().toString().equals("DATE_TYPE")) {
                                    /* 时间类型数据二次格式化 */
                                    LocalDate localDate = new LocalDate(data.get(dataField.getPhysicsFieldName()));
                                    String result = "";
                                    if (dataField.getFormat().equals("YYYY-MM-DD")) {
                                        result = localDate.toString("yyyy-MM-dd");
                                    }
                                    if (dataField.getFormat().equals("YYYY-MM")) {
                                        result = localDate.toString("yyyy-MM");
                                    }
                                    if (dataField.getFormat().equals("YYYYMMDD")) {
                                        result = localDate.toString("yyyyMMdd");
                                    }
                                    if (dataField.getFormat().equals("YYYY")) {
                                        result = localDate.toString("yyyy");
                                    }
                                    data.put(dataField.getPhysicsFieldName(), result);
                                } else if (dataField.getDataType().toString().equals("BOOLEAN_TYPE")) {
                                    // A stored "1" becomes the yes text; any other non-null value
                                    // becomes the no text.
                                    if (data.get(dataField.getPhysicsFieldName()).toString().equals("1")) {
                                        data.put(dataField.getPhysicsFieldName(), "是");
                                    } else {
                                        data.put(dataField.getPhysicsFieldName(), "否");
                                    }
                                } else if (dataField.getDatawarehouseAssoc() != null && "SINGLE_SELECT".equals(dataField.getDisplayMode().name())) {
                                    Datawarehouse relationDatawarehouse = datawarehouseRepository.getById(dataField.getDatawarehouseAssoc().getId());
                                    List<Long> ids = new ArrayList<>();
                                    ids.add(0, Long.valueOf(String.valueOf(data.get(dataField.getPhysicsFieldName()))));
                                    List<Map<String, Object>> dataMaps = datawarehouseRepository.getDataByTableNameAndIds(relationDatawarehouse.getPhysicsTableName(), ids);
                                    if (!dataMaps.isEmpty()) {
                                        Map<String, Object> dataMap = dataMaps.get(0);
                                        TableMold tableMold = tableMoldRepository.getByAssoc(relationDatawarehouse.getTableMoldAssoc());
                                        if (tableMold.getNameEn().equals("Base Code")) {
                                            data.put(dataField.getPhysicsFieldName(), dataMap.get("NAME_ZH").toString());
                                        } else {
                                            DataField relationDataField = dataFieldRepository.getById(dataField.getDataFieldAssoc().getId());
                                            data.put(dataField.getPhysicsFieldName(), dataMap.get(relationDataField.getPhysicsFieldName()).toString());
                                        }
                                    } else {
                                        data.put(dataField.getPhysicsFieldName(), "");
                                    }
                                } else if (dataField.getDatawarehouseAssoc() != null && "MUL_SELECT".equals(dataField.getDisplayMode().name())) {
                                    String str1 = (data.get(key).toString()).replace("[", "");
                                    String str2 = str1.replace("]", "");
                                    String str3 = str2.replace("\"", "");
                                    String[] idss = str3.split(",");
                                    List<Long> ids = new ArrayList<>();
                                    for (int i = 0; i < idss.length; i++) {
                                        if (!("".equals(idss[i]))) {
                                            ids.add(i, Long.valueOf(idss[i]));
                                        } else {
                                            ids.add(i, Long.valueOf(0));
                                        }
                                    }
                                    Datawarehouse relationDatawarehouse = datawarehouseRepository.getById(dataField.getDatawarehouseAssoc().getId());
                                    List<Map<String, Object>> dataMaps = datawarehouseRepository.getDataByTableNameAndIds(relationDatawarehouse.getPhysicsTableName(), ids);
                                    String resultStr = "";
                                    TableMold tableMold = tableMoldRepository.getByAssoc(relationDatawarehouse.getTableMoldAssoc());
                                    for (int i = 0; i < dataMaps.size(); i++) {
                                        if (tableMold.getNameEn().equals("Base Code")) {
                                            resultStr = resultStr + dataMaps.get(i).get("NAME_ZH").toString() + "、";
                                        } else {
                                            DataField relationDataField = dataFieldRepository.getById(dataField.getDataFieldAssoc().getId());
                                            resultStr = resultStr + dataMaps.get(i).get(relationDataField.getPhysicsFieldName()).toString() + "、";
                                        }
                                    }
                                    data.put(dataField.getPhysicsFieldName(), resultStr);
                                    //附件查询
                                } else if (dataField.getDisplayMode().name().equals(DisplayMode.FIEL_CONTROL.name())) {
                                    FileInfo fileInfo = fileInfoRepository.getById(Long.valueOf(data.get(dataField.getPhysicsFieldName()).toString()));
                                    data.put(dataField.getPhysicsFieldName(), fileInfo);
                                }
                            }
                        }
                    }
                }
            }
        }
        /* 将Clob类型数据转为字符串 */
        for (Map<String, Object> data : pageList) {
            for (String key : data.keySet()) {
                Object value = data.get(key);
                if (value != null && Clob.class.isAssignableFrom(value.getClass())) {
                    try {
                        Clob clobData = (Clob) value;
                        data.put(key, clobData.getSubString(1, (int) clobData.length()));
                    } catch (SQLException e) {
                        data.put(key, "");
                    }
                }
            }
        }
        PaginationDatumExtractor.populatePageInfo(pageList, datum);
        return datum;
    }

    /**
     * 过滤字段
     * @param dataQueryCmd   查询条件
     * @param existsColumns  表已有字段
     * @param departmentIds  用户权限
     */
    private void generateFilterColumn(DataQueryCmd dataQueryCmd, List<String> existsColumns, List<String> departmentIds) {
        String columnName;
        List<String> filterValues;
        columnName = DatawarehouseUtil.getFirstSameElement(DatawarehouseUtil.DW_COLUMNS, existsColumns);
        if(columnName != null) {
            // 存在院系/代码
            filterValues = departmentIds;
            dataQueryCmd.setFilterColumnName(columnName);
            dataQueryCmd.setSimpleFilterValues(filterValues);
            return;
        }
        columnName = DatawarehouseUtil.getFirstSameElement(DatawarehouseUtil.DL_COLUMNS, existsColumns);
        if(columnName != null) {
            // 存在院系大类代码
            filterValues = datawarehouseRepository.getDldmByDwh(departmentIds);
            dataQueryCmd.setFilterColumnName(columnName);
            dataQueryCmd.setSimpleFilterValues(filterValues);
            return;
        }
        columnName = DatawarehouseUtil.getFirstSameElement(DatawarehouseUtil.ZY_COLUMNS, existsColumns);
        if(columnName != null) {
            // 存在专业代码
            filterValues = datawarehouseRepository.getZydmByDwh(departmentIds);
            dataQueryCmd.setFilterColumnName(columnName);
            dataQueryCmd.setSimpleFilterValues(filterValues);
            return;
        }
        columnName = DatawarehouseUtil.getFirstSameElement(DatawarehouseUtil.GH_COLUMNS, existsColumns);
        if(columnName != null) {
            // 存在工号
            filterValues = datawarehouseRepository.getGhByDwh(departmentIds);
            dataQueryCmd.setFilterColumnName(columnName);
            dataQueryCmd.setSimpleFilterValues(filterValues);
            return;
        }
        columnName = DatawarehouseUtil.getFirstSameElement(DatawarehouseUtil.XH_COLUMNS, existsColumns);
        if(columnName != null) {
            // 存在学号
            filterValues = datawarehouseRepository.getXhByDwh(departmentIds);
            dataQueryCmd.setFilterColumnName(columnName);
            dataQueryCmd.setSimpleFilterValues(filterValues);
            return;
        }
    }

    /**
     * 将PageHelper分页查询的结果包装为自定义PageList，非分页结果原样返回
     *
     * @param mapList  集合List<Map<String, Object>>的形式
     * @param sortInfo 排序信息
     * @return 包装好的PageList
     */
    public List<Map<String, Object>> getPageList(List<Map<String, Object>> mapList, List<Sort> sortInfo) {
        if (Page.class.isAssignableFrom(mapList.getClass())) {
            Page<Map<String, Object>> temp = (Page<Map<String, Object>>) mapList;
            System.out.println(temp.getStartRow());
            System.out.println(temp.getEndRow());
            return new PageList<>(temp.getPageNum(), temp.getPageSize(), temp.getTotal(), sortInfo, temp);
        }
        return mapList;
    }

    /**
     * Builds id-to-label options for a select field. dataField names the related table, and its
     * dataFieldAssoc names the related column to display. For a base-code table with content
     * "false" and a parent table, only rows whose TABLE_ID equals the parent table's first row are
     * offered. Otherwise every row is offered, labelled by NAME_ZH for base-code tables or by the
     * related column, with null shown as "".
     */
    @Override
    public Map<String, Object> getOptions(DataFieldAssoc dataFieldAssoc, String content) {
        Map<String, Object> datum = new HashMap<>();
        DataField dataField = dataFieldRepository.getByAssoc(dataFieldAssoc);
        // The related display field is loaded before the null check on the related table. It is
        // used only in the non-base-code branch.
        DataField field = dataFieldRepository.getByAssoc(dataField.getDataFieldAssoc());
        Map<Long, String> optionMap = new HashMap<>();
        if (dataField.getDatawarehouseAssoc() != null) {
            Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(dataField.getDatawarehouseAssoc());
            TableMold tableMold = tableMoldRepository.getByAssoc(datawarehouse.getTableMoldAssoc());
            if (tableMold.getNameEn().equals("Base Code") && "false".equals(content) && !datawarehouse.getDatawarehouseAssocs().isEmpty()) {
                DatawarehouseAssoc datawarehouseAssoc = datawarehouse.getDatawarehouseAssocs().get(0);
                Datawarehouse parentDatawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
                List<BaseCodeForDatawarehouse> parentDataList = datawarehouseRepository.loadBaseCodeByTableName(parentDatawarehouse.getPhysicsTableName());
                if (parentDataList.size() > 0) {
                    Long parentId = parentDataList.get(0).getId();
                    List<BaseCodeForDatawarehouse> baseCodeForDatawarehouseList = datawarehouseRepository.loadBaseCodeByTableId(datawarehouse.getPhysicsTableName(), parentId);
                    if (baseCodeForDatawarehouseList.size() > 0) {
                        for (BaseCodeForDatawarehouse data : baseCodeForDatawarehouseList) {
                            optionMap.put(data.getId(), data.getNameZh());
                        }
                    }
                }
            } else {
                String physicsTableName = datawarehouse.getPhysicsTableName();
                List<Map<String, Object>> dataByTableNames = datawarehouseRepository.getDataByTableName(physicsTableName);
                if (tableMold.getNameEn().equals("Base Code")) {
                    for (Map<String, Object> data : dataByTableNames) {
                        Long dataId = Long.valueOf(data.get("ID").toString());
                        optionMap.put(dataId, data.get("NAME_ZH").toString());
                    }
                } else {
                    for (Map<String, Object> data : dataByTableNames) {
                        Long dataId = Long.valueOf(data.get("ID").toString());
                        Object value = data.get(field.getPhysicsFieldName());
                        optionMap.put(dataId,  (value == null ? "" : value.toString()));
                    }
                }
            }
        }
        datum.put("optionMap", optionMap);
        return datum;
    }

    /**
     * Options for dependent selects: the field's related table is reloaded through advanceQuery by
     * id. For each of its defined fields, the same map of child rows (those whose TABLE_ID equals
     * dataId, as id to NAME_ZH) is stored under the field's physical name. If the table has no
     * fields, the result is an empty map.
     */
    @Override
    public Map<String, Object> getChildOptions(DataFieldAssoc dataFieldAssoc, Long dataId) {
        Map<String, Object> datum = new HashMap<>(16);
        DataField dataField = dataFieldRepository.getByAssoc(dataFieldAssoc);
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(dataField.getDatawarehouseAssoc());
        Map<String, Map<Long, Object>> optionMaps = new HashMap<>(16);
        if (datawarehouse != null) {
            DatawarehouseQueryCmd cmd = new DatawarehouseQueryCmd();
            cmd.setQueryPage__(null);
            cmd.setDatawareHouseIds(datawarehouse.getId().toString());
            List<Datawarehouse> datawarehouseList = datawarehouseRepository.advanceQuery(cmd);
            if (datawarehouseList.size() > 0) {
                DataFieldQueryCmd fieldQueryCmd = new DataFieldQueryCmd();
                fieldQueryCmd.setQueryPage__(null);
                for (Datawarehouse model : datawarehouseList) {
                    /*查询出数据字段*/
                    fieldQueryCmd.setDatawarehouseAssoc(new DatawarehouseAssoc(model.getId()));
                    List<DataField> dataFieldList = dataFieldRepository.advanceQuery(fieldQueryCmd);
                    /*子级数据查询*/
                    if (dataFieldList.size() > 0) {
                        List<BaseCodeForDatawarehouse> baseCodeForDatawarehouseList = datawarehouseRepository.loadBaseCodeByTableId(model.getPhysicsTableName(), dataId);
                        for (DataField field : dataFieldList) {
                            Map<Long, Object> map = new HashMap<>(16);
                            if (baseCodeForDatawarehouseList.size() > 0) {
                                for (BaseCodeForDatawarehouse data : baseCodeForDatawarehouseList) {
                                    map.put(data.getId(), data.getNameZh());
                                }
                            }
                            optionMaps.put(field.getPhysicsFieldName(), map);
                        }
                    }
                }
            }
        }
        datum.put("optionMaps", optionMaps);
        return datum;
    }


    /**
     * Loads one row for editing. The row is matched by ID among the rows returned for the id.
     * POINT_OF_TIME and PUSH_OF_TIME become Joda LocalDate objects or null; other date fields
     * become formatted strings; Clob fields become text; file fields become FileInfo. isEdited is
     * true only when the oldest data log of this row, the one with the smallest log id, belongs to
     * the given account.
     */
    @Override
    public Map<String, Object> loadSingleDateData(DatawarehouseAssoc datawarehouseAssoc, Long dataId, AccountAssoc accountAssoc) {
        Map<String, Object> datum = new HashMap<>(16);
        Map<String, Object> dataMap = new HashMap<>(16);
        /* 获取表内定义的数据字段列表 */
        List<DataField> dataFields = dataFieldRepository.getDataFieldByDatawarehouse(datawarehouseAssoc);
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
        /* 原生语句查询数据的集合 */
        List<Map<String, Object>> mapList = datawarehouseRepository.getDataByTableNameAndIds
                (datawarehouse.getPhysicsTableName(), Lists.newArrayList(dataId));
        /* 遍历结果集，取ID匹配的第一条数据 */
        Optional<Map<String, Object>> optional = mapList.stream().filter(d -> d.get("ID").toString()
                .equals(dataId.toString())).findFirst();
        /* 判断集合内是否有数据 */
        if (optional.isPresent()) {
            dataMap = optional.get();
            Object point_of_time = dataMap.get("POINT_OF_TIME");
            LocalDate localDate = point_of_time == null ? null : new LocalDate(point_of_time);
            dataMap.put("POINT_OF_TIME", localDate);
            Object push_of_time = dataMap.get("PUSH_OF_TIME");
            LocalDate push_localDate = push_of_time == null ? null : new LocalDate(push_of_time);
            dataMap.put("PUSH_OF_TIME", push_localDate);
            /* 迭代字段信息，一旦符合格式就立即进行特定的格式化操作 */
            for (DataField dataField : dataFields) {
                if (dataField.getDataType().toString().equals(DataType.DATE_TYPE.name())) {
                    Object o2 = dataMap.get(dataField.getPhysicsFieldName());
                    LocalDate date_field = o2 == null ? null : new LocalDate(o2);
                    // The field format is turned into a Joda pattern by lower-casing Y and D only,
                    // so "YYYYMMDD" becomes "yyyyMMdd" and M still means month.
                    dataMap.put(dataField.getPhysicsFieldName(), date_field == null ? "" : date_field.toString(StringUtils.replaceChars(dataField.getFormat(), "YD", "yd")));
                } else if (dataField.getDataType().toString().equals(DataType.CLOB_TYPE.name())) {
                    try {
                        Object o2 = dataMap.get(dataField.getPhysicsFieldName());
                        if (o2 != null) {
                            Clob clob = (Clob) o2;
                            String detailinfo = clob.getSubString(1, (int) clob.length());
                            dataMap.put(dataField.getPhysicsFieldName(), detailinfo);
                        } else {
                            dataMap.put(dataField.getPhysicsFieldName(), "");
                        }
                    } catch (Exception e) {
                        // A Clob read failure is printed, and the raw value stays in the map.
                        e.printStackTrace();
                    }
                } else if (dataField.getDisplayMode().name().equals(DisplayMode.FIEL_CONTROL.name())) {
                    Object o2 = dataMap.get(dataField.getPhysicsFieldName());
                    if (null != o2) {
                        FileInfo fileInfo = fileInfoRepository.getById(Long.valueOf(o2.toString()));
                        dataMap.put(dataField.getPhysicsFieldName(), fileInfo);
                    } else {
                        dataMap.put(dataField.getPhysicsFieldName(), null);
                    }
                }
            }
        }
        /* 判断数据表内是否存在日志，以便在前端区分显示 */
        Boolean isEdited = false;
        DatawarehouseDataLogQueryCmd dataLogQueryCmd = new DatawarehouseDataLogQueryCmd();
        dataLogQueryCmd.setQueryPage__(null);
        dataLogQueryCmd.setDataIds(dataId.toString());
        dataLogQueryCmd.setDatawarehouseAssoc(datawarehouseAssoc);
        List<DatawarehouseDataLog> dataLogList = datawarehouseDataLogRepository.advanceQuery(dataLogQueryCmd);
        if (dataLogList.size() > 0) {
            /* 将日志构造成为Map */
            Map<Long, DatawarehouseDataLog> dataLogMap = dataLogList.stream().collect(Collectors.toMap(BaseRootEntity::getId, Function.identity()));
            /* 取ID值最小的日志 */
            List<Long> idsList = dataLogList.stream().map(BaseRootEntity::getId).collect(Collectors.toList());
            /* 标识日志ID */
            Long min = 1L;
            // The log list is non-empty here, so the minimum is always computed from it.
            if (idsList.size() > 0) {
                min = Collections.min(idsList);
            }
            /* 根据最小值获取数据填报日志中最先填报的那条数据 */
            DatawarehouseDataLog dataLog = dataLogMap.get(min);
            /* 前端中已日志的操作人判断是否显示最新日志内容 */
            if (dataLog.getAccountAssoc().equals(accountAssoc)) {
                isEdited = true;
            }
        }
        datum.put("isEdited", isEdited);
        datum.put("dataMap", dataMap);
        return datum;
    }

    /**
     * Inserts a base-code row into the table's physical table from the save command.
     */
    @Override
    public void saveBaseCodeData(DatawarehouseAssoc datawarehouseAssoc, BaseCodeForDatawarehouseSaveCmd saveCmd) {
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
        datawarehouseRepository.saveBaseCodeData(datawarehouse.getPhysicsTableName(), saveCmd);
    }

    /**
     * Updates a base-code row in the table's physical table from the update command.
     */
    @Override
    public void updateBaseCodeData(DatawarehouseAssoc datawarehouseAssoc, BaseCodeForDatawarehouseUpdateCmd updateCmd) {
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
        datawarehouseRepository.updateBaseCodeData(datawarehouse.getPhysicsTableName(), updateCmd);
    }

    /**
     * Lists one page of a base-code table. Only when the table depends on exactly one parent table
     * are the parent rows loaded as id to NAME_ZH, and the parent table name is set on queryCmd.
     * Each row's TABLE_ID is then replaced for display by the parent row's name. The current sort
     * is returned under "_sorts_" for the view.
     */
    @Override
    public Map<String, Object> loadBaseCode(DatawarehouseAssoc datawarehouseAssoc, BaseCodeForDatawarehouseQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>(16);
        Map<Long, String> baseCodeForDatawarehouseMap = new HashMap<>(16);
        String tableName = null;
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
        List<DatawarehouseAssoc> datawarehouseAssocs = datawarehouse.getDatawarehouseAssocs();
        if (!datawarehouseAssocs.isEmpty()) {
            List<Datawarehouse> datawarehouseList = datawarehouseRepository.getByAssocs(datawarehouseAssocs);
            if (datawarehouseList.size() == 1) {
                tableName = datawarehouseList.get(0).getPhysicsTableName();
                List<BaseCodeForDatawarehouse> baseCodeByTableName = datawarehouseRepository.loadBaseCodeByTableName(tableName);
                // toMap throws if the parent table has duplicate ids, or a null NAME_ZH, since
                // HashMap merging rejects null values.
                baseCodeForDatawarehouseMap = baseCodeByTableName.stream().collect(Collectors.toMap(BaseCodeForDatawarehouse::getId, BaseCodeForDatawarehouse::getNameZh));
            }
        }
        if (tableName != null) {
            queryCmd.setTableName(tableName);
        }
        List<BaseCodeForDatawarehouse> baseCodeForDatawarehouses = datawarehouseRepository.loadBaseCode(datawarehouse.getPhysicsTableName(), queryCmd);
        if (!baseCodeForDatawarehouses.isEmpty()) {
            for (BaseCodeForDatawarehouse basecode : baseCodeForDatawarehouses) {
                String tableContent = baseCodeForDatawarehouseMap.get(basecode.getTableId());
                if (tableContent != null) {
                    basecode.setTableName(tableContent);
                }
            }
        }
        PaginationDatumExtractor.populatePageInfo(baseCodeForDatawarehouses, datum);
        datum.put("_sorts_", queryCmd.getSort() == null ? null : Lists.newArrayList(queryCmd.getSort()));
        return datum;
    }

    /**
     * Returns the parent table's base-code rows when exactly one dependency resolves; otherwise an
     * empty list.
     */
    private List<BaseCodeForDatawarehouse> getBaseCodeByAssoc(DatawarehouseAssoc datawarehouseAssoc) {
        List<BaseCodeForDatawarehouse> baseCodeForDatawarehouseList = Lists.newArrayList();
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
        List<DatawarehouseAssoc> datawarehouseAssocs = datawarehouse.getDatawarehouseAssocs();
        if (!datawarehouseAssocs.isEmpty()) {
            List<Datawarehouse> datawarehouseList = datawarehouseRepository.getByAssocs(datawarehouseAssocs);
            if (datawarehouseList.size() == 1) {
                String tableName = datawarehouseList.get(0).getPhysicsTableName();
                baseCodeForDatawarehouseList = datawarehouseRepository.loadBaseCodeByTableName(tableName);
            }
        }
        return baseCodeForDatawarehouseList;
    }

    /**
     * Edit form for one base-code row, by its row id. It includes the first dependency assoc as
     * "tableId" and the parent rows for the parent select.
     */
    @Override
    public Map<String, Object> updateBaseCodeForm(DatawarehouseAssoc datawarehouseAssoc, Long moldId) {
        Map<String, Object> datum = new HashMap<>();
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
        BaseCodeForDatawarehouse baseCodeForDatawarehouse = datawarehouseRepository.loadBaseCodeById(datawarehouse.getPhysicsTableName(), moldId);
        datum.put("model", baseCodeForDatawarehouse);
        List<DatawarehouseAssoc> datawarehouseAssocs = datawarehouse.getDatawarehouseAssocs();
        if (!datawarehouseAssocs.isEmpty()) {
            datum.put("tableId", datawarehouseAssocs.get(0));
        }
        datum.put("codeForDatawarehouseList", this.getBaseCodeByAssoc(datawarehouseAssoc));
        datum.put("datawarehouse", datawarehouse);
        return datum;
    }

    /**
     * Deletes base-code rows by id from the table's physical table.
     */
    @Override
    public void deleteBaseCode(DatawarehouseAssoc datawarehouseAssoc, Long[] moldIds) {
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
        datawarehouseRepository.deleteBaseCodeByIds(datawarehouse.getPhysicsTableName(), moldIds);
    }

    /**
     * New base-code form: rows of the first dependency table go under "tableList".
     * codeForDatawarehouseList is filled only when exactly one dependency resolves.
     */
    @Override
    public Map<String, Object> newBaseCodeForm(DatawarehouseAssoc datawarehouseAssoc) {
        Map<String, Object> datum = new HashMap<>();
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
        List<DatawarehouseAssoc> datawarehouseAssocs = datawarehouse.getDatawarehouseAssocs();
        if (!datawarehouseAssocs.isEmpty()) {
            Datawarehouse releteDatawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssocs.get(0));
            List<BaseCodeForDatawarehouse> baseCodeForDatawarehouses = datawarehouseRepository.loadBaseCodeByTableName(releteDatawarehouse.getPhysicsTableName());
            datum.put("tableId", datawarehouseAssocs.get(0));
            datum.put("tableList", baseCodeForDatawarehouses);
        }
        datum.put("codeForDatawarehouseList", this.getBaseCodeByAssoc(datawarehouseAssoc));
        datum.put("datawarehouse", datawarehouse);
        return datum;
    }

    /**
     * Same reassignment as move: only the mold link on the record changes.
     */
    @Override
    public void moveTable(DatawarehouseAssoc datawarehouseAssoc, TableMoldAssoc tableMoldAssoc) {
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
        datawarehouse.setTableMoldAssoc(tableMoldAssoc);
        datawarehouse.saveOrUpdate();
    }

    /**
     * Reports whether a code may be used. It is allowed when no row has it. It is also allowed
     * when exactly one row has it and that row is the one being edited (dataId). For example, with
     * "A01" held by row 5, editing row 5 passes, editing row 6 fails, and creating a new row
     * fails. Every row must have a non-null ID and CODE, or the mapping throws.
     */
    @Override
    public Map<String, Object> checkBaseCode(DatawarehouseAssoc datawarehouseAssoc, String code, Long dataId) {
        Map<String, Object> datum = new HashMap<>();
        Boolean result = true;
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
        List<Map<String, Object>> objList = datawarehouseRepository.getDataByTableName(datawarehouse.getPhysicsTableName());
        List<Object> objects = objList.stream().map(d -> d.get("CODE")).collect(Collectors.toList());
        //Map 数据ID与数据行的键值对映射
        Map<Long, String> objectMap = objList.stream().collect(Collectors.toMap(d -> Long.valueOf(d.get("ID").toString()), d -> d.get("CODE").toString()));
        //检测编码是否匹配到查询的数据,如果为空则代表没有重复
        List<Object> objectList = objects.stream().filter(o -> o.toString().equals(code)).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(objectList)) {
            //长度大于1则证明 编码值会有重复的
            if (objectList.size() > 1) {
                result = false;
            } else if (null != dataId) {
                Object o = objectMap.get(dataId);
                if (!o.toString().equals(code)) {
                    result = false;
                }
            } else {
                result = false;
            }
        }
        datum.put("result", result);
        return datum;
    }

    /**
     * Deletion is refused while any selected table still has defined fields. The loop stops at the
     * first such table, so one error is added.
     */
    @Override
    public Map<String, Object> beforeDelete(DatawarehouseAssoc[] modelAssocs, Errors errors) {
        Map<String, Object> datum = new HashMap<>();
        Boolean result = true;
        for (DatawarehouseAssoc modelAssoc : modelAssocs) {
            List<DataField> dataFields = dataFieldRepository.getDataFieldByDatawarehouse(modelAssoc);
            if (!CollectionUtils.isEmpty(dataFields)) {
                result = false;
                errors.addError(new I18nMessage("已维护字段，无法删除，请先删除字段"));
                break;
            }
        }
        datum.put("result", result);
        datum.put("errors", errors);
        return datum;
    }

    /**
     * Preview of a table's rows, 10 per page, with a null page number treated as page 1. The
     * paging comes from PageHelper on the next query, and PageInfo reads page data from that Page.
     * Raw rows are converted to display strings by the export service, using the fields keyed by
     * physical name.
     */
    @Override
    public Map<String, Object> getDataByTableName(DatawarehouseAssoc tableId, Integer currentPage) {
        Map<String, Object> datum = new HashMap<>();
        List<DataField> dataFieldList = dataFieldRepository.getDataFieldByID(tableId);
        Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(tableId);
        String tableName = datawarehouse.getPhysicsTableName();
        int pageNum = currentPage == null ? 1 : currentPage.intValue();
        PageHelper.startPage(pageNum, 10);
        List<Map<String, Object>> mapList = datawarehouseRepository.getDataByTableNameAndFild(tableName, "1", tableId.getId());
        PageInfo<Map<String, Object>> page1 = new PageInfo(mapList);
        //字段物理名集合
        List<String> physicsFieldNames = dataFieldList.stream().map(d -> d.getPhysicsFieldName()).collect(Collectors.toList());
        Map<String, DataField> stringDataFieldMap = dataFieldList.stream().collect(Collectors.toMap(d -> d.getPhysicsFieldName(), Function.identity()));
        List<Map<String, String>> data = dataExportApp.convertDataFormat(mapList, physicsFieldNames, stringDataFieldMap);
        //分页信息
        datum.put("page", page1);
        //字段集合 --表头
        datum.put("dataFieldList", dataFieldList);
        //数据集合 --数据内容
        datum.put("dataList", data);
        datum.put("tableId", tableId);
        return datum;
    }

    /**
     * Appends one sheet named after the table's business name. It has a styled header row of six
     * titles, one row per field, and then three merged footer rows for table type, dependency
     * tables and statistical time. With n fields, data fills rows 1..n and the footers take rows
     * n+1 to n+3. POI rejects a sheet name already in the workbook, so two tables with the same
     * business name cannot be exported together.
     */
    @Override
    public HSSFWorkbook getHSSFWorkbook(DatawarehouseInfoVm datawarehouseInfoVm, List<DataFieldSearchVm> lineList, HSSFWorkbook wb) {
        int i, j, m;
        String title[] = {"业务字段名", "物理字段名", "数据类型", "数据长度", "是否必填", "关联表"};
        String sheetName = datawarehouseInfoVm.getBusinessTableName();
        HSSFCellStyle cellStyle = wb.createCellStyle();
        HSSFCellStyle cellStyleContent = wb.createCellStyle();
        HSSFFont font = wb.createFont();
        cellStyle.setFillForegroundColor(IndexedColors.YELLOW.index);
        cellStyle.setFillPattern(FillPatternType.SOLID_FOREGROUND);
        cellStyle.setFillBackgroundColor(IndexedColors.YELLOW.index);
        cellStyle.setBorderBottom(BorderStyle.THIN);
        cellStyle.setBorderLeft(BorderStyle.THIN);
        cellStyle.setBorderRight(BorderStyle.THIN);
        cellStyle.setBorderTop(BorderStyle.THIN);
        font.setBold(true);
        cellStyle.setFont(font);
        cellStyle.setAlignment(HorizontalAlignment.LEFT);
        cellStyleContent.setAlignment(HorizontalAlignment.LEFT);
        //创建表
        HSSFSheet sheet = wb.createSheet(sheetName);
        HSSFRow row = sheet.createRow(0);
        row.setHeightInPoints((float) 20);
        for (i = 0; i < title.length; i++) {
            // POI column widths are in 1/256 of a character, so 5120 is about 20 characters.
            sheet.setColumnWidth(i, 5120);
            HSSFCell hc = row.createCell(i);
            hc.setCellValue(title[i]);
            hc.setCellStyle(cellStyle);
        }
        //每行数据
        for (j = 0; j < lineList.size(); j++) {
            HSSFRow rowContent = sheet.createRow(j + 1);
            rowContent.setHeightInPoints((float) 20);
            HSSFCell hc0 = rowContent.createCell(0);
            hc0.setCellValue(lineList.get(j).getBusinessFieldName());
            hc0.setCellStyle(cellStyleContent);

            HSSFCell hc1 = rowContent.createCell(1);
            hc1.setCellValue(lineList.get(j).getPhysicsFieldName());
            hc1.setCellStyle(cellStyleContent);

            HSSFCell hc2 = rowContent.createCell(2);
            // The data type label comes from excel-export.properties. The fallback text is used
            // only when the lookup returns null; an unknown key yields "".
            hc2.setCellValue(this.getNameZhByKey(lineList.get(j).getDataType()) == null ? "无" : this.getNameZhByKey(lineList.get(j).getDataType()));
            hc2.setCellStyle(cellStyleContent);

            HSSFCell hc3 = rowContent.createCell(3);
            hc3.setCellValue(lineList.get(j).getDataSize());
            hc3.setCellStyle(cellStyleContent);

            HSSFCell hc4 = rowContent.createCell(4);
            hc4.setCellValue(lineList.get(j).getIsReport() ? "是" : "否");
            hc4.setCellStyle(cellStyleContent);

            HSSFCell hc5 = rowContent.createCell(5);
            hc5.setCellValue(lineList.get(j).getDatawarehouse() == null ? "" : lineList.get(j).getDatawarehouse().getBusinessTableName());
            hc5.setCellStyle(cellStyleContent);
        }
        // 数据表 表类型
        HSSFRow dataType = sheet.createRow(j + 1);
        sheet.addMergedRegion(new CellRangeAddress(j + 1, j + 1, 0, 5));
        dataType.setHeightInPoints((float) 20);
        HSSFCell hcType = dataType.createCell(0);
        String tableType = datawarehouseInfoVm.getTableType() == null ? "其他类型" : datawarehouseInfoVm.getTableType().getNameZh();
        hcType.setCellValue("表类型 ： " + tableType);
        hcType.setCellStyle(cellStyleContent);

        // 数据表 关联表 依赖表
        HSSFRow dataRely = sheet.createRow(j + 2);
        sheet.addMergedRegion(new CellRangeAddress(j + 2, j + 2, 0, 5));
        dataRely.setHeightInPoints((float) 20);
        HSSFCell hcRely = dataRely.createCell(0);
        List<DatawarehouseSearchVm> datawareList = datawarehouseInfoVm.getDatawarehouses();
        String relyStr = "";
        for (m = 0; m < datawareList.size(); m++) {
            relyStr = relyStr + datawareList.get(m).getBusinessTableName() + " ";
        }
        hcRely.setCellValue("依赖表 ： " + relyStr);
        hcRely.setCellStyle(cellStyleContent);

        // 数据表 统计时间
        HSSFRow dataTime = sheet.createRow(j + 3);
        sheet.addMergedRegion(new CellRangeAddress(j + 3, j + 3, 0, 5));
        dataTime.setHeightInPoints((float) 20);
        HSSFCell hcTime = dataTime.createCell(0);
        String timeStr = datawarehouseInfoVm.getStatisticalTime() == null ? null : datawarehouseInfoVm.getStatisticalTime().name();
        // When the statistical time is null, the key passed is null, and a non-empty properties
        // map returns "" rather than null.
        String timeValue = this.getNameZhByKey(timeStr) == null ? "无" : this.getNameZhByKey(timeStr);
        hcTime.setCellValue("统计时间 ： " + timeValue);
        hcTime.setCellStyle(cellStyleContent);
        return wb;
    }

    /**
     * Streams an .xls of table definitions to the response. "blank" means every table of the given
     * mold, with their ids joined by commas and the trailing comma dropped. Each id adds one sheet
     * to the same workbook. The file name comes from the mold of the last table processed; with no
     * ids it is just ".xls".
     */
    @Override
    public void getInfoPageDatum(String ids, HttpServletRequest request, HttpServletResponse response, String tableMoldId) {
        HSSFWorkbook wb = new HSSFWorkbook();
        List<Long> tableMoldIdList = null;
        if ("blank".equals(ids)) {
            ids = "";
            tableMoldIdList = datawarehouseRepository.getTabIdsByTableMoldId(Long.parseLong(tableMoldId));
            for (int n = 0; n < tableMoldIdList.size(); n++) {
                ids = ids + tableMoldIdList.get(n) + ",";
            }
            ids = ids.isEmpty() ? ids : ids.substring(0, ids.length() - 1);
        }
        String fileName = "";

        String idsChar[] = ids.isEmpty() ? new String[0] : ids.split(",");
        OutputStream os = null;
        for (int i = 0; i < idsChar.length; i++) {
            DatawarehouseAssoc modelAssoc = new DatawarehouseAssoc(Long.parseLong(idsChar[i]));
            DatawarehouseInfoVm datawarehouseInfoVm = datawarehouseInfoVmFactory.createByAssoc(modelAssoc);
            fileName = datawarehouseInfoVm.getTableMold().getNameZh();
            List<DataField> dataFieldList = dataFieldRepository.getDataFieldByDatawarehouse(new DatawarehouseAssoc(datawarehouseInfoVm.getId()));
            List<DataFieldSearchVm> dataFieldSearchVms = dataFieldSearchVmFactory.create(dataFieldList);

            wb = this.getHSSFWorkbook(datawarehouseInfoVm, dataFieldSearchVms, wb);
        }
        try {
            // The name is re-encoded by taking bytes in the platform charset and reading them as
            // ISO-8859-1. The browser then sees those raw bytes in the header.
            response.addHeader("Content-Disposition", "attachment;filename=" + new String(fileName.getBytes(), "iso-8859-1") + ".xls");
            os = response.getOutputStream();
            wb.write(os);
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps a key to its label from excel-export.properties. The properties are loaded from every
     * matching classpath resource on each call. The loop repeats the same lookup map.size() times.
     * The result is "" for a key not present, and null when nothing was loaded or loading failed.
     */
    @Override
    public String getNameZhByKey(String key) {
        String value = null;
        HashedMap map = new HashedMap();
        try {
            Properties prop = PropertiesLoaderUtils.loadAllProperties("excel-export.properties");
            for (Object o : prop.keySet()) {
                map.put(o, prop.get(o));
            }
            for (int i = 0; i < map.size(); i++) {
                value = map.get(key) == null ? "" : map.get(key).toString();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

	/**
	 * Picks the school info row for a statistical time. A table with exactly one row returns that
	 * row whatever its time. Otherwise the first row whose POINT_OF_TIME text, before its first
	 * space, equals statisticTime is used; with no match, an empty map is used. Campus count and
	 * motto for that time are added, then single-select ids are replaced by names.
	 */
	@Override
	public Map<String, Object> getSchoolBaseInfo(DatawarehouseAssoc datawarehouseAssoc, String statisticTime) {
    	Map<String, Object> result = new HashMap<>(16);
		Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(datawarehouseAssoc);
		List<Map<String, Object>> mapList = datawarehouseRepository.getDataByTableName(datawarehouse.getPhysicsTableName());
		if (null != mapList) {
			if (mapList.size() == 1) {
				result = mapList.get(0);
			} else {
				for (int i = 0; i < mapList.size(); i++) {
					// Removing at i shifts the next row into position i, so i is stepped back to
					// check it. Every row here needs a non-null POINT_OF_TIME.
					if (!statisticTime.equals(mapList.get(i).get("POINT_OF_TIME").toString().split(" ")[0])) {
						mapList.remove(i);
						i--;
					}
				}
				if (mapList.size() > 0) {
					result = mapList.get(0);
				}
			}
		} else {
			result.put("msg", "未录入数据!");
		}
		int campusAmount = getCampusAmount(statisticTime);
		String schoolMotto = getSchoolMotto(statisticTime);
		result.put("campusAmount", campusAmount);
		result.put("schoolMotto", schoolMotto);
		result = singleSelectToZW(result, datawarehouseAssoc);
		return result;
	}

    /**
     * 	按统计时间获取校区统计值
	 * @param statisticTime 统计时间
	 * @return
	 */
	private int getCampusAmount(String statisticTime) {
		return datawarehouseRepository.getCampusAmount(statisticTime);
	}


	/**
	 * 按统计时间获取校训
	 * @param statisticTime 统计时间
	 * @return
	 */
	private String getSchoolMotto(String statisticTime) {
		return datawarehouseRepository.getSchoolMotto(statisticTime);
	}

	/**
	 * Replaces each single-select value with the name that getZwValue finds in the lookup table
	 * for that field. The lookup table is chosen by the repository from this table's id and the
	 * related table's id. Replacing values of existing keys does not disturb the entrySet loop.
	 * Any exception, such as a null value, is printed and ends the conversion, so later fields
	 * stay raw.
	 */
	private Map<String, Object> singleSelectToZW(Map<String, Object> map, DatawarehouseAssoc datawarehouseAssoc) {
		try {
			List<DataField> dataFields = dataFieldRepository.getDataFieldByDatawarehouse(datawarehouseAssoc);
			for (DataField dataField : dataFields) {
				if (dataField.getDatawarehouseAssoc() != null && "SINGLE_SELECT".equals(dataField.getDisplayMode().name())) {
					Datawarehouse relationDatawarehouse = datawarehouseRepository.getById(dataField.getDatawarehouseAssoc().getId());
					String fbName = datawarehouseRepository.getTableName(datawarehouseAssoc.getId(), relationDatawarehouse.getId());
					for (Map.Entry<String, Object> entry : map.entrySet()) {
						if (dataField.getPhysicsFieldName().equals(entry.getKey())) {
							Object zwValue = datawarehouseRepository.getZwValue(fbName, entry.getValue().toString());
							map.put(entry.getKey(), zwValue);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}
}
