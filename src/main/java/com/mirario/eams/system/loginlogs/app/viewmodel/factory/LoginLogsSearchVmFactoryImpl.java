/*
 * Turns login-log domain objects into LoginLogsSearchVm objects that also carry their person.
 * DeepViewModelFactory creates view models of the class from getVmClass, with logs coming from the
 * repository that getRepository returns. It then calls assembleProperty to fill in the related
 * person.
 */
package com.mirario.eams.system.loginlogs.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.loginlogs.domain.repo.LoginLogsRepository;
import com.mirario.eams.system.person.app.viewmodel.factory.PersonVmFactory;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * LoginLogs 查询信息的业务部分视图模型转换器
 */
@Component
public class LoginLogsSearchVmFactoryImpl extends DeepViewModelFactory<com.mirario.eams.system.loginlogs.domain.model.LoginLogs, com.mirario.eams.system.loginlogs.domain.model.LoginLogsAssoc, com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsSearchVm>
        implements LoginLogsSearchVmFactory {

    @Autowired
    protected LoginLogsRepository loginLogsRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected PersonVmFactory personVmFactory;

    @Override
    public RootEntityRepository<com.mirario.eams.system.loginlogs.domain.model.LoginLogs, com.mirario.eams.system.loginlogs.domain.model.LoginLogsAssoc> getRepository() {
        return loginLogsRepository;
    }

    @Override
    public Class<com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsSearchVm> getVmClass() {
        return com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsSearchVm.class;
    }

    @Override
    protected void assembleProperty(List<com.mirario.eams.system.loginlogs.domain.model.LoginLogs> domainObjectList, List<com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsSearchVm> deepVmList) {
        // Each log's person key comes from getPersonAssoc; the helper hands the collected keys to
        // personVmFactory.createByAssoc and passes each resulting PersonVm, paired with its log's
        // view model, to setPerson.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList, model -> model.getPersonAssoc(), propertyAssocSet -> personVmFactory.createByAssoc(propertyAssocSet), ((deepVm, propertyVm) -> {deepVm.setPerson(propertyVm);}));
    }

}
