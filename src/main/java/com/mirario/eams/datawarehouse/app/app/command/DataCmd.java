/*
 * Carries data passed in from outside as one mutable bean: a warehouse table reference, the
 * collection task, a JSON string of field names, uploaded files, and the account, file, department
 * and audit references. It holds no logic. Each getter returns the field as set, each setter
 * overwrites it, and every field is null until set.
 */
package com.mirario.eams.datawarehouse.app.app.command;

import com.mirario.eams.collectiontaskmanager.domain.model.CollectionTaskManagerAssoc;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouseaudit.domain.model.DatawarehouseAuditAssoc;
import com.mirario.eams.system.account.domain.model.AccountAssoc;
import com.mirario.eams.system.department.domain.model.DepartmentAssoc;
import com.mirario.eams.system.fileinfo.domain.model.FileInfoAssoc;

import java.util.List;

import org.springframework.web.multipart.MultipartFile;

//用于外部传递数据的cmd集合
public class DataCmd {
	
	//数据库表格
	private DatawarehouseAssoc datawarehouseAssoc;
	
	//数据收集任务
	private CollectionTaskManagerAssoc collectionTaskManagerAssoc;
	
	//数据表格字段名称
	private String dataFieldJSON;
	
	//上传附件
	private MultipartFile multipartFile;

	//上传文件列表
	private List<MultipartFile> multipartFiles;
	
	//用户账号
	private AccountAssoc accountAssoc;
	
	//文件信息
	private FileInfoAssoc fileInfoAssoc;
	
	//单位信息
	private DepartmentAssoc departmentAssoc;
	
	//审核信息
	private DatawarehouseAuditAssoc auditAssoc;

	public DatawarehouseAssoc getDatawarehouseAssoc() {
		return datawarehouseAssoc;
	}

	public void setDatawarehouseAssoc(DatawarehouseAssoc datawarehouseAssoc) {
		this.datawarehouseAssoc = datawarehouseAssoc;
	}

	public CollectionTaskManagerAssoc getCollectionTaskManagerAssoc() {
		return collectionTaskManagerAssoc;
	}

	public void setCollectionTaskManagerAssoc(CollectionTaskManagerAssoc collectionTaskManagerAssoc) {
		this.collectionTaskManagerAssoc = collectionTaskManagerAssoc;
	}

	/**
	 * Returns the raw JSON text exactly as stored; nothing in this class parses or validates it.
	 */
	public String getDataFieldJSON() {
		return dataFieldJSON;
	}

	public void setDataFieldJSON(String dataFieldJSON) {
		this.dataFieldJSON = dataFieldJSON;
	}

	/**
	 * The single-upload field and multipartFiles are independent, so setting one leaves the other
	 * unchanged.
	 */
	public MultipartFile getMultipartFile() {
		return multipartFile;
	}

	public void setMultipartFile(MultipartFile multipartFile) {
		this.multipartFile = multipartFile;
	}

	public AccountAssoc getAccountAssoc() {
		return accountAssoc;
	}

	public void setAccountAssoc(AccountAssoc accountAssoc) {
		this.accountAssoc = accountAssoc;
	}

	public FileInfoAssoc getFileInfoAssoc() {
		return fileInfoAssoc;
	}

	public void setFileInfoAssoc(FileInfoAssoc fileInfoAssoc) {
		this.fileInfoAssoc = fileInfoAssoc;
	}

	public DepartmentAssoc getDepartmentAssoc() {
		return departmentAssoc;
	}

	public void setDepartmentAssoc(DepartmentAssoc departmentAssoc) {
		this.departmentAssoc = departmentAssoc;
	}

	public DatawarehouseAuditAssoc getAuditAssoc() {
		return auditAssoc;
	}

	public void setAuditAssoc(DatawarehouseAuditAssoc auditAssoc) {
		this.auditAssoc = auditAssoc;
	}

	/**
	 * Returns the stored list itself, not a copy, so changes a caller makes through it are seen by
	 * this command. It is null unless setMultipartFiles was called.
	 */
	public List<MultipartFile> getMultipartFiles() {
		return multipartFiles;
	}

	/**
	 * Keeps the caller's list reference, and passing null clears the field.
	 */
	public void setMultipartFiles(List<MultipartFile> multipartFiles) {
		this.multipartFiles = multipartFiles;
	}
	
	

	
}
