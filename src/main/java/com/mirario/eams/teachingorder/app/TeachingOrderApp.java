/*
 * Declares the application-layer operations behind the teaching-order pages. Each get...PageDatum
 * method returns a map of values for one page (index, search list, new or edit form, detail). The
 * execute methods save, update or delete records, and downloadTemple writes a spreadsheet template
 * to the HTTP response.
 */
package com.mirario.eams.teachingorder.app;

import com.mirario.eams.teachingorder.app.command.TeachingOrderSaveCmd;
import com.mirario.eams.teachingorder.app.command.TeachingOrderUpdateCmd;
import com.mirario.eams.teachingorder.domain.model.TeachingOrderAssoc;
import com.mirario.eams.teachingorder.domain.repo.TeachingOrderQueryCmd;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface TeachingOrderApp {

    Map<String, Object> getIndexPageDatum();

    /* List */
    Map<String, Object> getSearchPageDatum(TeachingOrderQueryCmd queryCmd);

    /* Form */
    Map<String, Object> getNewPageDatum();

    Map<String, Object> getEditPageDatum(TeachingOrderAssoc modelAssoc);

    /* Detail */
    Map<String, Object> getInfoPageDatum(TeachingOrderAssoc modelAssoc);

    /* Command */
    void executeSave(TeachingOrderSaveCmd saveCmd);

    void executeUpdate(TeachingOrderUpdateCmd updateCmd);

    /**
     * Takes an array so that several records can be removed in one call.
     */
    void executeDelete(TeachingOrderAssoc[] modelAssocs);

    void downloadTemple(HttpServletResponse response, HttpServletRequest request);

}
