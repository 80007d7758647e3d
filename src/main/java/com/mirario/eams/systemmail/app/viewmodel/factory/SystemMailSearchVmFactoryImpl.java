/*
 * Turns SystemMail entities into SystemMailSearchVm objects and attaches each mail's BizType. The
 * inherited deep-factory logic gets the mail repository and the view class from getRepository and
 * getVmClass. This class overrides assembleProperty to add the related biz type.
 */
package com.mirario.eams.systemmail.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.biztype.domain.repo.BizTypeRepository;
import com.mirario.eams.systemmail.app.viewmodel.SystemMailSearchVm;
import com.mirario.eams.systemmail.domain.model.SystemMail;
import com.mirario.eams.systemmail.domain.model.SystemMailAssoc;
import com.mirario.eams.systemmail.domain.repo.SystemMailRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class SystemMailSearchVmFactoryImpl extends DeepViewModelFactory<SystemMail, SystemMailAssoc, SystemMailSearchVm> implements SystemMailSearchVmFactory {

    @Autowired
    protected SystemMailRepository systemMailRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected BizTypeRepository bizTypeRepository;

    @Override
    public RootEntityRepository<SystemMail, SystemMailAssoc> getRepository() {
        return systemMailRepository;
    }

    @Override
    public Class<SystemMailSearchVm> getVmClass() {
        return SystemMailSearchVm.class;
    }

    @Override
    protected void assembleProperty(List<SystemMail> domainObjectList, List<SystemMailSearchVm> deepVmList) {

        // The helper gets four lambdas: read each mail's biz-type assoc, load biz types for a
        // whole collection of assocs with one getByAssocs call, and set a loaded biz type onto its
        // view. The loader works on the collected assocs, not on one mail at a time.
        DeepVmAssembleHelper.assembleSinglePropertyVm(
                domainObjectList,
                deepVmList,
                model -> model.getBizTypeAssoc(),
                propertyAssocSet -> bizTypeRepository.getByAssocs(propertyAssocSet),
                (deepVm, propertyVm) -> deepVm.setBizType(propertyVm));

    }
}
