/*
 * Row type for evaluation search results; adds nothing to EvaluationVm.
 */
package com.mirario.eams.evaluation.app.viewmodel;

public class EvaluationSearchVm extends EvaluationVm {
}
