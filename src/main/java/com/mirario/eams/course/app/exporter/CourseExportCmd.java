/*
 * Adds a selection of course references to the course query; when it is non-empty, the export
 * queryer fetches those courses instead of running the query.
 */
package com.mirario.eams.course.app.exporter;

import com.mirario.eams.course.domain.model.CourseAssoc;
import com.mirario.eams.course.domain.repo.CourseQueryCmd;

public class CourseExportCmd extends CourseQueryCmd {

    private static final long serialVersionUID = 1L;

    private CourseAssoc[] ids;

    public CourseAssoc[] getIds() {
        return ids;
    }

    public void setIds(CourseAssoc[] ids) {
        this.ids = ids;
    }
}
