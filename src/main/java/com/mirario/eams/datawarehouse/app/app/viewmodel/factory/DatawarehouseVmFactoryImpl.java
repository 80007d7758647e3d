/*
 * Supplies the repository and view-model class that a shallow factory needs to turn data warehouse
 * entities into DatawarehouseVm objects. Unlike the search factory, it overrides no
 * assembleProperty, so this class fills in no table type, table mold or related data warehouses.
 */
package com.mirario.eams.datawarehouse.app.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseVm;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DatawarehouseRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class DatawarehouseVmFactoryImpl
    extends ShallowViewModelFactory<Datawarehouse, DatawarehouseAssoc, DatawarehouseVm>
    implements DatawarehouseVmFactory {

    @Autowired
    protected DatawarehouseRepository datawarehouseRepository;

    @Override
    public RootEntityRepository<Datawarehouse, DatawarehouseAssoc> getRepository() {
        return datawarehouseRepository;
    }

    @Override
    public Class<DatawarehouseVm> getVmClass() {
        return DatawarehouseVm.class;
    }
}
