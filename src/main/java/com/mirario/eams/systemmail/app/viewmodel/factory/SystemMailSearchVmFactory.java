/*
 * Typed factory contract for building SystemMailSearchVm from SystemMail entities or their assocs.
 * SystemMailSearchVmFactoryImpl implements it.
 */
package com.mirario.eams.systemmail.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.systemmail.app.viewmodel.SystemMailSearchVm;
import com.mirario.eams.systemmail.domain.model.SystemMail;
import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;

public interface SystemMailSearchVmFactory extends ViewModelFactory<SystemMail, SystemMailAssoc, SystemMailSearchVm> {

}
