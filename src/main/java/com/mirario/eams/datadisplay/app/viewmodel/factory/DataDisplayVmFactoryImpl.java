/*
 * Makes flat DataDisplayVm objects through ShallowViewModelFactory, with no nested parent or
 * indicator views. It only supplies the repository and the target view class.
 */
package com.mirario.eams.datadisplay.app.viewmodel.factory;

import com.mirario.eams.datadisplay.app.viewmodel.DataDisplayVm;
import com.mirario.eams.datadisplay.domain.model.DataDisplay;
import com.mirario.eams.datadisplay.domain.model.DataDisplayAssoc;
import com.mirario.eams.datadisplay.domain.repo.DataDisplayRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 数据显示 Vm工厂实现
 *
 */
@Component
public class DataDisplayVmFactoryImpl extends ShallowViewModelFactory<DataDisplay, DataDisplayAssoc, DataDisplayVm>
        implements DataDisplayVmFactory {

    @Autowired
    protected DataDisplayRepository dataDisplayRepository;

    /**
     * The base factory loads DataDisplay entities through this repository.
     */
    @Override
    public RootEntityRepository<DataDisplay, DataDisplayAssoc> getRepository() {
        return dataDisplayRepository;
    }

    /**
     * This tells the base factory which class to create for each entity.
     */
    @Override
    public Class<DataDisplayVm> getVmClass() {
        return DataDisplayVm.class;
    }

}
