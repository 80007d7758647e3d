/*
 * Declares the MyBatis mapper for DataField records. It adds column and foreign-key changes on a
 * named table, lookups of fields by table, data warehouse or name, and a few single-value queries.
 * Each @Param name is the key its mapped statement refers to, so renaming a key here means
 * changing the statement too. DataFieldRepositoryImpl calls these methods one to one.
 */
package com.mirario.eams.datawarehouse.domain.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.FieldParam;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface DataFieldMapper extends RootEntityMapper<DataField> {

    /**
     * dataSize is passed as a String, while DataFieldQueryCmd holds dataSize as a Long, so callers
     * convert before altering a column.
     */
    void addColumn(@Param("tableName")String tableName,@Param("columnName")String columnName,@Param("dataType")String dataType,@Param("dataSize")String dataSize);

    void deleteColumn(@Param("tableName")String tableName,@Param("columnName")String columnName);

    void renameColumn(@Param("tableName")String tableName,@Param("oldName")String oldName, @Param("newName")String newName);

    void modifyColumn(@Param("tableName")String tableName,@Param("columnName")String columnName,@Param("dataType")String dataType,@Param("dataSize")String dataSize);

    /**
     * The second argument is bound under the name keyName even though the Java parameter is
     * orignColumnName, so the statement sees it only as keyName.
     */
    void addForignKey(@Param("tableName")String tableName,@Param("keyName")String orignColumnName,@Param("columnName")String columnName,@Param("relateTableName")String relateTableName);

    /**
     * deleteForignKey also binds its column name under keyName, the same key that addForignKey
     * uses for its second argument.
     */
    void deleteForignKey(@Param("tableName")String tableName,@Param("keyName")String columnName);

    List<FieldParam> getFieldByName(@Param("tableName")String tableName);

    List<DataField> getDataFieldByID(@Param("tableID")Long tableID);


    List<DataField> getAll();

    List<DataField> getDataFieldByDatawarehouse(@Param("datawarehouseId")Long id);

    List<DataField> getNoBaseFields();

    List<Long> qetAllCollectId();

    Long getDeadline(@Param("id")Long id);

    Long getAllTable();

    Long getAlreadyTable(@Param("id")Long id);

    List<Long> findAssocFieldIds(@Param("datawarehouseId") Long id);

    List<Long> findAssocDatawarehouseIds(@Param("datawarehouseId") Long datawarehouseId);



    List<DataField> findAll(Map<String, Object> params);

    /**
     * A single-row result: MyBatis returns null when no row matches and throws when more than one
     * does.
     */
    DataField getByBusinessFieldName(@Param("fieldName")String fieldName);

    DataField getByDataFieldId(@Param("fieldId")Long fieldId);
}
