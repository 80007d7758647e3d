/*
 * Binds ViewModelFactory to Notice, NoticeAssoc and NoticeVm without adding methods;
 * NoticeVmFactoryImpl implements it.
 */
package com.mirario.eams.system.notice.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.notice.app.viewmodel.NoticeVm;
import com.mirario.eams.system.notice.domain.model.Notice;
import com.mirario.eams.system.notice.domain.model.NoticeAssoc;

public interface NoticeVmFactory extends ViewModelFactory<Notice, NoticeAssoc, NoticeVm> {
	
}
