/*
 * Builds SystemMailInfoVm objects by reusing the search view factory. systemMailSearchVmFactory
 * first turns the mails into search views; each one is then mapped into an info view, and
 * assembleProperty runs last over both lists. getRepository and getVmClass supply the inherited
 * deep-factory logic with the mail repository and the class to create.
 */
package com.mirario.eams.systemmail.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.systemmail.app.viewmodel.SystemMailInfoVm;
import com.mirario.eams.systemmail.app.viewmodel.SystemMailSearchVm;
import com.mirario.eams.systemmail.domain.model.SystemMail;
import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;
import com.mirario.eams.systemmail.domain.repo.SystemMailRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SystemMailInfoVmFactoryImpl extends DeepViewModelFactory<SystemMail, SystemMailAssoc, SystemMailInfoVm> implements SystemMailInfoVmFactory {

    @Autowired
    protected SystemMailRepository systemMailRepository;

    @Autowired
    protected SystemMailSearchVmFactory systemMailSearchVmFactory;

    @Override
    public RootEntityRepository<SystemMail, SystemMailAssoc> getRepository() {
        return systemMailRepository;
    }

    @Override
    public Class<SystemMailInfoVm> getVmClass() {
        return SystemMailInfoVm.class;
    }

    /**
     * Replaces the inherited list conversion, so info views always start from the search views.
     */
    @Override
    public List<SystemMailInfoVm> create(List<SystemMail> domainObjectList) {
        List<SystemMailSearchVm> searchVmList = this.systemMailSearchVmFactory.create(domainObjectList);
        // The stream map keeps order, so the i-th info view matches the i-th mail when both lists
        // reach assembleProperty.
        List<SystemMailInfoVm> deepVmList = searchVmList.stream().map(vm -> this.mapper.map(vm, SystemMailInfoVm.class)).collect(Collectors.toList());

        assembleProperty(domainObjectList, deepVmList);

        return deepVmList;
    }

    protected void assembleProperty(List<SystemMail> domainObjectList, List<SystemMailInfoVm> deepVmList) {
    }
}
