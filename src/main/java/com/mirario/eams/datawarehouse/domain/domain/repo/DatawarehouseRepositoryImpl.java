/*
 * Serves as the repository for Datawarehouse entities and for rows of the physical tables they
 * describe, using one injected DatawarehouseMapper for every database access. Most methods pass
 * their arguments to that mapper unchanged and return its result, so table names, field lists and
 * query strings reach it exactly as callers give them. A few methods add guards first: empty or
 * null ID collections, a null table id, or missing names return an empty list, zero or an empty
 * string without calling the mapper. newModel builds domain objects that hold a reference back to
 * this repository bean. Base-code inserts read the next ID from the mapper before inserting with
 * it.
 */
package com.mirario.eams.datawarehouse.domain.domain.repo;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;
import com.mirario.eams.datawarehouse.domain.domain.model.BaseCodeForDatawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseModel;
import com.mirario.eams.datawarehouse.domain.domain.model.TableParam;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.AllDataQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.BaseCodeForDatawarehouseQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.BaseCodeForDatawarehouseSaveCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.BaseCodeForDatawarehouseUpdateCmd;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.lambda.Repeater;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.shiro.util.CollectionUtils;
import org.joda.time.LocalDate;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * Spring bean that fills the hooks of AbstractRootEntityRepository, typed on Datawarehouse and
 * DatawarehouseAssoc, and adds table-level and row-level operations that the generic base does not
 * declare.
 */
@Repository
public class DatawarehouseRepositoryImpl extends AbstractRootEntityRepository<Datawarehouse, DatawarehouseAssoc> implements DatawarehouseRepository {

  /**
   * The only state this class holds; Spring injects it, and both the generic hook below and every
   * specific method use this same instance.
   */
  @Autowired
  protected DatawarehouseMapper datawarehouseMapper;

  /**
   * Hands the base class the same mapper used by the methods below, so generic root-entity
   * operations and the table-specific queries share one mapper.
   */
  protected RootEntityMapper getRootEntityMapper() {
    return datawarehouseMapper;
  }

  /**
   * Builds a DatawarehouseModel and wires it before returning it. A model created with new
   * elsewhere has no repository reference until it goes through wireSpringBeans.
   */
  @Override
  public Datawarehouse newModel() {
    DatawarehouseModel datawarehouseModel = new DatawarehouseModel();
    wireSpringBeans(datawarehouseModel);
    return datawarehouseModel;
  }

  @Override
  protected void wireSpringBeans(Datawarehouse domainObject) {

    // The cast requires every Datawarehouse passed here to be a DatawarehouseModel; any other
    // implementation throws ClassCastException.
    DatawarehouseModel model = (DatawarehouseModel)domainObject;
    // Fetches the bean of this class's runtime type from the application context instead of
    // passing this, so the model gets the context-managed instance. getBean(Class) throws if the
    // context holds no bean of that type, or more than one.
    model.setDatawarehouseRepository(applicationContext.getBean(this.getClass()));

  }

  /**
   * Left empty: no collection properties are loaded, so each entity in the list stays as the
   * mapper built it.
   */
  protected void assembleCollectionProperty(List<Datawarehouse> domainObjectList) {
  }
  
  /**
   * Left empty: saving an entity writes no child collections.
   */
  @Override
  protected void updateCollectionProperties(Datawarehouse domainObject) {


  }

  @Override
  public List<Datawarehouse> getAll() {
    return datawarehouseMapper.getAll();
  }
  
  /**
   * Direct mapper call, with no filtering or post-processing here; the same holds for the
   * association-table lookup below.
   */
  @Override
  public List<Datawarehouse> getAllBaseCodeTable() {
    return datawarehouseMapper.getAllBaseCodeTable();
  }
  
  @Override
  public List<Datawarehouse> getAssociationTables(Long tableMoldId) {
    return datawarehouseMapper.getAssociationTables(tableMoldId);
  }

