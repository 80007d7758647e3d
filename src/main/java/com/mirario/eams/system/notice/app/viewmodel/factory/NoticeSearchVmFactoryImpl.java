/*
 * Turns Notice objects into NoticeSearchVm views through the inherited DeepViewModelFactory,
 * supplying only the notice repository and the target class. NoticeInfoVmFactoryImpl calls its
 * create method first when it builds detail views.
 */
package com.mirario.eams.system.notice.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.notice.app.viewmodel.NoticeSearchVm;
import com.mirario.eams.system.notice.domain.model.Notice;
import com.mirario.eams.system.notice.domain.model.NoticeAssoc;
import com.mirario.eams.system.notice.domain.repo.NoticeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NoticeSearchVmFactoryImpl extends DeepViewModelFactory<Notice, NoticeAssoc, NoticeSearchVm> implements NoticeSearchVmFactory {
	
	@Autowired
	protected NoticeRepository noticeRepository;

	@Autowired
	protected BaseCodeRepository baseCodeRepository;
	
	@Override
	public RootEntityRepository<Notice, NoticeAssoc> getRepository() {
		return this.noticeRepository;
	}

	@Override
	public Class<NoticeSearchVm> getVmClass() {
		return NoticeSearchVm.class;
	}

	/**
	 * Overrides the hook with an empty body, so this factory adds nothing of its own to the search
	 * views.
	 */
	@Override
	protected void assembleProperty(List<Notice> domainObjectList, List<NoticeSearchVm> deepVmList) {
	}

}
