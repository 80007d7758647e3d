package com.mirario.eams.course.app.viewmodel.factory;

import com.mirario.eams.course.app.viewmodel.CourseInfoVm;
import com.mirario.eams.course.domain.model.Course;
import com.mirario.eams.course.domain.model.CourseAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * course深模型视图对象工厂接口.
 */
public interface CourseInfoVmFactory
        extends ViewModelFactory<Course, CourseAssoc, CourseInfoVm> { }
