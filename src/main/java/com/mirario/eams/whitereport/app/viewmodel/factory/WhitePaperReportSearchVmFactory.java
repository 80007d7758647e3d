/*
 * Declares the factory type for search-page view models built from WhitePaperReport objects.
 * WhitePaperReportInfoVmFactoryImpl depends on it to build info view models.
 */
package com.mirario.eams.whitereport.app.viewmodel.factory;

import com.mirario.eams.infras.viewmodel.ViewModelFactory;
import com.mirario.eams.whitereport.app.viewmodel.WhitePaperReportSearchVm;
import com.mirario.eams.whitereport.domain.model.WhitePaperReport;
import com.mirario.eams.whitereport.domain.model.WhitePaperReportAssoc;

public interface WhitePaperReportSearchVmFactory extends ViewModelFactory<WhitePaperReport, WhitePaperReportAssoc, WhitePaperReportSearchVm> {

}
