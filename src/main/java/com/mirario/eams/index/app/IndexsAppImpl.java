/*
 * Serves the Indexs screens and operations. Each page method fills a new HashMap with view models,
 * repository lists and counts under fixed keys, and the command methods map incoming commands onto
 * Indexs models and persist them. Formula work goes to FormulaApp, which is refreshed before
 * calculating in executeUpdate and, when a collection time is given, in getSearchMapPageDatum.
 * executeQuoteSave copies Indexs from other systems, either recursively through saveIndexs or as a
 * flat list through createIndexs, numbering each copy after the existing siblings.
 * updateIndexExcelValue groups Indexs by the table named in their IndexsExcel rows and rewrites
 * each table's results for every collection time.
 */
package com.mirario.eams.index.app;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.mirario.eams.baseindexsresult.domain.BaseIndesxResult;
import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManager;
import com.mirario.eams.collectiontaskmanager.domain.repo.CollectionTaskManagerRepository;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DatawarehouseSearchVmFactory;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DataType;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.formula.app.FormulaApp;
import com.mirario.eams.formula.domain.Formula;
import com.mirario.eams.index.app.command.IndexsQuoteSaveCmd;
import com.mirario.eams.index.app.command.IndexsSaveCmd;
import com.mirario.eams.index.app.command.IndexsUpdateCmd;
import com.mirario.eams.index.app.viewmodel.IndexsSearchVm;
import com.mirario.eams.index.app.viewmodel.IndexsVm;
import com.mirario.eams.index.app.viewmodel.factory.IndexsInfoVmFactory;
import com.mirario.eams.index.app.viewmodel.factory.IndexsSearchVmFactory;
import com.mirario.eams.index.app.viewmodel.factory.IndexsVmFactory;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.repo.IndexsQueryCmd;
import com.mirario.eams.index.domain.repo.IndexsRepository;
import com.mirario.eams.indexexcel.domain.model.IndexsExcel;
import com.mirario.eams.indexexcel.domain.repo.IndexsExcelRepository;
import com.mirario.eams.indexsystem.app.viewmodel.IndexSystemSearchVm;
import com.mirario.eams.indexsystem.app.viewmodel.IndexSystemVm;
import com.mirario.eams.indexsystem.app.viewmodel.factory.IndexSystemSearchVmFactory;
import com.mirario.eams.indexsystem.app.viewmodel.factory.IndexSystemVmFactory;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.indexsystem.domain.repo.IndexSystemRepository;
import com.mirario.eams.infras.application.PaginationDatumExtractor;
import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.domain.BaseRootEntity;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;
import com.mirario.eams.utils.Calculator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;
import org.springframework.transaction.annotation.Transactional;

/**
 * Holds only injected collaborators and no per-call state, so every method builds its result from
 * fresh repository reads.
 */
@Component
public class IndexsAppImpl implements IndexsApp {

    private static final Logger LOG = LoggerFactory.getLogger(IndexsAppImpl.class);

    @Autowired
    protected IndexsRepository indexsRepository;
    @Autowired
    protected IndexsVmFactory indexsVmFactory;
    @Autowired
    protected IndexsSearchVmFactory indexsSearchVmFactory;
    @Autowired
    protected IndexsInfoVmFactory indexsInfoVmFactory;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected ObjectMapper mapper;
    @Autowired
    protected IndexSystemVmFactory indexSystemVmFactory;
    @Autowired
    protected IndexSystemRepository indexSystemRepository;
    @Autowired
    protected IndexSystemSearchVmFactory indexSystemSearchVmFactory;
    @Autowired
    protected DatawarehouseRepository datawarehouseRepository;
    @Autowired
    protected DataFieldRepository dataFieldRepository;
    @Autowired
    protected Calculator calculator;
    @Autowired
    protected DatawarehouseSearchVmFactory datawarehouseSearchVmFactory;
    @Autowired
    protected CollectionTaskManagerRepository collectionTaskManagerRepository;
    @Autowired
    protected TableMoldRepository tableMoldRepository;

    @Autowired
    private FormulaApp formulaApp;

    @Autowired
    protected IndexsExcelRepository indexsExcelRepository;

