/*
 * Holds the shared state for one Excel data import. The static factory pulls repositories and
 * helper beans from the Spring ApplicationContext and loads the non-base data warehouses and
 * fields. It groups the fields by owning warehouse, derives per-warehouse name lookups and, for
 * each field that references another warehouse, preloads the candidate values from that
 * warehouse's table. The factory leaves the current warehouse, statistics date, school year and
 * year unset, so callers fill them through setters. Getters hand out the stored collections
 * themselves, so changes made through them change the context.
 */
package com.mirario.eams.dataimport.app;

import com.mirario.eams.datagather.domain.model.ExcelImportResultMessage;
import com.mirario.eams.dataimport.app.importParam.identify.ImportDataIdentify;
import com.mirario.eams.dataimport.app.importParam.transform.Transform;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.infras.domain.RootHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.joda.time.LocalDate;
import org.springframework.context.ApplicationContext;

/**
 * @Description:excel导入数据的上下文
 */
public class ImportDataContext {

    /**
     * Starts empty and is replaced by the factory with the non-base warehouse list from the
     * repository.
     */
    private List<Datawarehouse> datawarehouses = new ArrayList<>();

    /**
     * @Description 存放所有非基础数据仓库，key=业务表名
     */
    private Map<String, Datawarehouse> datawarehouseMap = new HashMap<>();

    /**
     * @Description 存放所有字段，并按照数据仓库id分组存储
     */
    private Map<DatawarehouseAssoc, List<DataField>> warehouseAndFieldMap = new HashMap<>();

    /**
     * @Description 当前导入文件对应的数据仓库
     */
    private Datawarehouse datawarehouse;


    /**
     * @Description 将字段的业务名=物理名按照数据仓库id分组存储
     */
    private Map<DatawarehouseAssoc, Map<String, String>> wareAndPhyMap = new HashMap<>();
    /**
     * @Description 将字段的物理名=字段实体按照数据仓库id分组存储
     */
    private Map<DatawarehouseAssoc, Map<String, DataField>> wareAndPhyFieldMap = new HashMap<>();


    /**
     * @Description 条件识别
     */
    private ImportDataIdentify importDataIdentify;

    /**
     * @Description 字段转换
     */
    private Transform transform;

    /**
     * @Description 存放外键字段，按照数据仓库id分组存储
     */
    private Map<DatawarehouseAssoc, List<DataField>> forignFieldMap = new HashMap<>();

    /**
     * @Description 外键字段对应的所有可选值
     * key=外键字段id，
     * value=关联表中对应列的数据
     */
    private Map<DataFieldAssoc, List<Map<Object, Object>>> forignDataMap = new HashMap<>();


    /**
     * @Description excel日志信息系
     */
    private List<ExcelImportResultMessage> excelImportResultMessages = new ArrayList<>();

    /**
     * @Description dao
     */
    private DatawarehouseRepository datawarehouseRepository;

    /**
     * @Description 统计时间
     */
    private LocalDate staticsDate;

    /**
     * The factory does not set this value, so it stays null until setSchoolYear is called.
     */
    private String schoolYear;

    /**
     * The factory does not set this value, so it stays null until setYear is called.
     */
    private String year;


