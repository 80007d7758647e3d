/*
 * Turns index weightings into search views and fills each one's index view and department view.
 * The deep base factory gets its repository and view class through the two getters.
 * assembleProperty makes one helper call per nested view, reading an association from each
 * weighting and building views from those associations with the index or department factory. The
 * indexsSearchVm and indexWeightingIds fields of the view are not set here.
 */
package com.mirario.eams.indexweighting.app.viewmodel.factory;

import com.mirario.eams.index.app.viewmodel.factory.IndexsVmFactory;
import com.mirario.eams.indexweighting.app.viewmodel.IndexWeightingSearchVm;
import com.mirario.eams.indexweighting.domain.model.IndexWeighting;
import com.mirario.eams.indexweighting.domain.model.IndexWeightingAssoc;
import com.mirario.eams.indexweighting.domain.repo.IndexWeightingRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.department.app.viewmodel.factory.DepartmentVmFactory;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * Deep factory that fills each weighting with its index and department views.
 */
@Component
public class IndexWeightingSearchVmFactoryImpl extends DeepViewModelFactory<IndexWeighting, IndexWeightingAssoc, IndexWeightingSearchVm>
        implements IndexWeightingSearchVmFactory {

    @Autowired
    protected IndexWeightingRepository indexWeightingRepository;
    /**
     * Builds the plain index views stored through setIndexVm.
     */
    @Autowired
    protected IndexsVmFactory indexsVmFactory;
    /**
     * Builds the department views stored through setDepartment.
     */
    @Autowired
    protected DepartmentVmFactory departmentVmFactory;

    @Override
    public RootEntityRepository<IndexWeighting, IndexWeightingAssoc> getRepository() {
        return indexWeightingRepository;
    }

    @Override
    public Class<IndexWeightingSearchVm> getVmClass() {
        return IndexWeightingSearchVm.class;
    }

    @Override
    protected void assembleProperty(List<IndexWeighting> domainObjectList, List<IndexWeightingSearchVm> deepVmList) {
        // Each helper call gets the weightings, their views, a getter for one association, a
        // function that builds views from a batch of associations, and the setter that stores the
        // result.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList, IndexWeighting::getIndexAssoc,
                assocs -> indexsVmFactory.createByAssoc(assocs), IndexWeightingSearchVm::setIndexVm);
        // Same step for the department association.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList, IndexWeighting::getDepartmentAssoc,
                assocs -> departmentVmFactory.createByAssoc(assocs), IndexWeightingSearchVm::setDepartment);
    }
}
