/*
 * Spring repository that plugs AnnouncementMapper into the generic AbstractRootEntityRepository.
 * getRootEntityMapper hands that mapper to the base class. newModel builds an AnnouncementModel
 * and runs wireSpringBeans on it, so every model created here already holds a repository
 * reference. The two collection hooks are empty, so only the mapper's own statements run for
 * announcements. The extra list query is passed straight to the mapper.
 */
package com.mirario.eams.system.announcement.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.system.announcement.domain.model.Announcement;
import com.mirario.eams.system.announcement.domain.model.AnnouncementAssoc;
import com.mirario.eams.system.announcement.domain.model.AnnouncementModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

/**
 * <p> 公告模型仓储实现
 *
 * @see AbstractRootEntityRepository
 */
@Repository
public class AnnouncementRepositoryImpl
        extends AbstractRootEntityRepository<Announcement, AnnouncementAssoc>
        implements AnnouncementRepository {

    @Autowired
    protected AnnouncementMapper announcementMapper;


    @Override
    protected RootEntityMapper getRootEntityMapper() {
        return announcementMapper;
    }


    @Override
    public Announcement newModel() {
        // The model is wired before it is returned, so callers never see an AnnouncementModel
        // whose repository is unset.
        Announcement $ = new AnnouncementModel();
        wireSpringBeans($);
        return $;
    }

    @Override
    protected void wireSpringBeans(Announcement domainObject) {
        // The cast assumes every Announcement passed in is an AnnouncementModel; any other
        // implementation throws ClassCastException here.
        AnnouncementModel $ = (AnnouncementModel) domainObject;
        // The repository is looked up from the application context by class rather than passed as
        // this, so the model holds the container-managed bean, which may be a proxy around this
        // instance.
        $.setAnnouncementRepository(applicationContext.getBean(getClass()));
    }


    /**
     * Left empty, so nothing extra is assembled onto listed announcements and nothing extra is
     * written on update.
     */
    protected void assembleCollectionProperty(List<Announcement> domainObjectList) {
    }

    @Override
    protected void updateCollectionProperties(Announcement domainObject) {
    }
    
    
    @Override
    public List<Announcement> getFourByIdDesc() {
        // Returns the mapper's list as is, with no caching, copying or filtering.
        return announcementMapper.getFourByIdDesc();
    }
    
}
