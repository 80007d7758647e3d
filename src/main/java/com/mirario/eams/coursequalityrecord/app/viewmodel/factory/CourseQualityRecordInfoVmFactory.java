/*
 * Types ViewModelFactory for CourseQualityRecord, CourseQualityRecordAssoc and
 * CourseQualityRecordInfoVm without adding methods; CourseQualityRecordInfoVmFactoryImpl is the
 * Spring component implementing it.
 */
package com.mirario.eams.coursequalityrecord.app.viewmodel.factory;

import com.mirario.eams.coursequalityrecord.app.viewmodel.CourseQualityRecordInfoVm;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecord;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecordAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface CourseQualityRecordInfoVmFactory extends
    ViewModelFactory<CourseQualityRecord, CourseQualityRecordAssoc, CourseQualityRecordInfoVm> {
}
