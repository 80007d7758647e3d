/*
 * Builds search-result view models for data records on top of the deep factory base class. The two
 * getters hand the base class its repository and target view class, and assembleProperty attaches
 * each record's related project view.
 */
package com.mirario.eams.basicinformationdata.app.viewmodel.factory;

import com.mirario.eams.basicinformationdata.app.viewmodel.BasicInformationDataSearchVm;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationData;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationDataAssoc;
import com.mirario.eams.basicinformationdata.domain.repo.BasicInformationDataRepository;
import com.mirario.eams.basicinformationproject.app.viewmodel.factory.BasicInformationProjectVmFactory;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BasicInformationDataSearchVmFactoryImpl extends
        DeepViewModelFactory<BasicInformationData, BasicInformationDataAssoc, BasicInformationDataSearchVm> implements
        BasicInformationDataSearchVmFactory {
    
    @Autowired
    protected BasicInformationDataRepository basicInformationDataRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected BasicInformationProjectVmFactory basicInformationProjectVmFactory;
    
    /**
     * The base factory receives its repository from this override and its target class from
     * getVmClass below.
     */
    @Override
    public RootEntityRepository<BasicInformationData, BasicInformationDataAssoc> getRepository() {
        return basicInformationDataRepository;
    }

    @Override
    public Class<BasicInformationDataSearchVm> getVmClass() {
        return BasicInformationDataSearchVm.class;
    }

    @Override
    protected void assembleProperty(List<BasicInformationData> domainObjectList,
            List<BasicInformationDataSearchVm> deepVmList) {
        // For each record, the first lambda reads its project assoc. The second turns the
        // collected project assocs into project view models through the project factory. The third
        // stores a project view on the matching search view.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
                model -> model.getBasicInformationProjectAssoc(),
                propertyAssocSet -> basicInformationProjectVmFactory.createByAssoc(propertyAssocSet),
                (deepVm, propertyVm) -> deepVm.setBasicInformationProject(propertyVm));
    }

}
