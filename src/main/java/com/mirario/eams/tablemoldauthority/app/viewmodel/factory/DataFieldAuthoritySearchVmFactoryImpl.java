/*
 * Builds DataFieldAuthoritySearchVm view models on top of DeepViewModelFactory, and in
 * assembleProperty attaches two single associated objects to each one. The data field is built by
 * the datawarehouse DataFieldVmFactory, and the authority item is built by the AuthorityItem
 * search factory. The DataFieldAuthority info factory starts from this output.
 */
package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DataFieldVmFactory;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.tablemoldauthority.app.viewmodel.DataFieldAuthoritySearchVm;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DataFieldAuthorityAssoc;
import com.mirario.eams.tablemoldauthority.domain.repo.DataFieldAuthorityRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataFieldAuthoritySearchVmFactoryImpl
        extends DeepViewModelFactory<DataFieldAuthority, DataFieldAuthorityAssoc, DataFieldAuthoritySearchVm>
implements DataFieldAuthoritySearchVmFactory {

    @Autowired
    protected DataFieldAuthorityRepository dataFieldAuthorityRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected DataFieldVmFactory dataFieldVmFactory;

    /**
     * Typed as the AuthorityItem search factory, so the nested authority item is built by the
     * search factory rather than the shallow AuthorityItemVm factory.
     */
    @Autowired
    protected AuthorityItemSearchVmFactory authorityItemVmFactory;

    @Override
    public RootEntityRepository<DataFieldAuthority, DataFieldAuthorityAssoc> getRepository() {
        return dataFieldAuthorityRepository;
    }

    @Override
    public Class<DataFieldAuthoritySearchVm> getVmClass() {
        return DataFieldAuthoritySearchVm.class;
    }

    @Override
    protected void assembleProperty(List<DataFieldAuthority> domainObjectList, List<DataFieldAuthoritySearchVm> deepVmList) {

        // This is the single-property variant: each domain object contributes one association from
        // getDataFieldAssoc, which dataFieldVmFactory.createByAssoc turns into the view model
        // stored by setDataField.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
                t->t.getDataFieldAssoc(),
                propertyAssoc -> dataFieldVmFactory.createByAssoc(propertyAssoc),
                (deepVm,propertyVm) -> deepVm.setDataField(propertyVm));

        // Follows the same pattern for the authority item, which is read from
        // getAuthorityItemAssoc and stored by setAuthorityItem.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
                t->t.getAuthorityItemAssoc(),
                propertyAssoc -> authorityItemVmFactory.createByAssoc(propertyAssoc),
                (deepVm,propertyVm) -> deepVm.setAuthorityItem(propertyVm));

    }
}
