/*
 * Stores relations through a MyBatis mapper, on top of a base repository that handles the root
 * rows. Each relation also owns two link lists, data fields and step accounts, each written and
 * read through its own mapper statements. Reads fill the lists from join rows, updates replace
 * them by deleting and reinserting, and batch inserts add them after the rows. Ids come from the
 * mapper's nextId, and models get this repository wired in so they can save themselves.
 */
package com.mirario.eams.reletionshipdatawarehouse.domain.repo;

import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.domain.DomainAssembleHelper;
import com.mirario.eams.infras.domain.RootHelper;
import com.mirario.eams.infras.lambda.Repeater;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.reletionshipdatawarehouse.domain.model.ReletionshipDatawarehouse;
import com.mirario.eams.reletionshipdatawarehouse.domain.model.ReletionshipDatawarehouseAssoc;
import com.mirario.eams.reletionshipdatawarehouse.domain.model.ReletionshipDatawarehouseModel;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccountAssoc;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class ReletionshipDatawarehouseRepositoryImpl
        extends AbstractRootEntityRepository<ReletionshipDatawarehouse, ReletionshipDatawarehouseAssoc>
        implements ReletionshipDatawarehouseRepository {

    @Autowired
    protected ReletionshipDatawarehouseMapper reletionshipDatawarehouseMapper;

    /**
     * The base repository runs its generic statements through this mapper.
     */
    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return reletionshipDatawarehouseMapper;
    }

    /**
     * Models that are to save or delete themselves must come from here rather than from new,
     * because only this path wires the repository into them.
     */
    @Override
    public ReletionshipDatawarehouse newModel() {
        ReletionshipDatawarehouseModel model = new ReletionshipDatawarehouseModel();
        this.wireSpringBeans(model);
        return model;
    }

    @Override
    protected void wireSpringBeans(ReletionshipDatawarehouse domainObject) {
        ((ReletionshipDatawarehouseModel) domainObject).setReletionshipDatawarehouseRepository(
                applicationContext.getBean(this.getClass()));
    }

    /**
     * Fills both link lists for a whole list of relations in two queries, one per list, instead of
     * one per relation. Each join row has rootId and assocId, and the id is read as Number because
     * the driver may return any numeric type. Example: rows (7, 42) and (7, 43) from
     * fetchDataFields add DataFieldAssoc 42 and 43 to relation 7.
     */
    @Override
    protected void assembleCollectionProperty(List<ReletionshipDatawarehouse> domainObjectList) {
        Set<Long> ids = RootHelper.collectIds(domainObjectList);
        Map<Long, ReletionshipDatawarehouse> idMap = RootHelper.createIdMap(domainObjectList);
        DomainAssembleHelper.assembleJoinProperty(idMap, reletionshipDatawarehouseMapper.fetchDataFields(ids), "rootId",
                "assocId", (r, id) -> r.getDataFieldAssocs().add(new DataFieldAssoc(((Number) id).longValue())));
        DomainAssembleHelper.assembleJoinProperty(idMap, reletionshipDatawarehouseMapper.fetchStepAccounts(ids), "rootId",
                "assocId", (r, id) -> r.getReletionshipStepAccountAssocs().add(new ReletionshipStepAccountAssoc(((Number) id).longValue())));
    }

    /**
     * Replaces rather than merges: every link of the relation is deleted and the current lists are
     * inserted, so a removed link disappears and an empty or null list leaves none.
     */
    @Override
    protected void updateCollectionProperties(ReletionshipDatawarehouse model) {
        deleteCollectionProperties(new Long[]{model.getId()});
        insertCollectionProperties(model);
    }

    private void insertCollectionProperties(ReletionshipDatawarehouse model) {
        // CollectionUtils.isNotEmpty is false for null as well as for empty, so a model with no
        // list set inserts nothing for it.
        if (CollectionUtils.isNotEmpty(model.getDataFieldAssocs())) {
            reletionshipDatawarehouseMapper.insertDataFields(model.getId(), model.getDataFieldAssocs());
        }
        if (CollectionUtils.isNotEmpty(model.getReletionshipStepAccountAssocs())) {
            reletionshipDatawarehouseMapper.insertStepAccounts(model.getId(), model.getReletionshipStepAccountAssocs());
        }
    }

    /**
     * Takes an array so that one call clears the links of several relations.
     */
    @Override
    protected void deleteCollectionProperties(Long[] ids) {
        reletionshipDatawarehouseMapper.deleteDataFields(ids);
        reletionshipDatawarehouseMapper.deleteStepAccounts(ids);
    }

    @Override
    public List<ReletionshipDatawarehouseModel> findAll(Map<String, Object> params) {
        List<ReletionshipDatawarehouseModel> models = reletionshipDatawarehouseMapper.findAll();
        // The raw cast lets a list of models pass where the base method expects the entity type,
        // since Java generics are invariant; postSelect then runs the base class's steps on them.
        postSelect((List) models);
        return models;
    }

    @Override
    public List<ReletionshipDatawarehouse> getByAccountAssoc(AccountAssoc accountAssoc) {
        ReletionshipDatawarehouseQueryCmd queryCmd = new ReletionshipDatawarehouseQueryCmd();
        // With the page cleared, the result of advanceQuery is taken as every relation of the
        // account.
        queryCmd.setQueryPage__(null);
        queryCmd.setAccountAssoc(accountAssoc);
        return advanceQuery(queryCmd);
    }

    @Override
    public ReletionshipDatawarehouse getByTaskAndImporter(ReletionshipDatawarehouseQueryCmd queryCmd) {
        // Clears the page on the caller's own command, and the caller sees that change afterwards;
        // when several rows match, only the first is returned.
        queryCmd.setQueryPage__(null);
        List<ReletionshipDatawarehouse> list = advanceQuery(queryCmd);
        return list.isEmpty() ? null : list.get(0);
    }

    @Override
    @Transactional
    public void insertBatch(List<ReletionshipDatawarehouseModel> models) {
        // Ids are set before the insert because the link rows written afterwards use
        // model.getId().
        for (ReletionshipDatawarehouseModel model : models) {
            if (model.getId() == null) {
                model.setId(nextId());
            }
        }
        // Rows go first and links after, all inside the transaction, so a runtime failure in any
        // link insert rolls back the rows as well.
        Repeater.consumeEach1000(models, sub -> reletionshipDatawarehouseMapper.insertBatch(sub));
        models.forEach(this::insertCollectionProperties);
    }

    @Override
    public Long nextId() {
        return reletionshipDatawarehouseMapper.nextId();
    }
}
