package com.mirario.eams.whitereport.app.viewmodel;

/**
 * Info-page view model; it adds nothing to the search view model.
 */
public class WhitePaperReportInfoVm extends WhitePaperReportSearchVm {

}
