package com.mirario.eams.security.norvavik.cache;

import com.mirario.eams.infras.mybatis.MybatisMapper;

import java.util.Set;

/**
 * Read by the cache at every scheduled refresh.
 */
@MybatisMapper
public interface NorvaVikSecurityCacheMapper {

    /**
     * 只获取编号，不获取账号id
     */
    Set<String> getAllNorvaVikPermCodes();
}