    /**
     * Builds everything in one pass. Warehouses and id lookups are loaded first because the
     * per-field loop needs them to resolve referenced tables. The helper beans are fetched next,
     * and the local collections are stored last. Spring's getBean throws when a requested bean is
     * not registered, so creation fails rather than returning a partial context.
     */
    public static ImportDataContext geneCreate(ApplicationContext applicationContext, ImportDataCmd importDataCmd) {
        ImportDataContext importDataContext = new ImportDataContext();

        DatawarehouseRepository datawarehouseRepository = applicationContext.getBean(DatawarehouseRepository.class);

        List<Datawarehouse> datawarehouses = datawarehouseRepository.getNoBaseDatawarehouse();
        // This id lookup is used later to resolve a referenced warehouse when it is not a base
        // warehouse.
        Map<Long, Datawarehouse> datawarehouseIdMap = RootHelper.createIdMap(datawarehouses);

        // 筛选出数据库中设置为基础数据的数据仓库
        List<Datawarehouse> baseDatawarehouseList = datawarehouseRepository.selectBaseDatawarehouse();
        // Membership in this map is what decides, per foreign-key field, whether the fixed name
        // column or a linked field's column is read.
        Map<Long, Datawarehouse> baseDatawarehouseIdMap = RootHelper.createIdMap(baseDatawarehouseList);

        // Collectors.toMap throws IllegalStateException if two non-base warehouses share a
        // business table name.
        Map<String, Datawarehouse> datawarehouseMap = datawarehouses.stream().collect(Collectors.toMap(d -> d.getBusinessTableName(), Function.identity()));

        /**
         * 获取所有非基础字段
         * 用声明的map接收
         */
        DataFieldRepository dataFieldRepository = applicationContext.getBean(DataFieldRepository.class);
        List<DataField> noBaseFields = dataFieldRepository.getNoBaseFields();
        // Lets a foreign-key field's linked field be found by id, so its physics column name can
        // be queried.
        Map<Long, DataField> dataFieldIdMap = RootHelper.createIdMap(noBaseFields);

        // Collectors.groupingBy throws NullPointerException if any field returns a null
        // owning-warehouse assoc. Fields share a group only when their assoc keys are equal under
        // equals/hashCode.
        Map<DatawarehouseAssoc, List<DataField>> warehouseAndFieldMap = noBaseFields.stream().collect(Collectors.groupingBy(d -> d.getRelateDatawarehouseAssoc()));

        // key: 数据仓库id value: 字段map(businessName,physicsName)
        for (Map.Entry<DatawarehouseAssoc, List<DataField>> entry : warehouseAndFieldMap.entrySet()) {
            // Business name to physics name for one warehouse. A repeated business name throws
            // IllegalStateException, and a null physics name throws NullPointerException.
            Map<String, String> resultMap = entry.getValue().stream().collect(Collectors.toMap(d -> d.getBusinessFieldName(), d1 -> d1.getPhysicsFieldName()));
            importDataContext.wareAndPhyMap.put(entry.getKey(), resultMap);

            // Physics name to field entity for one warehouse. A repeated physics name in the same
            // warehouse throws IllegalStateException.
            Map<String, DataField> resultDataFieldMap = entry.getValue().stream().collect(Collectors.toMap(d -> d.getPhysicsFieldName(), Function.identity()));
            importDataContext.wareAndPhyFieldMap.put(entry.getKey(), resultDataFieldMap);

            // A field counts as a foreign key only when it carries a referenced-warehouse assoc. A
            // warehouse with none still gets an empty list stored, so lookups by its key do not
            // return null.
            List<DataField> forignDataFields = entry.getValue().stream().filter(d -> d.getDatawarehouseAssoc() != null).collect(Collectors.toList());
            importDataContext.forignFieldMap.put(entry.getKey(), forignDataFields);

            Datawarehouse curDatawarehouse = datawarehouseIdMap.get(entry.getKey().getId());

            // 存在外键的才需要查询可选值放到dataMap里
            for (DataField forignDataField : forignDataFields) {

                // This is null when the referenced warehouse is not a base one. The else branch
                // then replaces it from the non-base id map.
                Datawarehouse relaDatawarehouse = baseDatawarehouseIdMap.get(forignDataField.getDatawarehouseAssoc().getId());

                List<Map<Object, Object>> assignColumnData = new ArrayList<>();

                // 如果数据仓库为基础数据，取出该表“名称”列获取数据，如果不是则取字段关联的与之对应的字段
                if (baseDatawarehouseIdMap.containsKey(forignDataField.getDatawarehouseAssoc().getId())) {
                    // For a base warehouse, the candidate values always come from its NAME_ZH
                    // column, whatever linked field the foreign key names.
                    assignColumnData = datawarehouseRepository.getAssignColumnData("NAME_ZH", relaDatawarehouse.getPhysicsTableName());
                } else {
                    relaDatawarehouse = datawarehouseIdMap.get(forignDataField.getDatawarehouseAssoc().getId());
                    // For a non-base reference, the field needs a linked-field assoc pointing at a
                    // loaded non-base field. Example: field F of warehouse A references warehouse
                    // B and field G, so G's physics column is read from B's physics table.
                    DataField dataField = dataFieldIdMap.get(forignDataField.getDataFieldAssoc().getId());
                    assignColumnData = datawarehouseRepository.getAssignColumnData(dataField.getPhysicsFieldName(), relaDatawarehouse.getPhysicsTableName());
                }
                // The key is a fresh DataFieldAssoc built from the foreign-key field's id. Callers
                // therefore look up candidate values with an assoc carrying that same id.
                importDataContext.forignDataMap.put(new DataFieldAssoc(forignDataField.getId()), assignColumnData);
            }
        }


        // 初始化importDataIdentify和transform方便调用方法
        importDataContext.importDataIdentify = applicationContext.getBean(ImportDataIdentify.class);
        // Both beans are fetched once here, so every step of the import uses the same instances
        // through this context.
        importDataContext.transform = applicationContext.getBean(Transform.class);


        // The three per-warehouse maps above were filled directly on the instance's own initial
        // maps. Only these four values are built locally and assigned at the end.
        importDataContext.warehouseAndFieldMap = warehouseAndFieldMap;
        importDataContext.datawarehouses = datawarehouses;
        importDataContext.datawarehouseMap = datawarehouseMap;
        importDataContext.datawarehouseRepository = datawarehouseRepository;

        return importDataContext;
    }

