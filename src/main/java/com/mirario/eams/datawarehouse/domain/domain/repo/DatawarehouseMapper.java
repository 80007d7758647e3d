/*
 * Declares the MyBatis mapper for datawarehouse records. It inherits the generic entity statements
 * from RootEntityMapper<Datawarehouse> and adds statements that take the target table as a String
 * argument. Those statements create, rename and drop tables, primary keys and sequences, and they
 * read and write rows held as Map<String, Object> whose columns are described by DataField lists.
 * MyBatis binds each argument under its @Param value, not its Java name. So getDataByLog's dataId
 * is seen as datawarehouseId, getDataForAccount's taskId as taskManagerId, and queryAllData's
 * foreignMap as forignMap. Renaming a Java parameter is harmless, but changing a @Param value
 * breaks the statement that uses it.
 */
package com.mirario.eams.datawarehouse.domain.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.BaseCodeForDatawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.TableParam;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.AllDataQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.BaseCodeForDatawarehouseQueryCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.BaseCodeForDatawarehouseSaveCmd;
import com.mirario.eams.datawarehouse.domain.domain.repo.cmd.BaseCodeForDatawarehouseUpdateCmd;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;
import org.joda.time.LocalDate;

/** 数据仓库表 Mapper. */
@MybatisMapper
public interface DatawarehouseMapper extends RootEntityMapper<Datawarehouse> {

    /**
     * 获取所有数据仓库.
     *
     * @return
     */
    List<Datawarehouse> getAll();

    /**
     * 获取所有基础代码数据仓库
     *
     * @return
     */
    List<Datawarehouse> getAllBaseCodeTable();

    /**
     * 获取带关联数据仓库.
     *
     * @return
     */
    List<Datawarehouse> getAssociationTables(@Param(value = "tableMoldId") Long tableMoldId);

    /**
     * 根据表名创建数据表.
     *
     * @param tableName
     */
    void createTable(@Param(value = "tableName") String tableName);

    /**
     * 创建表主键.
     *
     * @param tableName
     */
    void createPrimaryKey(
            @Param(value = "tableName") String tableName, @Param(value = "primaryKeyName") String primaryKeyName);

    /**
     * 创建序列.
     *
     * @param seqName
     */
    void createSeq(@Param(value = "seqName") String seqName);

    /**
     * 删除数据表.
     *
     * @param tableName
     */
    void deleteTable(@Param(value = "tableName") String tableName);

    /**
     * 删除序列.
     *
     * @param seqName
     */
    void deleteSeq(@Param(value = "seqName") String seqName);

    /**
     * 更新表名.
     *
     * @param oldTableName
     * @param newTableName
     */
    void updateTableName(
            @Param(value = "oldTableName") String oldTableName, @Param(value = "newTableName") String newTableName);

    /**
     * 获取数据表.
     *
     * @param tableName
     * @return
     */
    List<TableParam> getTableByName(@Param(value = "tableName") String tableName);

    /**
     * 获取数据表.
     *
     * @param tableName
     * @return
     */
    List<Map<String, Object>> getDataByTableName(@Param(value = "tableName") String tableName);

    /**
     * 获取数据表.
     *
     * @param tableName
     * @param dataIds
     * @return
     */
    List<Map<String, Object>> getDataByTableNameAndIds(
            @Param(value = "tableName") String tableName, @Param(value = "dataIds") Collection dataIds);

    /**
     * 获取用户待提交数据.
     *
     * @param tableName
     * @param taskId
     * @param accountAssoc
     * @param datawarehouseAssoc
     * @param departmentAssoc
     * @return
     */
    List<Map<String, Object>> getToCommitDataByUser(
            @Param(value = "tableName") String tableName,
            @Param(value = "taskId") Long taskId,
            @Param(value = "accountAssoc") AccountAssoc accountAssoc,
            @Param(value = "datawarehouseAssoc") DatawarehouseAssoc datawarehouseAssoc,
            @Param(value = "departmentAssoc") DepartmentAssoc departmentAssoc);

    /**
     * 根据taskTypeIds 查询表列表.
     *
     * @param taskTypeIds
     * @return
     */
    List<Datawarehouse> getListByTaskTypeIds(@Param(value = "taskTypeIds") Collection<Long> taskTypeIds);

