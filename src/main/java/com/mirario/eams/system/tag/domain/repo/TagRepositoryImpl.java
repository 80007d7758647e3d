/*
 * Persists tags through the shared root-entity repository and keeps the tag-to-business-type link
 * rows in step with each tag. Deletes remove the link rows for the given ids first and then the
 * tags. Insert stores the tag and then one link row per BizTypeAssoc. Update rewrites the tag and
 * then drops and re-adds all of its links. Each of these runs in one Spring transaction, so tag
 * and link changes commit or roll back together.
 */
package com.mirario.eams.system.tag.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.log.annotation.Loggable;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;
import com.mirario.eams.system.tag.domain.model.Tag;
import com.mirario.eams.system.tag.domain.model.TagAssoc;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;
import org.springframework.transaction.annotation.Transactional;

@Repository
public class TagRepositoryImpl extends AbstractRootEntityRepository<Tag, TagAssoc> implements TagRepository {

  @Autowired
  private TagMapper tagMapper;

  @Override
  protected TagMapper getRootEntityMapper() {
    return tagMapper;
  }

  @Override
  public List<Tag> getByBizTypeAndEntityType(Long bizTypeId, String entityType) {
    return tagMapper.getByBizTypeAndEntityType(bizTypeId, entityType);
  }

  @Transactional
  @Loggable
  @Override
  public int deleteById(Long id) {
    // A null id is rejected before any SQL runs.
    if (id == null) {
      throw new IllegalArgumentException("id is null, cannot execute deletion");
    }
    // Link rows are cleared before the tag itself is deleted. The single id is wrapped in a
    // one-element array so the batch delete can be reused.
    tagMapper.deleteBizTypeAssoc(new Long[]{id});
    return super.deleteById(id);
  }

  @Transactional
  @Loggable
  @Override
  public int deleteByIds(Long[] ids) {
    // Both null and empty arrays are rejected before any statement is issued.
    if (ids == null) {
      throw new IllegalArgumentException("ids is null, cannot execute deletion");
    } else if (ids.length == 0) {
      throw new IllegalArgumentException("ids' length is 0, cannot execute deletion");
    }
    tagMapper.deleteBizTypeAssoc(ids);
    return super.deleteByIds(ids);
  }

  @Transactional
  @Loggable
  @Override
  public int insert(Tag model) {
    int insertResult = super.insert(model);
    // A zero row count means no tag was stored, so no link rows are written and 0 is returned.
    if (insertResult == 0) {
      return 0;
    }
    for (BizTypeAssoc bizTypeAssoc : model.getBizTypeAssocs()) {
      // The tag id is read from the model after the base insert. With BizTypeAssocs 4 and 7 this
      // issues two link inserts, (tagId, 4) and (tagId, 7).
      tagMapper.insertBizTypeAssoc(model.getId(), bizTypeAssoc.getId());
    }
    return insertResult;
  }

  @Transactional
  @Loggable
  @Override
  public int update(Tag model) {
    // The tag update, link deletion and link re-adding run in one transaction, so a failure
    // partway rolls all of them back.
    int updateResult = super.update(model);
    // 更新标签时会先删除原先的标签-业务种类的关联信息
    tagMapper.deleteBizTypeAssoc(new Long[]{model.getId()});
    // Links are rewritten even when updateResult is 0. An empty bizTypeAssocs set adds nothing,
    // which leaves the tag with no links.
    for (BizTypeAssoc bizTypeAssoc : model.getBizTypeAssocs()) {
      tagMapper.insertBizTypeAssoc(model.getId(), bizTypeAssoc.getId());
    }
    return updateResult;
  }

  @Override
  public List<Tag> getAll() {
    return tagMapper.getAll();
  }
}
