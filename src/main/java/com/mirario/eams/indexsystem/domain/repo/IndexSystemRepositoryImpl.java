/*
 * Spring repository for IndexSystem that creates models, runs the generic persistence through
 * IndexSystemMapper, and adds four queries. newModel and wireSpringBeans give each model this
 * repository's bean. The extra methods forward to the mapper. checkIndexSystemName and
 * changeIndexSystemStatus first turn empty input into an empty result or into no call at all.
 */
package com.mirario.eams.indexsystem.domain.repo;

import com.google.common.base.Strings;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.indexsystem.domain.model.IndexSystemModel;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.basecodes.domain.model.IndexSystemTypeAssoc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class IndexSystemRepositoryImpl extends AbstractRootEntityRepository<IndexSystem, IndexSystemAssoc> implements IndexSystemRepository {

    @Autowired
    protected IndexSystemMapper indexSystemMapper;

    protected RootEntityMapper getRootEntityMapper() {
        return indexSystemMapper;
    }

    @Override
    public IndexSystem newModel() {
        IndexSystemModel indexSystemModel = new IndexSystemModel();
        // Wiring at creation means a model returned by newModel can call its repository straight
        // away.
        wireSpringBeans(indexSystemModel);
        return indexSystemModel;
    }

    @Override
    protected void wireSpringBeans(IndexSystem domainObject) {
        IndexSystemModel model = (IndexSystemModel) domainObject;
        // Fetched from the application context by class, so the model holds the container-managed
        // bean rather than this raw instance.
        model.setIndexSystemRepository(applicationContext.getBean(this.getClass()));
    }

    protected void assembleCollectionProperty(List<IndexSystem> domainObjectList) {
    }

    @Override
    protected void updateCollectionProperties(IndexSystem domainObject) {
    }

    @Override
    public List<IndexSystem> getIndexSystemByStatus(Boolean status) {
        return indexSystemMapper.getIndexSystemByStatus(status);
    }

    @Override
    public List<IndexSystem> checkIndexSystemName(String name, Long modelId){
        // Guava's check treats null and the empty string alike, so either one returns an empty
        // list without running the query, whatever modelId is.
        if(Strings.isNullOrEmpty(name)){
            // A new mutable ArrayList on each call, so callers may add to the result.
            return new ArrayList<>();
        }
        return indexSystemMapper.checkIndexSystemName(name,modelId);
    }

    @Override
    public void changeIndexSystemStatus(IndexSystemAssoc[] indexSystemAssocs, Boolean status) {
        // A null or zero-length array returns early, so the mapper never receives an empty id
        // array.
        if(indexSystemAssocs==null || indexSystemAssocs.length==0){
            return;
        }
        // Maps each association to its id in array order; for example, associations with ids 3 and
        // 7 give {3L, 7L}. A null element throws NullPointerException at getId, while a null id
        // passes through as a null entry.
        Long[] ids = Arrays.asList(indexSystemAssocs).stream().map(d -> d.getId()).toArray(Long[]::new);
        indexSystemMapper.changeIndexSystemStatus(ids,status);
    }

    @Override
    public List<IndexSystem> getSystemByType(IndexSystemTypeAssoc indexSystemTypeAssoc, Boolean status) {
        // Both arguments are passed unchanged, null included, so how a null type or status filters
        // is decided by the mapper's SQL.
        return indexSystemMapper.getSystemByType(indexSystemTypeAssoc,status);
    }
}