  /**
   * The DDL methods through updateTableName take only names. The caller chooses those names and
   * the order of calls, for example creating a table before its primary key. Nothing here checks
   * that a table or sequence exists.
   */
  @Override
  public void createTable(String tableName) {
    datawarehouseMapper.createTable(tableName);
  }

  @Override
  public void createPrimaryKey(String tableName, String primaryKeyName) {
    datawarehouseMapper.createPrimaryKey(tableName, primaryKeyName);
  }

  @Override
  public void createSeq(String seqName) {
    datawarehouseMapper.createSeq(seqName);
  }

  @Override
  public void deleteTable(String tableName) {
    datawarehouseMapper.deleteTable(tableName);
  }

  @Override
  public void deleteSeq(String seqName) {
    datawarehouseMapper.deleteSeq(seqName);
  }

  @Override
  public void updateTableName(String oldTableName, String newTableName) {
    datawarehouseMapper.updateTableName(oldTableName, newTableName);
  }

  @Override
  public List<TableParam> getTableByName(String tableName) {
    return datawarehouseMapper.getTableByName(tableName);
  }

  @Override
  public List<Map<String, Object>> getDataByTableName(String tableName) {
    return datawarehouseMapper.getDataByTableName(tableName);
  }

  @Override
  public List<Map<String, Object>> getDataByTableNameAndIds(String tableName, List<Long> dataIds) {
    // dataIds must be non-null, since isEmpty is called on it. An empty list returns the immutable
    // Collections.emptyList() without querying, while a non-empty one yields a mutable ArrayList.
    // Callers that add to the result therefore fail only in the empty case.
    if (dataIds.isEmpty()) {
      return Collections.emptyList();
    }
    List<Map<String, Object>> datawarehouseList = new ArrayList<>();
    // Repeater.consumeEach1000 hands the callback batches of the IDs. Each batch runs one mapper
    // query against the same table, and its rows are appended, so the result is the batch results
    // concatenated in call order.
    Repeater.consumeEach1000(dataIds, dataList -> {
        datawarehouseList.addAll(
                datawarehouseMapper.getDataByTableNameAndIds(tableName, dataList)
        );
    });
    return datawarehouseList;
  }

  @Override
  public List<Map<String, Object>> getToCommitDataByUser(String tableName, Long taskId, AccountAssoc accountId, DatawarehouseAssoc datawarehouseId, DepartmentAssoc departmentAssoc) {
    return datawarehouseMapper.getToCommitDataByUser(tableName, taskId, accountId, datawarehouseId, departmentAssoc);
  }

  @Override
  public List<Map<String, Object>> getDataByTableNameAndFild(String tableName, String admin, Long datawarehouseId) {
    return datawarehouseMapper.getDataByTableNameAndFild(tableName, admin, datawarehouseId);
  }

  @Override
  public List<Datawarehouse> getListByTaskTypeIds(Collection<Long> taskTypeIds) {
    // Shiro's CollectionUtils.isEmpty is true for null as well as for an empty collection. A null
    // taskTypeIds therefore returns an empty list here, unlike dataIds in
    // getDataByTableNameAndIds.
    if (CollectionUtils.isEmpty(taskTypeIds)) {
      return Collections.emptyList();
    }
    return datawarehouseMapper.getListByTaskTypeIds(taskTypeIds);
  }

  @Override
  public List<Map<String, Object>> getDataByQuery(String tableName, String queryStr) {
    return datawarehouseMapper.getDataByQuery(tableName, queryStr);
  }

  @Override
  public void saveBaseCodeData(String tableName, BaseCodeForDatawarehouseSaveCmd model) {
    // The ID is read first and passed to the insert as an explicit argument, so the row gets the
    // value returned here. These are two separate mapper calls, and no locking happens in this
    // method.
    Long nextId = datawarehouseMapper.getBaseCodeNextId(tableName);
    datawarehouseMapper.saveBaseCodeData(tableName, nextId, model);
  }

