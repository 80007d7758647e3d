/*
 * Lists what the teaching-evaluation pages need: map-shaped data for the index, search, new, edit
 * and info pages; save, update and bulk delete commands; and a download of the Excel template
 * written straight to the servlet response.
 */
package com.mirario.eams.teachingevaluation.app;

import com.mirario.eams.teachingevaluation.app.command.TeachingEvaluationSaveCmd;
import com.mirario.eams.teachingevaluation.app.command.TeachingEvaluationUpdateCmd;
import com.mirario.eams.teachingevaluation.domain.model.TeachingEvaluationAssoc;
import com.mirario.eams.teachingevaluation.domain.repo.TeachingEvaluationQueryCmd;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public interface TeachingEvaluationApp {
    
    Map<String , Object> getIndexPageDatum();

    Map<String, Object> getSearchPageDatum(TeachingEvaluationQueryCmd queryCmd);

    Map<String , Object> getNewPageDatum();

    Map<String , Object> getEditPageDatum(TeachingEvaluationAssoc modelAssoc);

    Map<String , Object> getInfoPageDatum(TeachingEvaluationAssoc modelAssoc);

    void executeSave(TeachingEvaluationSaveCmd saveCmd);

    void executeUpdate(TeachingEvaluationUpdateCmd updateCmd);

    void executeDelete(TeachingEvaluationAssoc[] modelAssocs);

    /**
     * Writes the file into the response itself, so nothing is returned.
     */
    void downloadTemple(HttpServletResponse response, HttpServletRequest request);
}
