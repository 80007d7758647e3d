/*
 * Contract that binds the generic ViewModelFactory to core data records, their association type
 * and TeachingCoreDataInfoVm; TeachingCoreDataInfoVmFactoryImpl implements it.
 */
package com.mirario.eams.coredata.app.viewmodel.factory;

import com.mirario.eams.coredata.app.viewmodel.TeachingCoreDataInfoVm;
import com.mirario.eams.coredata.domain.model.TeachingCoreData;
import com.mirario.eams.coredata.domain.model.TeachingCoreDataAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface TeachingCoreDataInfoVmFactory
        extends ViewModelFactory<TeachingCoreData, TeachingCoreDataAssoc, TeachingCoreDataInfoVm> {
}
