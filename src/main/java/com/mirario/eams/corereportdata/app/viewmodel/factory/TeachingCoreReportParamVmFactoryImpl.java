/*
 * Produces base view models for teaching core report parameters by extending the shallow base
 * factory rather than the deep one the search and detail factories use. Only the repository and
 * the target class are supplied here; all conversion logic lives in the shallow base factory.
 */
package com.mirario.eams.corereportdata.app.viewmodel.factory;

import com.mirario.eams.corereportdata.app.viewmodel.TeachingCoreReportParamVm;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParam;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParamAssoc;
import com.mirario.eams.corereportdata.domain.repo.TeachingCoreReportParamRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingCoreReportParamVmFactoryImpl extends ShallowViewModelFactory<TeachingCoreReportParam,
    TeachingCoreReportParamAssoc, TeachingCoreReportParamVm> implements TeachingCoreReportParamVmFactory {

  /**
   * Same repository type the search and detail factories inject, so all three read from the same
   * parameter store.
   */
  @Autowired
  protected TeachingCoreReportParamRepository teachingCoreReportParamRepository;

  @Override
  public RootEntityRepository<TeachingCoreReportParam, TeachingCoreReportParamAssoc> getRepository() {
    return teachingCoreReportParamRepository;
  }

  @Override
  public Class<TeachingCoreReportParamVm> getVmClass() {
    return TeachingCoreReportParamVm.class;
  }

}
