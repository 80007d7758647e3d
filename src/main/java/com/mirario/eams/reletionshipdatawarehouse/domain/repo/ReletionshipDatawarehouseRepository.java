package com.mirario.eams.reletionshipdatawarehouse.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.reletionshipdatawarehouse.domain.model.ReletionshipDatawarehouse;
import com.mirario.eams.reletionshipdatawarehouse.domain.model.ReletionshipDatawarehouseAssoc;
import com.mirario.eams.reletionshipdatawarehouse.domain.model.ReletionshipDatawarehouseModel;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.List;
import java.util.Map;

/**
 * A relation ties a task, a warehouse table, a department and a gathering account, with data field
 * and audit step account links.
 */
public interface ReletionshipDatawarehouseRepository extends RootModelFactory<ReletionshipDatawarehouse>,
        RootEntityRepository<ReletionshipDatawarehouse, ReletionshipDatawarehouseAssoc> {

    /**
     * Every relation; the callers pass an empty map.
     */
    List<ReletionshipDatawarehouseModel> findAll(Map<String, Object> params);

    /**
     * The relations in which the account gathers data.
     */
    List<ReletionshipDatawarehouse> getByAccountAssoc(AccountAssoc accountAssoc);

    /**
     * The first relation matching the command (task, table, gathering account and department), or
     * null.
     */
    ReletionshipDatawarehouse getByTaskAndImporter(ReletionshipDatawarehouseQueryCmd queryCmd);

    /**
     * Inserts models whose ids come from nextId() (an id still null is taken here), with their
     * field and step account links.
     */
    void insertBatch(List<ReletionshipDatawarehouseModel> models);

    /**
     * Next relation id; the audit step accounts take their ids from the same sequence.
     */
    Long nextId();
}
