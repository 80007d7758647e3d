package com.mirario.eams.course.app.viewmodel;

import lombok.Getter;
import lombok.Setter;

/**
 * 课程info vm.
 */

@Getter
@Setter
public class CourseInfoVm extends CourseSearchVm {

}
