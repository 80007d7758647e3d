/*
 * Domain-facing repository for TeachingCoreReportParam that both creates new models and stores
 * them. It adds a lookup of all parameters that belong to one module.
 */
package com.mirario.eams.corereportdata.domain.repo;

import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParam;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParamAssoc;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.domain.RootModelFactory;

import java.util.List;

public interface TeachingCoreReportParamRepository extends RootModelFactory<TeachingCoreReportParam>, RootEntityRepository<TeachingCoreReportParam,TeachingCoreReportParamAssoc> {

    List<TeachingCoreReportParam> getParams(String module);

}
