/*
 * Binds the generic ViewModelFactory to core data records and TeachingCoreDataSearchVm; the info
 * factory injects this interface and builds on its output.
 */
package com.mirario.eams.coredata.app.viewmodel.factory;

import com.mirario.eams.coredata.app.viewmodel.TeachingCoreDataSearchVm;
import com.mirario.eams.coredata.domain.model.TeachingCoreData;
import com.mirario.eams.coredata.domain.model.TeachingCoreDataAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface TeachingCoreDataSearchVmFactory
        extends ViewModelFactory<TeachingCoreData, TeachingCoreDataAssoc, TeachingCoreDataSearchVm> {
}
