/*
 * Empty command whose type stands for a course import template request.
 */
package com.mirario.eams.course.app.importer.template;

/**
 * 课程导入excel模板生成指令.
 */
public class CourseImportTemplateCmd {

    private static final long serialVersionUID = 1L;

}
