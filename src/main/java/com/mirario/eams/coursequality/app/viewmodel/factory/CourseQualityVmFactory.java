/*
 * Type contract for building plain course quality view models from CourseQuality domain objects
 * keyed by CourseQualityAssoc.
 */
package com.mirario.eams.coursequality.app.viewmodel.factory;

import com.mirario.eams.coursequality.app.viewmodel.CourseQualityVm;
import com.mirario.eams.coursequality.domain.model.CourseQuality;
import com.mirario.eams.coursequality.domain.model.CourseQualityAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface CourseQualityVmFactory extends ViewModelFactory<CourseQuality, CourseQualityAssoc, CourseQualityVm> {

}
