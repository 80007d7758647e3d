/*
 * Domain repository contract for accounts, adding login-name lookups, data-permission reads and
 * updates, search and batch operations to the generic root-entity repository and model factory.
 * Callers pass AccountAssoc references instead of raw ids. The batch insert methods take the same
 * argument shapes as the AccountMapper statements of the same names, so the map keys must match
 * the names that the mapper's SQL reads.
 */
package com.mirario.eams.system.account.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.model.AccountModel;
import com.mirario.eams.system.account.domain.model.DataPermission;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface AccountRepository extends RootEntityRepository<Account, AccountAssoc>,
        RootModelFactory<Account> {

    Account getByLoginName(String loginName);

    int updateDataPermissions(AccountAssoc account, Set<DataPermission> dataPermissions);
    Set<DataPermission> getDataPermissions(AccountAssoc accountAssoc);

    /** 检查登录名是否唯一 */
    boolean isUnique(AccountAssoc me, String loginName);

    List<Account> searchByLoginNameOrPersonName(String term);
    List<Account> getByLoginNames(List<String> loginNames);
    Long getAccountId(String loginName);

    /**
     * Returns a boxed Long, unlike the mapper's primitive nextId methods.
     */
    Long nextId();

    int insertBatch(List<AccountModel> accountModels);

    int insertBatchAccountWithMemberRole(List<Map<String, Long>> accountWithRoleMaps);

    int insertBatchAccountWithDeparment(List<Map<String, Long>> accountWithDepartmentMaps);

    List<Account> findAll(Map<Object, Object> params);

    /**
     * Takes an array of associations, matching the Long array form of the mapper's delete
     * statements.
     */
    void deleteAccountByAssocs(AccountAssoc[] loadedList);

}
