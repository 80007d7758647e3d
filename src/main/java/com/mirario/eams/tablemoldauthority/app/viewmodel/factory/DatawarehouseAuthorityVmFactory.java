package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.DatawarehouseAuthorityVm;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.DatawarehouseAuthorityAssoc;

/**
 * Contract for building DatawarehouseAuthorityVm view models from DatawarehouseAuthority domain
 * objects keyed by DatawarehouseAuthorityAssoc; DatawarehouseAuthorityVmFactoryImpl implements it.
 */
public interface DatawarehouseAuthorityVmFactory extends ViewModelFactory<DatawarehouseAuthority, DatawarehouseAuthorityAssoc, DatawarehouseAuthorityVm> {}
