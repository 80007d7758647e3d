/*
 * Binds ViewModelFactory to core data records and the flat TeachingCoreDataVm; it is implemented
 * by the shallow TeachingCoreDataVmFactoryImpl.
 */
package com.mirario.eams.coredata.app.viewmodel.factory;

import com.mirario.eams.coredata.app.viewmodel.TeachingCoreDataVm;
import com.mirario.eams.coredata.domain.model.TeachingCoreData;
import com.mirario.eams.coredata.domain.model.TeachingCoreDataAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface TeachingCoreDataVmFactory
        extends ViewModelFactory<TeachingCoreData, TeachingCoreDataAssoc, TeachingCoreDataVm> {
}
