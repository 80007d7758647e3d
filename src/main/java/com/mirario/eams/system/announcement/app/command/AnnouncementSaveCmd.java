package com.mirario.eams.system.announcement.app.command;

import com.mirario.eams.system.role.domain.model.RoleAssoc;

import javax.validation.constraints.NotNull;

import java.util.Date;

import org.springframework.format.annotation.DateTimeFormat;

/**
 * Input for saving an announcement; fields marked NotNull are only enforced where bean validation
 * runs on this command. createTime is the announcement's date, bound from yyyy-MM-dd like the
 * Date in the model and view models.
 */
public class AnnouncementSaveCmd {

    @NotNull
    protected String announcementName;
    
    @NotNull
    protected String announcementInfo;
    
    @NotNull
    @DateTimeFormat(pattern = "yyyy-MM-dd")
    protected Date createTime;
    
    @NotNull
    protected String relatedDocumentsAddr;
    
    /**
     * The role association names who receives the announcement.
     */
    @NotNull
    protected RoleAssoc roleAssoc;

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

}
