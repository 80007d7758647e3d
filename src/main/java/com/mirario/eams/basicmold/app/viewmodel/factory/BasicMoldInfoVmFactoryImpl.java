/*
 * Builds info view models for molds by reusing the search factory. create first turns the domain
 * list into search view models, then maps each one onto a new BasicMoldInfoVm with the inherited
 * mapper, and finally runs assembleProperty over the domain list and the result list.
 * getRepository and getVmClass supply the mold repository and target class that
 * DeepViewModelFactory works with.
 */
package com.mirario.eams.basicmold.app.viewmodel.factory;

import com.mirario.eams.basicmold.app.viewmodel.BasicMoldInfoVm;
import com.mirario.eams.basicmold.app.viewmodel.BasicMoldSearchVm;
import com.mirario.eams.basicmold.domain.model.BasicMold;
import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.basicmold.domain.repo.BasicMoldRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BasicMoldInfoVmFactoryImpl extends
        DeepViewModelFactory<BasicMold, BasicMoldAssoc, BasicMoldInfoVm> implements BasicMoldInfoVmFactory {

    @Autowired
    protected BasicMoldRepository basicMoldRepository;

    /**
     * The first stage of create; its output, not the domain objects, is the source for each info
     * view model.
     */
    @Autowired
    protected BasicMoldSearchVmFactory basicMoldSearchVmFactory;

    @Override
    public RootEntityRepository<BasicMold, BasicMoldAssoc> getRepository() {
        return basicMoldRepository;
    }

    @Override
    public Class<BasicMoldInfoVm> getVmClass() {
        return BasicMoldInfoVm.class;
    }

    @Override
    public List<BasicMoldInfoVm> create(List<BasicMold> domainObjectList) {
        List<BasicMoldSearchVm> searchVmList = basicMoldSearchVmFactory.create(domainObjectList);

        // The stream keeps list order, so each info vm sits at the same index as the search vm it
        // was copied from.
        List<BasicMoldInfoVm> deepVmList = searchVmList.stream().map(vm -> mapper.map(vm, BasicMoldInfoVm.class)).collect(Collectors.toList());
        // Both lists are passed so the hook can pair each domain object with its view model by
        // position.
        assembleProperty(domainObjectList, deepVmList);

        return deepVmList;
    }

    /**
     * Empty hook, so info view models carry only what the search factory and the mapping step
     * filled in.
     */
    @Override
    protected void assembleProperty(List<BasicMold> domainObjectList, List<BasicMoldInfoVm> deepVmList) {
    }
}
