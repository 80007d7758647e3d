/*
 * Spring component that builds FileInfoVm objects by reusing the generic shallow factory. It
 * supplies only the file repository and the view-model class that the base class needs.
 */
package com.mirario.eams.system.fileinfo.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.system.fileinfo.app.viewmodel.FileInfoVm;
import com.mirario.eams.system.fileinfo.domain.model.FileInfo;
import com.mirario.eams.system.fileinfo.domain.model.FileInfoAssoc;
import com.mirario.eams.system.fileinfo.domain.repo.FileInfoRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class FileInfoVmFactoryImpl 
		extends ShallowViewModelFactory<FileInfo, FileInfoAssoc, FileInfoVm>
		implements FileInfoVmFactory {
	
	@Autowired
	private FileInfoRepository fileInfoRepository;

	/**
	 * The base factory reads through this repository. Returning the injected FileInfoRepository
	 * links it to file records.
	 */
	@Override
	public RootEntityRepository<FileInfo, FileInfoAssoc> getRepository() {
		return fileInfoRepository;
	}

	@Override
	public Class<FileInfoVm> getVmClass() {
		return FileInfoVm.class;
	}

}
