/*
 * Describes the course export sheet through two arrays: the view model field names to read and the
 * column titles.
 */
package com.mirario.eams.course.app.exporter;

import com.mirario.eams.system.excel.exporter.AbstractExportSheetMetaProvider;

public class CourseExportSheetMetaProvider extends AbstractExportSheetMetaProvider<CourseExportCmd> {

    @Override
    protected String[] getFields(CourseExportCmd exportCmd) {
        return new String[] {"years", "batch", "name", "credit", "cid", "teachname", "teachid", "addTime", "userName"};
    }

    @Override
    protected String[] getTitles(CourseExportCmd exportCmd) {
        // Nine titles, as many as the field names above and in the same order, so a column added
        // or removed must change both arrays.
        return new String[] {"学年", "数据批次", "课程名称", "学分", "课程号", "授课教师", "授课教师工号", "导入时间", "导入人"};
    }
}
