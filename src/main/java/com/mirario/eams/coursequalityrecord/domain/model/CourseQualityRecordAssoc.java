/*
 * Refers to a course quality record by the Long id passed to the shared association base.
 */
package com.mirario.eams.coursequalityrecord.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

public class CourseQualityRecordAssoc extends AssociationBase implements Association<CourseQualityRecord>{

    public CourseQualityRecordAssoc(Long id) { super(id); }

}
