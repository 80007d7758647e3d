/*
 * MyBatis mapper for login logs: it inherits the generic root-entity mapping and adds
 * getPersonIds, which returns a list of Long ids.
 */
package com.mirario.eams.system.loginlogs.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.loginlogs.domain.model.LoginLogs;

import java.util.List;

@MybatisMapper
public interface LoginLogsMapper extends RootEntityMapper<LoginLogs> {

    List<Long> getPersonIds();
}
