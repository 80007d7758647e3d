/*
 * Typed view model factory contract for search-result views of data records, keyed by data assocs.
 * Both the app layer and the info factory use it.
 */
package com.mirario.eams.basicinformationdata.app.viewmodel.factory;

import com.mirario.eams.basicinformationdata.app.viewmodel.BasicInformationDataSearchVm;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationData;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationDataAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface BasicInformationDataSearchVmFactory extends
        ViewModelFactory<BasicInformationData, BasicInformationDataAssoc, BasicInformationDataSearchVm> {
    
}
