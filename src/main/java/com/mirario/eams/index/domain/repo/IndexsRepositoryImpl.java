/*
 * Reads and builds Indexs domain objects through IndexsMapper, acting as the Spring repository for
 * the Indexs root entity. newModel creates an IndexsModel and gives it a reference to this
 * repository's bean, so the model can call back into it. The list lookups return an empty list for
 * a null association instead of querying. getIndexsBySystem and getTopIndexsList then fill each
 * result's IndexsAssocs children from one batched fetchChildren query.
 */
package com.mirario.eams.index.domain.repo;

import com.mirario.eams.formula.domain.Formula;
import com.mirario.eams.index.domain.model.Indexs;
import com.mirario.eams.index.domain.model.IndexsAssoc;
import com.mirario.eams.index.domain.model.IndexsModel;
import com.mirario.eams.indexsystem.domain.model.IndexSystem;
import com.mirario.eams.indexsystem.domain.model.IndexSystemAssoc;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.domain.DomainAssembleHelper;
import com.mirario.eams.infras.domain.RootHelper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.basecodes.domain.model.IndexSystemTypeAssoc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class IndexsRepositoryImpl extends AbstractRootEntityRepository<Indexs, IndexsAssoc> implements IndexsRepository {

    @Autowired
    protected IndexsMapper indexsMapper;


    protected RootEntityMapper getRootEntityMapper() {
        return indexsMapper;
    }

    @Override
    public Indexs newModel(){
        Indexs indexs = new IndexsModel();
        wireSpringBeans(indexs);
        return indexs;
    }

    @Override
    protected void wireSpringBeans(Indexs domainObject) {
        IndexsModel indexsModel = (IndexsModel)domainObject;
        // The model gets the bean looked up from the application context by this class, not the
        // this reference.
        indexsModel.setIndexsRepository(applicationContext.getBean(this.getClass()));
    }

    /**
     * Fills every object's IndexsAssocs with a single query over all ids. fetchChildren returns
     * rows keyed rootId and childId. DomainAssembleHelper pairs them with objects through the id
     * map, and the lambda adds each childId as a new IndexsAssoc. For example, rows (5,9) and
     * (5,12) give object 5 the children 9 and 12.
     */
    protected void assembleCollectionProperty(List<Indexs> domainObjectList) {

        // A null or empty list returns before the mapper is queried.
        if(CollectionUtils.isEmpty(domainObjectList)){
            return;
        }
        Set<Long> ids = RootHelper.collectIds(domainObjectList);

        List<HashMap> domain2children = indexsMapper.fetchChildren(ids);
        Map<Long, Indexs> idMap = RootHelper.createIdMap(domainObjectList);

        // childId is cast through Number rather than straight to Long, so any numeric row value is
        // accepted and turned into a long.
        DomainAssembleHelper.assembleJoinProperty(idMap, domain2children, "rootId", "childId", (root, childId) -> {
            root.getIndexsAssocs().add(new IndexsAssoc(((Number) childId).longValue()) );
        });

    };

    /**
     * Left empty, so saving an Indexs writes no child associations here.
     */
    @Override
    protected void updateCollectionProperties(Indexs domainObject) {

    }

    public List<Indexs> getIndexsBySystem(IndexSystemAssoc indexSystemAssoc) {
        if (indexSystemAssoc == null) {
            return new ArrayList<>();
        }
        List<Indexs> indexsList = indexsMapper.getIndexsBySystem(indexSystemAssoc.getId());
        assembleCollectionProperty(indexsList);
        return indexsList;
    }

    public List<Indexs> getIndexsBySystemCollection(List<IndexSystemAssoc> indexSystemAssocs) {
        if (CollectionUtils.isEmpty(indexSystemAssocs)) {
            return new ArrayList<>();
        }
        List<Long> systemIds = indexSystemAssocs.stream().map(d -> d.getId()).collect(Collectors.toList());
        // Unlike getIndexsBySystem, the mapper's list is returned without its child IndexsAssocs
        // assembled.
        return indexsMapper.getIndexsBySystemCollection(systemIds);
    }

    public List<Indexs> getIndexsNotSystem(IndexSystemAssoc indexSystemAssoc) {
        if (null == indexSystemAssoc) {
            return new ArrayList<>();
        }
        return indexsMapper.getIndexsNotSystem(indexSystemAssoc.getId());
    }

    @Override
    public List<Indexs> getTopIndexsList(IndexSystemAssoc indexSystemAssoc) {
        List<Indexs> topIndexsList = indexsMapper.getTopIndexsList(indexSystemAssoc.getId());
        assembleCollectionProperty(topIndexsList);
        return topIndexsList;
    }

    @Override
    public Double getParamBySql(String sqlStr) {
        return indexsMapper.getParamBySql(sqlStr);
    }

    @Override
    public List<IndexSystem> getParentList(IndexSystemAssoc modelAssoc) {
        // Stays an empty list when modelAssoc is null; otherwise it is replaced by the mapper's
        // list.
        List<IndexSystem> list = new ArrayList<>(16);
        if (null != modelAssoc) {
            list = indexsMapper.getParentList(modelAssoc.getId());
        }
        return list;
    }

    @Override
    public List<Indexs> getAllIndexs() {
        return indexsMapper.getAllIndexs();
    }

    @Override
    public List<Indexs> getIndexsByDepartType(IndexSystemTypeAssoc assoc) {
        List<Indexs> list = new ArrayList<>();
        if (assoc != null) {
            list = indexsMapper.getIndexsByDepartType(assoc.getId());
        }
        return list;
    }

    @Override
    public String getResultByFormula(Formula formula) {
        return indexsMapper.getResultByFormula(formula);
    }

    @Override
    public List<Indexs> findAll(Map<String,Object> param) {
        return indexsMapper.findAll(param);
    }

    @Override
    public List<Indexs> getIndexsBySystemId(Long id) {

        return indexsMapper.getIndexsBySystemId(id);
    }


}
