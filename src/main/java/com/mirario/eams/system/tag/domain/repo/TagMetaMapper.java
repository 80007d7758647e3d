/*
 * MyBatis mapper whose getAll loads the TagMeta records used by TagMetaRepositoryImpl.
 */
package com.mirario.eams.system.tag.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.system.tag.domain.model.TagMeta;

import java.util.List;

@MybatisMapper
public interface TagMetaMapper {

  List<TagMeta> getAll();
}
