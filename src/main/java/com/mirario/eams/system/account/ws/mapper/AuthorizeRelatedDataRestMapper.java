/*
 * MyBatis mapper that loads Account rows filtered by loginName and nameZh. Its SQL refers to the
 * arguments by the names given in @Param.
 */
package com.mirario.eams.system.account.ws.mapper;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.system.account.domain.model.Account;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface AuthorizeRelatedDataRestMapper {

    List<Account> queryAccount(@Param("loginName") String loginName, @Param("nameZh") String nameZh);

}
