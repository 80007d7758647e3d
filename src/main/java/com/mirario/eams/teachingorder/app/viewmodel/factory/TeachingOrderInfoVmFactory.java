/*
 * Contract for building detail view models from TeachingOrder entities or their associations;
 * TeachingOrderInfoVmFactoryImpl implements it.
 */
package com.mirario.eams.teachingorder.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.teachingorder.app.viewmodel.TeachingOrderInfoVm;
import com.mirario.eams.teachingorder.domain.model.TeachingOrder;
import com.mirario.eams.teachingorder.domain.model.TeachingOrderAssoc;

public interface TeachingOrderInfoVmFactory extends ViewModelFactory<TeachingOrder, TeachingOrderAssoc, TeachingOrderInfoVm> {

}
