/*
 * Shallow factory for the flat TeachingCoreDataVm. Unlike the search and info factories, it adds
 * no assembly step and supplies only the repository and view model class that the inherited
 * ShallowViewModelFactory works with. As a result, no nested index view model is attached.
 */
package com.mirario.eams.coredata.app.viewmodel.factory;

import com.mirario.eams.coredata.app.viewmodel.TeachingCoreDataVm;
import com.mirario.eams.coredata.domain.model.TeachingCoreData;
import com.mirario.eams.coredata.domain.model.TeachingCoreDataAssoc;
import com.mirario.eams.coredata.domain.repo.TeachingCoreDataRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingCoreDataVmFactoryImpl
        extends ShallowViewModelFactory<TeachingCoreData, TeachingCoreDataAssoc, TeachingCoreDataVm>
        implements TeachingCoreDataVmFactory {
    
    @Autowired
    protected TeachingCoreDataRepository teachingCoreDataRepository;

    @Override
    public RootEntityRepository<TeachingCoreData, TeachingCoreDataAssoc> getRepository() {
        // As in the other factories, the raw cast fits the repository to the generic return type.
        return (RootEntityRepository) teachingCoreDataRepository;
    }

    @Override
    public Class<TeachingCoreDataVm> getVmClass() {
        return TeachingCoreDataVm.class;
    }

}
