package com.mirario.eams.system.norvavik.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.system.norvavik.app.viewmodel.NorvaVikUserSearchVm;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUser;
import com.mirario.eams.system.norvavik.domain.model.NorvaVikUserAssoc;

/**
 * Builds search view models, with the account filled in, from NorvaVikUser entities or their
 * assocs.
 */
public interface NorvaVikUserSearchVmFactory extends ViewModelFactory<NorvaVikUser, NorvaVikUserAssoc, NorvaVikUserSearchVm> {
}
