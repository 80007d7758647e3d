/*
 * Builds plain BasicMoldVm objects for molds through ShallowViewModelFactory, which gets only the
 * repository and target class from this component. Unlike the search and info factories, it has no
 * assembleProperty step.
 */
package com.mirario.eams.basicmold.app.viewmodel.factory;

import com.mirario.eams.basicmold.app.viewmodel.BasicMoldVm;
import com.mirario.eams.basicmold.domain.model.BasicMold;
import com.mirario.eams.basicmold.domain.model.BasicMoldAssoc;
import com.mirario.eams.basicmold.domain.repo.BasicMoldRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class BasicMoldVmFactoryImpl extends
        ShallowViewModelFactory<BasicMold, BasicMoldAssoc, BasicMoldVm> implements BasicMoldVmFactory {

    @Autowired
    protected BasicMoldRepository basicMoldRepository;

    @Override
    public RootEntityRepository<BasicMold, BasicMoldAssoc> getRepository() {
        return basicMoldRepository;
    }

    @Override
    public Class<BasicMoldVm> getVmClass() {
        return BasicMoldVm.class;
    }

}
