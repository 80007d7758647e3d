/*
 * Domain contract for an announcement: a persistable root entity with a name, text, creation time,
 * related document location and a role association.
 */
package com.mirario.eams.system.announcement.domain.model;

import com.mirario.eams.infras.domain.PersistableEntity;
import com.mirario.eams.infras.domain.RootEntity;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.util.Date;

/**
 * 通知公告
 */
public interface Announcement extends PersistableEntity, RootEntity<Announcement> {
    //getter setter
    String getAnnouncementName();

    void setAnnouncementName(String announcementName);

    String getAnnouncementInfo();

    void setAnnouncementInfo(String announcementInfo);

    Date getCreateTime();

    void setCreateTime(Date createTime);

    String getRelatedDocumentsAddr();

    void setRelatedDocumentsAddr(String relatedDocumentsAddr);

    RoleAssoc getRoleAssoc();

    void setRoleAssoc(RoleAssoc roleAssoc);
}
