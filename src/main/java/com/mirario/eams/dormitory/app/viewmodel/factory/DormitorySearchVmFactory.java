/*
 * Typed view model factory contract that turns dormitory domain objects into search view models
 * that also carry their owning record.
 */
package com.mirario.eams.dormitory.app.viewmodel.factory;

import com.mirario.eams.dormitory.app.viewmodel.DormitorySearchVm;
import com.mirario.eams.dormitory.domain.model.Dormitory;
import com.mirario.eams.dormitory.domain.model.DormitoryAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface DormitorySearchVmFactory extends ViewModelFactory<Dormitory, DormitoryAssoc, DormitorySearchVm> {

}
