/*
 * Builds DataFieldAuthorityInfoVm view models in two stages. First the DataFieldAuthority search
 * factory produces search view models; that factory is the one that assembles the data field and
 * the authority item. Then the inherited mapper copies each one into the info type, and the empty
 * assembleProperty runs last. The repository and view model class it returns serve the inherited
 * DeepViewModelFactory logic.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.DataFieldAuthorityInfoVm;
import com.mirario.eams.tablemoldauthority.app.viewmodel.DataFieldAuthoritySearchVm;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthorityAssoc;
import com.mirario.eams.tablemoldauthority.domain.repo.DataFieldAuthorityRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataFieldAuthorityInfoVmFactoryImpl
        extends DeepViewModelFactory<DataFieldAuthority, DataFieldAuthorityAssoc, DataFieldAuthorityInfoVm>
        implements DataFieldAuthorityInfoVmFactory {

    @Autowired
    protected DataFieldAuthorityRepository dataFieldAuthorityRepository;

    @Autowired
    protected DataFieldAuthoritySearchVmFactory dataFieldAuthoritySearchVmFactory;

    @Override
    public RootEntityRepository<DataFieldAuthority, DataFieldAuthorityAssoc> getRepository() {
        return dataFieldAuthorityRepository;
    }

    @Override
    public Class<DataFieldAuthorityInfoVm> getVmClass() {
        return DataFieldAuthorityInfoVm.class;
    }

    @Override
    public List<DataFieldAuthorityInfoVm> create(List<DataFieldAuthority> domainObjectList) {
        // The info view models get their nested data field and authority item from this call,
        // since nothing later in this class assembles them.
        List<DataFieldAuthoritySearchVm> searchVmList = dataFieldAuthoritySearchVmFactory.create(domainObjectList);
        // The result has one info view model per search view model, in the same order, and an
        // empty search list gives an empty result.
        List<DataFieldAuthorityInfoVm> deepVmList = searchVmList.stream().map(vm -> mapper.map(vm, DataFieldAuthorityInfoVm.class)).collect(Collectors.toList());
        assembleProperty(domainObjectList, deepVmList);
        return deepVmList;
    }

    /**
     * Left empty, so info view models hold only what the mapper copied; a subclass can override it
     * to add properties that only the info view needs.
     */
    protected void assembleProperty(List<DataFieldAuthority> domainObjectList, List<DataFieldAuthorityInfoVm> deepVmList) {
    }

}
