/*
 * Holds an announcement's name, description, date and related document address as a flat view
 * model on top of RootDto. It has plain getters and setters and makes no checks, so any field may
 * be null.
 */
package com.mirario.eams.system.announcement.app.viewmodel;

import com.mirario.eams.infras.dto.RootDto;

import java.util.Date;

public class AnnouncementVm extends RootDto {
	/** 公告名称 */
    protected String announcementName;
    /** 公告描述 */
    protected String announcementInfo;
    /** 创建时间 */
    protected Date createTime;
    /** 相关文档地址 */
    protected String relatedDocumentsAddr; 
	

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
	/**
	 * Returns the stored Date object itself, so a caller that changes it also changes this view
	 * model's value.
	 */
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

}