    /**
     * Builds the index page model under the keys systemVm, collectionTimes and indexSystemList.
     * getBasecodeDatum returns an empty map, so it adds no keys here.
     */
    @Override
    public Map<String, Object> getIndexPageDatum(IndexSystemAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();

        // 主表
        IndexSystemVm systemVm = indexSystemVmFactory.createByAssoc(modelAssoc);
        datum.put("systemVm", systemVm);

        // 采集任务表中的采集时间
        datum.put("collectionTimes", collectionTaskManagerRepository.getCollectionTime());

        // 基础代码内容
        datum.putAll(getBasecodeDatum());

        // 指标体系
        List<IndexSystem> parentList = indexsRepository.getParentList(modelAssoc);
        datum.put("indexSystemList", parentList);

        return datum;
    }

    /**
     * Returns a new empty map on every call. The index page and the form pages merge it with
     * putAll, so any key placed here would reach both.
     */
    private Map<String, Object> getBasecodeDatum() {
        Map<String, Object> datum = new HashMap<>();
        return datum;
    }

    /**
     * Converts the query result to search view models, then lets PaginationDatumExtractor write
     * the paging entries into the map.
     */
    @Override
    public Map<String, Object> getSearchPageDatum(IndexsQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>(16);

        List<IndexsSearchVm> modelSearchVmList = querySearchVm(queryCmd);

        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);

