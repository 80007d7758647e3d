/*
 * MyBatis mapper for SystemMail, which SystemMailRepositoryImpl hands to its generic base
 * repository through getRootEntityMapper.
 */
package com.mirario.eams.systemmail.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.systemmail.domain.model.SystemMail;

@MybatisMapper
public interface SystemMailMapper extends RootEntityMapper<SystemMail> {

}
