/*
 * Detail-page view model that adds nothing to CourseQualityRecordSearchVm's inherited fields.
 */
package com.mirario.eams.coursequalityrecord.app.viewmodel;

public class CourseQualityRecordInfoVm extends CourseQualityRecordSearchVm {
}
