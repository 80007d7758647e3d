/*
 * Supplies the importer's property setters for a course import. Each call returns a new mutable
 * ArrayList that has no setters in it.
 */
package com.mirario.eams.course.app.importer;

import com.mirario.eams.infras.domain.I18nEntityFilter;
import com.mirario.eams.infras.excel.importer.PropertySetterProvider;
import com.mirario.spreadsheet.mapper.w2o.setter.PropertySetter;

import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class CoursePropertySetterProvider implements PropertySetterProvider<CourseImportContext> {


	@Override
	public List<PropertySetter> provide(CourseImportContext importContext) {
		List<PropertySetter> result = new ArrayList<PropertySetter>();
		new I18nEntityFilter();
		return result;
	}

}
