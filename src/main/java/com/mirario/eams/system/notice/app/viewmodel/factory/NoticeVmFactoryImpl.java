/*
 * Produces plain NoticeVm views through the inherited ShallowViewModelFactory, unlike the search
 * and info factories, which extend DeepViewModelFactory. It supplies only the notice repository
 * and the NoticeVm class, and it overrides no hook.
 */
package com.mirario.eams.system.notice.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.system.notice.app.viewmodel.NoticeVm;
import com.mirario.eams.system.notice.domain.model.Notice;
import com.mirario.eams.system.notice.domain.model.NoticeAssoc;
import com.mirario.eams.system.notice.domain.repo.NoticeRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class NoticeVmFactoryImpl extends ShallowViewModelFactory<Notice, NoticeAssoc, NoticeVm> implements NoticeVmFactory {
	
	@Autowired
	protected NoticeRepository noticeRepository;
	
	@Override
	public RootEntityRepository<Notice, NoticeAssoc> getRepository() {
		return this.noticeRepository;
	}

	@Override
	public Class<NoticeVm> getVmClass() {
		return NoticeVm.class;
	}

}
