/*
 * Contract for building list view models of teaching orders, each with a nested record view model;
 * TeachingOrderSearchVmFactoryImpl implements it.
 */
package com.mirario.eams.teachingorder.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.teachingorder.app.viewmodel.TeachingOrderSearchVm;
import com.mirario.eams.teachingorder.domain.model.TeachingOrder;
import com.mirario.eams.teachingorder.domain.model.TeachingOrderAssoc;

public interface TeachingOrderSearchVmFactory extends ViewModelFactory<TeachingOrder, TeachingOrderAssoc, TeachingOrderSearchVm> {

}
