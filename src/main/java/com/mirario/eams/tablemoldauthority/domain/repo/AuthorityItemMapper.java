/*
 * MyBatis mapper for AuthorityItem rows; it declares no queries of its own and inherits everything
 * from RootEntityMapper.
 */
package com.mirario.eams.tablemoldauthority.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItem;

@MybatisMapper
public interface AuthorityItemMapper extends RootEntityMapper<AuthorityItem> {

}
