/*
 * Type contract for building info-page view models from CourseQuality domain objects keyed by
 * CourseQualityAssoc; CourseQualityInfoVmFactoryImpl is the Spring component implementing it.
 */
package com.mirario.eams.coursequality.app.viewmodel.factory;

import com.mirario.eams.coursequality.app.viewmodel.CourseQualityInfoVm;
import com.mirario.eams.coursequality.domain.model.CourseQuality;
import com.mirario.eams.coursequality.domain.model.CourseQualityAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface CourseQualityInfoVmFactory extends ViewModelFactory<CourseQuality, CourseQualityAssoc, CourseQualityInfoVm> {

}
