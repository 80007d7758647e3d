/*
 * Typed view model factory contract that turns dormitory domain objects into flat dormitory view
 * models with no nested properties.
 */
package com.mirario.eams.dormitory.app.viewmodel.factory;

import com.mirario.eams.dormitory.app.viewmodel.DormitoryVm;
import com.mirario.eams.dormitory.domain.model.Dormitory;
import com.mirario.eams.dormitory.domain.model.DormitoryAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface DormitoryVmFactory extends ViewModelFactory<Dormitory, DormitoryAssoc, DormitoryVm> {

}
