package com.mirario.eams.indexsrulesystem.domain.repo;

import com.mirario.eams.indexsrulesystem.domain.model.IndexsRulesSystem;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

/**
 * 指标力度系数维护详细信息Mapper接口
 */
@MybatisMapper
public interface IndexsRulesSystemMapper extends RootEntityMapper<IndexsRulesSystem> {

}
