/*
 * MyBatis mapper for audit step accounts. Besides the base root-entity statements, it reads every
 * row, counts the rows of one account and inserts a list in one statement; the @Param names are
 * the names the SQL mapping refers to.
 */
package com.mirario.eams.reletionshipstepaccount.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccount;
import com.mirario.eams.reletionshipstepaccount.domain.model.ReletionshipStepAccountModel;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface ReletionshipStepAccountMapper extends RootEntityMapper<ReletionshipStepAccount> {

    List<ReletionshipStepAccountModel> findAll();

    int countByAccountId(@Param("accountId") Long accountId);

    int insertBatch(@Param("models") List<ReletionshipStepAccountModel> models);
}
