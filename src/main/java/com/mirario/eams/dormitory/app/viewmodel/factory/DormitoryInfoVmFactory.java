/*
 * Typed view model factory contract that turns dormitory domain objects, keyed by dormitory
 * associations, into info-page view models.
 */
package com.mirario.eams.dormitory.app.viewmodel.factory;

import com.mirario.eams.dormitory.app.viewmodel.DormitoryInfoVm;
import com.mirario.eams.dormitory.domain.model.Dormitory;
import com.mirario.eams.dormitory.domain.model.DormitoryAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface DormitoryInfoVmFactory extends ViewModelFactory<Dormitory, DormitoryAssoc, DormitoryInfoVm> {

}
