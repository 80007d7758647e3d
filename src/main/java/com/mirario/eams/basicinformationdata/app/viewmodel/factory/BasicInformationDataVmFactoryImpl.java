/*
 * Builds base view models for data records through the shallow factory base class, which gets its
 * repository and target class from the two overrides below. Unlike the search factory, it does not
 * assemble related project views.
 */
package com.mirario.eams.basicinformationdata.app.viewmodel.factory;

import com.mirario.eams.basicinformationdata.app.viewmodel.BasicInformationDataVm;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationData;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationDataAssoc;
import com.mirario.eams.basicinformationdata.domain.repo.BasicInformationDataRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BasicInformationDataVmFactoryImpl extends
        ShallowViewModelFactory<BasicInformationData, BasicInformationDataAssoc, BasicInformationDataVm> implements
        BasicInformationDataVmFactory {
    
    @Autowired
    protected BasicInformationDataRepository basicInformationDataRepository;

    /**
     * Returns the injected repository, the same type that the app layer and the other data
     * factories use.
     */
    @Override
    public RootEntityRepository<BasicInformationData, BasicInformationDataAssoc> getRepository() {
        return basicInformationDataRepository;
    }

    @Override
    public Class<BasicInformationDataVm> getVmClass() {
        return BasicInformationDataVm.class;
    }

}
