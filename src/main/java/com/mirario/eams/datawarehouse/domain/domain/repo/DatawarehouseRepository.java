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
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.joda.time.LocalDate;

/** 数据仓库表 仓库. */
public interface DatawarehouseRepository
        extends RootModelFactory<Datawarehouse>, RootEntityRepository<Datawarehouse, DatawarehouseAssoc> {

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
     * 获取基础代码关联表
     *
     * @return
     */
    List<Datawarehouse> getAssociationTables(Long tableMoldId);

    /**
     * 根据表名创建数据表.
     *
     * @param tableName
     */
    void createTable(String tableName);

    /**
     * 创建表主键.
     *
     * @param tableName
     */
    void createPrimaryKey(String tableName, String primaryKeyName);

    /**
     * 创建序列.
     *
     * @param seqName
     */
    void createSeq(String seqName);

    /**
     * 删除数据表.
     *
     * @param tableName
     */
    void deleteTable(String tableName);

    /**
     * 删除序列.
     *
     * @param seqName
     */
    void deleteSeq(String seqName);

    /**
     * 更新表名.
     *
     * @param oldTableName
     * @param newTableName
     */
    void updateTableName(String oldTableName, String newTableName);

    /**
     * 获取数据表.
     *
     * @param tableName
     * @return
     */
    List<TableParam> getTableByName(String tableName);

    /**
     * 获取数据表. 基础代码非主键查询
     *
     * @param tableName
     * @return
     */
    List<Map<String, Object>> getDataByTableName(String tableName);

    /**
     * 获取数据表.
     *
     * @param tableName
     * @param dataIds
     * @return
     */
    List<Map<String, Object>> getDataByTableNameAndIds(String tableName, List<Long> dataIds);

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
            String tableName,
            Long taskId,
            AccountAssoc accountAssoc,
            DatawarehouseAssoc datawarehouseAssoc,
            DepartmentAssoc departmentAssoc);

    /**
     * 获取表的流水号、层级、代码项数据.
     *
     * @param tableName
     * @param datawarehouseId
     * @param admin
     * @return
     */
    List<Map<String, Object>> getDataByTableNameAndFild(
            String tableName, String admin, Long datawarehouseId);

    /**
     * 根据taskTypeIds 查询表列表.
     *
     * @param taskTypeIds
     * @return
     */
    List<Datawarehouse> getListByTaskTypeIds(Collection<Long> taskTypeIds);

    /**
     * 根据学期表名查询数据
     *
     * @param tableName
     * @param queryStr
     * @return
     */
    List<Map<String, Object>> getDataByQuery(String tableName, String queryStr);

    /**
     * 保存基础代码数据
     *
     * @param saveCmd
     */
    void saveBaseCodeData(String tableName, BaseCodeForDatawarehouseSaveCmd saveCmd);

    /**
     * 更新基础代码数据
     *
     * @param tableName
     * @param updateCmd
     */
    void updateBaseCodeData(String tableName, BaseCodeForDatawarehouseUpdateCmd updateCmd);

    /**
     * 获取基础代码数据
     *
     * @param tableName
     * @param queryCmd
     * @return
     */
    List<BaseCodeForDatawarehouse> loadBaseCode(String tableName, BaseCodeForDatawarehouseQueryCmd queryCmd);

    /**
     * 根据表名查询代码数据
     *
     * @param tableName
     * @return
     */
    List<BaseCodeForDatawarehouse> loadBaseCodeByTableName(String tableName);

    /**
     * 根据id查询代码数据
     *
     * @param tableName
     * @param dataIds
     * @return
     */
    List<BaseCodeForDatawarehouse> loadBaseCodeByIds(String tableName, Long[] dataIds);

    /**
     * 加载基础代码数据
     *
     * @return
     */
    List<BaseCodeForDatawarehouse> loadBaseCodeByTableId(String tableName, Long queryItem);

    /**
     * 根据id删除基础代码数据
     *
     * @param tableName
     * @param dataIds
     */
    void deleteBaseCodeByIds(String tableName, Long[] dataIds);

    /**
     * 根据表名查询满足日期条件的内容
     *
     * @param tableName
     * @param pointOfTime
     */
    List<Map<String, Object>> getDataByTableNameAndDate(String tableName, LocalDate pointOfTime);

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
            String tableName,
            LocalDate pointOfTime,
            String filterField,
            String filterValue,
            Integer admin,
            Long datawarehouseId);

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
            String tableName, LocalDate pointOfTime, Integer admin, Long dataId);

    /**
     * 获取结构性代码仓库
     *
     * @return
     */
    List<Datawarehouse> selectBaseDatawarehouse();

    /**
     * 查询不是基础代码的数据仓库.
     *
     * @return
     */
    List<Datawarehouse> getNoBaseDatawarehouse();

    /**
     * 全量查询businessName,mysqlTableName
     *
     * @param tableName1
     * @param queryCmd
     * @param queryStr
     * @param foreignMap
     * @return
     */
    List<Map<String, Object>> queryAllData(
            String tableName1, AllDataQueryCmd queryCmd, String queryStr, Map<String, String> foreignMap);

    /**
     * 判断表中是否有数据
     *
     * @param tableName
     * @return
     */
    Long checkDataNum(String tableName);

    /**
     * 根据表名及条件查询结果
     *
     * @param tableName
     * @param term
     * @param fuzzy
     * @return
     */
    List<BaseCodeForDatawarehouse> getBaseCodeForQuery(String tableName, String term, Boolean fuzzy);

    /**
     * 根据查询条件获取数据
     *
     * @param dataQueryCmd
     * @return
     */
    List<Map<String, Object>> getDataByJosnQuery(
            DataQueryCmd dataQueryCmd, String tableName, List<DataField> dataFields);

    /**
     * 动态创建基础代码数据表
     *
     * @param results
     * @param tableName
     * @param dataFields
     * @return
     */
    int batchInsertData(List<Map<String, Object>> results, String tableName, List<DataField> dataFields);

    /**
     * 根据数据对象，动态保存数据
     *
     * @param results
     * @param tableName
     * @param dataFields
     */
    int insertData(Map<String, Object> results, String tableName, List<DataField> dataFields);

    /**
     * 根据数据对象，动态更新数据
     *
     * @param results
     * @param tableName
     * @param dataFields
     * @param dataId
     */
    int updateData(
            Map<String, Object> results, String tableName, List<DataField> dataFields, Long dataId);

    /**
     * 获取主键列的数据
     *
     * @param columnName
     * @param tableName
     * @return
     */
    List<Map<Object, Object>> getAssignColumnData(String columnName, String tableName);

    /**
     * 获取dbTableId
     *
     * @param tableName
     * @return
     */
    Long getBaseCodeNextId(String tableName);

    /**
     * 判断有无重复数据
     *
     * @param tableName
     * @param dataMap
     * @return
     */
    Long checkIfRepeat(String tableName, Map<String, Object> dataMap, List<DataField> dataFields);

    /**
     * 根据基础代码分类ID获取ID
     *
     * @param tableMoldId
     * @return
     */
    List<Long> getTabIdsByTableMoldId(Long tableMoldId);

    /**
     * 根据数据对象，动态保存数据
     *
     * @param results
     * @param tableName
     * @param dataFields
     * @param priDataFields
     */
    int updateDataByPri(
            Map<String, Object> results,
            String tableName,
            List<DataField> dataFields,
            List<DataField> priDataFields);

    /**
     * 查询filed表中数据
     *
     * @param id
     * @param tableName
     * @return
     */
    List<Map<String, Object>> getFiledData(Long id, String tableName);

    /**
     * 从field表中取keyNameZH
     *
     * @param id
     * @return
     */
    String getKeyNameZh(String keyEn, Long id);

    /**
     * 从StatiformsData中获取学期数据表数据
     *
     * @param tableName
     * @return
     */
    String getZwValue(String tableName, String id);

    /**
     * 获取关联表名
     *
     * @param relateDatawarehouseId
     * @param datawarehouseId
     * @return
     */
    String getTableName(Long relateDatawarehouseId, Long datawarehouseId);

    /**
     * This mirrors the mapper method of the same name. The list is passed through as the column
     * names whose presence in tableName is checked.
     */
    List<String> existsColumn(String tableName, List<String> data_field_from_sys_dict);

    /**
     * 根据学期查询开课单位
     *
     * @return
     */
    List<String> getDldmByDwh(List<String> latestStatiForms);

    /**
     * 查询所有专业
     *
     * @return
     */
    List<String> getZydmByDwh(List<String> strings);

    /**
     * 查询所有管理员
     *
     * @return
     */
    List<String> getGhByDwh(List<String> strings);

    /**
     * 查询审核员
     *
     * @return
     */
    List<String> getXhByDwh(List<String> strings);

    /**
     * 查询学期所属的校区数量
     *
     * @param sem
     * @return
     */
    int getCampusAmount(String sem);

    /**
     * 获取校训
     *
     * @param sem
     * @return
     */
    String getSchoolMotto(String sem);

    /**
     * 获取该表中所有数据包含field字段的数组
     *
     * @param tableName
     * @param fields
     * @return
     */
    Set<Map<String, Object>> findAllByTableAndFields(
            String tableName, List<String> fields, Map<String, Object> whereMap);

    /**
     * This is the batch counterpart of updateDataByPri. Every map in resultsList is keyed by the
     * columns in priDataFields and updated through those in dataFields.
     */
    int batchUpdateDataByPri(
            List<Map<String, Object>> resultsList,
            String tableName,
            List<DataField> dataFields,
            List<DataField> priDataFields);

    /**
     * 根据表名查询最大id
     *
     * @param tableName
     * @return
     */
    long getMaxIdByTable(String tableName);

    /**
     * 更新序列值
     *
     * @param s
     * @param num
     * @return
     */
    boolean updateSeqByTableAndValue(String s, Long num);

    /**
     * 查询所有视图
     *
     * @return
     */
    List<Datawarehouse> findAll(Map<String, Object> params);

    /**
     * 根据业务表名查询是否已经存在queryItem
     *
     * @param businessTableName
     * @param queryItem         有可能是主键id也有可能是其他队象
     * @return
     */
    int getDataByFilterQueryItem(String businessTableName, String queryItem);

    /**
     * 根据数据仓库和数据id查询数据
     *
     * @param datawarehouse
     * @param id
     * @return
     */
    String getDataByDatawarehouseAndDataId(Datawarehouse datawarehouse, Long id);

    /**
     * 根据code,tableName查询基础代码数据
     *
     * @param ref
     * @param code
     * @return
     */
    BaseCodeForDatawarehouse getByTableNameAndCode(String ref, String code);

    /**
     * 加载基础代码数据
     *
     * @return
     */
    BaseCodeForDatawarehouse loadBaseCodeById(String tableName, Long queryItem);

    /**
     * 销户时使用,根据电子邮箱/户名查询
     *
     * @param tableName
     * @param taskId
     * @param dataware
     * @param accountAssoc
     * @param departmentAssoc
     * @return
     */
    public List<Map<String, Object>> getDataForAccount(String tableName, Long taskId, Long dataware, AccountAssoc accountAssoc, DepartmentAssoc departmentAssoc);

    /**
     * 根据表名和时间字段查询
     * @param sjTableName
     * @param queryStr
     * @return
     */
    List<String> getDataTimeByQuery(String sjTableName, String queryStr);

}
