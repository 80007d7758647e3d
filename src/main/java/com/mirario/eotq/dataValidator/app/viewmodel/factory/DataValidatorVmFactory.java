/*
 * Contract for building the plain DataValidatorVm from DataValidator domain objects and their
 * associations.
 */
package com.mirario.eotq.dataValidator.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eotq.dataValidator.app.viewmodel.DataValidatorVm;
import com.mirario.eotq.dataValidator.domain.model.DataValidator;
import com.mirario.eotq.dataValidator.domain.model.DataValidatorAssoc;

public interface DataValidatorVmFactory extends ViewModelFactory<DataValidator, DataValidatorAssoc, DataValidatorVm> {

}
