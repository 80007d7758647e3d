package com.mirario.eams.teachingevaluation.app.viewmodel;

/**
 * Detail view of a classroom evaluation row.
 */
public class TeachingEvaluationInfoVm extends TeachingEvaluationSearchVm {
}
