/*
 * Builds detail view models for basic information projects by reusing the search view model
 * factory. create first gets fully assembled search view models, maps each one into an Info view
 * model with the mapper inherited from DeepViewModelFactory, then passes both lists to
 * assembleProperty before returning. getRepository and getVmClass supply the repository and target
 * class that the base class needs.
 */
package com.mirario.eams.basicinformationproject.app.viewmodel.factory;

import com.mirario.eams.basicinformationproject.app.viewmodel.BasicInformationProjectInfoVm;
import com.mirario.eams.basicinformationproject.app.viewmodel.BasicInformationProjectSearchVm;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProject;
import com.mirario.eams.basicinformationproject.domain.model.BasicInformationProjectAssoc;
import com.mirario.eams.basicinformationproject.domain.repo.BasicInformationProjectRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BasicInformationProjectInfoVmFactoryImpl extends DeepViewModelFactory<BasicInformationProject, BasicInformationProjectAssoc, BasicInformationProjectInfoVm>
        implements BasicInformationProjectInfoVmFactory {

    @Autowired
    protected BasicInformationProjectRepository basicInformationProjectRepository;
    @Autowired
    protected BasicInformationProjectSearchVmFactory basicInformationProjectSearchVmFactory;

    @Override
    public RootEntityRepository<BasicInformationProject, BasicInformationProjectAssoc> getRepository() {
        return basicInformationProjectRepository;
    }

    @Override
    public Class<BasicInformationProjectInfoVm> getVmClass() {
        return BasicInformationProjectInfoVm.class;
    }

    /**
     * Each search view model already carries its basic mold, index and split index view models, so
     * mapping it into the Info type carries those values over without querying the associations
     * again.
     */
    @Override
    public List<BasicInformationProjectInfoVm> create(List<BasicInformationProject> domainObjectList) {
        List<BasicInformationProjectSearchVm> searchVmList = basicInformationProjectSearchVmFactory.create(domainObjectList);

        // The stream keeps the order of searchVmList, so position i in deepVmList matches position
        // i of the search results.
        List<BasicInformationProjectInfoVm> deepVmList = searchVmList.stream()
                .map(vm -> mapper.map(vm, BasicInformationProjectInfoVm.class))
                .collect(Collectors.toList());

        assembleProperty(domainObjectList, deepVmList);

        return deepVmList;
    }

    /**
     * This hook runs after mapping and receives the domain list together with the view models
     * built from it; override it to fill fields that only the Info view model has.
     */
    protected void assembleProperty(List<BasicInformationProject> domainObjectList, List<BasicInformationProjectInfoVm> deepVmList) {

    }

}
