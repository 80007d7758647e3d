/*
 * Spring repository that serves TagMeta lists by delegating to the injected TagMetaMapper.
 */
package com.mirario.eams.system.tag.domain.repo;

import com.mirario.eams.system.tag.domain.model.TagMeta;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class TagMetaRepositoryImpl implements TagMetaRepository {

  @Autowired
  private TagMetaMapper tagMetaMapper;

  @Override
  public List<TagMeta> getAll() {
    // Returns the mapper's list as it is, with no filtering or caching here.
    return tagMetaMapper.getAll();
  }
}
