/*
 * Typed view model factory contract for the base view of a data record, keyed by data assocs, with
 * no project view attached.
 */
package com.mirario.eams.basicinformationdata.app.viewmodel.factory;

import com.mirario.eams.basicinformationdata.app.viewmodel.BasicInformationDataVm;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationData;
import com.mirario.eams.basicinformationdata.domain.model.BasicInformationDataAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface BasicInformationDataVmFactory extends
        ViewModelFactory<BasicInformationData, BasicInformationDataAssoc, BasicInformationDataVm> {
    
}
