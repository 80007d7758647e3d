/*
 * Fixes the generic ViewModelFactory to BasicMold, BasicMoldAssoc and BasicMoldInfoVm, so the info
 * factory can be injected by this type.
 */
package com.mirario.eams.basicmold.app.viewmodel.factory;

import com.mirario.eams.basicmold.app.viewmodel.BasicMoldInfoVm;
import com.mirario.eams.basicmold.domain.model.BasicMold;
import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface BasicMoldInfoVmFactory extends
        ViewModelFactory<BasicMold, BasicMoldAssoc, BasicMoldInfoVm> {

}
