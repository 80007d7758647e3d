/*
 * Declares one MyBatis query that takes an account data permission, bound under the name
 * accountDataPermission, and returns an Integer that may be null.
 */
package com.mirario.eams.system.account.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.system.account.domain.model.AccountDataPermission;

import org.apache.ibatis.annotations.Param;

/**
 * 账户数据权限的查询Mapper
 */
@MybatisMapper
public interface QueryDataPermissionMapper {

    Integer getResult(@Param(value = "accountDataPermission") AccountDataPermission accountDataPermission);

}
