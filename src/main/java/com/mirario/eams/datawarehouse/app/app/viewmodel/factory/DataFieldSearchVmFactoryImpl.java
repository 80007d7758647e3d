/*
 * Builds search views of dictionary fields. Besides the repository and view class it hands the
 * base factory, assembleProperty fills four links, each by giving DeepVmAssembleHelper an
 * association getter on DataField, a resolver and a setter on the view. The business field and
 * both warehouse links become plain views from shallow factories, while the field level comes
 * straight from the base-code repository.
 */
package com.mirario.eams.datawarehouse.app.app.viewmodel.factory;

import com.mirario.eams.datawarehouse.app.app.viewmodel.DataFieldSearchVm;
import com.mirario.eams.datawarehouse.domain.domain.model.DataField;
import com.mirario.eams.datawarehouse.domain.domain.model.DataFieldAssoc;
import com.mirario.eams.datawarehouse.domain.domain.repo.DataFieldRepository;
import com.mirario.eams.infras.domain.RootEntityRepository;
import com.mirario.eams.infras.viewmodel.DeepViewModelFactory;
import com.mirario.eams.infras.viewmodel.DeepVmAssembleHelper;
import com.mirario.eams.system.basecode.domain.repo.BaseCodeRepository;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 数据管理-字段字典-数据字典字段-查询Dto工厂实现
 */
@Component
public class DataFieldSearchVmFactoryImpl extends DeepViewModelFactory<
		DataField,
		DataFieldAssoc,
		DataFieldSearchVm>
		implements DataFieldSearchVmFactory {
	@Autowired
	protected DataFieldRepository dataFieldRepository;

	/**
	 * Resolves the field-level association through getByAssocs, so the view holds the
	 * EvaFieldLevel domain object rather than a view model.
	 */
	@Autowired
	protected BaseCodeRepository baseCodeRepository;
	
	/**
	 * Linked fields come from the shallow plain-field factory, so the linked business field
	 * carries no linked objects of its own and never recurses into this deep factory.
	 */
	@Autowired
	protected DataFieldVmFactory dataFieldVmFactory;
	
	/**
	 * Serves both warehouse links, the owning table and the related one, so each arrives as a
	 * plain DatawarehouseVm.
	 */
	@Autowired
	protected DatawarehouseVmFactory datawarehouseVmFactory;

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
	public Class<DataFieldSearchVm> getVmClass() {
		return DataFieldSearchVm.class;
	}

	/**
	 * 组装属性
	 * @param domainObjectList
	 * @param deepVmList
	 */
	protected void assembleProperty(List<DataField> domainObjectList,
									List<DataFieldSearchVm> deepVmList) {

		//@@@@需要自定义vm组装逻辑时从此开始
		//关联业务字段
		DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
				DataField::getDataFieldAssoc,
				dataFieldVmFactory::createByAssoc,
				DataFieldSearchVm::setDataField);
		//关联数据仓库
		DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
				DataField::getDatawarehouseAssoc,
				datawarehouseVmFactory::createByAssoc,
				DataFieldSearchVm::setDatawarehouse);
		//关联数据仓库
		DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
				DataField::getRelateDatawarehouseAssoc,
				datawarehouseVmFactory::createByAssoc,
				DataFieldSearchVm::setRelateDatawarehouse);
		//关联字段分层
		DeepVmAssembleHelper.assembleSinglePropertyVm(domainObjectList, deepVmList,
				DataField::getEvaFieldLevelAssoc,
				baseCodeRepository::getByAssocs,
				DataFieldSearchVm::setEvaFieldLevel);
	}
}
