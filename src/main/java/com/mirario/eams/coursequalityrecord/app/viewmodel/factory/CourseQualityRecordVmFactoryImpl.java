/*
 * Spring component implementing CourseQualityRecordVmFactory on ShallowViewModelFactory rather
 * than on the deep base that the search and info factories use. It supplies only the record
 * repository and CourseQualityRecordVm as the target class and overrides no building step.
 */
package com.mirario.eams.coursequalityrecord.app.viewmodel.factory;

import com.mirario.eams.coursequalityrecord.app.viewmodel.CourseQualityRecordVm;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecord;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecordAssoc;
import com.mirario.eams.coursequalityrecord.domain.repo.CourseQualityRecordRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CourseQualityRecordVmFactoryImpl extends
    ShallowViewModelFactory<CourseQualityRecord, CourseQualityRecordAssoc, CourseQualityRecordVm>
    implements CourseQualityRecordVmFactory {

    /**
     * Returned from getRepository as the source the shallow base works against.
     */
    @Autowired
    protected CourseQualityRecordRepository courseQualityRecordRepository;

    @Override
    public RootEntityRepository<CourseQualityRecord, CourseQualityRecordAssoc> getRepository(){
        return courseQualityRecordRepository;
    }
    @Override
    public Class<CourseQualityRecordVm> getVmClass() {
        return CourseQualityRecordVm.class;
    }
}
