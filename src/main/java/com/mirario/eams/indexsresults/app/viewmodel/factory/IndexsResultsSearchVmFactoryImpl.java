/*
 * Builds search-page view models for indexs results. The DeepViewModelFactory base is given the
 * repository and target class. assembleProperty is overridden to attach nested view models: for
 * each of the two associations, the helper reads it from every entity, has that property's own
 * factory build view models from the gathered associations, and sets each result onto the matching
 * view model. IndexsResultsInfoVmFactoryImpl builds on this factory's output, so the nested
 * properties set here also reach the info page.
 */
package com.mirario.eams.indexsresults.app.viewmodel.factory;

import com.mirario.eams.index.app.viewmodel.factory.IndexsVmFactory;
import com.mirario.eams.indexsresults.app.viewmodel.IndexsResultsSearchVm;
import com.mirario.eams.indexsresults.domain.model.IndexsResults;
import com.mirario.eams.indexsresults.domain.model.IndexsResultsAssoc;
import com.mirario.eams.indexsresults.domain.repo.IndexsResultsRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.department.app.viewmodel.factory.DepartmentVmFactory;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Factory - IndexsResults Search Page ViewModel
 */
@Component
public class IndexsResultsSearchVmFactoryImpl
    extends DeepViewModelFactory<IndexsResults, IndexsResultsAssoc, IndexsResultsSearchVm>
    implements IndexsResultsSearchVmFactory {

    @Autowired
    protected IndexsResultsRepository indexsResultsRepository;
    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    /**
     * These build the nested view models from associations, through createByAssoc.
     */
    @Autowired
    protected IndexsVmFactory indexsVmFactory;
    @Autowired
    protected DepartmentVmFactory departmentVmFactory;

    @Override
    public RootEntityRepository<IndexsResults, IndexsResultsAssoc> getRepository() {
        return indexsResultsRepository;
    }

    @Override
    public Class<IndexsResultsSearchVm> getVmClass() {
        return IndexsResultsSearchVm.class;
    }

    /**
     * The two helper calls are independent and write different fields, so their order does not
     * matter. The factory lambda is called once with the gathered associations, so nested view
     * models are built together rather than once per row. Adding another nested property means
     * adding another call of the same shape.
     */
    @Override
    protected void assembleProperty(List<IndexsResults> domainObjectList, List<IndexsResultsSearchVm> deepVmList) {
        // indexs
        DeepVmAssembleHelper.assembleSinglePropertyVm(
            domainObjectList, deepVmList,
            model -> model.getIndexsAssoc(),
            propertyAssocSet -> indexsVmFactory.createByAssoc(propertyAssocSet),
            (deepVm, propertyVm) -> deepVm.setIndexs(propertyVm)
        );
        // department
        DeepVmAssembleHelper.assembleSinglePropertyVm(
            domainObjectList, deepVmList,
            model -> model.getDepartmentAssoc(),
            propertyAssocSet -> departmentVmFactory.createByAssoc(propertyAssocSet),
            (deepVm, propertyVm) -> deepVm.setDepartment(propertyVm)
        );
    }
}
