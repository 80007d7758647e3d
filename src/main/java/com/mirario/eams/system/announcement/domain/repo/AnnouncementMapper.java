/*
 * MyBatis mapper for Announcement rows: it inherits the generic root-entity statements from
 * RootEntityMapper and adds one list query, which AnnouncementRepositoryImpl calls straight
 * through.
 */
package com.mirario.eams.system.announcement.domain.repo;

import com.mirario.eams.infras.mybatis.MybatisMapper;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.announcement.domain.model.Announcement;

import java.util.List;

@MybatisMapper
public interface AnnouncementMapper extends RootEntityMapper<Announcement> {
    
    List<Announcement> getFourByIdDesc();
    
}
