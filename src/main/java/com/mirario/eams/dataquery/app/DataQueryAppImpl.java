/*
 * Builds the query pages by searching every matching warehouse table and grouping rows, field view
 * models and table view models by warehouse id. Tables made from the enabled "Base Code" table
 * mold are handled apart: they are searched by term through getBaseCodeForQuery rather than
 * queried as rows. When a department id is given, each ordinary table is narrowed by the first
 * column group it shares with DatawarehouseUtil's lists, filtered by that department's own values.
 * The single AllDataQueryCmd is mutated and reused for every table, so its per-table fields are
 * reset at the start of each loop pass.
 */
package com.mirario.eams.dataquery.app;

import com.google.common.collect.Lists;
import com.mirario.eams.dataexport.app.DataExportApp;
import com.mirario.eams.datawarehouse.app.app.util.DatawarehouseUtil;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldSearchVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseSearchVm;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DataFieldSearchVmFactory;
import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DatawarehouseSearchVmFactory;
import com.mirario.eams.datawarehouse.domain.domain.model.BaseCodeForDatawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.AllDataQueryCmd;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.basecodes.domain.model.TableType;
import com.mirario.eams.system.tablemodel.domain.model.TableMold;
import com.mirario.eams.system.tablemodel.domain.model.TableMoldAssoc;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataQueryAppImpl implements DataQueryApp {

    @Autowired
    private BaseCodeRepository baseCodeRepository;
    @Autowired
    private TableMoldRepository tableMoldRepository;
    @Autowired
    private DatawarehouseRepository datawarehouseRepository;
    @Autowired
    private DataFieldRepository dataFieldRepository;
    @Autowired
    private DatawarehouseSearchVmFactory datawarehouseSearchVmFactory;
    @Autowired
    private DataFieldSearchVmFactory dataFieldSearchVmFactory;
    @Autowired
    private DataExportApp dataExportApp;

    @Override
    public Map<String, Object> getIndexPageDatum() {
        Map<String, Object> datum = new HashMap<>();
        // Index page data is the enabled table molds plus the enabled TableType base codes.
        datum.put("tableMoldList", tableMoldRepository.getAllEnabled());
        datum.put("tableTypeList", baseCodeRepository.getAllEnabled(TableType.class));
        return datum;
    }

    @Override
    public Map<String, Object> getSearchPageDatum(AllDataQueryCmd queryCmd){
        Map<String, Object> datum = new HashMap<>();
        DatawarehouseQueryCmd tableQueryCmd = queryCmd.getDatawarehouseQueryCmd();
        // Clearing the page so that every table matching the query is returned, not just one page
        // of them.
        tableQueryCmd.setQueryPage__(null);
        String departmentId = queryCmd.getDepartmentId();
        if (departmentId!=null) {
            tableQueryCmd.setContainColumns(DatawarehouseUtil.CONTAIN_COLUMNS);
        }
        List<Datawarehouse> datawarehouses1 = datawarehouseRepository.advanceQuery(tableQueryCmd);
        //基础代码表必须要有
        Optional<TableMold> tableMoldOptional = tableMoldRepository.getAllEnabled().stream().filter(t -> t.getNameEn().equals("Base Code")).findFirst();
        // Without an enabled mold named "Base Code", nothing is queried and the returned map is
        // empty.
        if (tableMoldOptional.isPresent()) {
            TableMold tableMold = tableMoldOptional.get();
            // Ordinary tables only; base-code tables are searched separately below.
            List<Datawarehouse> datawarehouseList = datawarehouses1.stream().filter(d -> !d.getTableMoldAssoc().equals(new TableMoldAssoc(tableMold.getId()))).collect(Collectors.toList());
            List<Datawarehouse> datawarehouses = new ArrayList<>();
            Map<Long, List<Map<String, String>>> resultMap = new HashMap<>();
            Map<Long, List<DataFieldSearchVm>> fieldMap = new HashMap<>();
            List<String> departmentIds = new ArrayList<>();
            List<String> dldms = new ArrayList<>();
            List<String> xnzydms = new ArrayList<>();
            List<String> ghs = new ArrayList<>();
            List<String> xhs = new ArrayList<>();
            // Lists are aligned by index: the columns at position i are filtered by the values at
            // results position i, e.g. GH_COLUMNS pairs with ghs.
            List<List<String>> columns = Lists.newArrayList(DatawarehouseUtil.DW_COLUMNS, DatawarehouseUtil.DL_COLUMNS, DatawarehouseUtil.ZY_COLUMNS, DatawarehouseUtil.GH_COLUMNS, DatawarehouseUtil.XH_COLUMNS);
            List<List<String>> results = Lists.newArrayList(departmentIds, dldms, xnzydms, ghs, xhs);
            // The value lists are only filled for a department query, and they are only read then,
            // through generateFilterColumn.
            if (departmentId!=null) {
                departmentIds.add(departmentId);
                dldms.addAll(datawarehouseRepository.getDldmByDwh(departmentIds));
                xnzydms.addAll(datawarehouseRepository.getZydmByDwh(departmentIds));
                ghs.addAll(datawarehouseRepository.getGhByDwh(departmentIds));
                xhs.addAll(datawarehouseRepository.getXhByDwh(departmentIds));
            }
            // The loop reuses queryCmd for every table, and its data field list is cleared at the
            // start of each pass.
            for (Datawarehouse datawarehouse : datawarehouseList) {
                //获取外键字段，搜索用
                queryCmd.getDataFields().clear();
                //查询当前表所有字段
                List<DataField> dataFieldList = dataFieldRepository.getDataFieldByDatawarehouse(new DatawarehouseAssoc(datawarehouse.getId()));
                if (departmentId!=null) {
                    // With a department, a table is skipped unless one of its columns falls in
                    // some group and that group's filter values are non-empty.
                    generateFilterColumn(queryCmd, dataFieldList, columns, results);
                    if (queryCmd.getFilterColumnName()==null || CollectionUtils.isEmpty(queryCmd.getFilterValues())) {
                        continue;
                    }
                }
                String tableName = datawarehouse.getPhysicsTableName();
                StringBuilder queryStr = new StringBuilder();
                Map<String, String> forignMap = new HashMap<>();
                Map<DataField, Datawarehouse> forignDatawarehouseMap = new HashMap<>();
                Map<Datawarehouse,DataField> forignDataFieldMap= new HashMap<>();
                Map<DataField,DataField> forignDataFieldMap1= new HashMap<>();
                for (DataField dataField : dataFieldList) {
                    //将查询外键的字段放入查询参数，其余的都进行查询
                    //判断该字段是否作为外键,是外键,不参与查询
                    if (dataField.getDatawarehouseAssoc()!=null) {
                        // A foreign key field is resolved to the table it points to, and it is
                        // left out of the plain data fields.
                        Datawarehouse datawarehouse1 = datawarehouseRepository.getByAssoc(dataField.getDatawarehouseAssoc());
                        forignDatawarehouseMap.put(dataField,datawarehouse1);

                        // A reference to a base-code table maps to a null target field. Any other
                        // reference maps to the referenced DataField.
                        if(datawarehouse1.getTableMoldAssoc().equals(new TableMoldAssoc(tableMold.getId()))){
                            forignDataFieldMap.put(datawarehouse1,null);
                            forignDataFieldMap1.put(dataField,null);
                        }else {
                            forignDataFieldMap.put(datawarehouse1,dataFieldRepository.getByAssoc(dataField.getDataFieldAssoc()));
                            forignDataFieldMap1.put(dataField,dataFieldRepository.getByAssoc(dataField.getDataFieldAssoc()));
                        }

                        // Keyed by the referenced table's physical name, so a second foreign key
                        // to the same table replaces the first entry.
                        forignMap.put(datawarehouse1.getPhysicsTableName(), dataField.getPhysicsFieldName());
                    }else {
                        queryCmd.getDataFields().add(dataField);
                    }
                    queryCmd.setForignMap(forignMap);
                }
                // These maps are rebuilt for each table, and setting them replaces the previous
                // table's values on the shared command.
                queryCmd.setForignDatawarehouseMap(forignDatawarehouseMap);
                queryCmd.setForignDataFieldMap(forignDataFieldMap);
                queryCmd.setForignDataFieldMap1(forignDataFieldMap1);
                //查询表中所有值
                List<Map<String, Object>> queryAllDatas = datawarehouseRepository.queryAllData(tableName, queryCmd, queryStr.toString(), forignMap);
                // Tables with no rows are left out of every result map and view model list.
                if (CollectionUtils.isEmpty(queryAllDatas)) continue;
                //获取可报表EN
                Map<String , DataField> physicsFieldMap = dataFieldList.stream().collect(Collectors.toMap(DataField::getPhysicsFieldName,Function.identity()));
                // Only fields with isReport true are exported; a null flag counts as false.
                List<String> physicsFieldList = dataFieldList.stream().filter(d -> d.getIsReport() != null && d.getIsReport()).map(d->d.getPhysicsFieldName()).collect(Collectors.toList());
                List<Map<String,String>> dataFormat = dataExportApp.convertDataFormat(queryAllDatas, physicsFieldList, physicsFieldMap);
                if (CollectionUtils.isNotEmpty(queryAllDatas)){
                    datawarehouses.add(datawarehouse);
                    // resultMap and fieldMap share the warehouse id as key, matching the tables in
                    // datawarehouseSearchVms.
                    resultMap.put(datawarehouse.getId(), dataFormat);
                    List<DataFieldSearchVm> dataFieldSearchVms = dataFieldSearchVmFactory.create(dataFieldList);
                    fieldMap.put(datawarehouse.getId(), dataFieldSearchVms);
                }
            }
            List<DatawarehouseSearchVm> datawarehouseSearchVms = datawarehouseSearchVmFactory.create(datawarehouses);
            datum.put("datawarehouseSearchVms", datawarehouseSearchVms);
            datum.put("resultMap", resultMap);
            datum.put("fieldMap", fieldMap);
            //查询所有基础代码表
            List<Datawarehouse> baseDatawarehouseList = datawarehouses1.stream().filter(d -> d.getTableMoldAssoc().equals(new TableMoldAssoc(tableMold.getId()))).collect(Collectors.toList());
            List<Datawarehouse> baseDatawarehouses = new ArrayList<>();
            Map<Long, List<BaseCodeForDatawarehouse>> baseCodeForDatawarehouseMap = new HashMap<>();
            for (Datawarehouse baseDatawarehouse : baseDatawarehouseList) {
                List<BaseCodeForDatawarehouse> codeForDatawarehouses = datawarehouseRepository.getBaseCodeForQuery(baseDatawarehouse.getPhysicsTableName(), queryCmd.getQueryTerm(), queryCmd.getVague());
                // A base-code table appears only if its term search returned at least one code.
                if (CollectionUtils.isNotEmpty(codeForDatawarehouses)) {
                    baseDatawarehouses.add(baseDatawarehouse);
                    baseCodeForDatawarehouseMap.put(baseDatawarehouse.getId(), codeForDatawarehouses);
                }
            }
            datum.put("baseDatawarehouseSearchVms",datawarehouseSearchVmFactory.create(baseDatawarehouses));
            datum.put("baseCodeForDatawarehouseMap",baseCodeForDatawarehouseMap);
            datum.put("queryTerm",queryCmd.getQueryTerm());
        }

        return datum;
    }

    /**
     * Chooses the department filter for one table from its physical field names, checking the
     * column groups in order. The groups run as passed in: DW, DL, ZY, GH, XH. For example, a
     * table with no DW, DL or ZY column but with one GH column and one XH column is filtered on
     * the GH column against the ghs values.
     */
    private void generateFilterColumn(AllDataQueryCmd queryCmd, List<DataField> dataFieldList, List<List<String>> columns, List<List<String>> results) {
        // Reset first so a table that matches no group does not inherit the previous table's
        // filter; the caller then sees a null column and skips it.
        queryCmd.setFilterColumnName(null);
        queryCmd.setSimpleFilterValues(null);
        List<String> containList = dataFieldList.stream().map(DataField::getPhysicsFieldName).collect(Collectors.toList());
        for (int i = 0; i < columns.size(); i++) {
            String columnName = DatawarehouseUtil.getFirstSameElement(columns.get(i), containList);
            // The column DatawarehouseUtil.getFirstSameElement reports for the first group that
            // matches is kept, and later groups are not checked.
            if (columnName!=null) {
                queryCmd.setFilterColumnName(columnName);
                queryCmd.setSimpleFilterValues(results.get(i));
                return;
            }
        }
    }
}
