/*
 * Contract for building search view models from DataValidator domain objects and their
 * associations, through the shared ViewModelFactory type.
 */
package com.mirario.eotq.dataValidator.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eotq.dataValidator.app.viewmodel.DataValidatorSearchVm;
import com.mirario.eotq.dataValidator.domain.model.DataValidator;
import com.mirario.eotq.dataValidator.domain.model.DataValidatorAssoc;

public interface DataValidatorSearchVmFactory extends ViewModelFactory<DataValidator, DataValidatorAssoc, DataValidatorSearchVm> {

}
