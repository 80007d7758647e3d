package com.mirario.eams.datawarehouse.app.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldInfoVm;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * 数据管理-字段字典-数据字典字段-详情Dto工厂
 */
public interface DataFieldInfoVmFactory extends
		ViewModelFactory<
		DataField,
		DataFieldAssoc,
		DataFieldInfoVm> {

}
