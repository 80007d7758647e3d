/*
 * Builds associated view models for index category details. The inherited DeepViewModelFactory
 * supplies the base mapping and calls assembleProperty, which fills two related view models on
 * each result. For each property it passes DeepVmAssembleHelper three things: a way to read the
 * association from a domain object, a factory call that turns a collection of associations into
 * view models in one batch, and a setter that puts each built view model onto its deep view model.
 */
package com.mirario.eams.indexcategorydetail.app.viewmodel.factory;

import com.mirario.eams.index.app.viewmodel.factory.IndexsSearchVmFactory;
import com.mirario.eams.indexcategory.app.viewmodel.factory.IndexCategoryVmFactory;
import com.mirario.eams.indexcategorydetail.app.viewmodel.IndexCategoryDetailSearchVm;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetail;
import com.mirario.eams.indexcategorydetail.domain.model.IndexCategoryDetailAssoc;
import com.mirario.eams.indexcategorydetail.domain.repo.IndexCategoryDetailRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/** 关联viewmodel获取Factory */
@Component
public class IndexCategoryDetailSearchVmFactoryImpl
        extends
            DeepViewModelFactory<IndexCategoryDetail, IndexCategoryDetailAssoc, IndexCategoryDetailSearchVm>
        implements IndexCategoryDetailSearchVmFactory {

    /**
     * Exposed through getRepository for the inherited load methods.
     */
    @Autowired
    protected IndexCategoryDetailRepository indexCategoryDetailRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    /**
     * Builds the index category view models from the collected index category associations.
     */
    @Autowired
    protected IndexCategoryVmFactory indexCategoryVmFactory;

    /**
     * Builds the index search view models from the collected indexs associations.
     */
    @Autowired
    protected IndexsSearchVmFactory indexsSearchVmFactory;

    @Override
    public RootEntityRepository<IndexCategoryDetail, IndexCategoryDetailAssoc> getRepository() {
        // The injected repository is cast to the generic root repository type the base class
        // expects.
        return (RootEntityRepository<IndexCategoryDetail, IndexCategoryDetailAssoc>) indexCategoryDetailRepository;
    }

    @Override
    public Class<IndexCategoryDetailSearchVm> getVmClass() {
        return IndexCategoryDetailSearchVm.class;
    }

    @Override
    protected void assembleProperty(List<IndexCategoryDetail> domainObjectList,
            List<IndexCategoryDetailSearchVm> deepVmList) {
        // The builder receives all associations gathered from the list at once, so the category
        // view models come from one createByAssoc call instead of one call per detail.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
                model -> model.getIndexCategoryAssoc(),
                propertyAssocSet -> indexCategoryVmFactory.createByAssoc(propertyAssocSet),
                (deepVm, propertyVm) -> deepVm.setIndexCategory(propertyVm));
        // Independent of the pass above: it reads a different association and writes only the
        // indexs field, so the two passes can run in either order.
        DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
                model -> model.getIndexsAssoc(),
                propertyAssocSet -> indexsSearchVmFactory.createByAssoc(propertyAssocSet),
                (deepVm, propertyVm) -> deepVm.setIndexs(propertyVm));
    }
}
