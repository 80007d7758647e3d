/*
 * MyBatis mapper for Quotas that adds getFormula, which lists the quota rows matching a code; the
 * repository reads only the first of them.
 */
package com.mirario.eams.quotas.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.quotas.domain.model.Quotas;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface QuotasMapper extends RootEntityMapper<Quotas>{
    List<Quotas> getFormula(@Param("code") String code);
}
