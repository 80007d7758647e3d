/*
 * Fixes the generic ViewModelFactory to BasicMold, BasicMoldAssoc and BasicMoldSearchVm, so the
 * search factory can be injected by this type.
 */
package com.mirario.eams.basicmold.app.viewmodel.factory;

import com.mirario.eams.basicmold.app.viewmodel.BasicMoldSearchVm;
import com.mirario.eams.basicmold.domain.model.BasicMold;
import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface BasicMoldSearchVmFactory extends
        ViewModelFactory<BasicMold, BasicMoldAssoc, BasicMoldSearchVm> {

}
