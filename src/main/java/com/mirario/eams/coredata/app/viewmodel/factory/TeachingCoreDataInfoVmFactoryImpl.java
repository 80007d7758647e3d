/*
 * Builds info view models in two passes. It first delegates to the search view model factory,
 * which fills each record's nested index. It then maps every search view model into a
 * TeachingCoreDataInfoVm and passes both lists to assembleProperty. The repository and view model
 * class it returns are used by the inherited DeepViewModelFactory.
 */
package com.mirario.eams.coredata.app.viewmodel.factory;

import com.mirario.eams.coredata.app.viewmodel.TeachingCoreDataInfoVm;
import com.mirario.eams.coredata.app.viewmodel.TeachingCoreDataSearchVm;
import com.mirario.eams.coredata.domain.model.TeachingCoreData;
import com.mirario.eams.coredata.domain.model.TeachingCoreDataAssoc;
import com.mirario.eams.coredata.domain.repo.TeachingCoreDataRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingCoreDataInfoVmFactoryImpl
        extends DeepViewModelFactory<TeachingCoreData, TeachingCoreDataAssoc, TeachingCoreDataInfoVm>
        implements TeachingCoreDataInfoVmFactory {
    
    @Autowired
    protected TeachingCoreDataRepository teachingCoreDataRepository;

    @Autowired
    protected TeachingCoreDataSearchVmFactory teachingCoreDataSearchVmFactory;

    @Override
    public RootEntityRepository<TeachingCoreData, TeachingCoreDataAssoc> getRepository() {
        // The raw cast fits the repository to the generic return type; the compiler checks no type
        // arguments here.
        return (RootEntityRepository) teachingCoreDataRepository;
    }

    @Override
    public Class<TeachingCoreDataInfoVm> getVmClass() {
        return TeachingCoreDataInfoVm.class;
    }

    @Override
    public List<TeachingCoreDataInfoVm> create(List<TeachingCoreData> domainObjectList) {
        List<TeachingCoreDataSearchVm> searchVmList = teachingCoreDataSearchVmFactory.create(domainObjectList);
        // Each search view model is converted by the inherited mapper into a
        // TeachingCoreDataInfoVm, so the nested index set by the search factory comes along; the
        // stream keeps the order of searchVmList.
        List<TeachingCoreDataInfoVm> deepVmList = searchVmList.stream()
                .map(vm -> mapper.map(vm, TeachingCoreDataInfoVm.class)).collect(Collectors.toList());
        assembleProperty(domainObjectList, deepVmList);
        return deepVmList;
    }

    protected void assembleProperty(List<TeachingCoreData> domainObjectList, List<TeachingCoreDataInfoVm> deepVmList) {
        
    }
}
