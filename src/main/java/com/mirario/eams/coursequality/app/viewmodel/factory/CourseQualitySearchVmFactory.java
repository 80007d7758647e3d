/*
 * Type contract for building search view models, with a nested course quality record, from
 * CourseQuality domain objects keyed by CourseQualityAssoc.
 */
package com.mirario.eams.coursequality.app.viewmodel.factory;

import com.mirario.eams.coursequality.app.viewmodel.CourseQualitySearchVm;
import com.mirario.eams.coursequality.domain.model.CourseQuality;
import com.mirario.eams.coursequality.domain.model.CourseQualityAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

public interface CourseQualitySearchVmFactory extends ViewModelFactory<CourseQuality, CourseQualityAssoc, CourseQualitySearchVm> {

}