        return datum;
    }
    /**
     * Produces the tree text for the same query, stored under the single key dataSb.
     */
    @Override
    public Map<String, Object> getJsonMap(IndexsQueryCmd queryCmd) {

        List<IndexsSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        Map<String,Object> datum =  getMap(modelSearchVmList);

        return datum;
    }

    /**
     * Builds a tree literal by encoding each item's ancestry as a path string and parsing it back.
     * For root 5 "Root" and child 7 "Child", getParIndexs yields "5-Root;id=5" and
     * "5-Root/5-Child;id=7". The root becomes "{ id:5, pId:null, name:\"Root\", open:true}", and
     * the child takes pId 5 and name "Child" from its last segment. Keys are unquoted, so the text
     * is a JavaScript object literal rather than strict JSON. The parsing assumes names contain no
     * '-', '/' or ';'.
     */
    private Map<String,Object> getMap(List<IndexsSearchVm> modelSearchVmList) {
        Map<String,Object> datum = new HashMap<>();
        List<String> parNameList = new ArrayList<>();
        StringBuffer dataSb = new StringBuffer();

        if(modelSearchVmList.size() > 0) {
            dataSb.append("[");
            for(int i = 0; i < modelSearchVmList.size(); i++) {
                //有父节点，进行组装树形结构
                String parName = getParIndexs(modelSearchVmList.get(i),modelSearchVmList.get(i).getName());
                parNameList.add(parName+";id="+modelSearchVmList.get(i).getId());
            }

            // Nodes whose path has this many '/'-separated parts are the deepest ones, and only
            // they are written without open:true.
            int maxNodes = getMaxNodes(parNameList);

            for(int m=0; m<parNameList.size(); m++) {
                // No '/' in the path means the item has no parent. The text before ';' is then
                // "id-name", so split("-")[1] is the name.
                if(parNameList.get(m).indexOf("/") < 0) {
                    //父节点
                    dataSb.append("{ id:" + parNameList.get(m).split(";")[1].split("=")[1] + ", pId:null, " +
                        "name:\""+parNameList.get(m).split(";")[0].split("-")[1]+"\", open:true},");
                } else {
                    //子节点
                    if(parNameList.get(m).split("/").length == maxNodes) {
                        // 最深层节点不展开
                        dataSb.append("{ id:"+parNameList.get(m).split(";")[1].split("=")[1]+", pId:"+
                            parNameList.get(m).split(";")[0].split("/")[parNameList.get(m).split(";")[0].split("/").length-1].split("-")[0]+", " +
                            "name:\""+parNameList.get(m).split(";")[0].split("/")[parNameList.get(m).split(";")[0].split("/").length-1].split("-")[1]+"\"},");
                    } else {
                        // In the last path segment "parentId-name", part 0 is the pId and part 1
                        // is the node's own name, because getParIndexs pairs each ancestor's id
                        // with the next name down.
                        dataSb.append("{ id:"+parNameList.get(m).split(";")[1].split("=")[1]+", pId:"+
                            parNameList.get(m).split(";")[0].split("/")[parNameList.get(m).split(";")[0].split("/").length-1].split("-")[0]+", " +
                            "name:\""+parNameList.get(m).split(";")[0].split("/")[parNameList.get(m).split(";")[0].split("/").length-1].split("-")[1]+"\", open:true},");
                    }
                }
            }

            // Every object is written with a trailing comma. Dropping the last character and
            // appending "]" closes the array, and the list is known to be non-empty here.
            String dataStr = dataSb.toString().substring(0,dataSb.length()-1);
            dataSb = new StringBuffer();
            dataSb.append(dataStr+"]");

            datum.put("dataSb",dataSb);
        } else {
            // An empty query gives an empty string, not "[]".
            datum.put("dataSb","");
        }

        return datum;
    }

    /**
     * Walks up the parent chain, prefixing "parentName/parentId-" at each level, and at the root
     * prepends "rootId-". For grandchild 9 "G" under 7 "Child" under 5 "Root", the result is
     * "5-Root/5-Child/7-G", so each segment after the first holds the id of the node above it.
     */
    private String getParIndexs(IndexsSearchVm vm, String parsentName) {

        if(vm.getParentIndexs() != null) {
            parsentName = vm.getParentIndexs().getName()+"/"+vm.getParentIndexs().getId()+"-"+parsentName;
            return getParIndexs(vm.getParentIndexs(),parsentName);
        } else {
            return vm.getId() + "-"+ parsentName;
        }

    }

    /**
     * Returns the largest count of '/'-separated parts in the list. A root path counts as 1, and
     * an empty list gives 0.
     */
    private int getMaxNodes(List<String> list) {
        int maxNodes = 0;
        for(int m=0; m<list.size(); m++) {
            if(maxNodes < list.get(m).split("/").length) {
                maxNodes = list.get(m).split("/").length;
            }
        }

        return maxNodes;
    }


    /**
     * Same as getSearchPageDatum, but when a collection time is set each view model's formulaRes
     * is computed for that date. The date is passed as "yyyy-MM-dd", for example "2020-03-01".
     */
    @Override
    public Map<String, Object> getSearchMapPageDatum(IndexsQueryCmd queryCmd) {
        Map<String, Object> datum = new HashMap<>(16);

        List<IndexsSearchVm> modelSearchVmList = querySearchVm(queryCmd);
        LocalDate collectionTime = queryCmd.getCollectionTime();
        String time = collectionTime == null ? null : collectionTime.toString("yyyy-MM-dd");
        // Refresh and calculation run only with a collection time. Without one, time stays null
        // and no formula is evaluated.
        if (null != queryCmd.getCollectionTime()) {
            formulaApp.refreshData();
            modelSearchVmList.forEach(vm -> {
                vm.setFormulaRes(formulaApp.calculate(vm.getFormulaStr(), time));
                formulaApp.calculate(vm.getDeriveFormula(), time);
            });
        }

        PaginationDatumExtractor.populatePageInfo(modelSearchVmList, datum);

        return datum;
    }

    /**
     * advanceQuery can return a PageList. In that case the converted view models are passed to
     * replaceDatas on it, so paged results go back through the PageList, while unpaged results are
     * converted directly.
     */
    protected List<IndexsSearchVm> querySearchVm(IndexsQueryCmd queryCmd) {
        List<Indexs> modelList = indexsRepository.advanceQuery(queryCmd);
        if (PageList.class.isAssignableFrom(modelList.getClass())) {
            PageList<Indexs> pageList = (PageList<Indexs>) modelList;
            return pageList.replaceDatas(indexsSearchVmFactory.create(modelList));
        }

        return indexsSearchVmFactory.create(modelList);
    }

    @Override
    public Map<String, Object> getNewPageDatum(IndexSystemAssoc indexSystemAssoc) {
        Map<String, Object> formPageDatum = getFormPageDatum(indexSystemAssoc);

        return formPageDatum;
    }

    /**
     * Adds the raw Indexs entity as "model" to the form data. The form map has no "model" key, so
     * putAll does not replace it.
     */
    @Override
    public Map<String, Object> getEditPageDatum(IndexsAssoc modelAssoc, IndexSystemAssoc indexSystemAssoc) {
        Map<String, Object> datum = new HashMap<>();
        datum.put("model", indexsRepository.getByAssoc(modelAssoc));

        datum.putAll(getFormPageDatum(indexSystemAssoc));
        return datum;
    }

    /**
     * Supplies the owning system, all of its Indexs as view models, and a default orderNo. With 3
     * top-level Indexs, orderNo is 4.
     */
    protected Map<String, Object> getFormPageDatum(IndexSystemAssoc indexSystemAssoc) {
        Map<String, Object> datum = new HashMap<>();

        IndexSystemVm systemVm = indexSystemVmFactory.createByAssoc(indexSystemAssoc);
        datum.put("systemVm", systemVm);

        List<IndexsVm> indexsVmList = indexsVmFactory.create(indexsRepository.getIndexsBySystem(indexSystemAssoc));
        datum.put("indexsVmList", indexsVmList);

        List<Indexs> topIndexsList = indexsRepository.getTopIndexsList(indexSystemAssoc);
        datum.put("orderNo", topIndexsList.size() + 1);

        // 基础代码内容
        datum.putAll(getBasecodeDatum());

        return datum;
    }

    /**
     * Lists the Indexs found by advanceQuery, with the query page set to null and parentIndexAssoc
     * set to the given Indexs, together with the info view model of that Indexs.
     */
    @Override
    public Map<String, Object> getInfoPageDatum(IndexsAssoc modelAssoc) {
        Map<String, Object> datum = new HashMap<>();

        IndexsQueryCmd queryCmd = new IndexsQueryCmd();
        queryCmd.setQueryPage__(null);
        queryCmd.setParentIndexAssoc(modelAssoc);
        List<IndexsVm> indexsList = indexsVmFactory.create(indexsRepository.advanceQuery(queryCmd));

        datum.put("indexsList", indexsList);

        datum.put("model", this.indexsInfoVmFactory.createByAssoc(modelAssoc));
        return datum;
    }

    /**
     * Assumes the referenced system exists, because getStepsNum is read from it without a null
     * check.
     */
    @Override
    public void executeSave(IndexsSaveCmd saveCmd) {
        IndexSystem indexSystem = indexSystemRepository.getByAssoc(saveCmd.getIndexSystemAssoc());
        // When the system has a stepsNum, it is combined with the command's numbers through +
        // before mapping. Otherwise numbers is set back to its own value.
        if (indexSystem.getStepsNum() == null) {
            saveCmd.setNumbers(saveCmd.getNumbers());
        } else {
            saveCmd.setNumbers(indexSystem.getStepsNum() + saveCmd.getNumbers());
        }
        Indexs model = indexsRepository.newModel();
        mapper.map(saveCmd, model);
        // Both dates are set after mapping, so a new record always starts with today as its create
        // and update date.
        model.setCreateDate(new LocalDate());
        model.setUpdateDate(new LocalDate());
        model.saveOrUpdate();
    }

    @Override
    public void executeUpdate(IndexsUpdateCmd updateCmd) {
        // The formulas are evaluated before the model is loaded, so an exception from calculate
        // stops the update before anything is saved.
        formulaApp.refreshData();
        formulaApp.calculate(updateCmd.getFormulaStr());
        formulaApp.calculate(updateCmd.getDeriveFormula());

        Indexs model = indexsRepository.getById(updateCmd.getId());
        // Copies the stored system link and create date into the command so that mapper.map writes
        // them back unchanged rather than using the command's values.
        updateCmd.setIndexSystemAssoc(model.getIndexSystemAssoc());
        updateCmd.setCreateDate(model.getCreateDate());
        mapper.map(updateCmd, model);
        model.setUpdateDate(new LocalDate());
        model.saveOrUpdate();

    }

    /**
     * Returns false and deletes nothing if any IndexsExcel row references one of the given ids.
     * Otherwise it deletes them all and returns true.
     */
    @Override
    public boolean executeDelete(IndexsAssoc[] modelAssocs) {
        List<Long> ids = Arrays.stream(modelAssocs).map(d -> d.getId()).collect(Collectors.toList());
        Map<String, Object> param = Maps.newHashMap();
        param.put("ids", ids);
        List<IndexsExcel> indexsExcels = indexsExcelRepository.findAll(param);
        if (CollectionUtils.isNotEmpty(indexsExcels)) {
            return false;
        }
        indexsRepository.deleteByAssocs(modelAssocs);
        return true;
    }

    /**
     * Gives the quote dialog the target system, every system from getIndexSystemByStatus(null)
     * except the target, and the target's own Indexs.
     */
    @Override
    public Map<String, Object> quoteIndexFrom(IndexSystemAssoc indexSystemAssoc) {
        Map<String, Object> datum = new HashMap<>();
        IndexSystemVm indexSystemVm = indexSystemVmFactory.createByAssoc(indexSystemAssoc);
        datum.put("indexSystemVm", indexSystemVm);

        List<IndexSystem> indexSystemByStatus = indexSystemRepository.getIndexSystemByStatus(null);
        List<IndexSystemSearchVm> indexSystemList = indexSystemSearchVmFactory.create(indexSystemByStatus);
        List<IndexSystemSearchVm> indexSystemSearchVm = indexSystemList.stream().filter(d -> !d.getId().equals(indexSystemAssoc.getId())).collect(Collectors.toList());
        datum.put("indexSystemList", indexSystemSearchVm);

        List<IndexsSearchVm> indexsList = indexsSearchVmFactory.create(indexsRepository.getIndexsBySystem(indexSystemAssoc));
        datum.put("indexsList", indexsList);
        return datum;
    }

    /**
     * Runs in one transaction that rolls back on any Exception, so a failed copy leaves none of
     * the new records.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void executeQuoteSave(IndexsQuoteSaveCmd indexsQuoteSaveCmd) {
        IndexsAssoc indexsAssoc = indexsQuoteSaveCmd.getIndexsAssoc();
        List<IndexsAssoc> sourceIndexsAssocsList = indexsQuoteSaveCmd.getIndexsAssocs();

        List<Indexs> sourceIndexsList = indexsRepository.getByAssocs(sourceIndexsAssocsList);
        // With persistRelation, sources are grouped by their system. Within each group, a source
        // counts as a top only when its parent is not among the selected sources. Each top is then
        // copied with its whole subtree.
        if (indexsQuoteSaveCmd.getPersistRelation()) {
            Map<IndexSystemAssoc, List<Indexs>> indexSystemAssocListMap = sourceIndexsList.stream().collect(Collectors.groupingBy(d -> d.getIndexSystemAssoc()));
            List<Indexs> indexsList1 = indexsRepository.getIndexsBySystem(indexsQuoteSaveCmd.getIndexSystemAssoc());
            // Starts as the ids of the target system's existing Indexs. saveIndexs appends to it,
            // and the same list is shared by every group in the loop.
            List<Long> indexIds = indexsList1.stream().map(i -> i.getId()).collect(Collectors.toList());

            for (Map.Entry<IndexSystemAssoc, List<Indexs>> entry : indexSystemAssocListMap.entrySet()) {
                List<Indexs> indexsList = entry.getValue();

                // Uses List.contains on IndexsAssoc values, so the check relies on IndexsAssoc
                // equality.
                List<Indexs> dummyTopIndesList = indexsList.stream().filter(i -> i.getParentIndexsAssoc() == null || !sourceIndexsAssocsList.contains(i.getParentIndexsAssoc())).collect(Collectors.toList());
                saveIndexs(dummyTopIndesList, indexIds, indexsAssoc, indexsQuoteSaveCmd.getAccountAssoc(), indexsQuoteSaveCmd.getIndexSystemAssoc());
            }

        } else {
            // Flat copy numbering continues after the existing siblings. If the target parent has
            // 2 children and 3 sources are copied, the copies get orders 3, 4 and 5.
            int orderNo = 0;
            if (indexsAssoc == null) {
                orderNo = indexsRepository.getTopIndexsList(indexsQuoteSaveCmd.getIndexSystemAssoc()).size() + 1;
            } else {
                orderNo = indexsRepository.getByAssoc(indexsAssoc).getIndexsAssocs().size() + 1;
            }
            for (Indexs sourceIndexs : sourceIndexsList) {
                createIndexs(sourceIndexs, indexsAssoc, indexsQuoteSaveCmd.getIndexSystemAssoc(), indexsQuoteSaveCmd.getAccountAssoc(), orderNo++);
            }
        }
    }

    /**
     * Gives the next order number for a new entry: the top-level count plus one with no parent,
     * otherwise the parent's child count plus one. A parent with 4 children gives 5.
     */
    @Override
    public Map<String, Object> calOrderNo(IndexSystemAssoc indexSystemAssoc, IndexsAssoc parentIndexsAssoc) {
        Map<String, Object> datum = new HashMap<>();
        int order = 0;
        if (parentIndexsAssoc == null) {
            List<Indexs> topIndexsList = indexsRepository.getTopIndexsList(indexSystemAssoc);
            order = topIndexsList.size() + 1;
        } else {
            Indexs indexs = indexsRepository.getByAssoc(parentIndexsAssoc);
            order = indexs.getIndexsAssocs().size() + 1;
        }
        datum.put("order", order);
        return datum;
    }

    /**
     * Returns only the top-level Indexs of the system as search view models.
     */
    @Override
    public List<IndexsSearchVm> getHierarchyIndexs(IndexSystemAssoc indexSystemAssoc) {
        List<Indexs> topIndexsList = indexsRepository.getTopIndexsList(indexSystemAssoc);
        return indexsSearchVmFactory.create(topIndexsList);
    }

    /**
     * Collects the data for the formula editor. Fields come only from the first datawarehouse
     * returned by getNoBaseDatawarehouse.
     */
    @Override
    public Map<String, Object> getAllDatawarehouse() {

        Map<String, Object> datum = new HashMap<>();

        List<Datawarehouse> noBaseDatawarehouse = datawarehouseRepository.getNoBaseDatawarehouse();

        List<DataField> dataFields = new ArrayList<>();
        List<DataField> dataFieldsNum = new ArrayList<>();
        // With no datawarehouse, "dataFields" holds an empty string instead of a list, and
        // dataFieldsNum stays empty because the loop below sees no fields.
        if (noBaseDatawarehouse == null || noBaseDatawarehouse.size() == 0) {
            datum.put("dataFields", "");

        } else {
            dataFields = dataFieldRepository.getDataFieldByID(noBaseDatawarehouse.get(0).getId());
            datum.put("dataFields", dataFields);
        }

        for (DataField dataField : dataFields) {
            // Only LONG_TYPE and DECIMAL_TYPE fields go into dataFieldsNum. The types are compared
            // by enum name.
            if (dataField.getDataType().name().equals(DataType.LONG_TYPE.name()) || dataField.getDataType().name().equals(DataType.DECIMAL_TYPE.name())) {
                dataFieldsNum.add(dataField);
            }
        }

        datum.put("dataFieldsNum", dataFieldsNum);

        datum.put("datawarehouses", datawarehouseSearchVmFactory.create(noBaseDatawarehouse));

        List<String> collectionTimes = collectionTaskManagerRepository.getCollectionTime();
        datum.put("collectionTimes", collectionTimes);

        // Only systems returned for status true are offered.
        List<IndexSystem> indexSystems = indexSystemRepository.getIndexSystemByStatus(true);
        datum.put("indexSystems", indexSystems);

        return datum;
    }

    /**
     * Returns an empty map whatever filterCode is.
     */
    @Override
    public Map<String, Object> getFilterWhereCh(String filterCode) {
        Map<String, Object> datum = new HashMap<>();

        return datum;
    }

    /**
     * Reports the input type of a data field: 1 for numbers, 2 for strings, 3 for booleans, 4 for
     * dates and 5 for a reference to another datawarehouse. Any other data type keeps the default
     * 1.
     */
    @Override
    public Map<String, Object> getFieldTypeAndSelectList(DataFieldAssoc dataFieldAssoc) {
        Map<String, Object> datum = new HashMap<>();
        Integer fieldType = 1;
        Map<Long, String> selectList = new HashMap<>();
        DataField dataField = dataFieldRepository.getById(dataFieldAssoc.getId());

        if (dataField.getDatawarehouseAssoc() == null) {
            if (dataField.getDataType().name().equals(DataType.DECIMAL_TYPE.name()) || dataField.getDataType().name().equals(DataType.LONG_TYPE.name())) {
                fieldType = 1;
            }
            if (dataField.getDataType().name().equals(DataType.STRING_TYPE.name())) {
                fieldType = 2;
            }
            if (dataField.getDataType().name().equals(DataType.BOOLEAN_TYPE.name())) {
                fieldType = 3;
            }
            if (dataField.getDataType().name().equals(DataType.DATE_TYPE.name())) {
                fieldType = 4;
            }
        } else {
            // A referenced field gets its options from every row of the target's physical table,
            // keyed by the ID column. Base Code tables show NAME_ZH, and other tables show the ID
            // itself, so a row with ID 12 maps 12 to "12".
            fieldType = 5;
            Datawarehouse datawarehouse = datawarehouseRepository.getByAssoc(dataField.getDatawarehouseAssoc());
            TableMold tableMold = tableMoldRepository.getByAssoc(datawarehouse.getTableMoldAssoc());

            List<Map<String, Object>> dataByTableNames = datawarehouseRepository.getDataByTableName(datawarehouse.getPhysicsTableName());
            for (Map<String, Object> data : dataByTableNames) {
                if (tableMold.getNameEn().equals("Base Code")) {
                    // Long.valueOf on the ID text throws NumberFormatException for a non-numeric
                    // ID, and a missing column makes toString throw.
                    selectList.put(Long.valueOf(data.get("ID").toString()), data.get("NAME_ZH").toString());
                } else {
                    selectList.put(Long.valueOf(data.get("ID").toString()), data.get("ID").toString());
                }
            }
        }

        datum.put("type", fieldType);
        datum.put("selectList", selectList);
        datum.put("format", dataField.getFormat());
        return datum;
    }

    /**
     * Returns the system's Indexs as entities, not view models, under "indexsList".
     */
    @Override
    public Map<String, Object> getIndexsBySystem(IndexSystemAssoc indexSystemAssoc) {
        Map<String, Object> datum = new HashMap<>();

        List<Indexs> indexsList = indexsRepository.getIndexsBySystem(indexSystemAssoc);
        datum.put("indexsList", indexsList);
        return datum;
    }

    //级联保存直接下级指标 递归
    public void saveIndexs(List<Indexs> topIndexsList, List<Long> indexIds, IndexsAssoc parentIndexsAssoc, AccountAssoc accountAssoc, IndexSystemAssoc indexSystemAssoc) {

        // Copies each Indexs under parentIndexsAssoc, then loads its children from the repository
        // and recurses with the new copy as parent. Every child is copied, whether or not it was
        // selected.
        for (Indexs indexs : topIndexsList) {
            int orderNo = indexs.getIndexsAssocs().size() + 1;
            // A source whose parent is null or not in indexIds is numbered after the target
            // system's current top-level Indexs. Otherwise the number comes from the source's own
            // getIndexsAssocs count plus one.
            if (indexs.getParentIndexsAssoc() == null || !indexIds.contains(indexs.getParentIndexsAssoc().getId())) {
                orderNo = indexsRepository.getTopIndexsList(indexSystemAssoc).size() + 1;
            }
            Indexs indexs1 = createIndexs(indexs, parentIndexsAssoc, indexSystemAssoc, accountAssoc, orderNo);

            if (CollectionUtils.isNotEmpty(indexs.getIndexsAssocs())) {
                // Records the source id, so that its children pass the indexIds check in the
                // recursive call.
                indexIds.add(indexs.getId());
                List<Indexs> indexsList = indexsRepository.getByAssocs(indexs.getIndexsAssocs());
                saveIndexs(indexsList, indexIds, new IndexsAssoc(indexs1.getId()), accountAssoc, indexSystemAssoc);
            }
        }
    }

    /**
     * Builds and inserts a copy of the source's name, order, core fields and formula fields. Id
     * and children are not copied. Parent, system, account and order come from the arguments, and
     * both dates are set to today. saveIndexs reads the returned object's id to link the next
     * level.
     */
    public Indexs createIndexs(Indexs sourceIndexs, IndexsAssoc parentIndexsAssoc, IndexSystemAssoc indexSystemAssoc, AccountAssoc accountAssoc, int orderNo) {
        Indexs indexs = indexsRepository.newModel();
        indexs.setParentIndexsAssoc(parentIndexsAssoc);
        indexs.setCreateDate(new LocalDate());
        indexs.setUpdateDate(new LocalDate());
        indexs.setName(sourceIndexs.getName());
        indexs.setOrderBy(sourceIndexs.getOrderBy());
        indexs.setPostgraduateCore(sourceIndexs.getPostgraduateCore());
        indexs.setUndergraduateCore(sourceIndexs.getUndergraduateCore());
        indexs.setAccountAssoc(accountAssoc);
        indexs.setFormulaStr(sourceIndexs.getFormulaStr());
        indexs.setFormulaMeaning(sourceIndexs.getFormulaMeaning());
        indexs.setDeriveIndex(sourceIndexs.getDeriveIndex());
        indexs.setDeriveFormula(sourceIndexs.getDeriveFormula());
        indexs.setDeriveFormulaMean(sourceIndexs.getDeriveFormulaMean());
        indexs.setIndexSystemAssoc(indexSystemAssoc);
        indexs.setOrderNo(orderNo);
        indexsRepository.insertOrUpdate(indexs);
        return indexs;
    }

    /**
     * Returns the system's Indexs as tree nodes, leaving out the given Indexs and its descendants
     * when one is passed. Root nodes get the string "0" as pId, and open is the string "false".
     */
    @Override
    public Map<String, Object> getIndexsTree(IndexSystemAssoc indexSystemAssoc, IndexsAssoc indexsAssoc) {
        Map<String, Object> datum = new HashMap<>();
        List<Indexs> indexsList = indexsRepository.getIndexsBySystem(indexSystemAssoc);
        if (indexsAssoc != null) {
            List<Long> filterIds = Lists.newArrayList(indexsAssoc.getId());
            // The filter keeps state and can drop a descendant only after its parent has been
            // seen. To exclude 5 from [5, 7(parent 5), 9(parent 7)], all three are removed; if 9
            // came before 7, it would be kept.
            indexsList = indexsList.stream().filter(d -> {
                if (filterIds.contains(d.getId()) || (d.getParentIndexsAssoc() != null && filterIds.contains(d.getParentIndexsAssoc().getId()))) {
                    filterIds.add(d.getId());
                    return false;
                } else {
                    return true;
                }
            }).collect(Collectors.toList());
        }
        List<JSONObject> jsonArray = new ArrayList<>();
        if (!indexsList.isEmpty()) {
            for (Indexs indexs : indexsList) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("id", indexs.getId());
                if (null != indexs.getParentIndexsAssoc()) {
                    jsonObject.put("pId", indexs.getParentIndexsAssoc().getId());
                } else {
                    jsonObject.put("pId", "0");
                }
                jsonObject.put("name", indexs.getName());
                jsonObject.put("formulaStr", indexs.getFormulaStr());
                jsonObject.put("formulaMeaning", indexs.getFormulaMeaning());
                jsonObject.put("open", "false");
                jsonArray.add(jsonObject);
            }
        }
        datum.put("jsonArray", jsonArray);
        return datum;
    }

    @Override
    public Boolean updateIndexExcelValue() {
        // Returns true on both paths. An empty IndexsExcel list only logs and changes nothing.
        List<IndexsExcel> indexsExcels = indexsExcelRepository.findAll(Maps.newHashMap());
        if (CollectionUtils.isEmpty(indexsExcels)) {
            LOG.info("基础指标为空");
            return true;
        }

        Map<String, Object> param = Maps.newHashMap();
        // Only Indexs found with indexSystemId 1 take part. An IndexsExcel row pointing elsewhere
        // adds nothing to its table's list.
        param.put("indexSystemId", 1);
        List<Indexs> indexses = indexsRepository.findAll(param);
        // Collectors.toMap throws IllegalStateException if two entries share an id.
        Map<Long, Indexs> indexsMap = indexses.stream().collect(Collectors.toMap(BaseRootEntity::getId, v -> v));

        List<CollectionTaskManager> allcollectionTaskManagers = collectionTaskManagerRepository.getAllcollectionTaskManagers();

        Map<String, List<Indexs>> tableIndexsMap = Maps.newHashMap();
        indexsExcels.forEach(v -> {
            String tableName = v.getTableName();
            Long indexsId = v.getIndexsAssoc().getId();

            // Every table named in IndexsExcel gets an entry, even with no matching Indexs, so its
            // stored results are still deleted below.
            if (!tableIndexsMap.containsKey(tableName)) {
                tableIndexsMap.put(tableName, Lists.newArrayList());
            }
            if (indexsMap.containsKey(indexsId)) {
                tableIndexsMap.get(tableName).add(indexsMap.get(indexsId));
            }
        });

        tableIndexsMap.forEach((tableName, indexsList) -> {
            List<BaseIndesxResult> results = Lists.newArrayList();

            indexsList.forEach(indexs -> {
                Long indesxId = indexs.getId();
                String formulaStr = indexs.getFormulaStr();
                // Formulas are built once per Indexs and reused for every collection time, with
                // each time written into the same Formula objects before calculate. For example, 2
                // Indexs and 3 collection times give 6 results.
                List<Formula> formulas = formulaApp.generateFormulas(formulaStr);
                allcollectionTaskManagers.forEach(collectionTaskManager -> {
                    LocalDate collectionTime = collectionTaskManager.getCollectionTime();
                    // Reads each task's collection time without a null check before formatting it
                    // as "yyyy-MM-dd".
                    String time = collectionTime.toString("yyyy-MM-dd");
                    formulas.forEach(formula -> formula.setCollectionTime(time));
                    String result = formulaApp.calculate(formulas);
                    results.add(new BaseIndesxResult(indesxId, collectionTime, result));
                });
            });
            // Deleting before inserting leaves each table holding only this run's results. A table
            // with no results ends up empty.
            indexsExcelRepository.deleteResultByTableName(tableName);
            if (CollectionUtils.isNotEmpty(results)) {
                indexsExcelRepository.insertBatchResult(results, tableName);
            }
        });
        return true;
    }

}
