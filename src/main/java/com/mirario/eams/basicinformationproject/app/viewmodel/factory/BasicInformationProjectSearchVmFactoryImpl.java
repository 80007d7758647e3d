/*
 * Builds search view models for basic information projects by filling in their related entities.
 * The DeepViewModelFactory base calls getRepository and getVmClass and then assembleProperty,
 * which attaches three related values. The first is a single basic mold view model and the second
 * a single index view model. The third is a collection of split index view models, built from the
 * project's split index ids. The Info factory in this package reuses these view models, so
 * anything assembled here also reaches the detail page.
 */
package com.mirario.eams.basicinformationproject.app.viewmodel.factory;

import com.mirario.eams.basicinformationproject.app.viewmodel.BasicInformationProjectSearchVm;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProject;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.basicinformationproject.domain.repo.BasicInformationProjectRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BasicInformationProjectSearchVmFactoryImpl
    extends DeepViewModelFactory<BasicInformationProject
            , BasicInformationProjectAssoc
            , BasicInformationProjectSearchVm>
  implements BasicInformationProjectSearchVmFactory {
  @Autowired
  protected BasicInformationProjectRepository basicInformationProjectRepository;
  @Autowired
  protected com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository baseCodeRepository;
  @Autowired
  protected com.mirario.eams.basicmold.app.viewmodel.factory.BasicMoldVmFactory
      basicMoldVmFactory;
  @Autowired
  protected com.mirario.eams.index.app.viewmodel.factory.IndexsVmFactory indexsVmFactory;

  @Override
  public RootEntityRepository<BasicInformationProject, BasicInformationProjectAssoc> getRepository() {
    return basicInformationProjectRepository;
  }

  @Override
  public Class<BasicInformationProjectSearchVm> getVmClass() {
    return BasicInformationProjectSearchVm.class;
  }


  /**
   * Each helper call takes three lambdas: a getter that reads the related reference from a domain
   * object, a function that turns the gathered references into view models through the related
   * factory, and a setter that stores the result on the matching view model.
   */
  @Override
  protected void assembleProperty(List<BasicInformationProject> domainObjectList, List<BasicInformationProjectSearchVm> deepVmList) {
    // Basic Mold
    DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
        model -> model.getBasicMoldAssoc(),
        propertyAssocSet -> basicMoldVmFactory.createByAssoc(propertyAssocSet),
        (deepVm, propertyVm) -> deepVm.setBasicMoldVm(propertyVm));  // basicMoldVm:BasicMoldVm
    
    // Indexs
    DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
        model -> model.getIndexsAssoc(),
        propertyAssocSet -> indexsVmFactory.createByAssoc(propertyAssocSet),
        (deepVm, propertyVm) -> deepVm.setIndexsVm(propertyVm));  // indexsVm:IndexsVm
    
    // Split indexs
    DeepVmAssembleHelper.assembleCollectionPropertyVm(domainObjectList, deepVmList,
        model -> model.getSplitIndexsIds(),
        propertyAssocSet -> indexsVmFactory.createByAssoc(propertyAssocSet),
        (deepVm, propertyVmCollection) -> deepVm.setSplitIndexsVms(propertyVmCollection));
    
  }
}
