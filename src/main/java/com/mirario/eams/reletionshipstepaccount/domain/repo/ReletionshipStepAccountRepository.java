package com.mirario.eams.reletionshipstepaccount.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccount;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccountAssoc;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccountModel;
import com.mirario.eams.system.account.domain.model.AccountAssoc;

import java.util.List;
import java.util.Map;

/**
 * Audit step accounts; getByAccountId returns a count, not rows.
 */
public interface ReletionshipStepAccountRepository extends RootModelFactory<ReletionshipStepAccount>,
        RootEntityRepository<ReletionshipStepAccount, ReletionshipStepAccountAssoc> {

    /**
     * Every audit step account; the callers pass an empty map.
     */
    List<ReletionshipStepAccountModel> findAll(Map<String, Object> params);

    /**
     * How many audit steps the account checks.
     */
    int getByAccountId(AccountAssoc accountAssoc);

    /**
     * Inserts models whose ids were taken beforehand (an id still null is taken here).
     */
    void insertBatch(List<ReletionshipStepAccountModel> models);
}
