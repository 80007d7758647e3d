/*
 * Stores uploaded files as FileInfo models and lists them as view models. Save builds a new model
 * from the command, and update maps onto the existing record the association points to. If there
 * is no origin, update falls back to save. A command with no content leaves things unchanged: save
 * returns null and update returns the origin.
 */
package com.mirario.eams.system.fileinfo.app;

import com.mirario.eams.infras.application.query.PageList;
import com.mirario.eams.infras.fileinfo.AbstractFileInfo;
import com.mirario.eams.infras.objectmapper.ObjectMapper;
import com.mirario.eams.system.fileinfo.app.command.FileInfoQueryCommand;
import com.mirario.eams.system.fileinfo.app.viewmodel.FileInfoVm;
import com.mirario.eams.system.fileinfo.app.viewmodel.factory.FileInfoVmFactory;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;
import com.mirario.eams.system.fileinfo.domain.model.FileInfoAssoc;
import com.mirario.eams.system.fileinfo.domain.repo.FileInfoRepository;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FileInfoAppImpl implements FileInfoApp {
	
	@Autowired
	private FileInfoRepository fileInfoRepository;
	
	@Autowired
	private FileInfoVmFactory fileInfoVmFactory;
	
	@Autowired
	private ObjectMapper mapper;

	@Override
	public <FILEINFO extends AbstractFileInfo> FileInfoAssoc executeSave(FILEINFO cmd) {
		// A missing command, a null byte count, or a count equal to Long 0 saves nothing and
		// yields null.
		if (cmd == null || cmd.getBytes() == null || cmd.getBytes().equals(0L)) {
			return null;
		}
		Date now = new Date();
		FileInfo fileInfo = fileInfoRepository.newModel();
		// The stream and timestamps are set after map, so these values are the ones saved whatever
		// the mapping copied. Both timestamps share one Date.
		mapper.map(cmd, fileInfo);
		fileInfo.setInputStream(cmd.getInput());
		fileInfo.setCreateDateTime(now);
		fileInfo.setUpdateDateTime(now);
		fileInfo.saveOrUpdate();
		return new FileInfoAssoc(fileInfo.getId());
	}

	@Override
	public <FILEINFO extends AbstractFileInfo> FileInfoAssoc executeUpdate(FileInfoAssoc origin, FILEINFO cmd) {
		// A null origin means no record exists yet, so the call falls through to save.
		if (origin == null) {
			return executeSave(cmd);
		}
		// An empty upload keeps the existing record and returns the same association.
		if (cmd == null || cmd.getBytes() == null || cmd.getBytes().equals(0L)) {
			return origin;
		}
		FileInfo fileInfo = fileInfoRepository.getByAssoc(origin);
		mapper.map(cmd, fileInfo);
		fileInfo.setInputStream(cmd.getInput());
		// Only the update time changes; the creation time is left as it was.
		fileInfo.setUpdateDateTime(new Date());
		fileInfo.saveOrUpdate();
		return new FileInfoAssoc(fileInfo.getId());
	}

	@Override
	public List<FileInfoVm> executeQuery(FileInfoQueryCommand queryCommand) {
		List<FileInfo> fileInfos = fileInfoRepository.advanceQuery(queryCommand);
		// 分页处理
		if (PageList.class.isAssignableFrom(fileInfos.getClass())) {
			PageList<FileInfo> pageList = (PageList<FileInfo>) fileInfos;
			return pageList.replaceDatas(fileInfoVmFactory.create(fileInfos));
		}
		return fileInfoVmFactory.create(fileInfos);
	}

}
