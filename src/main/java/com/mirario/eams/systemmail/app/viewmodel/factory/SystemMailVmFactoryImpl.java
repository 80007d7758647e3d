/*
 * Builds plain SystemMailVm objects on the inherited shallow factory. It supplies only the
 * repository that loads mails and the view class to create. Unlike the search and info factories,
 * it overrides no assembly step and looks up no related entity itself.
 */
package com.mirario.eams.systemmail.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.systemmail.app.viewmodel.SystemMailVm;
import com.mirario.eams.systemmail.domain.model.SystemMail;
import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;
import com.mirario.eams.systemmail.domain.repo.SystemMailRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SystemMailVmFactoryImpl extends ShallowViewModelFactory<SystemMail, SystemMailAssoc, SystemMailVm> implements SystemMailVmFactory {

    @Autowired
    protected SystemMailRepository systemMailRepository;

    /**
     * The same injected SystemMailRepository that the other system-mail factories return.
     */
    @Override
    public RootEntityRepository<SystemMail, SystemMailAssoc> getRepository() {
        return systemMailRepository;
    }

    @Override
    public Class<SystemMailVm> getVmClass() {
        return SystemMailVm.class;
    }
}
