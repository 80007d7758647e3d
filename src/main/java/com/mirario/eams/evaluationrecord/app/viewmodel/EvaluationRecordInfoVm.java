/*
 * Info-level view model that adds no fields, so it holds exactly the search view model's data.
 */
package com.mirario.eams.evaluationrecord.app.viewmodel;

public class EvaluationRecordInfoVm extends EvaluationRecordSearchVm {

}
