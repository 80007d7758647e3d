/*
 * Spring-registered factory for the course search view model. The base deep factory does the
 * conversion, driven by the repository and target class returned here, and the empty
 * assembleProperty adds no further data. Its output is the starting point for the info view model
 * factory.
 */
package com.mirario.eams.course.app.viewmodel.factory;

import com.mirario.eams.course.app.viewmodel.CourseSearchVm;
import com.mirario.eams.course.domain.model.Course;
import com.mirario.eams.course.domain.model.CourseAssoc;
import com.mirario.eams.course.domain.repo.CourseRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * course浅模型视图对象工厂实现.
 */
@Component
public class CourseSearchVmFactoryImpl extends
        DeepViewModelFactory<Course, CourseAssoc, CourseSearchVm> implements
        CourseSearchVmFactory {
    
    /**
     * Returned by getRepository so the base factory can load courses by their association keys.
     */
    @Autowired
    protected CourseRepository courseRepository;

    @Override
    public RootEntityRepository<Course, CourseAssoc> getRepository() {
        return this.courseRepository;
    }
    
    /**
     * Tells the base factory which class to instantiate for each converted course.
     */
    @Override
    public Class<CourseSearchVm> getVmClass() {
        return CourseSearchVm.class;
    }

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    /**
     * 组装视图对象的属性.
     *
     * @param domainObjectList 实体模型列表
     * @param deepVmList 视图对象列表
     */
    @Override
    protected void assembleProperty(List<Course> domainObjectList, List<CourseSearchVm> deepVmList) {

    }
}
