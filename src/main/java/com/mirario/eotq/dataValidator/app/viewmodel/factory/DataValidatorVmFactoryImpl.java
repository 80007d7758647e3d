/*
 * Spring component for the plain validator view model, built on the shallow factory base. Unlike
 * the search and info factories, it defines no assembleProperty step, so nothing here fills nested
 * properties such as the data warehouse.
 */
package com.mirario.eotq.dataValidator.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eotq.dataValidator.app.viewmodel.DataValidatorVm;
import com.mirario.eotq.dataValidator.domain.model.DataValidator;
import com.mirario.eotq.dataValidator.domain.model.DataValidatorAssoc;
import com.mirario.eotq.dataValidator.domain.repo.DataValidatorRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DataValidatorVmFactoryImpl extends ShallowViewModelFactory<DataValidator, DataValidatorAssoc, DataValidatorVm> implements DataValidatorVmFactory {

    @Autowired
    protected DataValidatorRepository dataValidatorRepository;

    /**
     * Hands the base factory the same injected DataValidatorRepository type that the search and
     * info factories use.
     */
    @Override
    public RootEntityRepository<DataValidator, DataValidatorAssoc> getRepository() {
        return this.dataValidatorRepository;
    }

    @Override
    public Class<DataValidatorVm> getVmClass() {
        return DataValidatorVm.class;
    }
}
