/*
 * Builds the info view models by reusing the search factory. create first builds
 * DataDisplaySearchVm objects, including their parent and indicator view models. It then copies
 * each one into a new DataDisplayInfoVm with the inherited mapper. Last, it runs the
 * assembleProperty hook, which does nothing here.
 */
package com.mirario.eams.datadisplay.app.viewmodel.factory;

import com.mirario.eams.datadisplay.app.viewmodel.DataDisplayInfoVm;
import com.mirario.eams.datadisplay.app.viewmodel.DataDisplaySearchVm;
import com.mirario.eams.datadisplay.domain.model.DataDisplay;
import com.mirario.eams.datadisplay.domain.model.DataDisplayAssoc;
import com.mirario.eams.datadisplay.domain.repo.DataDisplayRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 数据显示 InfoVM工厂实现
 *
 */
@Component
public class DataDisplayInfoVmFactoryImpl extends DeepViewModelFactory<DataDisplay, DataDisplayAssoc, DataDisplayInfoVm>
        implements DataDisplayInfoVmFactory {

    @Autowired
    protected DataDisplayRepository dataDisplayRepository;

    @Autowired
    protected DataDisplaySearchVmFactory dataDisplaySearchVmFactory;

    /**
     * This gives the base factory the repository it uses to load DataDisplay entities.
     */
    @Override
    public RootEntityRepository<DataDisplay, DataDisplayAssoc> getRepository() {
        return dataDisplayRepository;
    }

    @Override
    public Class<DataDisplayInfoVm> getVmClass() {
        return DataDisplayInfoVm.class;
    }

    @Override
    public List<DataDisplayInfoVm> create(List<DataDisplay> domainObjectList) {
        // The nested parent and indicator view models are assembled by the search factory, not by
        // this class.
        List<DataDisplaySearchVm> searchVmList = dataDisplaySearchVmFactory.create(domainObjectList);
        // The stream map keeps order, so deepVmList has the same size and order as searchVmList.
        List<DataDisplayInfoVm> deepVmList = searchVmList.stream().map(vm -> mapper.map(vm, DataDisplayInfoVm.class))
                .collect(Collectors.toList());
        // This runs after mapping, so any override sees fully copied info view models.
        assembleProperty(domainObjectList, deepVmList);
        return deepVmList;
    }

    /**
     * This is an empty hook here; a subclass can override it to add properties that only info
     * views need.
     */
    protected void assembleProperty(List<DataDisplay> domainObjectList, List<DataDisplayInfoVm> deepVmList) {
    }

}
