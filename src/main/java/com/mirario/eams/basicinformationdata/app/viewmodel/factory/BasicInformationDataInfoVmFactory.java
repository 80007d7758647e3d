/*
 * Typed view model factory contract for info-page views of data records, keyed by data assocs. Its
 * implementation builds on the search factory's output.
 */
package com.mirario.eams.basicinformationdata.app.viewmodel.factory;

import com.mirario.eams.basicinformationdata.app.viewmodel.BasicInformationDataInfoVm;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationData;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationDataAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface BasicInformationDataInfoVmFactory extends
        ViewModelFactory<BasicInformationData, BasicInformationDataAssoc, BasicInformationDataInfoVm> {
    
}
