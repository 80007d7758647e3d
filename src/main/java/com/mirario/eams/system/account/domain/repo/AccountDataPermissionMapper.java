/*
 * MyBatis mapper for the account data permission table and its department links; each @Param name
 * is the name the mapped SQL binds to. The repository implementation calls nextId before insert
 * and, on update, calls deleteDepartments before insertDepartments, so department links are
 * replaced rather than merged.
 */
package com.mirario.eams.system.account.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.system.account.domain.model.AccountDataPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface AccountDataPermissionMapper {
    AccountDataPermission getDataPermission(@Param("accountId") Long accountId, @Param("bizTypeId") Long bizTypeId,
                                            @Param("menuPermCode") String menuPermCode);

    List<AccountDataPermission> getDataPermissions(@Param("accountId") Long accountId,
                                                   @Param("bizTypeId") Long bizTypeId);

    void insert(@Param("id") long id, @Param("model") AccountDataPermission model);

    void update(@Param("model") AccountDataPermission model);

    long nextId();

    void delete(@Param("accountId") Long accountId, @Param("bizTypeId") Long bizTypeId,
                @Param("menuPermCodes") Set<String> menuPermCode);

    /**
     * The ids set holds data permission ids, and the repository reads each returned row through
     * the keys "rootId" and "departmentId".
     */
    List<HashMap> fetchDepartment(@Param("ids") Set<Long> ids);

    void insertDepartments(@Param("id") Long id, @Param("departmentIds") Set<Long> departmentId);

    void deleteDepartments(@Param("id") Long id);

    List<AccountDataPermission> getDataPermissionByAccount(@Param("accountId") Long id);
}
