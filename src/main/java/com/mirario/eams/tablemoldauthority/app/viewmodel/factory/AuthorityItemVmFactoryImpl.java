/*
 * Shallow factory for AuthorityItemVm. It only tells the inherited ShallowViewModelFactory which
 * repository to read AuthorityItem objects from and which view model class to produce. It defines
 * no assembleProperty step, so unlike the search and info factories here it resolves no department
 * or role associations itself.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.AuthorityItemVm;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItem;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;
import com.mirario.eams.tablemoldauthority.domain.repo.AuthorityItemRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AuthorityItemVmFactoryImpl
        extends ShallowViewModelFactory<AuthorityItem, AuthorityItemAssoc, AuthorityItemVm>
        implements AuthorityItemVmFactory {
    @Autowired
    protected AuthorityItemRepository authorityItemRepository;
    @Override
    public RootEntityRepository<AuthorityItem, AuthorityItemAssoc> getRepository() {
        return authorityItemRepository;
    }

    @Override
    public Class<AuthorityItemVm> getVmClass() {
        return AuthorityItemVm.class;
    }
}
