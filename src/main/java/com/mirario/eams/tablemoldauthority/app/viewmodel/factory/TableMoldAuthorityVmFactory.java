package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.TableMoldAuthorityVm;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthorityAssoc;

/**
 * Contract for building TableMoldAuthorityVm view models from TableMoldAuthority domain objects
 * keyed by TableMoldAuthorityAssoc; TableMoldAuthorityVmFactoryImpl implements it as a shallow
 * factory.
 */
public interface TableMoldAuthorityVmFactory extends ViewModelFactory<TableMoldAuthority, TableMoldAuthorityAssoc, TableMoldAuthorityVm> {}
