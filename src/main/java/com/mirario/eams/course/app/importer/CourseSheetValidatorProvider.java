/*
 * Supplies the sheet-level validators for a course import. Each call returns one
 * FieldScopeValidator, limited to the course fields the import may fill.
 */
package com.mirario.eams.course.app.importer;

import com.mirario.eams.infras.excel.importer.SheetValidatorProvider;
import com.mirario.eams.infras.excel.validation.validator.sheet.FieldScopeValidator;
import com.mirario.spreadsheet.mapper.validation.validator.sheet.SheetValidator;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class CourseSheetValidatorProvider implements SheetValidatorProvider<CourseImportContext> {

	@Override
	public List<SheetValidator> provide(CourseImportContext importContext) {
        List<SheetValidator> result = new ArrayList<SheetValidator>();
        FieldScopeValidator fieldScopeValidator = new FieldScopeValidator();
        // The scope names the nine Course fields that importCourseData also sets, leaving out id.
        fieldScopeValidator.fieldScopes(new String[]{"years","batch","name","credit","cid","teachname","teachid","addTime","userName"});
        result.add(fieldScopeValidator);
		return result;
	}

}
