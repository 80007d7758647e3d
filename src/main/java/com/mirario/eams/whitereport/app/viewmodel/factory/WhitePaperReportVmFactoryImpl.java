/*
 * Builds plain WhitePaperReportVm objects on the ShallowViewModelFactory base, unlike the search
 * and info factories, which use DeepViewModelFactory. It supplies only the repository and the
 * target class. It defines no assembleProperty of its own, so it adds nothing beyond what the base
 * does.
 */
package com.mirario.eams.whitereport.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;
import com.mirario.eams.whitereport.app.viewmodel.WhitePaperReportVm;
import com.mirario.eams.whitereport.domain.model.WhitePaperReport;
import com.mirario.eams.whitereport.domain.model.WhitePaperReportAssoc;
import com.mirario.eams.whitereport.domain.repo.WhitePaperReportRepository;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WhitePaperReportVmFactoryImpl extends
        ShallowViewModelFactory<WhitePaperReport, WhitePaperReportAssoc, WhitePaperReportVm> implements WhitePaperReportVmFactory {

    @Autowired
    protected WhitePaperReportRepository whitePaperReportRepository;

    @Override
    public RootEntityRepository<WhitePaperReport, WhitePaperReportAssoc> getRepository() {
        return whitePaperReportRepository;
    }

    @Override
    public Class<WhitePaperReportVm> getVmClass() {
        return WhitePaperReportVm.class;
    }
}
