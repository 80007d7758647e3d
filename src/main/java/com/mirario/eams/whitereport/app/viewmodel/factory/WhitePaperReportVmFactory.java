/*
 * Declares the factory type for the plain WhitePaperReportVm, built from WhitePaperReport objects
 * and their WhitePaperReportAssoc, adding nothing to ViewModelFactory.
 */
package com.mirario.eams.whitereport.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.whitereport.app.viewmodel.WhitePaperReportVm;
import com.mirario.eams.whitereport.domain.model.WhitePaperReport;
import com.mirario.eams.whitereport.domain.model.WhitePaperReportAssoc;

public interface WhitePaperReportVmFactory extends ViewModelFactory<WhitePaperReport, WhitePaperReportAssoc, WhitePaperReportVm> {

}