    /**
     * 获取表的流水号、层级、代码项数据.
     *
     * @param tableName
     * @param datawarehouseId
     * @param admin
     * @return
     */
    List<Map<String, Object>> getDataByTableNameAndFild(
            @Param(value = "tableName") String tableName,
            @Param(value = "admin") String admin,
            @Param(value = "datawarehouseId") Long datawarehouseId);

    /**
     * 根据学期表名查询数据
     *
     * @param tableName
     * @param queryStr
     * @return
     */
    List<Map<String, Object>> getDataByQuery(
            @Param(value = "tableName") String tableName, @Param(value = "queryStr") String queryStr);

    /**
     * 获取数据仓库表的下一个id值
     *
     * @param tableName
     * @return
     */
    Long getBaseCodeNextId(@Param(value = "tableName") String tableName);

    /**
     * 保存基础代码数据
     *
     * @param saveCmd
     */
    void saveBaseCodeData(
            @Param(value = "tableName") String tableName,
            @Param(value = "id") Long id,
            @Param(value = "model") BaseCodeForDatawarehouseSaveCmd saveCmd);

    /**
     * 更新基础代码数据
     *
     * @param tableName
     * @param updateCmd
     */
    void updateBaseCodeData(
            @Param(value = "tableName") String tableName,
            @Param(value = "model") BaseCodeForDatawarehouseUpdateCmd updateCmd);

    /**
     * 加载基础代码数据
     *
     * @param queryCmd
     * @return
     */
    List<BaseCodeForDatawarehouse> loadBaseCode(
            @Param(value = "tableName") String tableName,
            @Param(value = "queryCmd") BaseCodeForDatawarehouseQueryCmd queryCmd);

    /**
     * 根据列表名查询基础代码数据
     *
     * @param tableName
     * @return
     */
    List<BaseCodeForDatawarehouse> loadBaseCodeByTableName(@Param(value = "tableName") String tableName);

    /**
     * 根据id列表查询数据
     *
     * @param tableName
     * @param dataIds
     * @return
     */
    List<BaseCodeForDatawarehouse> loadBaseCodeByIds(
            @Param(value = "tableName") String tableName, @Param(value = "dataIds") Long[] dataIds);

    /**
     * 根据id删除基础代码数据
     *
     * @param tableName
     * @param dataIds
     */
    void deleteBaseCodeByIds(@Param(value = "tableName") String tableName, @Param(value = "dataIds") Long[] dataIds);

    /**
     * 根据表名查询满足日期条件的内容
     *
     * @param tableName
     * @param pointOfTime
     * @return
     */
    List<Map<String, Object>> getDataByTableNameAndDate(
            @Param(value = "tableName") String tableName, @Param(value = "pointOfTime") LocalDate pointOfTime);

    /**
     * 根据条件过滤相关数据
     *
     * @param tableName
     * @param pointOfTime
     * @param filterField
     * @param filterValue
     * @param admin
     * @param datawarehouseId
     * @return
     */
    List<Map<String, Object>> getDataByFilter(
            @Param(value = "tableName") String tableName,
            @Param(value = "pointOfTime") LocalDate pointOfTime,
            @Param(value = "filterField") String filterField,
            @Param(value = "filterValue") String filterValue,
            @Param(value = "admin") Integer admin,
            @Param(value = "datawarehouseId") Long datawarehouseId);

    /**
     * 根据流水号查询详情
     *
     * @param tableName
     * @param pointOfTime
     * @param admin
     * @param dataId
     * @return
     */
    List<Map<String, Object>> getDataByLog(
            @Param(value = "tableName") String tableName,
            @Param(value = "pointOfTime") LocalDate pointOfTime,
            @Param(value = "admin") Integer admin,
            @Param(value = "datawarehouseId") Long dataId);

    /**
     * 获取结构性代码仓库
     *
     * @return
     */
    List<Datawarehouse> selectBaseDatawarehouse();

    /**
     * 全量查询businessName,mysqlTableName
     *
     * @param tableName
     * @param queryCmd
     * @return
     */
    List<Map<String, Object>> queryAllData(
            @Param(value = "tableName") String tableName,
            @Param(value = "queryCmd") AllDataQueryCmd queryCmd,
            @Param(value = "queryStr") String queryStr,
            @Param(value = "forignMap") Map<String, String> foreignMap);

    /**
     * 判断表中是否有数据
     *
     * @param tableName
     * @return
     */
    Long checkDataNum(@Param(value = "tableName") String tableName);

