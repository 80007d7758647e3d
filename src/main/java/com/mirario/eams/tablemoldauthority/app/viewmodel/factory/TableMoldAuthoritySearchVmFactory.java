package com.mirario.eams.tablemoldauthority.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.tablemoldauthority.app.viewmodel.TableMoldAuthoritySearchVm;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthority;
import com.mirario.eams.tablemoldauthority.domain.model.TableMoldAuthorityAssoc;

/**
 * Contract for building TableMoldAuthoritySearchVm view models from TableMoldAuthority domain
 * objects keyed by TableMoldAuthorityAssoc; the info factory also calls it to get its starting
 * data.
 */
public interface TableMoldAuthoritySearchVmFactory extends ViewModelFactory<TableMoldAuthority, TableMoldAuthorityAssoc, TableMoldAuthoritySearchVm> {}