  @Override
  public void updateBaseCodeData(String tableName, BaseCodeForDatawarehouseUpdateCmd model) {
    datawarehouseMapper.updateBaseCodeData(tableName, model);
  }

  @Override
  public List<BaseCodeForDatawarehouse> loadBaseCode(String tableName, BaseCodeForDatawarehouseQueryCmd queryCmd) {
    return datawarehouseMapper.loadBaseCode(tableName, queryCmd);
  }

  @Override
  public List<BaseCodeForDatawarehouse> loadBaseCodeByTableName(String tableName) {
    return datawarehouseMapper.loadBaseCodeByTableName(tableName);
  }
  
  @Override
  public List<BaseCodeForDatawarehouse> loadBaseCodeByIds(String tableName, Long [] dataIds) {
    return datawarehouseMapper.loadBaseCodeByIds(tableName, dataIds);
  }
  
  @Override
  public List<BaseCodeForDatawarehouse> loadBaseCodeByTableId(String tableName,Long tableId) {
	  // Starts as a mutable empty list, so a null tableId returns [] without any query. For
	  // example, ("t", null) gives [], while ("t", 5L) returns whatever the mapper finds for id 5.
	  List<BaseCodeForDatawarehouse> list = Lists.newArrayList();
	  if(tableId!=null) {
    list = datawarehouseMapper.loadBaseCodeByTableId(tableName,tableId);
	  }
    return list;
  }
  
  @Override
  public void deleteBaseCodeByIds(String tableName, Long [] dataIds) {
    datawarehouseMapper.deleteBaseCodeByIds(tableName, dataIds);
  }

  @Override
  public List<Map<String, Object>> getDataByTableNameAndDate(String tableName, LocalDate pointOfTime) {
    return datawarehouseMapper.getDataByTableNameAndDate(tableName, pointOfTime);
  }

  @Override
  public List<Map<String, Object>> getDataByFilter(String tableName, LocalDate pointOfTime, String filterField, String filterValue, Integer admin, Long datawarehouseId) {
    return datawarehouseMapper.getDataByFilter(tableName, pointOfTime, filterField, filterValue, admin, datawarehouseId);
  }

  @Override
  public List<Map<String, Object>> getDataByLog(String tableName, LocalDate pointOfTime, Integer admin, Long datawarehouseId) {
    return datawarehouseMapper.getDataByLog(tableName, pointOfTime, admin, datawarehouseId);
  }


  @Override
  public List<Datawarehouse> selectBaseDatawarehouse() {
    return datawarehouseMapper.selectBaseDatawarehouse();
  }

  @Override
  public List<Datawarehouse> getNoBaseDatawarehouse() {
    return datawarehouseMapper.getNoBaseDatawarehouse();
  }

  @Override
  public List<Map<String, Object>> queryAllData(String tableName, AllDataQueryCmd queryCmd, String queryStr, Map<String, String> forignMap) {
    return datawarehouseMapper.queryAllData(tableName, queryCmd, queryStr, forignMap);
  }

  @Override
  public Long checkDataNum(String tableName) {
    // A null or empty table name returns 0 without a query. A blank but non-empty name such as " "
    // still reaches the mapper.
    if (Strings.isNullOrEmpty(tableName)) return 0L;
    return datawarehouseMapper.checkDataNum(tableName);
  }

  @Override
  public List<BaseCodeForDatawarehouse> getBaseCodeForQuery(String TableName,String term, Boolean fuzzy) {
    return datawarehouseMapper.getBaseCodeForQuery(TableName,term, fuzzy);
  }

  @Override
  public List<Map<String, Object>> getDataByJosnQuery(DataQueryCmd dataQueryCmd, String tableName, List<DataField> dataFields) {
    return datawarehouseMapper.getDataByJosnQuery(dataQueryCmd, tableName, dataFields);
  }

