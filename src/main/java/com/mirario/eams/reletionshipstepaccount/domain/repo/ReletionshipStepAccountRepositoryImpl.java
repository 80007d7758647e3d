/*
 * Stores audit step accounts through a MyBatis mapper on top of the base repository; unlike the
 * relation repository it has no link lists to assemble or replace. New models get this repository
 * from the Spring context so they can save and delete themselves. Batch inserts take any missing
 * ids from the mapper's sequence before writing.
 */
package com.mirario.eams.reletionshipstepaccount.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.lambda.Repeater;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccount;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccountAssoc;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccountModel;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class ReletionshipStepAccountRepositoryImpl
        extends AbstractRootEntityRepository<ReletionshipStepAccount, ReletionshipStepAccountAssoc>
        implements ReletionshipStepAccountRepository {

    @Autowired
    protected ReletionshipStepAccountMapper reletionshipStepAccountMapper;

    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return reletionshipStepAccountMapper;
    }

    @Override
    public ReletionshipStepAccount newModel() {
        ReletionshipStepAccountModel model = new ReletionshipStepAccountModel();
        this.wireSpringBeans(model);
        return model;
    }

    @Override
    protected void wireSpringBeans(ReletionshipStepAccount domainObject) {
        ((ReletionshipStepAccountModel) domainObject).setReletionshipStepAccountRepository(
                applicationContext.getBean(this.getClass()));
    }

    @Override
    public List<ReletionshipStepAccountModel> findAll(Map<String, Object> params) {
        List<ReletionshipStepAccountModel> models = reletionshipStepAccountMapper.findAll();
        postSelect((List) models);
        return models;
    }

    /**
     * Returns the mapper's count of rows for the account's id, not the entities themselves; a null
     * accountAssoc throws NullPointerException.
     */
    @Override
    public int getByAccountId(AccountAssoc accountAssoc) {
        return reletionshipStepAccountMapper.countByAccountId(accountAssoc.getId());
    }

    /**
     * Fills missing ids first, so every row is written with an id and callers can read the ids
     * back from their own objects; a single transaction covers every sub-insert.
     */
    @Override
    @Transactional
    public void insertBatch(List<ReletionshipStepAccountModel> models) {
        for (ReletionshipStepAccountModel model : models) {
            if (model.getId() == null) {
                model.setId(reletionshipStepAccountMapper.nextId());
            }
        }
        Repeater.consumeEach1000(models, sub -> reletionshipStepAccountMapper.insertBatch(sub));
    }
}
