/*
 * Builds info-page view models for white paper reports by reusing the search factory. Each domain
 * object first goes through WhitePaperReportSearchVmFactory, and each resulting search view model
 * is then copied into a WhitePaperReportInfoVm. The repository and target class are handed to the
 * DeepViewModelFactory base through its overridden hooks.
 */
package com.mirario.eams.whitereport.app.viewmodel.factory;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.whitereport.app.viewmodel.WhitePaperReportInfoVm;
import com.mirario.eams.whitereport.domain.model.WhitePaperReport;
import com.mirario.eams.whitereport.domain.model.WhitePaperReportAssoc;
import com.mirario.eams.whitereport.domain.repo.WhitePaperReportRepository;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class WhitePaperReportInfoVmFactoryImpl extends
        DeepViewModelFactory<WhitePaperReport, WhitePaperReportAssoc, WhitePaperReportInfoVm> implements WhitePaperReportInfoVmFactory {

    @Autowired
    protected WhitePaperReportRepository whitePaperReportRepository;

    /**
     * The search factory whose output create copies. Any change to what it produces also changes
     * the info page.
     */
    @Autowired
    protected WhitePaperReportSearchVmFactory whitePaperReportSearchVmFactory;

    @Override
    public RootEntityRepository<WhitePaperReport, WhitePaperReportAssoc> getRepository() {
        return whitePaperReportRepository;
    }

    @Override
    public Class<WhitePaperReportInfoVm> getVmClass() {
        return WhitePaperReportInfoVm.class;
    }

    /**
     * Built from the search view models, so the info page shows the search fields.
     */
    @Override
    public List<WhitePaperReportInfoVm> create(List<WhitePaperReport> domainObjectList) {
        // This override replaces the inherited create. The result follows the order of the search
        // factory's list, because the stream keeps order. The copy has a field for everything a
        // search row holds, because WhitePaperReportInfoVm extends WhitePaperReportSearchVm.
        return whitePaperReportSearchVmFactory.create(domainObjectList).stream()
                .map(vm -> mapper.map(vm, WhitePaperReportInfoVm.class)).collect(Collectors.toList());
    }

    /**
     * Left empty, so this class assembles no further properties of its own for info view models.
     */
    @Override
    protected void assembleProperty(List<WhitePaperReport> domainObjectList, List<WhitePaperReportInfoVm> deepVmList) {
    }
}
