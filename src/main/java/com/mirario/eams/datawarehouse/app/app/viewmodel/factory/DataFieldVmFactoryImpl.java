/*
 * Creates the plain field view through the inherited shallow factory, which needs only the
 * repository and view class given here; the search factory uses it to resolve linked-field
 * associations.
 */
package com.mirario.eams.datawarehouse.app.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldVm;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.ShallowViewModelFactory;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 数据管理-字段字典-数据字典字段-简单Dto工厂实现
 */
@Component
public class DataFieldVmFactoryImpl extends ShallowViewModelFactory<
		DataField,
		DataFieldAssoc,
		DataFieldVm>
		implements DataFieldVmFactory {
	@Autowired
	protected DataFieldRepository dataFieldRepository;

	/**
	 * 获取字段 repository
	 *
	 * @return
	 */
	public RootEntityRepository<DataField, DataFieldAssoc> getRepository() {
		return (RootEntityRepository) dataFieldRepository;
	}

	/**
	 * 获取VM 的 Class
	 * @return
	 */
	public Class<DataFieldVm> getVmClass() {
		// Target class for the base factory, so results are plain DataFieldVm objects without
		// linked tables, fields or levels.
		return DataFieldVm.class;
	}
}
