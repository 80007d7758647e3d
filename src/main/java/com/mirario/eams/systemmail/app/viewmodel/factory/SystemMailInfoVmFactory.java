/*
 * Typed factory contract for building SystemMailInfoVm from SystemMail entities or their assocs.
 * SystemMailInfoVmFactoryImpl implements it as a Spring bean.
 */
package com.mirario.eams.systemmail.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.systemmail.app.viewmodel.SystemMailInfoVm;
import com.mirario.eams.systemmail.domain.model.SystemMail;
import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;

public interface SystemMailInfoVmFactory extends ViewModelFactory<SystemMail, SystemMailAssoc, SystemMailInfoVm> {

}
