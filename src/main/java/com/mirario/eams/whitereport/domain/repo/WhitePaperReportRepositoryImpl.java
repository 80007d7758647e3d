/*
 * Stores white paper reports by plugging the injected mapper into the shared root-entity
 * repository and builds new models wired back to this repository bean. getRootEntityMapper
 * supplies the mapper that the base class works through, while newModel and wireSpringBeans attach
 * the container's instance to each model, using the applicationContext field that the base class
 * holds.
 */
package com.mirario.eams.whitereport.domain.repo;

import com.mirario.eams.infras.domain.AbstractRootEntityRepository;
import com.mirario.eams.infras.mybatis.RootEntityMapper;
import com.mirario.eams.whitereport.domain.model.WhitePaperReport;
import com.mirario.eams.whitereport.domain.model.WhitePaperReportAssoc;
import com.mirario.eams.whitereport.domain.model.WhitePaperReportModel;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class WhitePaperReportRepositoryImpl extends
    AbstractRootEntityRepository<WhitePaperReport, WhitePaperReportAssoc> implements
    WhitePaperReportRepository {


    @Autowired
    protected WhitePaperReportMapper whitePaperReportMapper;

    protected RootEntityMapper getRootEntityMapper() {
        return whitePaperReportMapper;
    }

    @Override
    public WhitePaperReport newModel() {
        WhitePaperReportModel whitePaperReportModel = new WhitePaperReportModel();
        this.wireSpringBeans(whitePaperReportModel);
        return whitePaperReportModel;
    }

    @Override
    protected void wireSpringBeans(WhitePaperReport domainObject) {
        WhitePaperReportModel model = (WhitePaperReportModel) domainObject;
        // The cast throws ClassCastException for any other WhitePaperReport implementation, and
        // getBean by this class returns the container-managed bean.
        model.setWhitePaperReportRepository(
            applicationContext.getBean(this.getClass()));
    }

    /**
     * WhitePaperReport exposes no collection-valued properties, so nothing is assembled after a
     * list is loaded.
     */
    protected void assembleCollectionProperty(List<WhitePaperReport> domainObjectList) {

    }

    @Override
    protected void updateCollectionProperties(WhitePaperReport domainObject) {

    }


}
