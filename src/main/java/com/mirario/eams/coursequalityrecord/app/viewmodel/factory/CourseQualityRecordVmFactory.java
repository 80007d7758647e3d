/*
 * Types ViewModelFactory for CourseQualityRecord, CourseQualityRecordAssoc and
 * CourseQualityRecordVm without adding methods; CourseQualityRecordVmFactoryImpl implements it.
 */
package com.mirario.eams.coursequalityrecord.app.viewmodel.factory;

import com.mirario.eams.coursequalityrecord.app.viewmodel.CourseQualityRecordVm;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecord;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecordAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface CourseQualityRecordVmFactory extends
    ViewModelFactory<CourseQualityRecord, CourseQualityRecordAssoc, CourseQualityRecordVm> {
}
