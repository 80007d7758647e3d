package com.mirario.eams.datawarehouse.app.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseVm;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * DatawarehouseVmFactory viewmodel factory
 */
public interface DatawarehouseVmFactory extends ViewModelFactory<Datawarehouse, DatawarehouseAssoc, DatawarehouseVm> {

}
