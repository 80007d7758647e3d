/*
 * Declares the data-field repository contract. It extends the generic root-entity repository and
 * model factory for DataField, then adds column and foreign-key changes on a named table plus
 * lookups by table, data warehouse, name or id. DataFieldRepositoryImpl fulfils each method by
 * delegating to DataFieldMapper, so the argument order here must match the mapper's.
 */
package com.mirario.eams.datawarehouse.domain.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.FieldParam;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

import java.util.List;
import java.util.Map;

public interface DataFieldRepository extends RootModelFactory<DataField>, RootEntityRepository<DataField,DataFieldAssoc> {

    void addColumn(String tableName, String columnName,String dataType,String dataSize);

    void deleteColumn(String tableName, String columnName);

    /**
     * The first name is the current column and the second is the new one. The implementation
     * passes them on as oldName and newName.
     */
    void renameColumn(String tableName, String orignColumnName,String columnName);

    void modifyColumn(String tableName, String columnName,String dataType,String dataSize);

    void addForignKey(String tableName, String orignColumnName,String columnName,String relateTableName);

    void deleteForignKey(String tableName, String columnName);

    List<FieldParam> getFieldByName(String tableName);

    /**
     * There are two overloads: one takes the association and reads its id, the other takes the raw
     * id. Both reach the same mapper query.
     */
    List<DataField> getDataFieldByID(DatawarehouseAssoc tableId);

    List<DataField> getDataFieldByID(Long tableId);

    List<DataField> getAll();

    List<DataField> getDataFieldByDatawarehouse(DatawarehouseAssoc datawarehouseAssoc);

    List<DataField> getNoBaseFields();

    List<Long> qetAllCollectId();

    Long getDeadline(Long id);

    Long getAllTable();

    Long getAlreadyTable(Long id);

    /**
     * These two methods return id lists, and in the implementation they call findAssocFieldIds and
     * findAssocDatawarehouseIds.
     */
    List<Long> findAssocFieldByDatawarehouseId(Long datawarehouseId);

    List<Long> findAssocDatawaregouseByDatawarehouseId(Long datawarehouseId);

    List<DataField> findAll(Map<String, Object> params);

    /**
     * 基于业务字段名称获取数据字段实体
     * @param fieldName
     * @return
     */
    DataField getByBusinessFieldName(String fieldName);

    /**
     * 基于字段ID获取数据字段实体
     *
     * @param fieldId
     * @return
     */
    DataField getByDataFieldId(Long fieldId);
}
