/*
 * Stores and loads Account aggregates through AccountMapper, and keeps the account's password,
 * role links, department links and data permissions in step with the account row. On load,
 * assembleCollectionProperty decrypts the stored password into the plain one and fills the admin,
 * granter and member role sets and the department set from join rows. Insert and update encrypt
 * the plain password with the login name and id before writing, so insert takes a new id from the
 * mapper first. Each write then publishes an after-insert, after-update or after-delete event
 * through the injected publisher. It also listens for role identity or biz type changes and prunes
 * that role's data permissions.
 */
package com.mirario.eams.system.account.domain.repo;

import com.github.pagehelper.PageHelper;
import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.domain.AssociationBase;
import com.mirario.eams.infras.domain.DomainAssembleHelper;
import com.mirario.eams.infras.domain.RootHelper;
import com.mirario.eams.infras.lambda.Repeater;
import com.mirario.eams.infras.log.annotation.Loggable;
import com.mirario.eams.system.account.domain.event.AccountAfterDeleteEvent;
import com.mirario.eams.system.account.domain.event.AccountAfterInsertEvent;
import com.mirario.eams.system.account.domain.event.AccountAfterUpdateEvent;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.account.domain.model.AccountModel;
import com.mirario.eams.system.account.domain.model.DataPermission;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.department.domain.repo.DepartmentRepository;
import com.mirario.eams.system.password.PasswordService;
import com.mirario.eams.system.permcode.AccountPermCodeRetriever;
import com.mirario.eams.system.person.domain.model.PersonAssoc;
import com.mirario.eams.system.role.domain.event.RoleIdentityOrBizTypeChangedEvent;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.role.domain.repo.RoleRepository;
import com.mirario.eams.system.security.event.AuthzNeedRefreshEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationEventPublisher;
import org.springframework.context.ApplicationEventPublisherAware;
import org.springframework.context.ApplicationListener;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class AccountRepositoryImpl extends AbstractRootEntityRepository<Account, AccountAssoc> implements AccountRepository,
        ApplicationEventPublisherAware,
        ApplicationListener<RoleIdentityOrBizTypeChangedEvent> {

    /**
     * Mapper behind every query and write here; getRootEntityMapper also hands it to the base
     * class.
     */
    private AccountMapper accountMapper;

    /**
     * Encrypts on insert and update and decrypts on load; both directions take login name and id
     * along with the password, so an account needs its id before it can be encrypted.
     */
    private PasswordService passwordService;

    /**
     * Set by Spring through setApplicationEventPublisher and used for every event this repository
     * publishes.
     */
    private ApplicationEventPublisher publisher;

    /**
     * This field and the next three are only passed on to each AccountModel in wireSpringBeans;
     * the repository itself never calls them.
     */
    protected RoleRepository roleRepository;

    protected DepartmentRepository departmentRepository;

    protected BizTypeRepository bizTypeRepository;

    private AccountPermCodeRetriever accountPermCodeRetriever;

    @Override
    public Account newModel() {
        // New models are wired like loaded ones, so they can reach the repositories before they
        // are saved.
        AccountModel accountModel = new AccountModel();
        wireSpringBeans(accountModel);
        return accountModel;
    }

    @Override
    public List<Account> searchByLoginNameOrPersonName(String loginName) {
        // PageHelper binds paging to the next mapper query only, so this call must stay directly
        // before it; at most 20 rows from page 1 come back.
        PageHelper.startPage(1, 20);
        return accountMapper.searchByLoginNameOrPersonName(loginName);
    }

    @Override
    protected void wireSpringBeans(Account account) {
        AccountModel accountModel = (AccountModel) account;
        // The model gets the container's instance of this repository instead of the raw this, so
        // the annotation-driven behaviour such as @Transactional applies to calls the model makes.
        accountModel.setAccountRepository(applicationContext.getBean(this.getClass()));
        accountModel.setBizTypeRepository(bizTypeRepository);
        accountModel.setDepartmentRepository(departmentRepository);
        accountModel.setRoleRepository(roleRepository);
        accountModel.setAccountPermCodeRetriever(accountPermCodeRetriever);
    }

    @Override
    protected AccountMapper getRootEntityMapper() {
        return accountMapper;
    }

    /**
     * Fills a batch of loaded accounts with one query per kind of association instead of one per
     * account; a null or empty list returns at once.
     */
    protected void assembleCollectionProperty(List<Account> domainObjectList) {
        if (CollectionUtils.isEmpty(domainObjectList)) {
            return;
        }

        // 明文密码
        domainObjectList.forEach(account -> {
            // Passes the same login name and id that insert and update pass to encrypt, together
            // with the stored ciphertext.
            account.setPlainPassword(passwordService.decrypt(account.getLoginName(), account.getId(), ((AccountModel) account).getPassword()));
        });

        Set<Long> ids = RootHelper.collectIds(domainObjectList);
        // Each fetch returns rows as maps keyed by column name, read below by account_id and by
        // role_id or department_id.
        List<HashMap> adminOf = accountMapper.fetchAdminOf(ids);
        List<HashMap> granterOf = accountMapper.fetchGranterOf(ids);
        List<HashMap> memberOf = accountMapper.fetchMemberOf(ids);
        List<HashMap> departmentOf = accountMapper.fetchDepartmentOf(ids);

        Map<Long, Account> idMap = RootHelper.createIdMap(domainObjectList);
        // Rows reach their account through idMap by account_id; the id arrives as an untyped
        // Number and is narrowed to long, so an Integer or a Long from the driver both work.
        DomainAssembleHelper.assembleJoinProperty(idMap, adminOf, "account_id", "role_id",
                (account, roleId) -> {
                    account.getAdminOf().add(new RoleAssoc(((Number) roleId).longValue()));
                });

        DomainAssembleHelper.assembleJoinProperty(idMap, granterOf, "account_id", "role_id",
                (account, roleId) -> {
                    account.getGranterOf().add(new RoleAssoc(((Number) roleId).longValue()));
                });

        DomainAssembleHelper.assembleJoinProperty(idMap, memberOf, "account_id", "role_id",
                (account, roleId) -> {
                    account.getMemberOf().add(new RoleAssoc(((Number) roleId).longValue()));
                });

        DomainAssembleHelper.assembleJoinProperty(idMap, departmentOf, "account_id", "department_id",
                (account, departmentId) -> {
                    account.getDepartmentOf().add(new DepartmentAssoc(((Number) departmentId).longValue()));
                });
    }

    @Override
    protected void updateCollectionProperties(Account model) {
        // Replaces all four association sets wholesale. Example: memberOf held roles 3 and 7 and
        // now holds only 7; both rows are deleted and then only (id, 7) is inserted again.
        Long[] deleteId = {model.getId()};
        accountMapper.deleteMemberOfRoleAssoc(deleteId);
        accountMapper.deleteAdminOfRoleAssoc(deleteId);
        accountMapper.deleteGranterOfRoleAssoc(deleteId);
        accountMapper.deleteDepartmentOfRoleAssoc(deleteId);

        for (RoleAssoc roleAssoc : model.getMemberOf()) {
            accountMapper.insertMemberOfRoleAssoc(model.getId(), roleAssoc.getId());
        }
        for (RoleAssoc roleAssoc : model.getAdminOf()) {
            accountMapper.insertAdminOfRoleAssoc(model.getId(), roleAssoc.getId());
        }
        for (RoleAssoc roleAssoc : model.getGranterOf()) {
            accountMapper.insertGranterOfRoleAssoc(model.getId(), roleAssoc.getId());
        }
        for (DepartmentAssoc departmentAssoc : model.getDepartmentOf()) {
            accountMapper.insertDepartmentOfRoleAssoc(model.getId(), departmentAssoc.getId());
        }
    }

    @Override
    public Account getByLoginName(final String loginName) {
        // An unknown login name gives null; a found account gets its collections and beans like
        // any loaded account.
        Account byLoginName = accountMapper.getByLoginName(loginName);
        if (byLoginName == null) {
            return null;
        }
        assembleCollectionPropertyInThousand(Collections.singletonList(byLoginName));
        wireSpringBeans(byLoginName);
        return byLoginName;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    @Loggable
    public int updateDataPermissions(AccountAssoc accountAssoc, Set<DataPermission> dataPermissions) {
        // Only a null assoc is rejected. The account's old permissions are deleted first, so the
        // given set replaces them completely.
        if (null == accountAssoc) {
            throw new IllegalArgumentException("model.id is null, cannot execute update");
        }

        // The returned count is the number of rows the delete removed, not the number inserted.
        int result = accountMapper.deleteDataPermission(new Long[] {accountAssoc.getId()});
        for (DataPermission dataPermission : dataPermissions) {
            // Each permission gets its own id from the mapper, and that id links its biz type row
            // to its department rows.
            Long id = accountMapper.nextDataPermissionId();
            accountMapper.insertDataPermissionBizTypeAssoc(id, null, accountAssoc.getId(), dataPermission.isAllowAll());
            for (Object item : dataPermission.getItems()) {
                // Items are cast to AssociationBase; an item of another type throws
                // ClassCastException, which rollbackFor Exception covers.
                accountMapper.insertDataPermissionDepartmentAssoc(id, ((AssociationBase) item).getId());
            }
        }
        return result;
    }

    @Override
    public Set<DataPermission> getDataPermissions(AccountAssoc accountAssoc) {
        return accountMapper.getDataPermissions(accountAssoc.getId());
    }

    @Override
    public void onApplicationEvent(RoleIdentityOrBizTypeChangedEvent event) {
        // Spring calls this when the event is published, and the role carried by the event selects
        // which data permissions the mapper removes.
        deleteDataPermissionOfDisconnectedBizType(event.getRoleAssoc());
    }

    @Loggable
    @Transactional(rollbackFor = Exception.class)
    public int deleteDataPermissionOfDisconnectedBizType(RoleAssoc roleAssoc) {
        if (roleAssoc == null) {
            throw new IllegalArgumentException("role is null, cannot execute deletion");
        }
        // The after-update event carries an empty set, so listeners get no account ids from it.
        int result = accountMapper.deleteDataPermissionOfDisconnectedBizType(roleAssoc.getId());
        publisher.publishEvent(new AccountAfterUpdateEvent(this, Collections.emptySet()));
        return result;
    }

    @Override
    public List<Account> getByLoginNames(final List<String> loginNames) {
        // An empty list returns without a query; a null list throws here.
        if (loginNames.isEmpty()) {
            return Collections.emptyList();
        }
        List<Account> accountList = new ArrayList<>();
        // The lambda may run more than once, so results accumulate in one list, and postSelect
        // runs once over all of them.
        Repeater.consumeEach1000(loginNames, loginList -> {
            accountList.addAll(
                    accountMapper.getByLoginNames(loginList));
        });
        //填充属性
        postSelect(accountList);
        return accountList;
    }

    @Override
    public Long getAccountId(String loginName) {
        // A null, empty or whitespace name returns null without a query.
        if (StringUtils.isBlank(loginName)) {
            return null;
        }
        return accountMapper.getAccountIdByLoginName(loginName);
    }

    @Override
    public Long nextId() {
        return accountMapper.nextId();
    }

    @Override
    public int insertBatch(List<AccountModel> accountModels) {
        return accountMapper.insertBatch(accountModels);
    }

    @Override
    public int insertBatchAccountWithMemberRole(List<Map<String, Long>> accountWithRoleMaps) {
        return accountMapper.insertBatchAccountWithMemberRole(accountWithRoleMaps);
    }

    @Override
    public int insertBatchAccountWithDeparment(List<Map<String, Long>> accountWithDepartmentMaps) {
        return accountMapper.insertBatchAccountWithDeparment(accountWithDepartmentMaps);
    }

    @Override
    public List<Account> findAll(Map<Object, Object> param) {
        return accountMapper.findAll(param);
    }

    @Override
    public boolean isUnique(AccountAssoc accountAssoc, String loginName) {
        // Unique means the mapper counts zero matches; with a null assoc no id is passed, as for
        // an account that does not exist yet.
        return accountMapper.existsCount(accountAssoc == null ? null : accountAssoc.getId(), loginName) == 0;
    }

    @Override
    protected void postInsert(Account model) {
        publisher.publishEvent(new AccountAfterInsertEvent(this, Collections.singleton(new AccountAssoc(model.getId()))));
    }

    @Override
    protected void postUpdate(Account model) {
        // Only updates also publish AuthzNeedRefreshEvent; insert and delete do not.
        publisher.publishEvent(new AccountAfterUpdateEvent(this, Collections.singleton(new AccountAssoc(model.getId()))));
        publisher.publishEvent(new AuthzNeedRefreshEvent(this));
    }

    /**
     * Each deleted id becomes an AccountAssoc in a set, so repeated ids collapse to one.
     */
    protected void postDelete(Long[] ids) {
        Set<AccountAssoc> assocs = new HashSet<>();
        for (Long id : ids) {
            assocs.add(new AccountAssoc(id));
        }
        publisher.publishEvent(new AccountAfterDeleteEvent(this, assocs));
    }

    @Override
    @Loggable
    @Transactional(rollbackFor = Exception.class)
    public int insert(final Account model) {
        // Ids come only from the mapper's nextId, so a model that already has one is rejected.
        if (model.getId() != null) {
            throw new IllegalArgumentException("model.id is not null, cannot execute insertion");
        }
        preInsert(model);

        AccountMapper entityMapper = getRootEntityMapper();
        // The id is assigned before encryption because encrypt takes it alongside the login name
        // and plain password.
        model.setId(entityMapper.nextId());

        ((AccountModel) model).setPassword(passwordService.encrypt(model.getLoginName(), model.getId(), model.getPlainPassword()));

        int insert = entityMapper.insert(model.getId(), model);

        // Link rows are written only after the account row exists.
        updateCollectionProperties(model); // 随之而动的集合
        postInsert(model);
        return insert;
    }

    @Override
    @Loggable
    @Transactional(rollbackFor = Exception.class)
    public int update(final Account model) {
        ((AccountModel) model).setPassword(passwordService.encrypt(model.getLoginName(), model.getId(), model.getPlainPassword()));
        // The line above re-encrypts the plain password on every update, so the stored ciphertext
        // is always rebuilt from the model's plain password before the base update runs.
        return super.update(model);
    }

    public void setApplicationEventPublisher(ApplicationEventPublisher applicationEventPublisher) {
        this.publisher = applicationEventPublisher;
    }

    @Autowired
    public void setAccountMapper(final AccountMapper accountMapper) {
        this.accountMapper = accountMapper;
    }

    @Autowired
    public void setPasswordService(final PasswordService passwordService) {
        this.passwordService = passwordService;
    }

    @Autowired
    public void setRoleRepository(RoleRepository roleRepository) {
        this.roleRepository = roleRepository;
    }

    @Autowired
    public void setDepartmentRepository(DepartmentRepository departmentRepository) {
        this.departmentRepository = departmentRepository;
    }

    @Autowired
    public void setBizTypeRepository(BizTypeRepository bizTypeRepository) {
        this.bizTypeRepository = bizTypeRepository;
    }

    @Autowired
    public void setAccountPermCodeRetriever(AccountPermCodeRetriever accountPermCodeRetriever) {
        this.accountPermCodeRetriever = accountPermCodeRetriever;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void deleteAccountByAssocs(AccountAssoc[] associations) {
        // Null is rejected, while an empty array does nothing and publishes no event.
        if (associations == null) {
            throw new IllegalArgumentException("associations is null, cannot execute deletion");
        }
        if (associations.length > 0) {
            List<AccountAssoc> accountAssocs = Arrays.asList(associations);
            List<Long> list = accountAssocs.stream().map(AssociationBase::getId).collect(Collectors.toList());
            Long[] accountIds = new Long[list.size()];
            list.toArray(accountIds);

            // Accounts are read first to find their persons, because the rows are gone after
            // deleteByIds.
            List<Account> accounts = accountMapper.getByIds(accountIds);
            List<PersonAssoc> personAssocs = accounts.stream().map(Account::getPersonAssoc).collect(Collectors.toList());
            List<Long> personIdsList = personAssocs.stream().map(AssociationBase::getId).collect(Collectors.toList());
            Long[] personIds = new Long[personIdsList.size()];
            personIdsList.toArray(personIds);
            // Role, department and data-permission rows are removed before the account rows
            // themselves.
            accountMapper.deleteMemberOfRoleAssoc(accountIds);
            accountMapper.deleteAdminOfRoleAssoc(accountIds);
            accountMapper.deleteGranterOfRoleAssoc(accountIds);
            accountMapper.deleteDepartmentOfRoleAssoc(accountIds);
            accountMapper.deleteDataPermission(accountIds);
            accountMapper.deleteByIds(accountIds);
            // Skips the person delete when no person ids were collected.
            if (personIds.length > 0) {
                accountMapper.deletepersonByIds(personIds);
            }
            // The event lists the requested ids, including any that matched no account row.
            postDelete(accountIds);
        }

    }
}
