/*
 * The MyBatis mapper for TableCategoryInfo. It declares nothing beyond RootEntityMapper, and
 * TableCategoryInfoRepositoryImpl returns it as its mapper.
 */
package com.mirario.eams.tablecategoryinfo.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfo;

@MybatisMapper
public interface TableCategoryInfoMapper extends RootEntityMapper<TableCategoryInfo> {

}
