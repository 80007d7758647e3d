/*
 * Builds search-page view models for white paper reports on the DeepViewModelFactory base. It
 * supplies only the white paper repository and WhitePaperReportSearchVm as the target class. The
 * info factory calls its create and copies the results, so a change here changes the info page
 * too.
 */
package com.mirario.eams.whitereport.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.whitereport.app.viewmodel.WhitePaperReportSearchVm;
import com.mirario.eams.whitereport.domain.model.WhitePaperReport;
import com.mirario.eams.whitereport.domain.model.WhitePaperReportAssoc;
import com.mirario.eams.whitereport.domain.repo.WhitePaperReportRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WhitePaperReportSearchVmFactoryImpl extends
        DeepViewModelFactory<WhitePaperReport, WhitePaperReportAssoc, WhitePaperReportSearchVm> implements WhitePaperReportSearchVmFactory {

    @Autowired
    protected WhitePaperReportRepository whitePaperReportRepository;

    @Override
    public RootEntityRepository<WhitePaperReport, WhitePaperReportAssoc> getRepository() {
        return whitePaperReportRepository;
    }

    @Override
    public Class<WhitePaperReportSearchVm> getVmClass() {
        return WhitePaperReportSearchVm.class;
    }

    /**
     * Empty, so no associated data is added to search rows here, and orderNo is not set by this
     * class.
     */
    @Override
    protected void assembleProperty(List<WhitePaperReport> domainObjectList, List<WhitePaperReportSearchVm> deepVmList) {
    }
}
