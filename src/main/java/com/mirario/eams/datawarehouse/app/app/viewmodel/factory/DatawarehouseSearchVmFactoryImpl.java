/*
 * Builds search view models for data warehouse entities and fills in their linked properties. The
 * base factory gets the repository and the view-model class from getRepository and getVmClass, and
 * calls assembleProperty with the loaded entities and their new view models. That method resolves
 * three links, each looked up by its set of assocs: the table type from base codes, the table
 * mold, and a collection of related data warehouses.
 */
package com.mirario.eams.datawarehouse.app.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseSearchVm;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;
import com.mirario.eams.system.tablemodel.domain.repo.TableMoldRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DatawarehouseSearchVmFactoryImpl
    extends DeepViewModelFactory<Datawarehouse, DatawarehouseAssoc, DatawarehouseSearchVm>
    implements DatawarehouseSearchVmFactory {

    @Autowired
    protected DatawarehouseRepository datawarehouseRepository;

    @Autowired
    protected BaseCodeRepository baseCodeRepository;
    @Autowired
    protected TableMoldRepository tableMoldRepository;

    /**
     * This is the factory's own interface type, so related data warehouses are built by the same
     * search-VM logic, and their own links are filled in turn.
     */
    @Autowired
    protected DatawarehouseSearchVmFactory datawarehouseSearchVmFactory;

    @Override
    public RootEntityRepository<Datawarehouse, DatawarehouseAssoc> getRepository() {
        return datawarehouseRepository;
    }

    @Override
    public Class<DatawarehouseSearchVm> getVmClass() {
        return DatawarehouseSearchVm.class;
    }

    @Override
    protected void assembleProperty(
        List<Datawarehouse> domainObjectList,
        List<DatawarehouseSearchVm> deepVmList) {

        DeepVmAssembleHelper.assembleSinglePropertyVm(
            domainObjectList,
            deepVmList,
            model -> model.getTableTypeAssoc(),
            propertyAssocSet -> baseCodeRepository.getByAssocs(propertyAssocSet),
            (deepVm, propertyVm) -> deepVm.setTableType(propertyVm)
        );

        DeepVmAssembleHelper.assembleSinglePropertyVm(
            domainObjectList,
            deepVmList,
            model -> model.getTableMoldAssoc(),
            propertyAssocSet -> tableMoldRepository.getByAssocs(propertyAssocSet),
            (deepVm, propertyVm) -> deepVm.setTableMold(propertyVm)
        );

        // This is the recursive step. Child view models come from createByAssoc on the injected
        // factory, so nesting goes as deep as the chain of related data warehouses.
        DeepVmAssembleHelper.assembleCollectionPropertyVm(
            domainObjectList,
            deepVmList,
            r -> r.getDatawarehouseAssocs(),
            propertyAssocSet -> datawarehouseSearchVmFactory.createByAssoc(propertyAssocSet),
            (deepVm, propertyVm) -> deepVm.setDatawarehouses(propertyVm)
        );
    }
}
