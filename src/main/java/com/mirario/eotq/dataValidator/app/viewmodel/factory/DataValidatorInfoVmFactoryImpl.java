/*
 * Builds info view models in two stages. It first delegates to the search view model factory, so
 * each result already carries its nested data warehouse. It then copies every search view model
 * into a new info view model with the inherited mapper. A protected hook runs last over the domain
 * list and the mapped results. The two overrides supply the repository and target class to the
 * base deep factory.
 */
package com.mirario.eotq.dataValidator.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eotq.dataValidator.app.viewmodel.DataValidatorInfoVm;
import com.mirario.eotq.dataValidator.app.viewmodel.DataValidatorSearchVm;
import com.mirario.eotq.dataValidator.domain.model.DataValidator;
import com.mirario.eotq.dataValidator.domain.model.DataValidatorAssoc;
import com.mirario.eotq.dataValidator.domain.repo.DataValidatorRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataValidatorInfoVmFactoryImpl extends DeepViewModelFactory<DataValidator, DataValidatorAssoc, DataValidatorInfoVm> implements DataValidatorInfoVmFactory {

    @Autowired
    protected DataValidatorRepository dataValidatorRepository;
    @Autowired
    protected DataValidatorSearchVmFactory dataValidatorSearchVmFactory;

    @Override
    public RootEntityRepository<DataValidator, DataValidatorAssoc> getRepository() {
        return this.dataValidatorRepository;
    }

    @Override
    public Class<DataValidatorInfoVm> getVmClass() {
        return DataValidatorInfoVm.class;
    }

    @Override
    public List<DataValidatorInfoVm> create(List<DataValidator> domainObjectList) {

        // The search factory already assembles the warehouse property, so this class repeats none
        // of that work.
        List<DataValidatorSearchVm> searchVmList = dataValidatorSearchVmFactory.create(domainObjectList);

        // The stream keeps the order of the search list, and each element becomes a new
        // DataValidatorInfoVm copied field by field by the mapper.
        List<DataValidatorInfoVm> deepVmList = searchVmList.stream()
                .map(vm -> mapper.map(vm, DataValidatorInfoVm.class))
                .collect(Collectors.toList());

        assembleProperty(domainObjectList, deepVmList);

        return deepVmList;
    }

    /**
     * Empty here; overriding it in a subclass is where properties carried only by info view models
     * would be filled, after mapping has finished.
     */
    protected void assembleProperty(List<DataValidator> domainObjectList, List<DataValidatorInfoVm> deepVmList) {

    }
}
