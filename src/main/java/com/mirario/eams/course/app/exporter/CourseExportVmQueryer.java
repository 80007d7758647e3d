/*
 * Loads the courses to export and turns them into search view models. An explicit id selection
 * wins; otherwise the export command itself serves as the query, since it extends the course
 * query. Both collaborators arrive through setters, so they must be set before query runs.
 */
package com.mirario.eams.course.app.exporter;

import com.mirario.eams.course.app.viewmodel.CourseSearchVm;
import com.mirario.eams.course.app.viewmodel.factory.CourseSearchVmFactory;
import com.mirario.eams.course.domain.model.Course;
import com.mirario.eams.course.domain.repo.CourseRepository;
import com.mirario.eams.infras.excel.exporter.ExportVmQueryer;

import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class CourseExportVmQueryer implements ExportVmQueryer<CourseExportCmd, CourseSearchVm> {

    private CourseRepository courseRepository;

    private CourseSearchVmFactory courseSearchVmFactory;

    @SuppressWarnings("rawtypes")
    @Override
    public List query(CourseExportCmd exportCmd) {
        List<Course> courses;
        // isNotEmpty is false for both a null and a zero-length array, so either case falls back
        // to advanceQuery with the command's filters.
        if (ArrayUtils.isNotEmpty(exportCmd.getIds())) {
            courses = courseRepository.getByAssocs(exportCmd.getIds());
        } else {
            courses = courseRepository.advanceQuery(exportCmd);
        }
        return courseSearchVmFactory.create(courses);
    }

    public void setCourseRepository(CourseRepository courseRepository) {
        this.courseRepository = courseRepository;
    }

    public void setCourseSearchVmFactory(CourseSearchVmFactory courseSearchVmFactory) {
        this.courseSearchVmFactory = courseSearchVmFactory;
    }
}
