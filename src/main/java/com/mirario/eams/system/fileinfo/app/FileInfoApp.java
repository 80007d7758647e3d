/*
 * Application operations that save or replace an uploaded file record, returning its association,
 * and query file records as view models.
 */
package com.mirario.eams.system.fileinfo.app;

import com.mirario.eams.infras.fileinfo.AbstractFileInfo;
import com.mirario.eams.system.fileinfo.app.command.FileInfoQueryCommand;
import com.mirario.eams.system.fileinfo.app.viewmodel.FileInfoVm;
import com.mirario.eams.system.fileinfo.domain.model.FileInfoAssoc;

import java.util.List;

public interface FileInfoApp {
	
	<FILEINFO extends AbstractFileInfo> FileInfoAssoc executeSave(FILEINFO cmd);
	
	<FILEINFO extends AbstractFileInfo> FileInfoAssoc executeUpdate(FileInfoAssoc origin, FILEINFO cmd);
	
	/**
	 * The returned list may be paged, depending on the implementation.
	 */
	List<FileInfoVm> executeQuery(FileInfoQueryCommand cmd);
	
	
}
