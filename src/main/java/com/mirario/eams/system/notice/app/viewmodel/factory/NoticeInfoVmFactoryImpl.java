/*
 * Builds NoticeInfoVm objects in two stages. First, NoticeSearchVmFactory turns the notices into
 * search views; then each search view is copied into a new NoticeInfoVm. The notice repository and
 * the target class reach the inherited factory logic through getRepository and getVmClass.
 */
package com.mirario.eams.system.notice.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.notice.app.viewmodel.NoticeInfoVm;
import com.mirario.eams.system.notice.app.viewmodel.NoticeSearchVm;
import com.mirario.eams.system.notice.domain.model.Notice;
import com.mirario.eams.system.notice.domain.model.NoticeAssoc;
import com.mirario.eams.system.notice.domain.repo.NoticeRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NoticeInfoVmFactoryImpl extends DeepViewModelFactory<Notice, NoticeAssoc, NoticeInfoVm> implements NoticeInfoVmFactory {

	@Autowired
	protected NoticeRepository noticeRepository;
	
	@Autowired
	protected NoticeSearchVmFactory noticeSearchVmFactory;
	
	@Override
	public RootEntityRepository<Notice, NoticeAssoc> getRepository() {
		return this.noticeRepository;
	}

	@Override
	public Class<NoticeInfoVm> getVmClass() {
		return NoticeInfoVm.class;
	}

	@Override
	public List<NoticeInfoVm> create(List<Notice> domainObjectList) {
		List<NoticeSearchVm> searchVmList = this.noticeSearchVmFactory.create(domainObjectList);
		// Copies through the inherited mapper instead of casting, because a NoticeSearchVm is not
		// a NoticeInfoVm. The sequential stream keeps the output in the same order as the input
		// list.
		List<NoticeInfoVm> deepVmList = searchVmList.stream().map(vm -> this.mapper.map(vm, NoticeInfoVm.class)).collect(Collectors.toList());
		this.assembleProperty(domainObjectList, deepVmList);
		return deepVmList;
	}

	/**
	 * The body is empty, so the returned views hold only what was copied from the search views.
	 */
	protected void assembleProperty(List<Notice> domainObjectList, List<NoticeInfoVm> deepVmList) {
	}

}
