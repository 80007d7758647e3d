/*
 * Builds AuthorityItemInfoVm view models in two stages. First the AuthorityItem search factory
 * produces AuthorityItemSearchVm objects. Then the inherited mapper copies each one into an info
 * view model, and this class's own assembleProperty runs last. The repository and view model class
 * it returns feed the inherited DeepViewModelFactory logic.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.AuthorityItemInfoVm;
import com.mirario.eams.tablemoldauthority.app.viewmodel.AuthorityItemSearchVm;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItem;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;
import com.mirario.eams.tablemoldauthority.domain.repo.AuthorityItemRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AuthorityItemInfoVmFactoryImpl
        extends DeepViewModelFactory<AuthorityItem, AuthorityItemAssoc, AuthorityItemInfoVm>
        implements AuthorityItemInfoVmFactory {

    @Autowired
    protected AuthorityItemRepository authorityItemRepository;

    @Autowired
    protected AuthorityItemSearchVmFactory authorityItemSearchVmFactory;

    @Override
    public RootEntityRepository<AuthorityItem, AuthorityItemAssoc> getRepository() {
        return authorityItemRepository;
    }

    @Override
    public Class<AuthorityItemInfoVm> getVmClass() {
        return AuthorityItemInfoVm.class;
    }

    @Override
    public List<AuthorityItemInfoVm> create(List<AuthorityItem> domainObjectList) {
        // Reuses the search factory, so the info view models start from its output rather than
        // assembling the same associations a second time.
        List<AuthorityItemSearchVm> searchVmList = authorityItemSearchVmFactory.create(domainObjectList);
        // The result has one info view model per search view model, in the same order, and an
        // empty search list yields an empty result.
        List<AuthorityItemInfoVm> deepVmList = searchVmList.stream().map(vm -> mapper.map(vm, AuthorityItemInfoVm.class)).collect(Collectors.toList());
        assembleProperty(domainObjectList, deepVmList);
        return deepVmList;
    }

    protected void assembleProperty(List<AuthorityItem> domainObjectList, List<AuthorityItemInfoVm> deepVmList) {
    }

}