  @Override
  public int batchInsertData(List<Map<String, Object>> results, String tableName, List<DataField> dataFields) {
    return datawarehouseMapper.batchInsertData(results, tableName, dataFields);
  }

  @Override
  public int insertData(Map<String, Object> results, String tableName, List<DataField> dataFields) {
    return datawarehouseMapper.insertData(results, tableName, dataFields);
  }

  /**
   * The two single-row update variants differ only in what they pass to the mapper: a second list
   * of key fields here, an explicit dataId in updateData.
   */
  @Override
  public int updateDataByPri(Map<String, Object> results, String tableName, List<DataField> dataFields, List<DataField> priDataFields) {
    return datawarehouseMapper.updateDataByPri(results, tableName, dataFields, priDataFields);
  }

  @Override
  public int updateData(Map<String, Object> results, String tableName, List<DataField> dataFields, Long dataId) {
    return datawarehouseMapper.updateData(results, tableName, dataFields, dataId);
  }

  @Override
  public List<Map<Object, Object>> getAssignColumnData(String columnName, String tableName) {
    return datawarehouseMapper.getAssignColumnData(columnName, tableName);
  }

  /**
   * The same mapper call that saveBaseCodeData uses to pick its ID, exposed for callers that need
   * the value themselves.
   */
  @Override
  public Long getBaseCodeNextId(String tableName) {
    return datawarehouseMapper.getBaseCodeNextId(tableName);
  }

  @Override
  public Long checkIfRepeat(String tableName, Map<String, Object> dataMap, List<DataField> dataFields) {
    return datawarehouseMapper.checkIfRepeat(tableName, dataMap, dataFields);
  }

  @Override
  public List<Long> getTabIdsByTableMoldId(Long tableMoldId) {
    return datawarehouseMapper.getTabIdsByTableMoldId(tableMoldId);
  }


  @Override
  public List<Map<String,Object>> getFiledData(Long id,String tableName) {
    return datawarehouseMapper.getFiledData(id,tableName);
  }

  @Override
  public String getKeyNameZh(String keyEn,Long id) {
    return datawarehouseMapper.getKeyNameZh(keyEn, id);
  }

  @Override
  public String getZwValue(String tableName, String id) {
    return datawarehouseMapper.getZwValue(tableName, id);
  }

  @Override
  public String getTableName(Long relateDatawarehouseId, Long datawarehouseId) {
    return datawarehouseMapper.getTableName(relateDatawarehouseId, datawarehouseId);
  }

  @Override
  public List<String> existsColumn(String tableName, List<String> columnNames) {
    return datawarehouseMapper.existsColumn(tableName, columnNames);
  }

  @Override
  public List<String> getDldmByDwh(List<String> departmentIds) {
    return datawarehouseMapper.getDldmByDwh(departmentIds);
  }

  @Override
  public List<String> getZydmByDwh(List<String> departmentIds) {
    return datawarehouseMapper.getZydmByDwh(departmentIds);
  }

  @Override
  public List<String> getGhByDwh(List<String> departmentIds) {
    return datawarehouseMapper.getGhByDwh(departmentIds);
  }

  @Override
  public List<String> getXhByDwh(List<String> departmentIds) {
    return datawarehouseMapper.getXhByDwh(departmentIds);
  }

  @Override
  public int getCampusAmount(String statisticTime) {
    return datawarehouseMapper.getCampusAmount(statisticTime);
  }

  @Override
  public String getSchoolMotto(String statisticTime) {
    return datawarehouseMapper.getSchoolMotto(statisticTime);
  }

  /**
   * The result is a Set, so the contract gives no row order, and two row maps with equal entries
   * cannot both appear.
   */
  @Override
  public Set<Map<String,Object>> findAllByTableAndFields(String physicsTableName, List<String> fieldList, Map<String, Object> params) {
    return datawarehouseMapper.findAllByTableAndFields(physicsTableName, fieldList, params);
  }

