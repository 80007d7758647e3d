/*
 * The contract for building the plain BasicInformationProjectVm view model from
 * BasicInformationProject domain objects or their associations, through the inherited
 * ViewModelFactory operations.
 */
package com.mirario.eams.basicinformationproject.app.viewmodel.factory;

import com.mirario.eams.basicinformationproject.app.viewmodel.BasicInformationProjectVm;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProject;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface BasicInformationProjectVmFactory
        extends
        ViewModelFactory<BasicInformationProject, BasicInformationProjectAssoc, BasicInformationProjectVm> {

}
