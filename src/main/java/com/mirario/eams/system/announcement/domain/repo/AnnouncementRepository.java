/*
 * Joins the factory that creates new Announcement models with the generic root-entity repository
 * keyed by AnnouncementAssoc. It adds the one list query also declared on AnnouncementMapper.
 */
package com.mirario.eams.system.announcement.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.system.announcement.domain.model.Announcement;
import com.mirario.eams.system.announcement.domain.model.AnnouncementAssoc;

import java.util.List;

/**
 * <p> 公告模型
 * 工厂+仓储
 */
public interface AnnouncementRepository extends
        RootModelFactory<Announcement>,
        RootEntityRepository<Announcement, AnnouncementAssoc> {
    
    List<Announcement> getFourByIdDesc();
    
}
