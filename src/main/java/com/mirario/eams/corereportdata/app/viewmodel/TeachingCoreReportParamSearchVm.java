/*
 * Search-result view model that inherits every property of the base parameter view model
 * unchanged.
 */
package com.mirario.eams.corereportdata.app.viewmodel;

public class TeachingCoreReportParamSearchVm extends TeachingCoreReportParamVm {



}
