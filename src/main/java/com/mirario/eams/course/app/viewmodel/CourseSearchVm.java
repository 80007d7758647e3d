package com.mirario.eams.course.app.viewmodel;

import lombok.Getter;
import lombok.Setter;

/**
 * 课程search vm.
 */

@Getter
@Setter
public class CourseSearchVm extends CourseVm {

}