    /**
     * 根据表名及条件查询
     *
     * @param tableName
     * @param term
     * @param fuzzy
     * @return
     */
    List<BaseCodeForDatawarehouse> getBaseCodeForQuery(
            @Param(value = "tableName") String tableName, @Param(value = "term") String term, @Param(value = "fuzzy") Boolean fuzzy);

    /**
     * 根据查询条件获取数据
     *
     * @param dataQueryCmd
     * @return
     */
    List<Map<String, Object>> getDataByJosnQuery(
            @Param(value = "dataQueryCmd") DataQueryCmd dataQueryCmd,
            @Param(value = "tableName") String tableName,
            @Param(value = "dataFields") List<DataField> dataFields);

    /**
     * 动态创建基础代码数据表
     *
     * @param results
     * @param tableName
     * @param dataFields
     * @return
     */
    int batchInsertData(
            @Param(value = "results") List<Map<String, Object>> results,
            @Param(value = "tableName") String tableName,
            @Param(value = "dataFields") List<DataField> dataFields);

    /**
     * 获取列的数据
     *
     * @param columnName
     * @param tableName
     * @return
     */
    List<Map<Object, Object>> getAssignColumnData(
            @Param(value = "columnName") String columnName, @Param(value = "tableName") String tableName);

    /**
     * 查询不是基础代码的数据仓库.
     *
     * @return
     */
    List<Datawarehouse> getNoBaseDatawarehouse();

    /**
     * 判断有无重复数据
     *
     * @param tableName
     * @param dataMap
     * @param dataFields
     * @return
     */
    Long checkIfRepeat(
            @Param(value = "tableName") String tableName,
            @Param(value = "dataMap") Map<String, Object> dataMap,
            @Param(value = "dataFields") List<DataField> dataFields);

    /**
     * 根据数据对象，动态保存数据
     *
     * @param results
     * @param tableName
     * @param dataFields
     */
    int insertData(
            @Param(value = "results") Map<String, Object> results,
            @Param(value = "tableName") String tableName,
            @Param(value = "dataFields") List<DataField> dataFields);

    /**
     * 根据数据对象，动态保存数据
     *
     * @param results
     * @param tableName
     * @param dataFields
     * @param priDataFields
     */
    int updateDataByPri(
            @Param(value = "results") Map<String, Object> results,
            @Param(value = "tableName") String tableName,
            @Param(value = "dataFields") List<DataField> dataFields,
            @Param(value = "priDataFields") List<DataField> priDataFields);

    /**
     * 根据数据对象，动态更新数据
     *
     * @param results
     * @param tableName
     * @param dataFields
     * @param dataId
     */
    int updateData(
            @Param(value = "results") Map<String, Object> results,
            @Param(value = "tableName") String tableName,
            @Param(value = "dataFields") List<DataField> dataFields,
            @Param(value = "dataId") Long dataId);

    /**
     * 根据基础代码分类ID获取ID
     *
     * @param tableMoldId
     * @return
     */
    List<Long> getTabIdsByTableMoldId(@Param(value = "tableMoldId") Long tableMoldId);

    /**
     * 查询filed表中数据
     */
    List<Map<String, Object>> getFiledData(
            @Param(value = "id") Long id, @Param(value = "tableName") String tableName);

    /**
     * 从field表中取keyNameZH
     */
    String getKeyNameZh(
            @Param(value = "keyEn") String keyEn, @Param(value = "id") Long id);

    /**
     * 从StatiformsData中获取学期数据表数据
     */
    String getZwValue(
            @Param(value = "tableName") String tableName, @Param(value = "id") String id);

    /**
     * 获取关联表名
     */
    String getTableName(
            @Param(value = "relateDatawarehouseId") Long relateDatawarehouseId,
            @Param(value = "datawarehouseId") Long datawarehouseId);

    /**
     * Binds the table name and the candidate column names under tableName and columnNames. The
     * result is a List<String>, and MyBatis gives an empty list, not null, when the statement
     * returns no rows. A caller can therefore compare its size with the input list, for example 3
     * names passed and 2 strings back, without a null check. The repository names its second
     * argument data_field_from_sys_dict, but here it reaches the statement only as columnNames.
     */
    List<String> existsColumn(
            @Param(value = "tableName") String tableName, @Param(value = "columnNames") List<String> columnNames);

    /**
     * 根据学期查询开课单位
     */
    List<String> getDldmByDwh(@Param(value = "departmentIds") List<String> departmentIds);

