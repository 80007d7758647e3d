/*
 * Builds table category info search view models as a deep factory. The inherited base turns domain
 * objects into view models, and assembleProperty then fills the two nested properties. For each
 * property it gives the assemble helper three things: a function that reads the association from a
 * domain object, one factory call that builds view models from the collected association set, and
 * a setter that stores each result on its view model. The info view model factory reuses this
 * output, so changes here also reach the info views.
 */
package com.mirario.eams.tablecategoryinfo.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.factory.DatawarehouseSearchVmFactory;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.tablecategory.app.viewmodel.factory.TableCategoryVmFactory;
import com.mirario.eams.tablecategoryinfo.app.viewmodel.TableCategoryInfoSearchVm;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfo;
import com.mirario.eams.tablecategoryinfo.domain.model.TableCategoryInfoAssoc;
import com.mirario.eams.tablecategoryinfo.domain.repo.TableCategoryInfoRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class TableCategoryInfoSearchVmFactoryImpl
        extends DeepViewModelFactory<TableCategoryInfo, TableCategoryInfoAssoc, TableCategoryInfoSearchVm>
        implements TableCategoryInfoSearchVmFactory {

    @Autowired
    protected TableCategoryInfoRepository tableCategoryInfoRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;

    @Autowired
    protected TableCategoryVmFactory tableCategoryVmFactory;

    @Autowired
    protected DatawarehouseSearchVmFactory datawarehouseSearchVmFactory;

    @Override
    public RootEntityRepository<TableCategoryInfo, TableCategoryInfoAssoc> getRepository() {
        return tableCategoryInfoRepository;
    }

    @Override
    public Class<TableCategoryInfoSearchVm> getVmClass() {
        return TableCategoryInfoSearchVm.class;
    }

    @Override
    protected void assembleProperty(List<TableCategoryInfo> domainObjectList, List<TableCategoryInfoSearchVm> deepVmList) {
        // For the table category, this reads each model's table category association, builds table
        // category view models in one createByAssoc call, and stores each one through
        // setTableCategory.
        DeepVmAssembleHelper.assembleSinglePropertyVm(
                domainObjectList,
                deepVmList,
                model -> model.getTableCategoryAssoc(),
                propertyAssocSet -> tableCategoryVmFactory.createByAssoc(propertyAssocSet),
        (deepVm, propertyVm) -> deepVm.setTableCategory(propertyVm)
        );
        // For the data warehouse, this follows the same pattern but uses the data warehouse search
        // factory, so the nested value has the DatawarehouseSearchVm type that the field expects.
        DeepVmAssembleHelper.assembleSinglePropertyVm(
                domainObjectList,
                deepVmList,
                model -> model.getDatawarehouseAssoc(),
                propertyAssocSet -> datawarehouseSearchVmFactory.createByAssoc(propertyAssocSet),
        (deepVm, propertyVm) -> deepVm.setDatawarehouse(propertyVm)
        );
    }
}
