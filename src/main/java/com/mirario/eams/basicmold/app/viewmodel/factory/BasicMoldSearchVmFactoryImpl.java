/*
 * Spring component that builds BasicMoldSearchVm objects for molds on top of DeepViewModelFactory,
 * supplying the mold repository and the target class it needs. Because its assembleProperty hook
 * adds nothing, search view models hold only what the base factory produces, and
 * BasicMoldInfoVmFactoryImpl builds its info models from that same output.
 */
package com.mirario.eams.basicmold.app.viewmodel.factory;

import com.mirario.eams.basicmold.app.viewmodel.BasicMoldSearchVm;
import com.mirario.eams.basicmold.domain.model.BasicMold;
import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.basicmold.domain.repo.BasicMoldRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BasicMoldSearchVmFactoryImpl extends
        DeepViewModelFactory<BasicMold, BasicMoldAssoc, BasicMoldSearchVm> implements BasicMoldSearchVmFactory {

    @Autowired
    protected BasicMoldRepository basicMoldRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;


    @Override
    public RootEntityRepository<BasicMold, BasicMoldAssoc> getRepository() {
        return basicMoldRepository;
    }

    @Override
    public Class<BasicMoldSearchVm> getVmClass() {
        return BasicMoldSearchVm.class;
    }


    /**
     * Left empty, so no extra properties are attached to search view models after the base factory
     * creates them.
     */
    @Override
    protected void assembleProperty(List<BasicMold> domainObjectList, List<BasicMoldSearchVm> deepVmList) {
    }
}
