/*
 * Produces search view models through the inherited DeepViewModelFactory and attaches a nested
 * IndexsVm to each one in assembleProperty. It returns the repository and view model class for the
 * base class to use, and assembleProperty supplies the index step.
 */
package com.mirario.eams.coredata.app.viewmodel.factory;

import com.mirario.eams.coredata.app.viewmodel.TeachingCoreDataSearchVm;
import com.mirario.eams.coredata.domain.model.TeachingCoreData;
import com.mirario.eams.coredata.domain.model.TeachingCoreDataAssoc;
import com.mirario.eams.coredata.domain.repo.TeachingCoreDataRepository;
import com.mirario.eams.index.app.viewmodel.factory.IndexsVmFactory;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingCoreDataSearchVmFactoryImpl
        extends DeepViewModelFactory<TeachingCoreData, TeachingCoreDataAssoc, TeachingCoreDataSearchVm>
        implements TeachingCoreDataSearchVmFactory {
    
    @Autowired
    protected TeachingCoreDataRepository teachingCoreDataRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected IndexsVmFactory indexsVmFactory;

    @Override
    public RootEntityRepository<TeachingCoreData, TeachingCoreDataAssoc> getRepository() {
        return (RootEntityRepository) teachingCoreDataRepository;
    }

    @Override
    public Class<TeachingCoreDataSearchVm> getVmClass() {
        return TeachingCoreDataSearchVm.class;
    }

    protected void assembleProperty(List<TeachingCoreData> domainObjectList, List<TeachingCoreDataSearchVm> deepVmList) {
        // The three lambdas tell the helper how to do three things: read each record's
        // IndexsAssoc, build IndexsVm objects from a group of those associations through
        // indexsVmFactory.createByAssoc, and store the matching result on each view model with
        // setIndex.
        DeepVmAssembleHelper.assembleSinglePropertyVm(
                domainObjectList,
                deepVmList,
                model -> model.getIndexsAssoc(),
                propertyAssocSet -> indexsVmFactory.createByAssoc(propertyAssocSet),
                (deepVm, propertyVm) -> deepVm.setIndex(propertyVm)
        );
    }
}
