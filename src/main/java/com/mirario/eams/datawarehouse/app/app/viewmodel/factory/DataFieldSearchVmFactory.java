package com.mirario.eams.datawarehouse.app.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldSearchVm;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.infras.viewmodel.ViewModelFactory;

/**
 * 数据管理-字段字典-数据字典字段-查询Dto工厂
 */
public interface DataFieldSearchVmFactory extends
		ViewModelFactory<
		DataField,
		DataFieldAssoc,
		DataFieldSearchVm> {

}
