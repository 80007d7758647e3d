/*
 * Implements DataFieldRepository on top of the abstract root-entity repository, which gets its
 * mapper from getRootEntityMapper. Most methods forward their arguments unchanged to
 * DataFieldMapper. The few that do more unwrap an association to its id, guard against a null
 * input, or supply a default model. Models made through newModel are given this repository, taken
 * from the Spring context, so each DataFieldModel holds it.
 */
package com.mirario.eams.datawarehouse.domain.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldModel;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.FieldParam;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class DataFieldRepositoryImpl extends
    AbstractRootEntityRepository<DataField, DataFieldAssoc> implements DataFieldRepository {
    /**
     * Field injection leaves this null until Spring wires the bean, so getRootEntityMapper and
     * every delegating method need a container-managed instance.
     */
    @Autowired
    protected DataFieldMapper dataFieldMapper;
    /**
     * Hands the base class the same injected mapper that the methods below use, so generic and
     * field-specific queries share one mapper.
     */
    protected RootEntityMapper getRootEntityMapper () {
        return dataFieldMapper;
    }


    /**
     * Each model made here goes through wireSpringBeans before it is returned, so it comes back
     * with its repository set.
     */
    public DataField newModel () {
        DataFieldModel dataFieldModel = new DataFieldModel();
        wireSpringBeans(dataFieldModel);
        return dataFieldModel;
    }

    protected void wireSpringBeans(DataField domainObject) {
        DataFieldModel model = (DataFieldModel) domainObject;
        // The bean of this class is looked up from the inherited applicationContext instead of
        // passing this. The model then holds the container-managed instance, which may be a proxy
        // carrying Spring advice that a direct this reference would bypass. The cast requires a
        // DataFieldModel, so any other DataField implementation throws ClassCastException.
        model.setDataFieldRepository(applicationContext.getBean(this.getClass()));
    }

    protected void assembleCollectionProperty(List<DataField> domainObjectList) {

    }

    protected void updateCollectionProperties(DataField domainObject) {

    }


    public void addColumn(String tableName, String columnName, String dataType, String dataSize) {
        dataFieldMapper.addColumn(tableName,columnName,dataType,dataSize);
    }

    public void deleteColumn(String tableName, String columnName) {
        dataFieldMapper.deleteColumn(tableName,columnName);
    }

    public void renameColumn(String tableName, String orignColumnName,String columnName) {
        dataFieldMapper.renameColumn(tableName,orignColumnName,columnName);
    }

    public void modifyColumn(String tableName, String columnName,String dataType, String dataSize) {
        dataFieldMapper.modifyColumn(tableName,columnName,dataType,dataSize);
    }

    public void addForignKey(String tableName, String orignColumnName, String columnName,String relateTableName) {
        dataFieldMapper.addForignKey(tableName,orignColumnName,columnName,relateTableName);
    }

    public void deleteForignKey(String tableName, String columnName) {
        dataFieldMapper.deleteForignKey(tableName,columnName);
    }

    public List<FieldParam> getFieldByName(String tableName) {
        return dataFieldMapper.getFieldByName(tableName);
    }

    public List<DataField> getDataFieldByID(DatawarehouseAssoc tableID) {
        // Unwraps the association to its id. Unlike getDataFieldByDatawarehouse, there is no null
        // check here, so a null association throws NullPointerException.
        return dataFieldMapper.getDataFieldByID(tableID.getId());
    }

    public List<DataField> getDataFieldByID(Long tableID) {
        return dataFieldMapper.getDataFieldByID(tableID);
    }

    public List<DataField> getAll() {
        return dataFieldMapper.getAll();
    }

    @Override
    public List<DataField> getDataFieldByDatawarehouse(DatawarehouseAssoc datawarehouseAssoc) {
        // A null association returns a new empty list, which the caller may modify, without
        // reaching the mapper.
        if(null == datawarehouseAssoc){
            return new ArrayList<>();
        }
        return dataFieldMapper.getDataFieldByDatawarehouse(datawarehouseAssoc.getId());
    }

    @Override
    public List<DataField> getNoBaseFields() {
        return dataFieldMapper.getNoBaseFields();
    }

    @Override
    public List<Long> qetAllCollectId() {
        return dataFieldMapper.qetAllCollectId();
    }

    @Override
    public Long getDeadline(Long id) {
        return dataFieldMapper.getDeadline(id);
    }

    @Override
    public Long getAllTable() {
        return dataFieldMapper.getAllTable();
    }

    @Override
    public Long getAlreadyTable(Long id) {
        return dataFieldMapper.getAlreadyTable(id);
    }

    @Override
    public List<Long> findAssocFieldByDatawarehouseId(Long datawarehouseId) {
        // The repository and mapper names differ here: findAssocFieldByDatawarehouseId calls
        // findAssocFieldIds, and the next method calls findAssocDatawarehouseIds.
        return dataFieldMapper.findAssocFieldIds(datawarehouseId);
    }

    @Override
    public List<Long> findAssocDatawaregouseByDatawarehouseId(Long datawarehouseId) {
        return dataFieldMapper.findAssocDatawarehouseIds(datawarehouseId);
    }

    @Override
    public List<DataField> findAll(Map<String, Object> param) {
        return dataFieldMapper.findAll(param);
    }

    @Override
    public DataField getByBusinessFieldName(String fieldName) {
        return dataFieldMapper.getByBusinessFieldName(fieldName);
    }

    @Override
    public DataField getByDataFieldId(Long fieldId) {
        // The method starts from a bare DataFieldModel so that a null id returns an empty model
        // instead of null. That model is built with new, not newModel, so its repository is not
        // set. For a fieldId of 7, the mapper's result replaces the bare model, and that result is
        // null when no row matches.
        DataField dataField = new DataFieldModel();
        if(fieldId != null){
            dataField = dataFieldMapper.getByDataFieldId(fieldId);
        }
        return dataField;
    }
}
