/*
 * Fixes the generic ViewModelFactory to BasicMold, BasicMoldAssoc and the plain BasicMoldVm, so
 * this factory can be injected by type.
 */
package com.mirario.eams.basicmold.app.viewmodel.factory;

import com.mirario.eams.basicmold.app.viewmodel.BasicMoldVm;
import com.mirario.eams.basicmold.domain.model.BasicMold;
import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface BasicMoldVmFactory extends
        ViewModelFactory<BasicMold, BasicMoldAssoc, BasicMoldVm> {

}
