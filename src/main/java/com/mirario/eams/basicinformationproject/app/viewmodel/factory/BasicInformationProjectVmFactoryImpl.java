/*
 * Builds the plain BasicInformationProjectVm from basic information projects. It extends
 * ShallowViewModelFactory and supplies only the repository and the target view model class. Unlike
 * the search and Info factories in this package, it overrides no property assembly, so it attaches
 * no related mold or index view models.
 */
package com.mirario.eams.basicinformationproject.app.viewmodel.factory;

import com.mirario.eams.basicinformationproject.app.viewmodel.BasicInformationProjectVm;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProject;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.basicinformationproject.domain.repo.BasicInformationProjectRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BasicInformationProjectVmFactoryImpl extends ShallowViewModelFactory<BasicInformationProject, BasicInformationProjectAssoc, BasicInformationProjectVm>
        implements BasicInformationProjectVmFactory {

    @Autowired
    protected BasicInformationProjectRepository basicInformationProjectRepository;

    @Override
    public RootEntityRepository<BasicInformationProject, BasicInformationProjectAssoc> getRepository() {
        return basicInformationProjectRepository;
    }

    @Override
    public Class<BasicInformationProjectVm> getVmClass() {
        return BasicInformationProjectVm.class;
    }
    
}
