/*
 * Declares the factory that turns DormitoryRecord domain objects into DormitoryRecordSearchVm
 * instances, typed with DormitoryRecordAssoc; every operation comes from the generic
 * ViewModelFactory.
 */
package com.mirario.eams.dormitoryrecord.app.viewmodel.factory;

import com.mirario.eams.dormitoryrecord.app.viewmodel.DormitoryRecordSearchVm;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecord;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface DormitoryRecordSearchVmFactory  extends ViewModelFactory<DormitoryRecord, DormitoryRecordAssoc, DormitoryRecordSearchVm> {
}
