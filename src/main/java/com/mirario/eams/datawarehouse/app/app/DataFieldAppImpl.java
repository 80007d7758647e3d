/*
 * Implements the data-field service by combining the field, data warehouse, table mold and base
 * code repositories with view-model factories. Read methods gather entities and fixed enum option
 * lists into string-keyed maps for views, and getFormPageDatum and getBasecodeDatum are shared by
 * several of them. Write methods keep each field record and its physical database column in step:
 * save adds a column, update drops and re-adds it when name, type or size change, and delete drops
 * columns before removing the records.
 */
package com.mirario.eams.datawarehouse.app.app;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mirario.eams.datawarehouse.app.app.command.DataFieldSaveCmd;
import com.mirario.eams.datawarehouse.app.app.command.DataFieldUpdateCmd;
import com.mirario.eams.datawarehouse.app.app.guard.DataFieldGuard;
import com.mirario.eams.datawarehouse.app.app.predicator.ifChangeDataType;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldSearchVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseSearchVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DataFieldInfoVmFactory;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DataFieldSearchVmFactory;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DataFieldVmFactory;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DatawarehouseSearchVmFactory;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DataType;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DisplayMode;
import com.mirario.eams.datawarehouse.domain.domain.model.FieldType;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.infras.validation.Errors;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.basecodes.domain.model.EvaFieldLevel;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Spring component with field-injected dependencies, so it has to come from the container; an
 * instance made with new would have every repository null.
 */
@Component
public class DataFieldAppImpl implements DataFieldApp {

    /**
     * Used only by executeDelete, to log column drops that fail.
     */
    private final static Logger LOG = LoggerFactory.getLogger(DataFieldAppImpl.class);

    @Autowired
    protected DataFieldRepository dataFieldRepository;
    @Autowired
    protected DataFieldVmFactory dataFieldVmFactory;
    @Autowired
    protected DataFieldSearchVmFactory dataFieldSearchVmFactory;
    @Autowired
    protected DataFieldInfoVmFactory dataFieldInfoVmFactory;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected TableMoldRepository tableMoldRepository;
    @Autowired
    protected ObjectMapper mapper;
    @Autowired
    protected DatawarehouseRepository datawarehouseRepository;
    @Autowired
    protected DataFieldGuard dataFieldGuard;
    /**
     * Predicate consulted by beforeSubmit to judge a pending update command.
     */
    @Autowired
    protected ifChangeDataType ifChangeDataType;
    @Autowired
    private DatawarehouseSearchVmFactory datawarehouseSearchVmFactory;

    @Transactional(rollbackFor = Exception.class)
    @Override
    public Map<String, Object> getIndexPageDatum(Long tableId) {
        // Index page for one table: its search view model, its table mold id, the enum option
        // lists, the enabled EvaFieldLevel codes, and the fields and tables the repository links
        // to it.
        Map<String, Object> datum = new HashMap<>();
        // The loaded table is used at once for its mold association, so tableId is expected to
        // resolve to an existing table.
        Datawarehouse datawarehouse = datawarehouseRepository.getById(tableId);
        datum.put("datawarehouse", datawarehouseSearchVmFactory.create(datawarehouse));
        datum.put("tableMoldId", datawarehouse.getTableMoldAssoc().getId());
        // Fixed option arrays in this order; getFormPageDatum offers the same values in a
        // different order.
        datum.put("dataTypes", new Enum[]{DataType.BOOLEAN_TYPE, DataType.CLOB_TYPE, DataType.DATE_TYPE, DataType.DECIMAL_TYPE, DataType.LONG_TYPE, DataType.STRING_TYPE});
        datum.put("displayModes", new Enum[]{DisplayMode.FIEL_CONTROL, DisplayMode.DATE_CONTROL, DisplayMode.MUL_INPUT, DisplayMode.MUL_SELECT, DisplayMode.RICH_TEXT, DisplayMode.SINGLE_INPUT, DisplayMode.SINGLE_SELECT});
        datum.put("fieldTypes", new Enum[]{FieldType.ENTITY_COLUMN, FieldType.CALCULATION_COLUMN, FieldType.VIRTUAL_COLUMN});
        datum.putAll(getBasecodeDatum());
        datum.put("dataFieldList", getAssocDataFields(tableId));
        datum.put("datawarehouseList", getAssocDatawarehouses(tableId));
        return datum;
    }

