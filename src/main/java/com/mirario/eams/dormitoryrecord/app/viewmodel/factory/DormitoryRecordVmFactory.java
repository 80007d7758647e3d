/*
 * Declares the factory that turns DormitoryRecord domain objects into plain DormitoryRecordVm
 * instances, typed with DormitoryRecordAssoc, through the generic ViewModelFactory.
 */
package com.mirario.eams.dormitoryrecord.app.viewmodel.factory;

import com.mirario.eams.dormitoryrecord.app.viewmodel.DormitoryRecordVm;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecord;
import com.mirario.eams.dormitoryrecord.domain.model.DormitoryRecordAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface DormitoryRecordVmFactory  extends ViewModelFactory<DormitoryRecord, DormitoryRecordAssoc, DormitoryRecordVm> {
}
