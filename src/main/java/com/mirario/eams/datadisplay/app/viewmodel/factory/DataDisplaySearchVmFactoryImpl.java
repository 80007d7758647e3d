/*
 * Turns DataDisplay entities into search view models and fills in their nested parent display and
 * indicator views. The inherited DeepViewModelFactory supplies the shallow fields, using the
 * repository and view class given below. assembleProperty then calls
 * DeepVmAssembleHelper.assembleSinglePropertyVm once per nested property. Each call takes three
 * functions: one reads the association from each entity, one builds view models from the collected
 * set of associations, and one stores each result on its matching deep view model.
 */
package com.mirario.eams.datadisplay.app.viewmodel.factory;

import com.mirario.eams.coredata.app.viewmodel.factory.TeachingCoreDataVmFactory;
import com.mirario.eams.datadisplay.app.viewmodel.DataDisplaySearchVm;
import com.mirario.eams.datadisplay.domain.model.DataDisplay;
import com.mirario.eams.datadisplay.domain.model.DataDisplayAssoc;
import com.mirario.eams.datadisplay.domain.repo.DataDisplayRepository;
import com.mirario.eams.datadisplayparent.app.viewmodel.factory.DataDisplayParentVmFactory;
import com.mirario.eams.index.app.viewmodel.factory.IndexsVmFactoryImpl;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 数据显示 SearchVM工厂实现
 *
 */
@Component
public class DataDisplaySearchVmFactoryImpl
        extends DeepViewModelFactory<DataDisplay, DataDisplayAssoc, DataDisplaySearchVm>
        implements DataDisplaySearchVmFactory {

    @Autowired
    protected DataDisplayRepository dataDisplayRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected DataDisplayParentVmFactory dataDisplayParentVmFactory;
    /**
     * This is typed as the concrete IndexsVmFactoryImpl rather than an interface, so it needs a
     * bean of exactly that class.
     */
    @Autowired
    protected IndexsVmFactoryImpl indexsVmFactory;
    @Autowired
    protected TeachingCoreDataVmFactory teachingCoreDataVmFactory;

    @Override
    public RootEntityRepository<DataDisplay, DataDisplayAssoc> getRepository() {
        return dataDisplayRepository;
    }

    @Override
    public Class<DataDisplaySearchVm> getVmClass() {
        return DataDisplaySearchVm.class;
    }

    @Override
    protected void assembleProperty(List<DataDisplay> domainObjectList, List<DataDisplaySearchVm> deepVmList) {
        // The parent pass reads getParentDisplayAssoc from each entity and builds the parent views
        // with createByAssoc from the association set. It then stores each result through
        // setParentDisplayVm.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
                model -> model.getParentDisplayAssoc(), propertyAssocSet -> dataDisplayParentVmFactory.createByAssoc(propertyAssocSet),
                (deepVm, propertyVm) -> deepVm.setParentDisplayVm(propertyVm));
        // The indicator pass follows the same steps through getIndexsAssoc, createByAssoc and
        // setIndexsVm. The two passes write different fields, so their order does not matter.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
                model -> model.getIndexsAssoc(), propertyAssocSet -> indexsVmFactory.createByAssoc(propertyAssocSet),
                (deepVm, propertyVm) -> deepVm.setIndexsVm(propertyVm));
    }
}
