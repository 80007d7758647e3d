/*
 * Joins the shared factory for new white paper report models with the generic root-entity
 * repository keyed by its association type, adding no methods of its own.
 */
package com.mirario.eams.whitereport.domain.repo;

import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;
import com.mirario.eams.whitereport.domain.model.WhitePaperReport;
import com.mirario.eams.whitereport.domain.model.WhitePaperReportAssoc;

public interface WhitePaperReportRepository extends RootModelFactory<WhitePaperReport>,
        RootEntityRepository<WhitePaperReport, WhitePaperReportAssoc> {
}