    /**
     * Gets the ids of tables linked to tableId, then loads them in one findAll keyed by ids; with
     * no ids it returns an empty list and makes no second query.
     */
    private List<Datawarehouse> getAssocDatawarehouses(Long tableId) {
        List<Datawarehouse> assocTables = Lists.newArrayList();
        List<Long> assocDatawarehouseIds = dataFieldRepository.findAssocDatawaregouseByDatawarehouseId(tableId);
        if (!CollectionUtils.isEmpty(assocDatawarehouseIds)) {
            Map<String, Object> param = Maps.newHashMap();
            param.put("ids", assocDatawarehouseIds);
            assocTables = datawarehouseRepository.findAll(param);
        }
        return assocTables;
    }

    /**
     * Same two-step lookup as getAssocDatawarehouses, for linked fields: ids first, then one
     * findAll only when there are any.
     */
    private List<DataField> getAssocDataFields(Long tableId) {
        List<DataField> assocFields = Lists.newArrayList();
        List<Long> assocDataFieldIds = dataFieldRepository.findAssocFieldByDatawarehouseId(tableId);
        if (!CollectionUtils.isEmpty(assocDataFieldIds)) {
            Map<String, Object> param = Maps.newHashMap();
            param.put("ids", assocDataFieldIds);
            assocFields = dataFieldRepository.findAll(param);
        }
        return assocFields;
    }

    /**
     * Shared by the index and form builders so each page receives the enabled EvaFieldLevel codes
     * under evaFieldLevelList.
     */
    protected Map<String, Object> getBasecodeDatum() {
        Map<String, Object> datum = new HashMap<>();
        datum.put("evaFieldLevelList", this.baseCodeRepository.getAllEnabled(EvaFieldLevel.class));
        return datum;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public Map<String, Object> getSearchPageDatum(DataFieldQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>();
        List<DataFieldSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);
        return datum;
    }

