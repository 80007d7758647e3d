package com.mirario.eams.datawarehouse.app.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldVm;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * 数据管理-字段字典-数据字典字段-简单Dto工厂
 */
public interface DataFieldVmFactory extends
		ViewModelFactory<
		DataField,
		DataFieldAssoc,
		DataFieldVm> {

}
