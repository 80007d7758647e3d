/*
 * Binds ViewModelFactory to Notice, NoticeAssoc and NoticeInfoVm without adding methods;
 * NoticeInfoVmFactoryImpl implements it.
 */
package com.mirario.eams.system.notice.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.notice.app.viewmodel.NoticeInfoVm;
import com.mirario.eams.system.notice.domain.model.Notice;
import com.mirario.eams.system.notice.domain.model.NoticeAssoc;

public interface NoticeInfoVmFactory extends ViewModelFactory<Notice, NoticeAssoc, NoticeInfoVm> {
	
}
