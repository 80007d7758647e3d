/*
 * Loads and stores account data permissions through the mapper, filling each permission's
 * department links with one batched query. For account id 1, getDataPermission and
 * getDataPermissions skip the database and return a synthetic permission built in memory;
 * getDataPermissionByAccount has no such bypass. Writes store the main row first and then the
 * department links, and update deletes the existing links before inserting them again.
 */
package com.mirario.eams.system.account.domain.repo;

import com.mirario.eams.infras.domain.DomainAssembleHelper;
import com.mirario.eams.infras.domain.RootHelper;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.model.AccountDataPermission;
import com.mirario.eams.system.account.domain.model.AccountDataPermissionModel;
import com.mirario.eams.system.account.domain.model.DepartmentPermission;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class AccountDataPermissionRepositoryImpl implements AccountDataPermissionRepository {

    @Autowired
    private AccountDataPermissionMapper accountDataPermissionMapper;

    @Override
    public AccountDataPermission getDataPermission(AccountAssoc accountAssoc, BizTypeAssoc bizTypeAssoc, String menuPermCode) {
        // Account id 1 returns early with no query, and menuPermCode is ignored, so the result
        // always has id 0 and forMenu "*" whatever code was asked for.
        if (Long.valueOf(1).equals(accountAssoc.getId())) {
            return newAccountDataPermissionForRoot(accountAssoc, bizTypeAssoc);
        }
        AccountDataPermission model = accountDataPermissionMapper.getDataPermission(
                accountAssoc.getId(),
                bizTypeAssoc.getId(),
                menuPermCode);
        // A missing row yields null rather than an empty permission, so callers must check for
        // null.
        if (model == null) {
            return null;
        }
        // Wrapped in a one-element list so the batch assembly path can fill this single model's
        // department items.
        assembleCollectionProperty(Collections.singletonList(model));
        return model;
    }

    @Override
    public List<AccountDataPermission> getDataPermissions(AccountAssoc accountAssoc, BizTypeAssoc bizTypeAssoc) {
        // Same id 1 bypass as getDataPermission, returning a mutable list with exactly one
        // synthetic entry.
        if (Long.valueOf(1).equals(accountAssoc.getId())) {
            List<AccountDataPermission> accountDataPermissions = new ArrayList<>();
            accountDataPermissions.add(newAccountDataPermissionForRoot(accountAssoc, bizTypeAssoc));
            return accountDataPermissions;
        }
        List<AccountDataPermission> models = accountDataPermissionMapper.getDataPermissions(
                accountAssoc.getId(),
                bizTypeAssoc != null ? bizTypeAssoc.getId() : null);
        assembleCollectionProperty(models);
        return models;
    }

    /**
     * Built in memory only: id 0 is set directly instead of being drawn from nextId, and the
     * department set is a fresh mutable HashSet.
     */
    private AccountDataPermission newAccountDataPermissionForRoot(AccountAssoc accountAssoc, BizTypeAssoc bizTypeAssoc) {
        AccountDataPermission accountDataPermission = new AccountDataPermissionModel();
        accountDataPermission.setId(0L);
        accountDataPermission.setBizTypeAssoc(bizTypeAssoc);
        accountDataPermission.setAccountAssoc(accountAssoc);
        accountDataPermission.setForMenu("*");
        accountDataPermission.setDepartmentPermission(new DepartmentPermission(new HashSet<>(), true));
        return accountDataPermission;
    }

    /**
     * Fills every model's department items with one fetchDepartment call for all ids, not one call
     * per model. Items are appended to getDepartmentPermission().getItems(), so each model must
     * already hold a non-null DepartmentPermission whose item collection accepts add. The
     * departmentId value arrives as Object and is cast to Number, so an Integer 10 and a Long 10
     * both become DepartmentAssoc(10L).
     */
    protected void assembleCollectionProperty(List<AccountDataPermission> domainObjectList) {
        if (CollectionUtils.isEmpty(domainObjectList)) {
            return;
        }
        Set<Long> ids = RootHelper.collectIds(domainObjectList);
        // When no ids are collected, the query is skipped, so fetchDepartment is never called with
        // an empty set.
        if (CollectionUtils.isEmpty(ids)) {
            return;
        }

        List<HashMap> departmentPermissionList = accountDataPermissionMapper.fetchDepartment(ids);
        Map<Long, AccountDataPermission> idMap = RootHelper.createIdMap(domainObjectList);
        DomainAssembleHelper.assembleJoinProperty(idMap, departmentPermissionList, "rootId", "departmentId",
                (accountDataPermission, departmentId) -> accountDataPermission.getDepartmentPermission().getItems()
                        .add(new DepartmentAssoc(((Number) departmentId).longValue())));
    }

    @Override
    public void save(AccountDataPermission accountDataPermission) {
        // The id is drawn before insert and set on the model so that insertSub can link
        // departments to it; the same value is also passed as the insert's explicit id parameter.
        long nextDataPermissionId = accountDataPermissionMapper.nextId();
        accountDataPermission.setId(nextDataPermissionId);
        accountDataPermissionMapper.insert(nextDataPermissionId, accountDataPermission);
        insertSub(accountDataPermission);
    }

    private void insertSub(AccountDataPermission accountDataPermission) {
        // getDepartmentPermission() must be non-null here; with no items the join insert is
        // skipped, so insertDepartments never gets an empty set.
        if (CollectionUtils.isNotEmpty(accountDataPermission.getDepartmentPermission().getItems())) {
            accountDataPermissionMapper.insertDepartments(
                    accountDataPermission.getId(),
                    RootHelper.collectAssocIds(accountDataPermission.getDepartmentPermission().getItems())
            );
        }
    }

    @Override
    public void update(AccountDataPermission accountDataPermission) {
        accountDataPermissionMapper.update(accountDataPermission);
        // Links are deleted and rebuilt from the model's current items, so an update with an empty
        // item set leaves the permission with no department links.
        accountDataPermissionMapper.deleteDepartments(accountDataPermission.getId());
        insertSub(accountDataPermission);
    }

    @Override
    public void delete(AccountAssoc accountAssoc, BizTypeAssoc bizTypeAssoc, Set<String> menuCodes) {
        // Null or empty menu codes return without touching the database.
        if (CollectionUtils.isEmpty(menuCodes)) {
            return;
        }
        accountDataPermissionMapper.delete(accountAssoc.getId(), bizTypeAssoc.getId(), menuCodes);
    }

    @Override
    public List<AccountDataPermission> getDataPermissionByAccount(AccountAssoc accountAssoc) {
        // No account id 1 bypass here: the root account gets whatever rows are stored for it.
        List<AccountDataPermission> accountDataPermissions = accountDataPermissionMapper.getDataPermissionByAccount(accountAssoc.getId());
        assembleCollectionProperty(accountDataPermissions);

        return accountDataPermissions;
    }
}
