/*
 * Mutable announcement entity that holds its own fields and persists itself through an injected
 * repository. saveOrUpdate hands it to insertOrUpdate. delete first runs the persisted assertion,
 * then passes the model to the repository's delete. The repository must be set before either call.
 */
package com.mirario.eams.system.announcement.domain.model;

import com.mirario.eams.infras.domain.RootModel;
import com.mirario.eams.system.announcement.domain.repo.AnnouncementRepository;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

import java.util.Date;

public class AnnouncementModel extends RootModel implements Announcement {

    protected String announcementName;// 名称
    protected String announcementInfo;// 描述
    protected Date createTime;// 创建日期
    protected String relatedDocumentsAddr;// 相关文档地址
    protected RoleAssoc roleAssoc;// 角色
    /**
     * Transient, so Java serialization skips it and a deserialized model needs the repository set
     * again before saving or deleting.
     */
    protected transient AnnouncementRepository announcementRepository;

    public void saveOrUpdate() {
        this.announcementRepository.insertOrUpdate(this);
    }

    public void delete() {
        this.assertPersisted();
        this.announcementRepository.delete(this);
    }

    public String getAnnouncementName() {
        return announcementName;
    }

    public void setAnnouncementName(String announcementName) {
        this.announcementName = announcementName;
    }

    public String getAnnouncementInfo() {
        return announcementInfo;
    }

    public void setAnnouncementInfo(String announcementInfo) {
        this.announcementInfo = announcementInfo;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getRelatedDocumentsAddr() {
        return relatedDocumentsAddr;
    }

    public void setRelatedDocumentsAddr(String relatedDocumentsAddr) {
        this.relatedDocumentsAddr = relatedDocumentsAddr;
    }

    public RoleAssoc getRoleAssoc() {
        return roleAssoc;
    }

    public void setRoleAssoc(RoleAssoc roleAssoc) {
        this.roleAssoc = roleAssoc;
    }

    /**
     * Not part of the Announcement interface; whoever creates the model must inject the repository
     * here.
     */
    public void setAnnouncementRepository(AnnouncementRepository announcementRepository) {
        this.announcementRepository = announcementRepository;
    }
}
