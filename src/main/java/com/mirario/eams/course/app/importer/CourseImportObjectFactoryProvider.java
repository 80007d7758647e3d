/*
 * Supplies the importer with an object factory that turns each sheet row into a CourseSaveCmd. The
 * objects it creates are later handed to the row process listener.
 */
package com.mirario.eams.course.app.importer;

import com.mirario.eams.course.app.command.CourseSaveCmd;
import com.mirario.eams.infras.excel.importer.ObjectFactoryProvider;
import com.mirario.spreadsheet.mapper.model.core.Row;
import com.mirario.spreadsheet.mapper.model.meta.SheetMeta;
import com.mirario.spreadsheet.mapper.w2o.ObjectFactory;

import org.springframework.stereotype.Component;

@Component
public class CourseImportObjectFactoryProvider implements ObjectFactoryProvider<CourseSaveCmd, CourseImportContext> {

    @Override
    public ObjectFactory<CourseSaveCmd> provide(CourseImportContext importContext) {
        // Each call returns a new factory bound to the given context, so factories are never
        // shared between imports.
        return new CourseImportObjectFactory(importContext);
    }

    /**
     * Nested and static, so it holds no reference to the provider and carries only the context it
     * was built with.
     */
    public static class CourseImportObjectFactory implements ObjectFactory<CourseSaveCmd> {


        private CourseImportContext importContext;

        public CourseImportObjectFactory(CourseImportContext importContext) {
            this.importContext = importContext;
        }

        @Override
        public CourseSaveCmd create(Row row, SheetMeta sheetMeta) {
            CourseSaveCmd saveCmd = new CourseSaveCmd();
     
            return saveCmd;
        }
    }
}
