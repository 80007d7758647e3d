/*
 * Repository contract for TagMeta that offers only a full listing.
 */
package com.mirario.eams.system.tag.domain.repo;

import com.mirario.eams.system.tag.domain.model.TagMeta;

import java.util.List;

public interface TagMetaRepository {
  List<TagMeta> getAll();
}
