/*
 * MyBatis mapper for business types that adds a getAll query to the operations of the inherited
 * entity mapper.
 */
package com.mirario.eams.system.biztype.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.biztype.domain.model.BizType;

import java.util.List;

@MybatisMapper
public interface BizTypeMapper extends RootEntityMapper<BizType> {

    List<BizType> getAll();

}
