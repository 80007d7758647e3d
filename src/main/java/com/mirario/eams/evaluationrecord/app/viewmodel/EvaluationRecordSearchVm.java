/*
 * Search-level view model that adds nothing to EvaluationRecordVm's school year and batch.
 */
package com.mirario.eams.evaluationrecord.app.viewmodel;

public class EvaluationRecordSearchVm extends EvaluationRecordVm {
}
