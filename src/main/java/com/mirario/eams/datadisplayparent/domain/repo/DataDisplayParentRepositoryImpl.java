/*
 * Spring repository for DataDisplayParent that forwards getAllEnable to DataDisplayParentMapper
 * and hands that mapper to the base class as its root-entity mapper. newModel builds a
 * DataDisplayParentModel and wires this repository's bean into it before returning. The collection
 * hooks are empty for this entity.
 */
package com.mirario.eams.datadisplayparent.domain.repo;

import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParent;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentAssoc;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class DataDisplayParentRepositoryImpl extends AbstractRootEntityRepository<DataDisplayParent, DataDisplayParentAssoc> implements DataDisplayParentRepository {

    @Autowired protected DataDisplayParentMapper dataDisplayParentMapper;

    protected RootEntityMapper getRootEntityMapper() {
        return dataDisplayParentMapper;
    }

    @Override
    public DataDisplayParent newModel() {
        DataDisplayParentModel dataDisplayParentModel = new DataDisplayParentModel();
        wireSpringBeans(dataDisplayParentModel);
        return dataDisplayParentModel;
    }

    @Override
    protected void wireSpringBeans(DataDisplayParent domainObject) {
        DataDisplayParentModel m = (DataDisplayParentModel)domainObject;
        // Looks up the bean by this class from the application context rather than passing this,
        // so the model receives the Spring-managed instance, which can be a proxy.
        m.setDataDisplayParentRepository(applicationContext.getBean(this.getClass()));
    }

    protected void assembleCollectionProperty(List<DataDisplayParent> domainObjectList) {
    }

    @Override
    protected void updateCollectionProperties(DataDisplayParent domainObject) {
    }

    @Override
    public List<DataDisplayParent> getAllEnable(boolean display) {
        // The primitive boolean is passed as is, so callers must always pick true or false; no
        // "unset" value exists here.
        return this.dataDisplayParentMapper.getAllEnable(display);
    }
}
