package com.mirario.eams.system.tag.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.tag.domain.model.Tag;

import java.util.List;

import org.apache.ibatis.annotations.Param;

@MybatisMapper
public interface TagMapper extends RootEntityMapper<Tag> {

    /**
     * Query tag by biz type id and entity type.
     *
     * @param bizTypeId The biz type id.
     * @param entityType The entity type.
     * @return The desired tags or empty list if not existed.
     */
    List<Tag> getByBizTypeAndEntityType(@Param("bizTypeId") Long bizTypeId, @Param("entityType") String entityType);

    /**
     * 标签--业务种类 关联信息
     *
     * @param tagId     标签id
     * @param bizTypeId 业务种类id
     * @return 影响行数
     */
    int insertBizTypeAssoc(@Param("tagId") Long tagId, @Param("bizTypeId") Long bizTypeId);

    /**
     * 标签--业务种类 关联信息
     *
     * @param tagIds 标签id
     * @return 影响行数
     */
    int deleteBizTypeAssoc(@Param("tagIds") Long[] tagIds);

    /**
     * Returns every tag with no filter on biz type or entity type.
     */
    List<Tag> getAll();
}
