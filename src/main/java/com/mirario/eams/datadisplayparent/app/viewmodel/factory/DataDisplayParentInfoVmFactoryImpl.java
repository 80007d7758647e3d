/*
 * Builds info-page view models in two stages. The search factory first converts the entities, then
 * the inherited mapper copies each search view model into a new info view model. getRepository and
 * getVmClass give the deep factory base its repository and its target class.
 */
package com.mirario.eams.datadisplayparent.app.viewmodel.factory;

import com.mirario.eams.datadisplayparent.app.viewmodel.DataDisplayParentInfoVm;
import com.mirario.eams.datadisplayparent.app.viewmodel.DataDisplayParentSearchVm;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParent;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentAssoc;
import com.mirario.eams.datadisplayparent.domain.repo.DataDisplayParentRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
* datadisplayparent-ViewModel工厂. 用于创建DataDisplayParent的视图展示对象(ViewModel).
*/
@Component
public class DataDisplayParentInfoVmFactoryImpl extends DeepViewModelFactory<DataDisplayParent, DataDisplayParentAssoc, DataDisplayParentInfoVm> implements DataDisplayParentInfoVmFactory {

  @Autowired protected DataDisplayParentRepository dataDisplayParentRepository;

  @Autowired protected DataDisplayParentSearchVmFactory dataDisplayParentSearchVmFactory;

  @Override
  public RootEntityRepository<DataDisplayParent, DataDisplayParentAssoc> getRepository() {
    return (RootEntityRepository) dataDisplayParentRepository;
  }

  @Override
  public Class<DataDisplayParentInfoVm> getVmClass() {
    return DataDisplayParentInfoVm.class;
  }

  @Override
  public List<DataDisplayParentInfoVm> create(List<DataDisplayParent> domainObjectList) {
    List<DataDisplayParentSearchVm> searchVmList = dataDisplayParentSearchVmFactory.create(domainObjectList);
    // The stream keeps list order, so info view model i still matches search view model i as the
    // search factory returned them; an empty input gives an empty list.
    List<DataDisplayParentInfoVm> deepVmList = searchVmList
      .stream()
      .map(vm -> mapper.map(vm, DataDisplayParentInfoVm.class))
      .collect(Collectors.toList());

    assembleProperty(domainObjectList, deepVmList);

    return deepVmList;
  }

  /**
   * Empty hook that receives the entities and their info view models side by side, so info-only
   * properties can be filled here index by index.
   */
  protected void assembleProperty(List<DataDisplayParent> domainObjectList, List<DataDisplayParentInfoVm> deepVmList) {
  }

}
