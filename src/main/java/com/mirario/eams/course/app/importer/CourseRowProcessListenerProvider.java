/*
 * Supplies the importer with a row listener that saves each course built from a row through
 * CourseApp. The provider holds the injected CourseApp and passes it to a new listener for every
 * import.
 */
package com.mirario.eams.course.app.importer;

import com.mirario.eams.course.app.CourseApp;
import com.mirario.eams.course.app.command.CourseSaveCmd;
import com.mirario.eams.infras.excel.importer.RowProcessListenerProvider;
import com.mirario.spreadsheet.mapper.model.core.Row;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.w2o.listener.RowProcessListener;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class CourseRowProcessListenerProvider implements RowProcessListenerProvider<CourseSaveCmd, CourseImportContext> {

    private CourseApp courseApp;

    @Override
    public RowProcessListener<CourseSaveCmd> provide(CourseImportContext importContext) {
        // The context is not used; every listener gets the same injected CourseApp.
        return new CourseImportRowProcessListener(courseApp);
    }

    @Autowired
    public void setCourseApp(CourseApp courseApp) {
        this.courseApp = courseApp;
    }

    /**
     * Nested and static, so the listener depends only on the CourseApp it is given.
     */
    public static class CourseImportRowProcessListener implements RowProcessListener<CourseSaveCmd> {

        private CourseApp courseApp;

        public CourseImportRowProcessListener(CourseApp courseApp) {
            this.courseApp = courseApp;
        }

        /**
         * Nothing runs before a row's object is processed.
         */
        @Override
        public void before(CourseSaveCmd object, Row row, SheetMeta sheetMeta) {

        }

        /**
         * Each row's CourseSaveCmd is saved right after it is processed, one executeSave call per
         * row.
         */
        @Override
        public void after(CourseSaveCmd object, Row row, SheetMeta sheetMeta) {
            courseApp.executeSave(object);
        }
    }
}
