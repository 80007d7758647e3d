/*
 * Application-layer contract for the course quality pages and writes. Page methods return
 * key-value data for rendering, and the execute methods save, update or delete records.
 */
package com.mirario.eams.coursequality.app;

import com.mirario.eams.coursequality.app.command.CourseQualitySaveCmd;
import com.mirario.eams.coursequality.app.command.CourseQualityUpdateCmd;
import com.mirario.eams.coursequality.domain.model.CourseQualityAssoc;
import com.mirario.eams.coursequality.domain.repo.CourseQualityQueryCmd;

import java.util.Map;

public interface CourseQualityApp {

    Map<String, Object> getIndexPageDatum();

    /**
     * Returns paged search results for the given query.
     */
    Map<String, Object> getSearchPageDatum(CourseQualityQueryCmd queryCmd);

    Map<String, Object> getNewPageDatum();

    /**
     * Returns the record to edit together with the lists needed by the form.
     */
    Map<String, Object> getEditPageDatum(CourseQualityAssoc modelAssoc);

    Map<String, Object> getInfoPageDatum(CourseQualityAssoc modelAssoc);

    void executeSave(CourseQualitySaveCmd saveCmd);

    void executeUpdate(CourseQualityUpdateCmd updateCmd);

    /**
     * Deletes every record identified by the given associations.
     */
    void executeDelete(CourseQualityAssoc[] modelAssocs);
}
