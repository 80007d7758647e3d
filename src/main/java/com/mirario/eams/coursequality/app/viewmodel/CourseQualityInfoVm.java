/*
 * Info-page view model that adds nothing to the search view model.
 */
package com.mirario.eams.coursequality.app.viewmodel;

public class CourseQualityInfoVm extends CourseQualitySearchVm {
	
}
