/*
 * MyBatis mapper for roles that inherits the generic root-entity operations. It adds list queries
 * and reads and writes on a role-to-permission-code join, which RoleRepositoryImpl uses to rewrite
 * and load each role's permission codes.
 */
package com.mirario.eams.system.role.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.biztype.domain.model.BizType;
import com.mirario.eams.system.role.domain.model.Role;
import com.mirario.eams.system.role.domain.model.RoleAssoc;
import com.mirario.eams.system.security.Identity;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface RoleMapper extends RootEntityMapper<Role> {

    /**
     * Removes every permission row of the given role ids; the repository calls it right before
     * re-inserting the current codes.
     */
    int deletePermission(@Param("roleIds") Long[] roleIds);

    int insertPermission(@Param("roleId")Long roleId, @Param("permCode")String permCode);

    List<Role> getAll();

    List<Role> getByBizType(@Param("bizTypeId")Long bizTypeId);

    Set<RoleAssoc> getAllAssocs();

    List<Identity> getIdentities(@Param("roleIds")Long[] roleIds);

    List<BizType> getBizTypes(@Param("roleIds")Long[] roleIds);

    /**
     * Each map is one join row, read by the repository through its role_id and perm_code keys.
     */
    List<HashMap> getPermCode(@Param("ids") Set<Long> ids);
    
    Role getByRoleNameZh(@Param("nameEn")String nameEn);
    
	Set<RoleAssoc> getNeedRoles();
}
