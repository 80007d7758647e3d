/*
 * Builds search view models for teaching core report parameters on top of the deep base factory,
 * which does the generic work. It supplies only the repository, the target class and an assembly
 * hook with an empty body, so search view models carry just what the base factory maps. The detail
 * factory calls this one and copies its results, so a property assembled here would also reach
 * detail view models through that copy.
 */
package com.mirario.eams.corereportdata.app.viewmodel.factory;

import com.mirario.eams.corereportdata.app.viewmodel.TeachingCoreReportParamSearchVm;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParam;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParamAssoc;
import com.mirario.eams.corereportdata.domain.repo.TeachingCoreReportParamRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingCoreReportParamSearchVmFactoryImpl extends DeepViewModelFactory<TeachingCoreReportParam,
    TeachingCoreReportParamAssoc, TeachingCoreReportParamSearchVm> implements TeachingCoreReportParamSearchVmFactory {

  @Autowired
  protected TeachingCoreReportParamRepository teachingCoreReportParamRepository;
  @Autowired
  protected BaseCodeRepository baseCodeRepository;

  @Override
  public RootEntityRepository<TeachingCoreReportParam, TeachingCoreReportParamAssoc> getRepository() {
    return teachingCoreReportParamRepository;
  }

  @Override
  public Class<TeachingCoreReportParamSearchVm> getVmClass() {
    return TeachingCoreReportParamSearchVm.class;
  }

  protected void assembleProperty(List<TeachingCoreReportParam> domainObjectList,
                                  List<TeachingCoreReportParamSearchVm> deepVmList) {
  }
}
