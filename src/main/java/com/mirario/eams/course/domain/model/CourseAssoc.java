/*
 * A typed link to a Course by its Long id, which the constructor passes to AssociationBase.
 */
package com.mirario.eams.course.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

/**
 * Course 关联.
 */
public class CourseAssoc extends AssociationBase implements Association<Course> {

    public CourseAssoc(Long id) {
        super(id);
    }

}
