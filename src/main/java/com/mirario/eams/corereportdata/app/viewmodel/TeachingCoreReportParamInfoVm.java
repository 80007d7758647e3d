/*
 * Detail-page view model that inherits every property of the search view model unchanged.
 */
package com.mirario.eams.corereportdata.app.viewmodel;

public class  TeachingCoreReportParamInfoVm extends TeachingCoreReportParamSearchVm {



}
