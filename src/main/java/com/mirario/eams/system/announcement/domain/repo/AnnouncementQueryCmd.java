/*
 * Holds the filter values for an announcement search and extends QueryCommand, so it can be passed
 * wherever that command type is expected. Each field is filled through a plain setter, which
 * stores the value as given with no trimming or checks. A null field simply means no value was
 * supplied for that criterion.
 */
package com.mirario.eams.system.announcement.domain.repo;

import com.mirario.eams.infras.application.command.QueryCommand;
import com.mirario.eams.system.role.domain.model.RoleAssoc;

import org.joda.time.LocalDate;
import org.springframework.format.annotation.DateTimeFormat;

/**
 * <p> 公告模块
 */
public class AnnouncementQueryCmd extends QueryCommand {

    /**
     * Text criteria come in pairs: a plain value and a matching Like value. Both are kept side by
     * side, so a caller can fill either one, or both, independently.
     */
    protected String announcementName;
    protected String announcementNameLike;

    protected String announcementInfo;
    protected String announcementInfoLike;

    @DateTimeFormat(pattern = "yyyy-MM-dd")
    protected LocalDate createTime;
    protected LocalDate createTimeGte;
    protected LocalDate createTimeLte;

    protected String relatedDocumentsAddr;
    protected String relatedDocumentsAddrLike;
    
    /**
     * A role reference carried along with the search and exposed only through the accessor pair
     * below.
     */
    protected RoleAssoc roleAssoc;

    public String getAnnouncementName() {
        return announcementName;
    }

    public void setAnnouncementName(String announcementName) {
        this.announcementName = announcementName;
    }

    public String getAnnouncementNameLike() {
        return announcementNameLike;
    }

    public void setAnnouncementNameLike(String announcementNameLike) {
        this.announcementNameLike = announcementNameLike;
    }

    public String getAnnouncementInfo() {
        return announcementInfo;
    }

    public void setAnnouncementInfo(String announcementInfo) {
        this.announcementInfo = announcementInfo;
    }

    public String getAnnouncementInfoLike() {
        return announcementInfoLike;
    }

    public void setAnnouncementInfoLike(String announcementInfoLike) {
        this.announcementInfoLike = announcementInfoLike;
    }

    public LocalDate getCreateTime() {
        return createTime;
    }

    public void setCreateTime(LocalDate createTime) {
        this.createTime = createTime;
    }

    public String getRelatedDocumentsAddr() {
        return relatedDocumentsAddr;
    }

    public void setRelatedDocumentsAddr(String relatedDocumentsAddr) {
        this.relatedDocumentsAddr = relatedDocumentsAddr;
    }

    public String getRelatedDocumentsAddrLike() {
        return relatedDocumentsAddrLike;
    }

    public void setRelatedDocumentsAddrLike(String relatedDocumentsAddrLike) {
        this.relatedDocumentsAddrLike = relatedDocumentsAddrLike;
    }

    public RoleAssoc getRoleAssoc() {
        return roleAssoc;
    }

    public void setRoleAssoc(RoleAssoc roleAssoc) {
        this.roleAssoc = roleAssoc;
    }

}
