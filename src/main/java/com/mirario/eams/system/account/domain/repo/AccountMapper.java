/*
 * MyBatis mapper for the account root entity. It extends the generic RootEntityMapper with
 * statements for role links (member, granter, admin), department links, login-name lookups, data
 * permissions, search, batch inserts and deletes. Each link insert takes one account id and one
 * target id per call, while the matching deletes take an array of account ids and so accept
 * several accounts in one call.
 */
package com.mirario.eams.system.account.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.account.domain.model.Account;
import com.mirario.eams.system.account.domain.model.AccountModel;
import com.mirario.eams.system.account.domain.model.DataPermission;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface AccountMapper extends RootEntityMapper<Account> {

    /**
     * The int returned by these insert and delete statements is the affected-row count that
     * MyBatis reports.
     */
    int insertMemberOfRoleAssoc(@Param("accountId") Long accountId, @Param("roleId") Long roleId);
    int insertGranterOfRoleAssoc(@Param("accountId") Long accountId, @Param("roleId") Long roleId);
    int insertAdminOfRoleAssoc(@Param("accountId") Long accountId, @Param("roleId") Long roleId);
    int insertDepartmentOfRoleAssoc(@Param("accountId") Long accountId, @Param("departmentId") Long departmentId);
    int deleteMemberOfRoleAssoc(@Param("accountIds") Long[] accountIds);
    int deleteGranterOfRoleAssoc(@Param("accountIds") Long[] accountIds);
    int deleteAdminOfRoleAssoc(@Param("accountIds") Long[] accountIds);
    int deleteDepartmentOfRoleAssoc(@Param("accountIds") Long[] accountIds);

    Account getByLoginName(@Param("loginName") String loginName);

    List<Account> getByLoginNames(@Param("loginNames") Collection<String> loginNames);

    /**
     * Supplies a new data permission id; the two insertDataPermission methods below each take such
     * an id as their id parameter.
     */
    long nextDataPermissionId();
    int deleteDataPermission(@Param("accountIds") Long[] accountIds);
    int insertDataPermissionBizTypeAssoc(@Param("id") Long id, @Param("bizTypeId") Long bizTypeId, @Param("accountId") Long accountId,
                                         @Param("allowAll") boolean allowAll);
    int insertDataPermissionDepartmentAssoc(@Param("id") Long id, @Param("departmentId") Long departmentId);

    Set<String> getPermissions(@Param("accountId") Long accountId);

    int deleteDataPermissionOfDisconnectedBizType(@Param("roleId") Long roleId);

    Set<DataPermission> getDataPermissions(@Param("id") Long id);

    int existsCount(@Param("meId") Long meId, @Param("loginName") String loginName);

    /**
     * The fetch methods take a set of account ids and return untyped row maps, the same row shape
     * that the join-assembly helper in AccountDataPermissionRepositoryImpl consumes.
     */
    List<HashMap> fetchAdminOf(@Param("ids") Set<Long> ids);

    List<HashMap> fetchGranterOf(@Param("ids") Set<Long> ids);

    List<HashMap> fetchMemberOf(@Param("ids") Set<Long> ids);

    List<HashMap> fetchDepartmentOf(@Param("ids") Set<Long> ids);

    List<Account> searchByLoginNameOrPersonName(@Param("term") String term);

    Long getAccountIdByLoginName(@Param("loginName") String loginName);

    int insertBatch(@Param("accountModels") List<AccountModel> accountModels);

    int insertBatchAccountWithMemberRole(@Param("accountWithRoleMaps") List<Map<String, Long>> accountWithRoleMaps);

    int insertBatchAccountWithDeparment(@Param("accountWithDepartmentMaps") List<Map<String, Long>> accountWithDepartmentMaps);

    List<Account> findAll(Map<Object, Object> params);

    void deletepersonByIds(@Param("ids") Long[] ids);
}
