/*
 * Builds AuthorityItemSearchVm view models for AuthorityItem domain objects on top of
 * DeepViewModelFactory, and fills three association-backed collection properties in
 * assembleProperty. Department ids and info-department ids are both resolved through
 * departmentDeepVmFactory, and role ids through roleDeepVmFactory, each by way of
 * DeepVmAssembleHelper. The info factory in this package calls this factory first and copies its
 * output into info view models.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.department.app.viewmodel.factory.DepartmentDeepVmFactory;
import com.mirario.eams.system.role.app.viewmodel.factory.RoleDeepVmFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.AuthorityItemSearchVm;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItem;
import com.mirario.eams.tablemoldauthority.domain.model.AuthorityItemAssoc;
import com.mirario.eams.tablemoldauthority.domain.repo.AuthorityItemRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class AuthorityItemSearchVmFactoryImpl
        extends DeepViewModelFactory<AuthorityItem, AuthorityItemAssoc, AuthorityItemSearchVm>
        implements AuthorityItemSearchVmFactory {
    @Autowired
    protected AuthorityItemRepository authorityItemRepository;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected DepartmentDeepVmFactory departmentDeepVmFactory;

    @Autowired
    protected RoleDeepVmFactory roleDeepVmFactory;

    @Override
    public RootEntityRepository<AuthorityItem, AuthorityItemAssoc> getRepository() {
        return authorityItemRepository;
    }

    @Override
    public Class<AuthorityItemSearchVm> getVmClass() {
        return AuthorityItemSearchVm.class;
    }

    @Override
    protected void assembleProperty(List<AuthorityItem> domainObjectList, List<AuthorityItemSearchVm> deepVmList) {
        DeepVmAssembleHelper.assembleCollectionPropertyVm(domainObjectList, deepVmList,
                AuthorityItem::getDepartmentIds,
                propertyAssocSet -> departmentDeepVmFactory.createByAssoc(propertyAssocSet),
                (deepVm, propertyVm) -> deepVm.setDepartmentIds(propertyVm));

        // Uses the same department factory as the call above, but reads from getInfoDepartmentIds
        // and writes through setInfoDepartmentIds, so the two department properties stay separate.
        DeepVmAssembleHelper.assembleCollectionPropertyVm(domainObjectList, deepVmList,
                AuthorityItem::getInfoDepartmentIds,
                propertyAssocSet -> departmentDeepVmFactory.createByAssoc(propertyAssocSet),
                (deepVm, propertyVm) -> deepVm.setInfoDepartmentIds(propertyVm));

        DeepVmAssembleHelper.assembleCollectionPropertyVm(domainObjectList, deepVmList,
                AuthorityItem::getRoleIds,
                propertyAssocSet -> roleDeepVmFactory.createByAssoc(propertyAssocSet),
                (deepVm, propertyVm) -> deepVm.setRoleIds(propertyVm));


    }
}
