package com.mirario.eams.course.app.viewmodel.factory;

import com.mirario.eams.course.app.viewmodel.CourseVm;
import com.mirario.eams.course.domain.model.Course;
import com.mirario.eams.course.domain.model.CourseAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * course浅模型视图对象工厂接口.
 */
public interface CourseVmFactory
        extends ViewModelFactory<Course, CourseAssoc, CourseVm> { }
