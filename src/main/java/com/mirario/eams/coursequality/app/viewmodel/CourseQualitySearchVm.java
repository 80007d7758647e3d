/*
 * Extends the base course quality view model with a single nested course quality record view
 * model, which the search factory fills during assembly.
 */
package com.mirario.eams.coursequality.app.viewmodel;

import com.mirario.eams.coursequalityrecord.app.viewmodel.CourseQualityRecordVm;

public class CourseQualitySearchVm extends CourseQualityVm {
	
	private CourseQualityRecordVm courseQualityRecord;
	
	public CourseQualityRecordVm getCourseQualityRecord(){
		return this.courseQualityRecord;
	}
	public void setCourseQualityRecord(CourseQualityRecordVm courseQualityRecord){
		this.courseQualityRecord=courseQualityRecord;
	}
	
}
