/*
 * Builds DatawarehouseAuthorityInfoVm view models in two stages. First the DatawarehouseAuthority
 * search factory produces search view models. Then the inherited mapper copies each one into the
 * info type, and this class's assembleProperty runs on the domain list and the copies. The
 * repository and view model class it returns serve the inherited DeepViewModelFactory logic.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.DatawarehouseAuthorityInfoVm;
import com.mirario.eams.tablemoldauthority.app.viewmodel.DatawarehouseAuthoritySearchVm;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthorityAssoc;
import com.mirario.eams.tablemoldauthority.domain.repo.DatawarehouseAuthorityRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DatawarehouseAuthorityInfoVmFactoryImpl
        extends DeepViewModelFactory<DatawarehouseAuthority, DatawarehouseAuthorityAssoc, DatawarehouseAuthorityInfoVm>
        implements DatawarehouseAuthorityInfoVmFactory {

    @Autowired
    protected DatawarehouseAuthorityRepository datawarehouseAuthorityRepository;

    /**
     * Supplies the search view models that create copies from, so the info view models start from
     * whatever this factory fills in.
     */
    @Autowired
    protected DatawarehouseAuthoritySearchVmFactory datawarehouseAuthoritySearchVmFactory;

    @Override
    public RootEntityRepository<DatawarehouseAuthority, DatawarehouseAuthorityAssoc> getRepository() {
        return datawarehouseAuthorityRepository;
    }

    @Override
    public Class<DatawarehouseAuthorityInfoVm> getVmClass() {
        return DatawarehouseAuthorityInfoVm.class;
    }

    @Override
    public List<DatawarehouseAuthorityInfoVm> create(List<DatawarehouseAuthority> domainObjectList) {
        List<DatawarehouseAuthoritySearchVm> searchVmList = datawarehouseAuthoritySearchVmFactory.create(domainObjectList);
        // The result has one info view model per search view model, in the same order, and an
        // empty search list yields an empty result.
        List<DatawarehouseAuthorityInfoVm> deepVmList = searchVmList.stream().map(vm -> mapper.map(vm, DatawarehouseAuthorityInfoVm.class)).collect(Collectors.toList());
        assembleProperty(domainObjectList, deepVmList);
        return deepVmList;
    }

    /**
     * Left empty, so info view models keep only what the mapper copied from the search view
     * models.
     */
    protected void assembleProperty(List<DatawarehouseAuthority> domainObjectList, List<DatawarehouseAuthorityInfoVm> deepVmList) {
    }

}
