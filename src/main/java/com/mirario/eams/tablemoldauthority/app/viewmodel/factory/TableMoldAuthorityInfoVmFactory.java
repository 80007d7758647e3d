package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.TableMoldAuthorityInfoVm;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthorityAssoc;

/**
 * Contract for building TableMoldAuthorityInfoVm view models from TableMoldAuthority domain
 * objects keyed by TableMoldAuthorityAssoc; TableMoldAuthorityInfoVmFactoryImpl implements it by
 * reusing the search factory.
 */
public interface TableMoldAuthorityInfoVmFactory extends ViewModelFactory<TableMoldAuthority, TableMoldAuthorityAssoc, TableMoldAuthorityInfoVm> {}
