/*
 * Builds the detail view models on top of the search factory. Each domain log first becomes a
 * LoginLogsSearchVm with its person set, then the object mapper inherited from
 * DeepViewModelFactory copies that into a new LoginLogsInfoVm. Finally assembleProperty gets the
 * domain list and the detail list, to add anything that belongs only to the detail view.
 * getRepository and getVmClass give the base class its source repository and target type.
 */
package com.mirario.eams.system.loginlogs.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.loginlogs.domain.repo.LoginLogsRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * LoginLogs 详细信息视图模型转换器
 */
@Component
public class LoginLogsInfoVmFactoryImpl extends DeepViewModelFactory<com.mirario.eams.system.loginlogs.domain.model.LoginLogs, com.mirario.eams.system.loginlogs.domain.model.LoginLogsAssoc, com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsInfoVm>
        implements LoginLogsInfoVmFactory {

    @Autowired
    protected LoginLogsRepository loginLogsRepository;

    @Autowired
    protected LoginLogsSearchVmFactory loginLogsSearchVmFactory;

    @Override
    public RootEntityRepository<com.mirario.eams.system.loginlogs.domain.model.LoginLogs, com.mirario.eams.system.loginlogs.domain.model.LoginLogsAssoc> getRepository() {
        return loginLogsRepository;
    }

    @Override
    public Class<com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsInfoVm> getVmClass() {
        return com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsInfoVm.class;
    }

    @Override
    public List<com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsInfoVm> create(List<com.mirario.eams.system.loginlogs.domain.model.LoginLogs> domainObjectList) {
        // Reusing the search factory means the person is already set before the copy into the
        // detail class.
        List<com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsSearchVm> searchVmList = loginLogsSearchVmFactory.create(domainObjectList);
        // The stream keeps the input order, so the detail list has one entry per domain object in
        // the same position; an empty input gives an empty list.
        List<com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsInfoVm> deepVmList = searchVmList.stream()
                .map(vm -> mapper.map(vm, com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsInfoVm.class))
                .collect(Collectors.toList());
        assembleProperty(domainObjectList, deepVmList);
        return deepVmList;
    }

    /**
     * Has no body, so the detail view models come back exactly as copied from the search view
     * models.
     */
    protected void assembleProperty(List<com.mirario.eams.system.loginlogs.domain.model.LoginLogs> domainObjectList, List<com.mirario.eams.system.loginlogs.app.viewmodel.LoginLogsInfoVm> deepVmList) {

    }
}
