/*
 * Builds the plain LoginLogsVm with no related objects attached, on the ShallowViewModelFactory
 * base.
 */
package com.mirario.eams.system.loginlogs.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.system.loginlogs.domain.repo.LoginLogsRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * LoginLogs 基础信息视图模型转换器
 */
@Component
public class LoginLogsVmFactoryImpl extends ShallowViewModelFactory<com.mirario.eams.system.loginlogs.domain.model.LoginLogs, com.mirario.eams.system.loginlogs.domain.model.LoginLogsAssoc, com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsVm>
        implements LoginLogsVmFactory {

    @Autowired
    protected LoginLogsRepository loginLogsRepository;

    /**
     * The base class reads login logs through this repository.
     */
    @Override
    public RootEntityRepository<com.mirario.eams.system.loginlogs.domain.model.LoginLogs, com.mirario.eams.system.loginlogs.domain.model.LoginLogsAssoc> getRepository() {
        return loginLogsRepository;
    }

    /**
     * The base class builds instances of this class, so only LoginLogsVm fields are filled and
     * nothing from the search or detail subclasses is set.
     */
    @Override
    public Class<com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsVm> getVmClass() {
        return com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsVm.class;
    }
}
