/*
 * Spring component that plugs course quality records into the DeepViewModelFactory base by
 * supplying the record repository and CourseQualityRecordSearchVm as the target class. Its create
 * output also feeds CourseQualityRecordInfoVmFactoryImpl, which copies each search view model into
 * a detail one.
 */
package com.mirario.eams.coursequalityrecord.app.viewmodel.factory;

import com.mirario.eams.coursequalityrecord.app.viewmodel.CourseQualityRecordSearchVm;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecord;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecordAssoc;
import com.mirario.eams.coursequalityrecord.domain.repo.CourseQualityRecordRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CourseQualityRecordSearchVmFactoryImpl extends
    DeepViewModelFactory<CourseQualityRecord, CourseQualityRecordAssoc, CourseQualityRecordSearchVm>
    implements CourseQualityRecordSearchVmFactory {

    @Autowired
    protected CourseQualityRecordRepository courseQualityRecordRepository;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Override
    public RootEntityRepository<CourseQualityRecord, CourseQualityRecordAssoc> getRepository(){
        return courseQualityRecordRepository;
    }
    @Override
    public Class<CourseQualityRecordSearchVm> getVmClass() {
        return CourseQualityRecordSearchVm.class;
    }

    /**
     * The body is empty, so this class adds no properties of its own to the search view models.
     */
    @Override
    protected void assembleProperty(List<CourseQualityRecord> domainObjectList, List<CourseQualityRecordSearchVm> deepVmList) {
    }
}
