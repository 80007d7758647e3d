package com.mirario.eams.datawarehouse.app.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseSearchVm;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * 数据管理-数据仓库-数据仓库表-查询Dto工厂
 */
public interface DatawarehouseSearchVmFactory extends
		ViewModelFactory<
		Datawarehouse,
		DatawarehouseAssoc,
		DatawarehouseSearchVm> {

}
