/*
 * MyBatis mapper giving the role associations an account belongs to, looked up by AccountAssoc or
 * by login name; clearCache is what the account event flusher calls after account changes.
 */
package com.mirario.eams.system.permcode;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.util.Set;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface AccountPermCodeAccountMapper {

    Set<RoleAssoc> getMemberRolesByAccountAssoc(@Param("accountAssoc") AccountAssoc accountAssoc);

    Set<RoleAssoc> getMemberRolesByLoginName(@Param("loginName") String loginName);

    int clearCache();

}
