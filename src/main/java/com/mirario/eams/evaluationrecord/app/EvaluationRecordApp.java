/*
 * Declares the application operations for evaluation records. Building the data for the index,
 * search, new, edit and info pages returns string-keyed maps. Save, update and delete work from
 * command objects or an array of assocs. Import receives the HTTP session and returns its outcome
 * as a map, and a check reports whether a property value is unique.
 */
package com.mirario.eams.evaluationrecord.app;

import com.mirario.eams.evaluationrecord.app.command.EvaluationRecordImportCmd;
import com.mirario.eams.evaluationrecord.app.command.EvaluationRecordSaveCmd;
import com.mirario.eams.evaluationrecord.app.command.EvaluationRecordUpdateCmd;
import com.mirario.eams.evaluationrecord.domain.model.EvaluationRecordAssoc;
import com.mirario.eams.evaluationrecord.domain.repo.EvaluationRecordQueryCmd;

import java.util.Map;

import javax.servlet.http.HttpSession;

public interface EvaluationRecordApp {

    Map<String, Object> getIndexPageDatum();

    Map<String, Object> getSearchPageDatum(EvaluationRecordQueryCmd evaluationRecordQueryCmd);

    Map<String, Object> getNewPageDatum();

    Map<String, Object> getEditPageDatum(EvaluationRecordAssoc evaluationRecordAssoc);

    Map<String, Object> getInfoPageDatum(EvaluationRecordAssoc evaluationRecordAssoc);

    void executeSave(EvaluationRecordSaveCmd evaluationRecordCmd);

    void executeUpdate(EvaluationRecordUpdateCmd evaluationRecordCmd);

    void executeDelete(EvaluationRecordAssoc[] evaluationRecordAssocsToDeleted);

    Map<String, Object> importData(EvaluationRecordImportCmd evaluationRecordImportCmd, HttpSession session);

    Boolean isUnique(String property, String value);
}
