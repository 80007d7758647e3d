package com.mirario.eams.datawarehouse.app.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DatawarehouseInfoVm;
import com.mirario.eams.datawarehouse.domain.domain.model.Datawarehouse;
import com.mirario.eams.datawarehouse.domain.domain.model.DatawarehouseAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * 数据管理-数据仓库-数据仓库表-详情Dto工厂
 */
public interface DatawarehouseInfoVmFactory extends
		ViewModelFactory<
		Datawarehouse,
		DatawarehouseAssoc,
		DatawarehouseInfoVm> {

}
