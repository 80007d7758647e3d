/*
 * Converts DataDisplayParent entities into search view models through the deep factory base,
 * supplying it with the repository and the target class. The info factory reuses this factory's
 * output as the first stage of its own conversion.
 */
package com.mirario.eams.datadisplayparent.app.viewmodel.factory;

import com.mirario.eams.datadisplayparent.app.viewmodel.DataDisplayParentSearchVm;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParent;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentAssoc;
import com.mirario.eams.datadisplayparent.domain.repo.DataDisplayParentRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
* datadisplayparent-ViewModel工厂. 用于创建DataDisplayParent的视图展示对象(ViewModel).
*/
@Component
public class DataDisplayParentSearchVmFactoryImpl extends DeepViewModelFactory<DataDisplayParent, DataDisplayParentAssoc, DataDisplayParentSearchVm> implements DataDisplayParentSearchVmFactory {

  @Autowired protected DataDisplayParentRepository dataDisplayParentRepository;

  @Autowired protected BaseCodeRepository baseCodeRepository;

  @Override
  public RootEntityRepository<DataDisplayParent, DataDisplayParentAssoc> getRepository() {
    return (RootEntityRepository) dataDisplayParentRepository;
  }

  @Override
  public Class<DataDisplayParentSearchVm> getVmClass() {
    return DataDisplayParentSearchVm.class;
  }

  @Override
  protected void assembleProperty(List<DataDisplayParent> domainObjectList, List<DataDisplayParentSearchVm> deepVmList) {
  }

}
