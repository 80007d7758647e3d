/*
 * Spring-registered factory for the plain course view model. The shallow base factory performs the
 * conversion and needs only the repository and target class defined here.
 */
package com.mirario.eams.course.app.viewmodel.factory;

import com.mirario.eams.course.app.viewmodel.CourseVm;
import com.mirario.eams.course.domain.model.Course;
import com.mirario.eams.course.domain.model.CourseAssoc;
import com.mirario.eams.course.domain.repo.CourseRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * course浅模型视图对象工厂实现.
 */
@Component
public class CourseVmFactoryImpl extends
        ShallowViewModelFactory<Course, CourseAssoc, CourseVm> implements
        CourseVmFactory {

    @Autowired
    protected CourseRepository courseRepository;

    /**
     * Source of courses when the base factory builds view models from associations.
     */
    @Override
    public RootEntityRepository<Course, CourseAssoc> getRepository() {
        return this.courseRepository;
    }

    @Override
    public Class<CourseVm> getVmClass() {
        return CourseVm.class;
    }

}
