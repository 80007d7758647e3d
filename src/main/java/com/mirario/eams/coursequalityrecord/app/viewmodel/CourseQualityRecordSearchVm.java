/*
 * Search-list view model adding nothing to CourseQualityRecordVm's fields.
 */
package com.mirario.eams.coursequalityrecord.app.viewmodel;

public class CourseQualityRecordSearchVm extends CourseQualityRecordVm {
}