    /**
     * When the repository returns a PageList, the converted view models replace its data and the
     * PageList itself is returned, so callers keep the paging wrapper; a plain list is just
     * converted.
     */
    protected List<DataFieldSearchVm> querySearchVm(DataFieldQueryCmd queryCmd) {
        List<DataField> modelList = dataFieldRepository.advanceQuery(queryCmd);
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList pageList = (PageList) modelList;
            return (List) pageList.replaceDatas(dataFieldSearchVmFactory.create(modelList));
        } else {
            return dataFieldSearchVmFactory.create(modelList);
        }
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public Map<String, Object> getNewPageDatum(DatawarehouseAssoc datawarehouseAssoc) {
        // New-field form: shared form options plus orderNo, the next order number within the
        // chosen table.
        Map<String, Object> datum = new HashMap<>();
        datum.putAll(getFormPageDatum());
        datum.putAll(getOrder(datawarehouseAssoc));
        return datum;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public Map<String, Object> getEditPageDatum(DataFieldAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        DataField dataField = this.dataFieldRepository.getByAssoc(modelAssoc);
        datum.put("model", dataField);
        Boolean isBaseCode = false;
        List<DataField> dataFieldByDatawarehouse = new ArrayList<>();
        List<Datawarehouse> baseDatawarehouse = new ArrayList<>();
        // A field with no table keeps isBaseCode false and empty lists for the base tables and
        // sibling fields.
        if (null != dataField.getDatawarehouseAssoc()) {
            //判断数据表是否为数据字典
            Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(dataField.getDatawarehouseAssoc());
            TableMold tableMold = tableMoldRepository.getByAssoc(datawarehouse.getTableMoldAssoc());
            // A table counts as base code only when its mold's English name is exactly Base Code;
            // only then are the base-code tables loaded.
            if (tableMold.getNameEn().equals("Base Code")) {
                isBaseCode = true;
                baseDatawarehouse = this.datawarehouseRepository.selectBaseDatawarehouse();
            }
            dataFieldByDatawarehouse = this.dataFieldRepository.getDataFieldByDatawarehouse(dataField.getDatawarehouseAssoc());
        }
        datum.put("isBaseCode", isBaseCode);
        datum.put("baseDatawarehouse", baseDatawarehouse);
        datum.put("dataFieldByDatawarehouse", dataFieldByDatawarehouse);
        // Format choices depend on the data type, which must be non-null here: DATE fields get
        // four date patterns whose key and label match, STRING fields get three format keys with
        // display labels, and other types get an empty map.
        Map<String, String> formatMap = new HashMap<>();
        if (dataField.getDataType().equals(DataType.DATE_TYPE)) {
            formatMap.put("YYYY-MM-DD","YYYY-MM-DD");
            formatMap.put("YYYY-MM","YYYY-MM");
            formatMap.put("YYYYMMDD","YYYYMMDD");
            formatMap.put("YYYY","YYYY");
        } else if (dataField.getDataType().equals(DataType.STRING_TYPE)){
            formatMap.put("'ID_CARD_NO'","身份证号");
            formatMap.put("website","网址");
            formatMap.put("phone_no","手机号码");
        }
        datum.put("formatMap",formatMap);
        datum.putAll(getFormPageDatum());
        return datum;
    }

    /**
     * Options shared by the new and edit forms and getNewDatum. datawarehouseList leaves out
     * tables whose mold equals an association built from the first enabled mold named Base Code;
     * when no such mold exists every table is listed.
     */
    protected Map<String, Object> getFormPageDatum() {
        Map<String, Object> datum = new HashMap<>();
        datum.put("dataTypes", new Enum[]{DataType.STRING_TYPE, DataType.LONG_TYPE, DataType.BOOLEAN_TYPE, DataType.DATE_TYPE, DataType.DECIMAL_TYPE, DataType.CLOB_TYPE});
        datum.put("displayModes", new Enum[]{DisplayMode.SINGLE_INPUT, DisplayMode.SINGLE_SELECT, DisplayMode.DATE_CONTROL, DisplayMode.MUL_INPUT, DisplayMode.FIEL_CONTROL, DisplayMode.MUL_SELECT, DisplayMode.RICH_TEXT});
        datum.put("fieldTypes", new Enum[]{FieldType.ENTITY_COLUMN, FieldType.CALCULATION_COLUMN, FieldType.VIRTUAL_COLUMN});
        List<Datawarehouse> datawarehouseList = datawarehouseRepository.getAll();
        List<Datawarehouse> resultDatawarehouses = new ArrayList<>();
        Optional<TableMold> tableMoldOptional = tableMoldRepository.getAllEnabled().stream().filter(t -> t.getNameEn().equals("Base Code")).findFirst();
        if (tableMoldOptional.isPresent()) {
            TableMold tableMold = tableMoldOptional.get();
            resultDatawarehouses = datawarehouseList.stream().filter(d -> !d.getTableMoldAssoc().equals(new TableMoldAssoc(tableMold.getId()))).collect(Collectors.toList());
        } else {
            resultDatawarehouses = datawarehouseList;
        }
        datum.put("datawarehouseList", resultDatawarehouses);
        datum.putAll(getBasecodeDatum());
        return datum;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public Map<String, Object> getInfoPageDatum(DataFieldAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.put("model", dataFieldInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void executeSave(DataFieldSaveCmd saveCmd) {
        // Maps the command onto a new model, adds the physical column, then saves the record; the
        // data size must be non-null because its string form is taken before any check.
        DataField model = this.dataFieldRepository.newModel();
        mapper.map(saveCmd, model);
        Datawarehouse datawarehouse = this.datawarehouseRepository.getByAssoc(model.getRelateDatawarehouseAssoc());
        // Captured before the cap below, so the column is created with the requested size while
        // the record may store a smaller one.
        String addDataSize = model.getDataSize().toString();
        //自动截取长度修改
        Long dataSize = model.getDataSize();
        // DECIMAL and LONG sizes are capped at 20 in the record: a requested 30 is stored as 20
        // and 12 stays 12; other types keep the requested size.
        if(model.getDataType().equals(DataType.DECIMAL_TYPE) || model.getDataType().equals(DataType.LONG_TYPE)){
            dataSize = model.getDataSize() > 20?20L:model.getDataSize();
        }

        model.setDataSize(dataSize);
        // The column is added before saveOrUpdate, so if addColumn throws, the record is never
        // saved.
        this.dataFieldRepository.addColumn(datawarehouse.getPhysicsTableName(),model.getPhysicsFieldName(),model.getDataType().name(),addDataSize);
        model.saveOrUpdate();
    }

    /**
     * Builds table_field$FK, cut to its first 30 characters when longer: table T and field F give
     * T_F$FK, while a 40-character name keeps characters 0 to 29.
     */
    public String getForignKeyName(String tableName, String physicsFieldName) {
        String forignKeyName =  tableName+"_"+physicsFieldName+"$FK";
        String result;
        if(forignKeyName.length()>30){
            // length-(length-30) is 30, so this is substring(0, 30).
            result = forignKeyName.substring(0,forignKeyName.length()-(forignKeyName.length()-30));
        }else {
            result = forignKeyName;
        }
        return result;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void executeUpdate(DataFieldUpdateCmd updateCmd) {
        // updateColumn has to run before mapper.map: it compares the stored name, type and size
        // with the command, and after mapping they would always match, so the column would never
        // change.
        DataField model = this.dataFieldRepository.getById(updateCmd.getId());
        updateColumn(updateCmd,model);
        mapper.map(updateCmd, model);
        model.saveOrUpdate();
    }

    @Transactional(rollbackFor = Exception.class)
    public void updateColumn(DataFieldUpdateCmd updateCmd,DataField dataField) {
        Datawarehouse datawarehouse = this.datawarehouseRepository.getByAssoc(dataField.getRelateDatawarehouseAssoc());
        String tableName = datawarehouse.getPhysicsTableName();
        String updateDataSize = updateCmd.getDataSize().toString();
        // The stored DataType is compared by its enum name against the command's type string.
        if (dataField.getPhysicsFieldName().equals(updateCmd.getPhysicsFieldName())
                && dataField.getDataType().name().equals(updateCmd.getDataType())
                && updateCmd.getDataSize().equals(dataField.getDataSize())) {
            return;
        }
        this.dataFieldRepository.deleteColumn(tableName,dataField.getPhysicsFieldName());
        this.dataFieldRepository.addColumn(datawarehouse.getPhysicsTableName(),updateCmd.getPhysicsFieldName(),updateCmd.getDataType(),updateDataSize);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public void executeDelete(DataFieldAssoc[] modelAssocs) {
        // Columns are dropped one field at a time before any record is removed; an exception for
        // one field is logged and skipped, so later fields are still tried and deleteByAssocs
        // still runs.
        List<DataField> dataFields = this.dataFieldRepository.getByAssocs(modelAssocs);
        dataFields.stream().forEach(e->{
            try {
                String tableName = this.datawarehouseRepository.getByAssoc(e.getRelateDatawarehouseAssoc()).getPhysicsTableName();
                this.dataFieldRepository.deleteColumn(tableName,e.getPhysicsFieldName());
            }catch (Exception ex){
                LOG.error("",ex);
            }
        });
        this.dataFieldRepository.deleteByAssocs(modelAssocs);
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public Map<String, Object> beforeSubmit(DataFieldUpdateCmd dataFieldUpdateCmd, Errors errors) {
        // The same Errors object goes into the predicate and is read only afterwards, so whatever
        // the predicate records is returned under errors beside its result.
        Map<String, Object> datum = new HashMap<>(16);
        datum.put("result",ifChangeDataType.predicate(dataFieldUpdateCmd,errors));
        datum.put("errors",errors.getAllErrors());
        return datum;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public Map<String, Object> getDataFieldByDatawarehouse(DatawarehouseAssoc datawarehouseAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.put("fieldDataList",this.dataFieldRepository.getDataFieldByDatawarehouse(datawarehouseAssoc));
        return datum;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public Map<String, Object> getBaseCode() {
        Map<String, Object> datum = new HashMap<>();
        // Base-code tables come from their own repository query and are returned as search view
        // models.
        List<Datawarehouse> baseCodes = this.datawarehouseRepository.getAllBaseCodeTable();
        List<DatawarehouseSearchVm> datawarehouseSearchVms = datawarehouseSearchVmFactory.create(baseCodes);
        datum.put("datawarehouseSearchVms",datawarehouseSearchVms);
        return datum;
    }

    @Transactional(rollbackFor = Exception.class)
    @Override
    public Map<String, Object> getNewDatum() {
        // getFormPageDatum builds a new map on each call, so adding to it affects no other caller.
        // The extra datawarehouses list drops each table whose mold id prints as 9999, apart from
        // the Base Code filter behind datawarehouseList.
        Map<String, Object> datum = getFormPageDatum();
        List<Datawarehouse> datawarehouses = datawarehouseRepository.getAll();
        List<Datawarehouse> datawarehouses1 = datawarehouses.stream().filter(d -> !"9999".equals(d.getTableMoldAssoc().getId().toString())).collect(Collectors.toList());
        datum.put("datawarehouses",datawarehouses1);
        return datum;
    }

    @Override
    public Map<String, Object> getOrder(DatawarehouseAssoc datawarehouseAssoc) {
        Map<String, Object> datum = new HashMap<>();
        // One above the highest existing orderNo, or 1 for a table without fields: orders 3, 1 and
        // 7 sort to 1, 3, 7 and give 8, and gaps are not reused. Each orderNo must be non-null for
        // the sort to work.
        List<DataField> dataFields = this.dataFieldRepository.getDataFieldByDatawarehouse(datawarehouseAssoc);
        Long orderNo = 1L;
        if (CollectionUtils.isNotEmpty(dataFields)) {
            List<Long> orderNoLists = dataFields.stream().map(d -> d.getOrderNo()).collect(Collectors.toList());
            Collections.sort(orderNoLists);
            orderNo = orderNoLists.get(orderNoLists.size()-1)+1;
        }
        datum.put("orderNo",orderNo);
        return datum;
    }
}
