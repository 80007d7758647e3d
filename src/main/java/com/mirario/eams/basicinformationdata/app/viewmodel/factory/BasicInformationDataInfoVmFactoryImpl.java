/*
 * Builds info-page view models by reusing the search factory. It creates search views first,
 * converts each one to an info view through the inherited mapper, and then runs an assembly hook
 * over the domain list and the new views. Because the info view extends the search view, the
 * mapping target has every property of the search view, including the project view.
 */
package com.mirario.eams.basicinformationdata.app.viewmodel.factory;

import com.mirario.eams.basicinformationdata.app.viewmodel.BasicInformationDataInfoVm;
import com.mirario.eams.basicinformationdata.app.viewmodel.BasicInformationDataSearchVm;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationData;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationDataAssoc;
import com.mirario.eams.basicinformationdata.domain.repo.BasicInformationDataRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BasicInformationDataInfoVmFactoryImpl extends
        DeepViewModelFactory<BasicInformationData, BasicInformationDataAssoc, BasicInformationDataInfoVm> implements
        BasicInformationDataInfoVmFactory {
    
    @Autowired
    protected BasicInformationDataRepository basicInformationDataRepository;

    @Autowired
    protected BasicInformationDataSearchVmFactory basicInformationDataSearchVmFactory;
    
    @Override
    public RootEntityRepository<BasicInformationData, BasicInformationDataAssoc> getRepository() {
        return basicInformationDataRepository;
    }

    @Override
    public Class<BasicInformationDataInfoVm> getVmClass() {
        return BasicInformationDataInfoVm.class;
    }

    @Override
    public List<BasicInformationDataInfoVm> create(List<BasicInformationData> domainObjectList) {
        // Delegating here means the project view is assembled once, by the search factory's
        // assembleProperty.
        List<BasicInformationDataSearchVm> searchVmList = basicInformationDataSearchVmFactory.create(domainObjectList);
        // Produces one info view per search view, in the same order, so positions still line up
        // with domainObjectList.
        List<BasicInformationDataInfoVm> deepVmList = searchVmList.stream()
                .map(vm -> mapper.map(vm, BasicInformationDataInfoVm.class)).collect(Collectors.toList());

        assembleProperty(domainObjectList, deepVmList);
        return deepVmList;
    }

    /**
     * Overrides the base class hook with the same signature. It runs after the conversion and
     * receives two lists whose indexes correspond.
     */
    protected void assembleProperty(List<BasicInformationData> domainObjectList,
            List<BasicInformationDataInfoVm> deepVmList) {

    }

}
