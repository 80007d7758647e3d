/*
 * Spring component that builds plain course quality view models on top of ShallowViewModelFactory;
 * it assembles no nested properties here.
 */
package com.mirario.eams.coursequality.app.viewmodel.factory;

import com.mirario.eams.coursequality.app.viewmodel.CourseQualityVm;
import com.mirario.eams.coursequality.domain.model.CourseQuality;
import com.mirario.eams.coursequality.domain.model.CourseQualityAssoc;
import com.mirario.eams.coursequality.domain.repo.CourseQualityRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CourseQualityVmFactoryImpl
        extends ShallowViewModelFactory<CourseQuality, CourseQualityAssoc, CourseQualityVm>
        implements CourseQualityVmFactory  {

    @Autowired
    protected CourseQualityRepository courseQualityRepository;


    /**
     * Supplies the injected course quality repository to the base factory as its source of
     * CourseQuality objects.
     */
    @Override
    public RootEntityRepository<CourseQuality, CourseQualityAssoc> getRepository() {
        return courseQualityRepository;
    }

    /**
     * Tells the base factory which view model class to create.
     */
    @Override 
    public Class<CourseQualityVm> getVmClass() {
        return CourseQualityVm.class;
    }

}
