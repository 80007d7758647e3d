package com.mirario.eams.system.norvavik.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.norvavik.app.viewmodel.NorvaVikUserInfoVm;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUser;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUserAssoc;

/**
 * Builds info view models from NorvaVikUser entities or their assocs.
 */
public interface NorvaVikUserInfoVmFactory extends ViewModelFactory<NorvaVikUser, NorvaVikUserAssoc, NorvaVikUserInfoVm> {
}
