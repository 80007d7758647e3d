/*
 * MyBatis mapper for NorvaVikUser rows. Besides the inherited root-entity statements, it reads,
 * deletes and inserts the permission codes joined to users. It also looks users up by dogId, by
 * account id or all at once.
 */
package com.mirario.eams.system.norvavik.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUser;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * fetchPermCodes returns raw rows as maps. The repository reads their super_dog_user_id and
 * perm_code keys.
 */
@MybatisMapper
public interface NorvaVikUserMapper extends RootEntityMapper<NorvaVikUser> {

    /**
     * 获取权限
     * 
     * @param norvaVikUserIds
     * @return
     */
    List<HashMap> fetchPermCodes(@Param("norvaVikUserIds") Collection<Long> norvaVikUserIds);

    /**
     * 删除权限
     * 
     * @param norvaVikUserIds
     */
    void deletePermissions(@Param("norvaVikUserIds") Long[] norvaVikUserIds);

    /**
     * 添加权限
     * 
     * @param norvaVikUserId
     * @param permCodes
     */
    void insertPermissions(@Param("norvaVikUserId") Long norvaVikUserId, @Param("permCodes") Set<String> permCodes);
    
    /**
     * MyBatis fails at runtime if a single-result statement like this one returns more than one
     * row.
     */
    NorvaVikUser getByDogId(@Param("dogId") String dogId);

    List<NorvaVikUser> getAll();
    
    NorvaVikUser getByAccountId(@Param("accountId") Long accountId);
}
