/*
 * Contract for building info view models from DataValidator domain objects and their
 * DataValidatorAssoc associations, through the shared ViewModelFactory type.
 */
package com.mirario.eotq.dataValidator.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eotq.dataValidator.app.viewmodel.DataValidatorInfoVm;
import com.mirario.eotq.dataValidator.domain.model.DataValidator;
import com.mirario.eotq.dataValidator.domain.model.DataValidatorAssoc;

public interface DataValidatorInfoVmFactory extends ViewModelFactory<DataValidator, DataValidatorAssoc, DataValidatorInfoVm> {

}
