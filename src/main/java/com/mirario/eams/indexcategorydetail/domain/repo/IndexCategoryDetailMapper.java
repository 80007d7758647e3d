/*
 * MyBatis mapper for IndexCategoryDetail that declares no statements of its own and relies only on
 * the inherited root-entity operations.
 */
package com.mirario.eams.indexcategorydetail.domain.repo;

import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

@MybatisMapper
public interface IndexCategoryDetailMapper extends RootEntityMapper<IndexCategoryDetail> {
}
