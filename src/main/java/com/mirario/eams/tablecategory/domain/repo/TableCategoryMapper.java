/*
 * Declares the MyBatis mapper for TableCategory, adding nothing to the operations inherited from
 * RootEntityMapper.
 */
package com.mirario.eams.tablecategory.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.tablecategory.domain.model.TableCategory;

@MybatisMapper
public interface TableCategoryMapper extends RootEntityMapper<TableCategory> {

}
