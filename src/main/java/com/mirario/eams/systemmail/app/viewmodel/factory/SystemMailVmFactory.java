/*
 * Typed factory contract for building the plain SystemMailVm from SystemMail entities or their
 * assocs. SystemMailVmFactoryImpl implements it.
 */
package com.mirario.eams.systemmail.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.systemmail.app.viewmodel.SystemMailVm;
import com.mirario.eams.systemmail.domain.model.SystemMail;
import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;

public interface SystemMailVmFactory extends ViewModelFactory<SystemMail, SystemMailAssoc, SystemMailVm> {

}
