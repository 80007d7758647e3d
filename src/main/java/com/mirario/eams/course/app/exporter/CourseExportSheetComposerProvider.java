/*
 * Supplies the sheet composer for course exports: every call returns a new
 * DefaultObject2SheetComposer, whatever the command holds, typed for course search view models.
 */
package com.mirario.eams.course.app.exporter;

import com.mirario.eams.course.app.viewmodel.CourseSearchVm;
import com.mirario.eams.infras.excel.exporter.ExportSheetComposerProvider;
import com.mirario.spreadsheet.mapper.o2w.DefaultObject2SheetComposer;
import com.mirario.spreadsheet.mapper.o2w.Object2SheetComposer;

public class CourseExportSheetComposerProvider implements ExportSheetComposerProvider<CourseExportCmd, CourseSearchVm> {

    @Override
    public Object2SheetComposer<CourseSearchVm> provide(CourseExportCmd exportCmd) {
        return new DefaultObject2SheetComposer();
    }
}
