/*
 * Spring repository that implements DataDisplayRepository by forwarding each query method to
 * DataDisplayMapper. newModel creates a DataDisplayModel and injects this repository's own bean
 * into it, so the model can save and delete itself. The collection hooks are empty and do nothing
 * for this entity.
 */
package com.mirario.eams.datadisplay.domain.repo;

import com.mirario.eams.datadisplay.domain.model.DataDisplay;
import com.mirario.eams.datadisplay.domain.model.DataDisplayAssoc;
import com.mirario.eams.datadisplay.domain.model.DataDisplayModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class DataDisplayRepositoryImpl extends AbstractRootEntityRepository<DataDisplay, DataDisplayAssoc> implements DataDisplayRepository {

    @Autowired protected DataDisplayMapper dataDisplayMapper;

    protected RootEntityMapper getRootEntityMapper() {
        return dataDisplayMapper;
    }

    @Override
    public DataDisplay newModel() {
        DataDisplayModel dataDisplayModel = new DataDisplayModel();
        wireSpringBeans(dataDisplayModel);
        return dataDisplayModel;
    }

    @Override
    protected void wireSpringBeans(DataDisplay domainObject) {
        DataDisplayModel m = (DataDisplayModel)domainObject;
        // Fetches the bean by class from applicationContext instead of passing this, so the model
        // holds the Spring-managed bean, which can differ from this instance when Spring wraps it
        // in a proxy.
        m.setDataDisplayRepository(applicationContext.getBean(this.getClass()));
    }

    protected void assembleCollectionProperty(List<DataDisplay> domainObjectList) {
    }

    @Override
    protected void updateCollectionProperties(DataDisplay domainObject) {
    }

    @Override
    public List<DataDisplay> getBaseDatasByType(int type, Long parentId) {
        return this.dataDisplayMapper.getBaseDatasByType(type,parentId);
    }

    @Override
    public List<DataDisplay> getByParentsIds(List<Long> parentIds) {
        return this.dataDisplayMapper.getByParentsIds(parentIds);
    }

    @Override
    public long getMaxId() {
        return this.dataDisplayMapper.getMaxId();
    }

    @Override
    public boolean isCodeUnique(DataDisplayAssoc dataDisplayAssoc,Integer orders) {
        // A null association sends a null id to the mapper. The returned count becomes a boolean:
        // a count of 0 gives true, and a count of 2 gives false.
        return this.dataDisplayMapper.isCodeUnique(dataDisplayAssoc == null ? null:dataDisplayAssoc.getId(),orders) == 0;
    }
}
