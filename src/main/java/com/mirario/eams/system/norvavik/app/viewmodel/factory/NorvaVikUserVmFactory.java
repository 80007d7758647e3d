package com.mirario.eams.system.norvavik.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.norvavik.app.viewmodel.NorvaVikUserVm;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUser;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUserAssoc;

/**
 * Factory for the shallow NorvaVikUser view model, with no nested properties.
 */
public interface NorvaVikUserVmFactory extends ViewModelFactory<NorvaVikUser, NorvaVikUserAssoc, NorvaVikUserVm> {


}
