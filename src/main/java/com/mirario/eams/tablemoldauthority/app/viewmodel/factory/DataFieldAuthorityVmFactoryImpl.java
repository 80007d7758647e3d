/*
 * Shallow factory for DataFieldAuthorityVm. It only names the repository that the inherited
 * ShallowViewModelFactory reads DataFieldAuthority objects from, and the view model class to
 * produce. It defines no assembleProperty, so unlike the search factory it attaches no data field
 * or authority item view models.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.DataFieldAuthorityVm;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthorityAssoc;
import com.mirario.eams.tablemoldauthority.domain.repo.DataFieldAuthorityRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataFieldAuthorityVmFactoryImpl
        extends ShallowViewModelFactory<DataFieldAuthority, DataFieldAuthorityAssoc, DataFieldAuthorityVm>
        implements DataFieldAuthorityVmFactory {
    @Autowired
    protected DataFieldAuthorityRepository dataFieldAuthorityRepository;
    @Override
    public RootEntityRepository<DataFieldAuthority, DataFieldAuthorityAssoc> getRepository() {
        return dataFieldAuthorityRepository;
    }

    @Override
    public Class<DataFieldAuthorityVm> getVmClass() {
        return DataFieldAuthorityVm.class;
    }
}
