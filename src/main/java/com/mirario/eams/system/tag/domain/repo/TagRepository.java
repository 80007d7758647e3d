package com.mirario.eams.system.tag.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.system.tag.domain.model.Tag;
import com.mirario.eams.system.tag.domain.model.TagAssoc;

import java.util.List;

/**
 * Adds lookups by biz type and entity type on top of the generic root repository.
 */
public interface TagRepository extends RootEntityRepository<Tag, TagAssoc> {

    /**
     * Query tag by biz type id and entity type.
     *
     * @param bizTypeId The biz type id.
     * @param entityType The entity type.
     * @return The desired tags or empty list if not existed.
     */
    List<Tag> getByBizTypeAndEntityType(Long bizTypeId, String entityType);

    /**
     * Unfiltered list of all tags, delegated straight to the mapper.
     */
    List<Tag> getAll();
}
