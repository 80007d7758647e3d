/*
 * The contract for building BasicInformationProjectInfoVm detail view models from
 * BasicInformationProject domain objects or their BasicInformationProjectAssoc references; every
 * operation comes from the generic ViewModelFactory.
 */
package com.mirario.eams.basicinformationproject.app.viewmodel.factory;

import com.mirario.eams.basicinformationproject.app.viewmodel.BasicInformationProjectInfoVm;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProject;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface BasicInformationProjectInfoVmFactory
        extends
        ViewModelFactory<BasicInformationProject, BasicInformationProjectAssoc, BasicInformationProjectInfoVm> {

}
