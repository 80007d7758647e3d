/*
 * Assembles a course Importer from five injected providers. The providers are held as fields and
 * reused across imports, while each create call returns a new Importer bound to the given context.
 * executeImport in CourseImportAppImpl uses this importer, calling validate before doImport.
 */
package com.mirario.eams.course.app.importer;

import com.mirario.eams.course.app.command.CourseSaveCmd;
import com.mirario.eams.infras.excel.importer.Importer;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DefaultCourseImporterFactory implements CourseImporterFactory {

	/**
	 * The providers are stateless between calls: each one builds its validators, factories or
	 * listeners from the context passed in.
	 */
	private CourseCellValidatorProvider cellValidatorProvider;
	private CourseSheetValidatorProvider sheetValidatorProvider;
	private CourseRowProcessListenerProvider rowProcessListenerProvider;
	private CoursePropertySetterProvider propertySettterProvider;
	private CourseImportObjectFactoryProvider objectFactoryProvider;
	
	@Override
    public Importer<CourseSaveCmd, CourseImportContext> create(CourseImportContext importContext) {
		// A new Importer per call keeps one import's context and error messages apart from every
		// other import.
		Importer<CourseSaveCmd, CourseImportContext> importer=new Importer<CourseSaveCmd, CourseImportContext>();
		importer.setImportContext(importContext);
		importer.setSheetValidatorProvider(this.sheetValidatorProvider);
		// The cell validator provider is registered as the builder provider, because it returns a
		// CellValidatorBatchBuilder rather than a list.
		importer.setCellValidatorBatchBuilderProvider(this.cellValidatorProvider);
		importer.setObjectFactoryProvider(this.objectFactoryProvider);
		importer.setPropertySetterProvider(this.propertySettterProvider);
		// The row listener saves each built CourseSaveCmd through CourseApp during doImport.
		importer.setRowProcessListenerProvider(this.rowProcessListenerProvider);
		return importer;
	}

    /**
     * Setter injection fills every provider field once, when the bean is created. create depends
     * on all five being set.
     */
    @Autowired
    public void setCellValidatorProvider(CourseCellValidatorProvider cellValidatorProvider) {
        this.cellValidatorProvider = cellValidatorProvider;
    }

    @Autowired
    public void setSheetValidatorProvider(CourseSheetValidatorProvider sheetValidatorProvider) {
        this.sheetValidatorProvider = sheetValidatorProvider;
    }

    @Autowired
    public void setRowProcessListenerProvider(CourseRowProcessListenerProvider rowProcessListenerProvider) {
        this.rowProcessListenerProvider = rowProcessListenerProvider;
    }

    @Autowired
    public void setPropertySettterProvider(CoursePropertySetterProvider propertySettterProvider) {
        this.propertySettterProvider = propertySettterProvider;
    }

    @Autowired
    public void setObjectFactoryProvider(CourseImportObjectFactoryProvider objectFactoryProvider) {
        this.objectFactoryProvider = objectFactoryProvider;
    }
}
