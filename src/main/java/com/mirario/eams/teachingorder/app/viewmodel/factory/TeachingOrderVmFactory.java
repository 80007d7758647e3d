/*
 * Contract for building flat TeachingOrderVm objects, without nested records, from entities or
 * associations.
 */
package com.mirario.eams.teachingorder.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.teachingorder.app.viewmodel.TeachingOrderVm;
import com.mirario.eams.teachingorder.domain.model.TeachingOrder;
import com.mirario.eams.teachingorder.domain.model.TeachingOrderAssoc;

public interface TeachingOrderVmFactory extends ViewModelFactory<TeachingOrder, TeachingOrderAssoc, TeachingOrderVm> {

}
