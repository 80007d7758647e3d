/*
 * Spring repository for IndexWeighting roots: the generic base class handles standard persistence
 * through the injected mapper, and the extra lookups and batch insert delegate one-to-one to
 * IndexWeightingMapper. New models are created here and wired with this repository so their own
 * save and delete calls work.
 */
package com.mirario.eams.indexweighting.domain.repo;

import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.indexweighting.domain.model.IndexWeighting;
import com.mirario.eams.indexweighting.domain.model.IndexWeightingAssoc;
import com.mirario.eams.indexweighting.domain.model.IndexWeightingModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * 指标权重设置Repository实现
 */

@Repository
public class IndexWeightingRepositoryImpl
        extends AbstractRootEntityRepository<IndexWeighting,IndexWeightingAssoc>
        implements IndexWeightingRepository{

    @Autowired
    protected IndexWeightingMapper indexWeightingMapper;

    protected RootEntityMapper getRootEntityMapper() {
        return this.indexWeightingMapper;
    }

    @Override
    public IndexWeighting newModel() {
        IndexWeightingModel indexWeightingModel = new IndexWeightingModel();
        this.wireSpringBeans(indexWeightingModel);
        return indexWeightingModel;
    }

    @Override
    protected void wireSpringBeans(IndexWeighting domainObject) {
        IndexWeightingModel model = (IndexWeightingModel) domainObject;
        // Fetches the bean by runtime class from the application context, giving the model the
        // container-managed instance; the cast throws ClassCastException for any other
        // IndexWeighting implementation.
        model.setIndexWeightingRepository(applicationContext.getBean(this.getClass()));
    }

    /**
     * Both collection hooks are empty, matching IndexWeightingModel, which holds no collection
     * fields.
     */
    protected void assembleCollectionProperty(List<IndexWeighting> domainObjectList) {

    }

    @Override
    protected void updateCollectionProperties(IndexWeighting domainObject) {

    }

    @Override
    public List<IndexWeighting> getAll() {
        return indexWeightingMapper.getAll();
    }

    @Override
    public Long getNextId() {
        // nextId comes from RootEntityMapper, since IndexWeightingMapper declares no method of
        // that name.
        return indexWeightingMapper.nextId();
    }

    @Override
    public void insertBatch(List<IndexWeightingModel> indexWeightingModels) {
        // Passes the whole list in one mapper call; what an empty list does depends on the
        // mapping.
        indexWeightingMapper.insertBatch(indexWeightingModels);
    }

    @Override
    public IndexWeighting getByIndexAndDepart(IndexsAssoc indexsAssoc, DepartmentAssoc departmentAssoc) {
        return indexWeightingMapper.getByIndexAndDepart(indexsAssoc, departmentAssoc);
    }
}
