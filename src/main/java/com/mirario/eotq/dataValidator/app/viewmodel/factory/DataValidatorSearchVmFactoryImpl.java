/*
 * Spring component that builds search view models for data validators on top of the base deep
 * factory. The factory takes its repository and target class from the two overrides. Its one extra
 * step, assembleProperty, fills each view model's nested data warehouse from that validator's
 * warehouse association, using the warehouse view model factory.
 */
package com.mirario.eotq.dataValidator.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DatawarehouseVmFactory;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eotq.dataValidator.app.viewmodel.DataValidatorSearchVm;
import com.mirario.eotq.dataValidator.domain.model.DataValidator;
import com.mirario.eotq.dataValidator.domain.model.DataValidatorAssoc;
import com.mirario.eotq.dataValidator.domain.repo.DataValidatorRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataValidatorSearchVmFactoryImpl extends DeepViewModelFactory<DataValidator, DataValidatorAssoc, DataValidatorSearchVm> implements DataValidatorSearchVmFactory {

    @Autowired
    protected DataValidatorRepository dataValidatorRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected DatawarehouseVmFactory datawarehouseVmFactory;

    @Override
    public RootEntityRepository<DataValidator, DataValidatorAssoc> getRepository() {
        return this.dataValidatorRepository;
    }

    @Override
    public Class<DataValidatorSearchVm> getVmClass() {
        return DataValidatorSearchVm.class;
    }

    @Override
    protected void assembleProperty(List<DataValidator> domainObjectList, List<DataValidatorSearchVm> deepVmList) {
        // The helper gets three functions: one reads the warehouse association from each
        // validator, one builds warehouse view models from the collected association set in a
        // single createByAssoc call, and one stores each built view model on the matching
        // validator view model through setDatawarehouse.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
                r -> r.getDatawarehouseAssoc(),
                propertyAssocSet -> datawarehouseVmFactory.createByAssoc(propertyAssocSet),
                (deepVm, propertyVm) -> deepVm.setDatawarehouse(propertyVm));
    }
}
