/*
 * Declares the course operations a caller uses: building data maps for the index, search, new,
 * edit and info pages, saving, updating and deleting courses, and lookups by year and batch or by
 * kch.
 */
package com.mirario.eams.course.app;

import com.mirario.eams.course.app.command.CourseSaveCmd;
import com.mirario.eams.course.app.command.CourseUpdateCmd;
import com.mirario.eams.course.domain.model.CourseAssoc;
import com.mirario.eams.course.domain.repo.CourseQueryCmd;
import com.mirario.eams.system.biztype.domain.model.BizTypeAssoc;

import java.util.List;
import java.util.Map;

public interface CourseApp {
    Map<String, Object> getIndexPageDatum(BizTypeAssoc bizTypeAssoc);

    Map<String, Object> getSearchPageDatum(CourseQueryCmd queryCmd);

    Map<String, Object> getNewPageDatum(BizTypeAssoc bizTypeAssoc);

    Map<String, Object> getEditPageDatum(BizTypeAssoc bizTypeAssoc, CourseAssoc modelAssoc);

    Map<String, Object> getInfoPageDatum(CourseAssoc modelAssoc);

    void executeSave(CourseSaveCmd saveCmd);

    void executeUpdate(CourseUpdateCmd updateCmd);

    void executeDelete(CourseAssoc[] modelAssocs);

    Map<String, Object> searchCourseByCondition(String years,String batch,String scjsxm);

    Boolean isUnique(String years, String batch);


    /**
     * Removes courses by year and batch rather than by individual course references, as
     * executeDelete does.
     */
    void deleteByYearsBatch(String years, String batch);

    List<Map<String,Object>> searchCourseByKch(String kch);
}