    public List<Datawarehouse> getDatawarehouses() {
        return datawarehouses;
    }

    public void setDatawarehouses(List<Datawarehouse> datawarehouses) {
        this.datawarehouses = datawarehouses;
    }

    public Map<String, Datawarehouse> getDatawarehouseMap() {
        return datawarehouseMap;
    }

    public void setDatawarehouseMap(Map<String, Datawarehouse> datawarehouseMap) {
        this.datawarehouseMap = datawarehouseMap;
    }

    public Map<DatawarehouseAssoc, List<DataField>> getWarehouseAndFieldMap() {
        return warehouseAndFieldMap;
    }

    public void setWarehouseAndFieldMap(Map<DatawarehouseAssoc, List<DataField>> warehouseAndFieldMap) {
        this.warehouseAndFieldMap = warehouseAndFieldMap;
    }

    public Datawarehouse getDatawarehouse() {
        return datawarehouse;
    }

    /**
     * The factory does not set the warehouse the current file imports into, so callers must supply
     * it before per-file processing reads it.
     */
    public void setDatawarehouse(Datawarehouse datawarehouse) {
        this.datawarehouse = datawarehouse;
    }

    public Map<DatawarehouseAssoc, Map<String, String>> getWareAndPhyMap() {
        return wareAndPhyMap;
    }

    public void setWareAndPhyMap(Map<DatawarehouseAssoc, Map<String, String>> wareAndPhyMap) {
        this.wareAndPhyMap = wareAndPhyMap;
    }

    public Map<DatawarehouseAssoc, Map<String, DataField>> getWareAndPhyFieldMap() {
        return wareAndPhyFieldMap;
    }

    public void setWareAndPhyFieldMap(Map<DatawarehouseAssoc, Map<String, DataField>> wareAndPhyFieldMap) {
        this.wareAndPhyFieldMap = wareAndPhyFieldMap;
    }

    public ImportDataIdentify getImportDataIdentify() {
        return importDataIdentify;
    }

    public void setImportDataIdentify(ImportDataIdentify importDataIdentify) {
        this.importDataIdentify = importDataIdentify;
    }

    public Transform getTransform() {
        return transform;
    }

    public void setTransform(Transform transform) {
        this.transform = transform;
    }

    public Map<DatawarehouseAssoc, List<DataField>> getForignFieldMap() {
        return forignFieldMap;
    }

    public void setForignFieldMap(Map<DatawarehouseAssoc, List<DataField>> forignFieldMap) {
        this.forignFieldMap = forignFieldMap;
    }

    public Map<DataFieldAssoc, List<Map<Object, Object>>> getForignDataMap() {
        return forignDataMap;
    }

    public void setForignDataMap(Map<DataFieldAssoc, List<Map<Object, Object>>> forignDataMap) {
        this.forignDataMap = forignDataMap;
    }

    /**
     * Starts as an empty list that is not replaced by the factory, so import steps can append
     * messages to the returned list directly.
     */
    public List<ExcelImportResultMessage> getExcelImportResultMessages() {
        return excelImportResultMessages;
    }

    public void setExcelImportResultMessages(List<ExcelImportResultMessage> excelImportResultMessages) {
        this.excelImportResultMessages = excelImportResultMessages;
    }

    public DatawarehouseRepository getDatawarehouseRepository() {
        return datawarehouseRepository;
    }

    public void setDatawarehouseRepository(DatawarehouseRepository datawarehouseRepository) {
        this.datawarehouseRepository = datawarehouseRepository;
    }

    /**
     * The factory leaves this null, and it stays null until setStaticsDate is called.
     */
    public LocalDate getStaticsDate() {
        return staticsDate;
    }

    public void setStaticsDate(LocalDate staticsDate) {
        this.staticsDate = staticsDate;
    }

    public String getSchoolYear() {
        return schoolYear;
    }

    public void setSchoolYear(String schoolYear) {
        this.schoolYear = schoolYear;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }
}
