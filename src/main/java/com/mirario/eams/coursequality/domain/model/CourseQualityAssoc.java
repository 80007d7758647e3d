/*
 * A typed link to a CourseQuality by its Long id, which the constructor passes to AssociationBase.
 */
package com.mirario.eams.coursequality.domain.model;

import com.mirario.eams.infras.domain.Association;
import com.mirario.eams.infras.domain.AssociationBase;

/**
 * CourseQuality 关联.
 */
public class CourseQualityAssoc extends AssociationBase implements Association<CourseQuality> {

    public CourseQualityAssoc(Long id) {
        super(id);
    }

}
