/*
 * Spring component that builds search view models for CourseQuality domain objects on top of
 * DeepViewModelFactory. It supplies the course quality repository and the CourseQualitySearchVm
 * class to the base class. Its assembleProperty step attaches a course quality record view model
 * to each search view model, built from that domain object's record assoc. The record build is
 * delegated to CourseQualityRecordVmFactory.
 */
package com.mirario.eams.coursequality.app.viewmodel.factory;

import com.mirario.eams.coursequality.app.viewmodel.CourseQualitySearchVm;
import com.mirario.eams.coursequality.domain.model.CourseQuality;
import com.mirario.eams.coursequality.domain.model.CourseQualityAssoc;
import com.mirario.eams.coursequality.domain.repo.CourseQualityRepository;
import com.mirario.eams.coursequalityrecord.app.viewmodel.CourseQualityRecordVm;
import com.mirario.eams.coursequalityrecord.app.viewmodel.factory.CourseQualityRecordVmFactory;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CourseQualitySearchVmFactoryImpl
        extends DeepViewModelFactory<CourseQuality, CourseQualityAssoc, CourseQualitySearchVm>
        implements CourseQualitySearchVmFactory  {

    @Autowired
    protected CourseQualityRepository courseQualityRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
     protected CourseQualityRecordVmFactory courseQualityRecordVmFactory;

    @Override
    public RootEntityRepository<CourseQuality, CourseQualityAssoc> getRepository() {
        return courseQualityRepository;
    }

    @Override 
    public Class<CourseQualitySearchVm> getVmClass() {
        return CourseQualitySearchVm.class;
    }

    /**
     * DeepVmAssembleHelper gets the domain and view model lists plus three lambdas. The first
     * reads each model's course quality record assoc. The second turns the gathered assoc set into
     * record view models with one createByAssoc call. The third stores a record view model on a
     * search view model.
     */
    protected void assembleProperty(List<CourseQuality> domainObjectList, List<CourseQualitySearchVm> deepVmList) {
        DeepVmAssembleHelper.assembleSinglePropertyVm(
                domainObjectList,
                deepVmList,
                model -> model.getCourseQualityRecordAssoc(),
                propertyAssocSet -> courseQualityRecordVmFactory.createByAssoc(propertyAssocSet),
                (deepVm, propertyVm) -> {
                    deepVm.setCourseQualityRecord(propertyVm);
                });
    }

}
