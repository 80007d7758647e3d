/*
 * The contract for building BasicInformationProjectSearchVm list view models from
 * BasicInformationProject domain objects or their associations; every method comes from
 * ViewModelFactory.
 */
package com.mirario.eams.basicinformationproject.app.viewmodel.factory;

import com.mirario.eams.basicinformationproject.app.viewmodel.BasicInformationProjectSearchVm;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProject;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface BasicInformationProjectSearchVmFactory
    extends ViewModelFactory<BasicInformationProject,BasicInformationProjectAssoc,BasicInformationProjectSearchVm> {

}
