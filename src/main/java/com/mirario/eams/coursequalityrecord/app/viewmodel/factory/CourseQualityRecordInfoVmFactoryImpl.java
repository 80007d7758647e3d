/*
 * Builds detail view models for course quality records in stages. The injected search factory
 * first turns the domain list into CourseQualityRecordSearchVm objects. The inherited mapper then
 * copies each one into a new CourseQualityRecordInfoVm, and assembleProperty runs last on both
 * lists. getRepository and getVmClass tie the class to the DeepViewModelFactory base.
 */
package com.mirario.eams.coursequalityrecord.app.viewmodel.factory;

import com.mirario.eams.coursequalityrecord.app.viewmodel.CourseQualityRecordInfoVm;
import com.mirario.eams.coursequalityrecord.app.viewmodel.CourseQualityRecordSearchVm;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecord;
import com.mirario.eams.coursequalityrecord.domain.model.CourseQualityRecordAssoc;
import com.mirario.eams.coursequalityrecord.domain.repo.CourseQualityRecordRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CourseQualityRecordInfoVmFactoryImpl extends
    DeepViewModelFactory<CourseQualityRecord, CourseQualityRecordAssoc, CourseQualityRecordInfoVm>
    implements CourseQualityRecordInfoVmFactory {

    @Autowired
    protected CourseQualityRecordRepository courseQualityRecordRepository;
    @Autowired
    protected CourseQualityRecordSearchVmFactory courseQualityRecordSearchVmFactory;

    @Override
    public RootEntityRepository<CourseQualityRecord, CourseQualityRecordAssoc> getRepository(){
        return courseQualityRecordRepository;
    }
    @Override
    public Class<CourseQualityRecordInfoVm> getVmClass() {
        return CourseQualityRecordInfoVm.class;
    }

    @Override
    public List<CourseQualityRecordInfoVm> create(List<CourseQualityRecord> domainObjectList) {
        List<CourseQualityRecordSearchVm> searchVmList = this.courseQualityRecordSearchVmFactory.create(domainObjectList);
        // The stream keeps searchVmList's order, so element i of deepVmList was mapped from
        // element i of searchVmList.
        List<CourseQualityRecordInfoVm> deepVmList = searchVmList.stream()
            .map(vm->mapper.map(vm,CourseQualityRecordInfoVm.class))
            .collect(Collectors.toList());
        // Runs after mapping, so it sees fully copied detail models alongside the original domain
        // objects.
        this.assembleProperty(domainObjectList, deepVmList);
        return deepVmList;
    }

    /**
     * The body is empty, so create returns the mapped models unchanged; detail-only fields would
     * be filled here from the matching domain objects.
     */
    protected void assembleProperty(List<CourseQualityRecord> domainObjectList, List<CourseQualityRecordInfoVm> deepVmList) {
    }
}