  /**
   * The batch counterpart of updateDataByPri: the whole list of row maps goes to the mapper with
   * its update fields and key fields.
   */
  @Override
  public int batchUpdateDataByPri(List<Map<String, Object>> contentMapList, String physicsTableName, List<DataField> updateField, List<DataField> priFields) {
    return datawarehouseMapper.batchUpdateDataByPri(contentMapList, physicsTableName, updateField, priFields);
  }

  /**
   * Declared to return primitive long, so the mapper's result is unboxed on return.
   */
  @Override
  public long getMaxIdByTable(String tableName) {
    return datawarehouseMapper.getMaxIdByTable(tableName);
  }

  @Override
  public boolean updateSeqByTableAndValue(String physicsTableName, Long num) {
    return datawarehouseMapper.updateSeqByTableAndValue(physicsTableName, num);
  }

  @Override
  public List<Datawarehouse> findAll(Map<String, Object> param) {
    return datawarehouseMapper.findAll(param);
  }

  @Override
  public int getDataByFilterQueryItem(String tableName, String queryItem) {
    // The query runs only when both arguments are non-null; otherwise the count is 0. For example,
    // ("t", null) gives 0. Empty strings are not filtered, unlike in checkDataNum.
    if (tableName != null && queryItem != null) {
      return datawarehouseMapper.getDataByFilterQueryItem(tableName, queryItem);
    }
    return 0;
  }

  @Override
  public String getDataByDatawarehouseAndDataId(Datawarehouse datawarehouse, Long id) {
    // Defaults to the empty string, returned when the entity or the id is null. The mapper
    // receives only the entity's physical table name, and a null from the mapper is returned
    // unchanged.
    String res = "";
    if (datawarehouse != null && id != null) {
      res = datawarehouseMapper.getDataByDatawarehouseAndDataId(datawarehouse.getPhysicsTableName(), id);
    }
    return res;
  }

  @Override
  public BaseCodeForDatawarehouse getByTableNameAndCode(String physicsTableName, String code) {
    // Builds a query with only the code set and reuses loadBaseCode, so the matching rules are
    // those of the mapper's loadBaseCode.
    BaseCodeForDatawarehouseQueryCmd cmd = new BaseCodeForDatawarehouseQueryCmd();
    cmd.setCode(code);
    List<BaseCodeForDatawarehouse> baseCodeForDatawarehouses = this.loadBaseCode(physicsTableName, cmd);
    // loadBaseCode must return a non-null list. With several matches, the first element in the
    // mapper's order is returned; with none, the result is null.
    if (!baseCodeForDatawarehouses.isEmpty()) {
      return baseCodeForDatawarehouses.get(0);
    }
    return null;
  }

  /**
   * Single-row lookup by id against the given table. Whatever the mapper returns, including null,
   * is passed through.
   */
  @Override
  public BaseCodeForDatawarehouse loadBaseCodeById(String physicsTableName, Long id) {
    return datawarehouseMapper.loadBaseCodeById(physicsTableName, id);
  }

  /**
   * Filters by task, datawarehouse, account and department, with all five arguments passed
   * straight through.
   */
  @Override
  public List<Map<String, Object>> getDataForAccount(String tableName, Long taskManagerId, Long datawareHouseId, AccountAssoc accountAssoc, DepartmentAssoc departmentAssoc) {
    return datawarehouseMapper.getDataForAccount(tableName, taskManagerId, datawareHouseId, accountAssoc, departmentAssoc);
  }

  /**
   * Like getDataByQuery, it takes a table name and a raw query string, but it returns a list of
   * strings rather than row maps.
   */
  @Override
  public List<String> getDataTimeByQuery(String tableName, String queryStr) {
    return datawarehouseMapper.getDataTimeByQuery(tableName ,queryStr);
  }

}
