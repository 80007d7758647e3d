/*
 * Builds detail view models for teaching core report parameters by reusing the search view model
 * factory rather than mapping domain objects directly. create first obtains search view models,
 * copies each into a detail view model with the inherited mapper, then hands both lists to an
 * assembly hook whose body here is empty. getRepository and getVmClass tell the deep base factory
 * which repository and target class to use.
 */
package com.mirario.eams.corereportdata.app.viewmodel.factory;

import com.mirario.eams.corereportdata.app.viewmodel.TeachingCoreReportParamInfoVm;
import com.mirario.eams.corereportdata.app.viewmodel.TeachingCoreReportParamSearchVm;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParam;
import com.mirario.eams.corereportdata.domain.model.TeachingCoreReportParamAssoc;
import com.mirario.eams.corereportdata.domain.repo.TeachingCoreReportParamRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TeachingCoreReportParamInfoVmFactoryImpl extends DeepViewModelFactory<TeachingCoreReportParam,
    TeachingCoreReportParamAssoc, TeachingCoreReportParamInfoVm> implements TeachingCoreReportParamInfoVmFactory {

  @Autowired
  protected TeachingCoreReportParamRepository teachingCoreReportParamRepository;
  @Autowired
  protected TeachingCoreReportParamSearchVmFactory teachingCoreReportParamSearchVmFactory;

  @Override
  public RootEntityRepository<TeachingCoreReportParam, TeachingCoreReportParamAssoc> getRepository() {
    return teachingCoreReportParamRepository;
  }

  @Override
  public Class<TeachingCoreReportParamInfoVm> getVmClass() {
    return TeachingCoreReportParamInfoVm.class;
  }

  @Override
  public List<TeachingCoreReportParamInfoVm> create(List<TeachingCoreReportParam> domainObjectList) {
    // Delegating here means any properties the search factory fills in also reach the detail view
    // models.
    List<TeachingCoreReportParamSearchVm> searchVmList = teachingCoreReportParamSearchVmFactory.create(domainObjectList);
    // The stream keeps order, so the nth detail view model matches the nth search view model;
    // three search view models give three detail view models.
    List<TeachingCoreReportParamInfoVm> deepVmList = searchVmList.stream()
        .map(vm -> mapper.map(vm, TeachingCoreReportParamInfoVm.class))
        .collect(Collectors.toList());

    assembleProperty(domainObjectList, deepVmList);

    return deepVmList;
  }

  protected void assembleProperty(List<TeachingCoreReportParam> domainObjectList,
                                  List<TeachingCoreReportParamInfoVm> deepVmList) {
  }
}
