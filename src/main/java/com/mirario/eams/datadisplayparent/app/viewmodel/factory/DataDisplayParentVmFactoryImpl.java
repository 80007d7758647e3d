/*
 * Supplies the shallow view-model factory base with the DataDisplayParent repository and the plain
 * view-model class, so entities convert to DataDisplayParentVm. Unlike the search and info
 * factories, it adds no assembly hook of its own.
 */
package com.mirario.eams.datadisplayparent.app.viewmodel.factory;

import com.mirario.eams.datadisplayparent.app.viewmodel.DataDisplayParentVm;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParent;
import com.mirario.eams.datadisplayparent.domain.model.DataDisplayParentAssoc;
import com.mirario.eams.datadisplayparent.domain.repo.DataDisplayParentRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
* datadisplayparent-ViewModel工厂. 用于创建DataDisplayParent的视图展示对象(ViewModel).
*/
@Component
public class DataDisplayParentVmFactoryImpl extends ShallowViewModelFactory<DataDisplayParent, DataDisplayParentAssoc, DataDisplayParentVm> implements DataDisplayParentVmFactory {

  @Autowired protected DataDisplayParentRepository dataDisplayParentRepository;

  @Override
  public RootEntityRepository<DataDisplayParent, DataDisplayParentAssoc> getRepository() {
    return (RootEntityRepository) dataDisplayParentRepository;
  }

  @Override
  public Class<DataDisplayParentVm> getVmClass() {
    // This is the class handed to the base factory for the view models it creates.
    return DataDisplayParentVm.class;
  }

}
