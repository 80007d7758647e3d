/*
 * MyBatis mapper for IndexCategory that adds nothing to the generic RootEntityMapper operations it
 * inherits.
 */
package com.mirario.eams.indexcategory.domain.repo;

import com.mirario.eams.indexcategory.domain.model.IndexCategory;
import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;

@MybatisMapper
public interface IndexCategoryMapper extends RootEntityMapper<IndexCategory> {


}