    /**
     * 查询所有专业
     */
    List<String> getZydmByDwh(@Param(value = "departmentIds") List<String> strings);

    /**
     * 查询所有管理员
     */
    List<String> getGhByDwh(@Param(value = "departmentIds") List<String> strings);

    /**
     * 查询审核员
     */
    List<String> getXhByDwh(@Param(value = "departmentIds") List<String> strings);

    /**
     * 查询学期所属的校区数量
     */
    int getCampusAmount(@Param(value = "statisticTime") String statisticTime);

    /**
     * 获取校训
     */
    String getSchoolMotto(@Param(value = "statisticTime") String statisticTime);

    /**
     * Each row comes back as a column-to-value map and is added to a Set. Two rows whose maps hold
     * equal entries therefore appear once: rows {a=1,b=2} and {a=1,b=2} yield a single element. A
     * Set also guarantees no order, so callers must not rely on row order. The repository's
     * whereMap argument arrives here as params, and the table as physicsTableName rather than
     * tableName, unlike most statements in this mapper.
     */
    Set<Map<String, Object>> findAllByTableAndFields(
            @Param(value = "physicsTableName") String physicsTableName,
            @Param(value = "fieldList") List<String> fieldList,
            @Param(value = "params") Map<String, Object> params);

    /**
     * The multi-row form of updateDataByPri. It passes the whole row list as resultsList, plus the
     * column descriptions and the key-column descriptions, to a single statement call instead of
     * one call per row. The int returned is the count MyBatis reports for that update call. Rows
     * are matched through priDataFields, so an empty key list leaves the statement nothing to
     * match rows on.
     */
    int batchUpdateDataByPri(
            @Param(value = "resultsList") List<Map<String, Object>> resultsList,
            @Param(value = "tableName") String tableName,
            @Param(value = "dataFields") List<DataField> dataFields,
            @Param(value = "priDataFields") List<DataField> priDataFields);

    /**
     * The return type is primitive long. If the statement yields no value, MyBatis cannot return
     * null and raises an error instead. Callers that may query an empty table must be ready for
     * that exception rather than a zero.
     */
    long getMaxIdByTable(@Param(value = "tableName") String tableName);

    /**
     * For an update-style statement, MyBatis turns the affected-row count into this boolean. One
     * or more rows give true, and zero rows give false. The repository calls its first argument s,
     * but it reaches the statement as tableName, alongside num.
     */
    boolean updateSeqByTableAndValue(@Param(value = "tableName") String tableName, @Param(value = "num") Long num);

    List<Datawarehouse> findAll(Map<String, Object> params);

    /**
     * 根据业务表名查询是否已经存在queryItem
     *
     * @param businessTableName
     * @param queryItem         有可能是主键id也有可能是其他队象
     * @return
     */
    int getDataByFilterQueryItem(
            @Param(value = "tableName") String businessTableName,
            @Param(value = "queryItem") String queryItem);

    /**
     * 根据物理表名和数据id查询数据
     *
     * @param physicsTableName
     * @param queryItem
     * @return
     */
    String getDataByDatawarehouseAndDataId(
            @Param(value = "tableName") String physicsTableName, @Param(value = "id") Long queryItem);

    /**
     * 加载基础代码数据
     *
     * @return
     */
    List<BaseCodeForDatawarehouse> loadBaseCodeByTableId(
            @Param(value = "tableName") String tableName, @Param(value = "tableId") Long queryItem);

    /**
     * 加载基础代码数据
     *
     * @return
     */
    BaseCodeForDatawarehouse loadBaseCodeById(
            @Param(value = "tableName") String tableName, @Param(value = "id") Long queryItem);

    /**
     * 销户时使用,根据电子邮箱查询
     *
     * @param tableName
     * @param taskId
     * @param dataware
     * @param accountAssoc
     * @param departmentAssoc
     * @return
     */
    public List<Map<String, Object>> getDataForAccount(
            @Param(value = "tableName") String tableName,
            @Param(value = "taskManagerId") Long taskId,
            @Param(value = "datawareHouseId") Long dataware,
            @Param(value = "accountAssoc") AccountAssoc accountAssoc,
            @Param(value = "departmentAssoc") DepartmentAssoc departmentAssoc);

    /**
     * 根据时间字段查询
     * @param tableName
     * @param queryStr
     * @return
     */
    List<String> getDataTimeByQuery(String tableName, String queryStr);
}
